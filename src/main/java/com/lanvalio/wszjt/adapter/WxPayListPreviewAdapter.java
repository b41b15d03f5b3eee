/*
 * Shows a flat list in which title rows and record rows follow the order of the data list; each
 * item's is_title flag picks the layout. A title row prints a month's spending and income totals.
 * A record row prints one transaction with its amount signed and coloured by getIsget. Views are
 * looked up on every bind rather than kept in a holder.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.TransactionRecordBean;
import com.lanvalio.wszjt.bean.WxPaylistAdapterBean;
import com.lanvalio.wszjt.util.MoneyUtil;

import java.util.List;

/**
 * 微信账单预览：月份标题行（月份、支出与收入合计）和交易记录行（图标、标题、时间、带正负号的金额）
 */
public class WxPayListPreviewAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_RECORD = 1;
    private List<WxPaylistAdapterBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public WxPayListPreviewAdapter(List<WxPaylistAdapterBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make ListView hand back only a recycled view of the same kind, so a title
        // layout is never bound as a record. getItemViewType must stay within 0..1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).isIs_title() ? TYPE_TITLE : TYPE_RECORD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WxPaylistAdapterBean bean = datas.get(position);
        if (getItemViewType(position) == TYPE_TITLE) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_wxpaylist_title_layout, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_paylist_month)).setText(bean.get_time());
            ((TextView) convertView.findViewById(R.id.tv_paylist_total)).setText(
                    "支出 ¥" + MoneyUtil.fmtMicrometer(String.valueOf(bean.get_rdu()))
                            + "  收入 ¥" + MoneyUtil.fmtMicrometer(String.valueOf(bean.get_add())));
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxpaylist_record_layout, parent, false);
        }
        // Only record rows call getRecord, so every non-title item must carry a non-null record.
        TransactionRecordBean record = bean.getRecord();
        ImageView icon = convertView.findViewById(R.id.iv_paylist_icon);
        TextView title = convertView.findViewById(R.id.tv_paylist_title);
        TextView time = convertView.findViewById(R.id.tv_paylist_time);
        TextView charge = convertView.findViewById(R.id.tv_paylist_charge);
        try {
            // A digit-string icon is a drawable resource id; other text throws and is loaded as a
            // path instead.
            Glide.with(context).load(Integer.valueOf(record.getIcon())).into(icon);
        } catch (Exception e) {
            Glide.with(context).load(record.getIcon()).into(icon);
        }
        title.setText(record.getTitle());
        time.setText(record.getTime());
        // Income is "+" in orange, spending "-" in black; both are set on every bind.
        if (record.getIsget()) {
            charge.setTextColor(context.getResources().getColor(R.color.add_money_text));
            charge.setText("+" + record.getCharge());
        } else {
            charge.setTextColor(context.getResources().getColor(R.color.text_set));
            charge.setText("-" + record.getCharge());
        }
        // Runs after the sign and amount are set, so it works on the final text.
        MoneyUtil.setTextMoneyFormart(context, charge);
        return convertView;
    }
}
