/*
 * Each list row is one month: a header with a month label and totals, and below it a LinearLayout
 * filled with one freshly inflated view per bill. getMonthText turns the stored month text into a
 * short label relative to the current month. getBillView picks each bill's sign and colour from
 * its type and whether the deal closed. Only the month row is recycled; the bill views inside it
 * are rebuilt on every bind.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.ZfbBillBean;
import com.lanvalio.wszjt.bean.ZfbBillListAdapterBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 支付宝账单预览：每行是一个月，月份标题（本月/M月/yyyy年M月，支出与收到合计）下列出这个月的账单。
 * 行的顺序与数据一致，页面顶部的悬浮月份标题按位置取同一份数据
 */
public class ZfbBillListPreviewMainAdapter extends BaseAdapter {
    private Context context;
    private List<ZfbBillListAdapterBean> datas;
    private LayoutInflater inflater;

    public ZfbBillListPreviewMainAdapter(Context context, List<ZfbBillListAdapterBean> datas, ListView listView) {
        this.context = context;
        this.datas = datas;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_zfbbill_list_month_layout, parent, false);
        }
        ZfbBillListAdapterBean month = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_zfbbill_month)).setText(getMonthText(month.get_time()));
        ((TextView) convertView.findViewById(R.id.tv_zfbbill_month_info)).setText(
                "支出 ¥" + MoneyUtil.fmtMicrometer(String.valueOf(month.get_rdu()))
                        + "  收到 ¥" + MoneyUtil.fmtMicrometer(String.valueOf(month.get_add())));
        LinearLayout llBills = convertView.findViewById(R.id.ll_zfbbill_bills);
        // A recycled month row still holds the bills of the month it showed before; without
        // clearing, bills from both months would pile up. month.getDatas must not be null.
        llBills.removeAllViews();
        for (ZfbBillBean bill : month.getDatas()) {
            llBills.addView(getBillView(bill, llBills));
        }
        return convertView;
    }

    private View getBillView(ZfbBillBean bill, ViewGroup parent) {
        // Inflated with attachToRoot false so the caller adds it itself. Each call makes a new
        // view, so bill rows are never reused.
        View view = inflater.inflate(R.layout.item_zfbbill_list_bill_layout, parent, false);
        ImageView icon = view.findViewById(R.id.iv_zfbbill_icon);
        TextView charge = view.findViewById(R.id.tv_zfbbill_charge);
        TextView state = view.findViewById(R.id.tv_zfbbill_state);
        try {
            Glide.with(context).load(Integer.valueOf(bill.getIcon())).into(icon);
        } catch (Exception e) {
            Glide.with(context).load(bill.getIcon()).into(icon);
        }
        ((TextView) view.findViewById(R.id.tv_zfbbill_title)).setText(bill.getDeal_title());
        ((TextView) view.findViewById(R.id.tv_zfbbill_time)).setText(bill.getTime());
        // Only the exact text 交易关闭 counts as closed; any other state text is set but stays hidden.
        boolean closed = "交易关闭".equals(bill.getDeal_state());
        state.setVisibility(closed ? View.VISIBLE : View.GONE);
        state.setText(bill.getDeal_state());
        // The sign follows the bill type as on the bill editor: type 0 is income, type 1 has no
        // sign, the others are spending; a closed deal shows the plain amount.
        charge.setTextColor(context.getResources().getColor(R.color.text_set));
        // Example: an open income bill with charge 12.00 shows +12.00 in zfb_add_money_text, and
        // the same bill closed shows 12.00 in text_set. ZFB_BILL_PHONE_CHARGE and
        // ZFB_BILL_HUABEI_RETURN keep the minus even when closed, and ZFB_BILL_MAKECASH never gets
        // a sign.
        switch (bill.getBill_type()) {
            case FunctionCons.ZFB_BILL_TRANSA_INCOME:
                if (closed) {
                    charge.setText(bill.getCharge());
                } else {
                    charge.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
                    charge.setText("+" + bill.getCharge());
                }
                break;
            case FunctionCons.ZFB_BILL_MAKECASH:
                charge.setText(bill.getCharge());
                break;
            case FunctionCons.ZFB_BILL_PHONE_CHARGE:
            case FunctionCons.ZFB_BILL_HUABEI_RETURN:
                charge.setText("-" + bill.getCharge());
                break;
            default:
                charge.setText(closed ? bill.getCharge() : "-" + bill.getCharge());
                break;
        }
        return view;
    }

    /**
     * "本月" for this month, "M月" for another month of this year, else the full "yyyy年M月".
     */
    private String getMonthText(String time) {
        // Parsing and then formatting normalises the text to this pattern. A month written with a
        // leading zero comes out without it, and anything after 月 is dropped because parse need
        // not use the whole string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        try {
            String date = sdf.format(sdf.parse(time));
            String now = sdf.format(new Date());
            if (date.equals(now)) {
                return "本月";
            } else if (date.substring(0, 5).equals(now.substring(0, 5))) {
                return date.substring(5);
            }
            return date;
        } catch (Exception e) {
            return time;
        }
    }
}
