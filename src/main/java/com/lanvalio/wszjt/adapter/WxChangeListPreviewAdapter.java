/*
 * Lists WxChangeBean records as rows of title, time and a signed amount. When getIsget is true the
 * amount gets a "+" and the color #eab43a; otherwise it gets a "-" and #3b3b3b. Rows are recycled
 * through a ViewHolder stored in the view's tag, whose fields are filled by ButterKnife. The list
 * is held by reference with no null check.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.WxChangeBean;
import com.lanvalio.wszjt.util.MoneyUtil;

import java.util.List;

public class WxChangeListPreviewAdapter extends BaseAdapter {
    private List<WxChangeBean> datas;
    private Context context;
    private LayoutInflater inflater;
    public WxChangeListPreviewAdapter(Context context, List<WxChangeBean> datas) {
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.datas=datas;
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
        ViewHolder viewHolder;
        WxChangeBean bean = datas.get(position);
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_wxchangelist_preview_layout,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.tvItemWxmianText1.setText(bean.getTitle());
        viewHolder.tvItemWxmainText2.setText(bean.getTime());
        // Both branches set the color as well as the text, so a recycled row never keeps the other
        // sign's color.
        if (bean.getIsget()){
            viewHolder.tvPaycharge.setTextColor(Color.parseColor("#eab43a"));
            viewHolder.tvPaycharge.setText("+"+bean.getCharge());
        }else{
            viewHolder.tvPaycharge.setTextColor(Color.parseColor("#3b3b3b"));
            viewHolder.tvPaycharge.setText("-"+bean.getCharge());
        }
        // This runs after the signed amount is written, so MoneyUtil works on the final text.
        MoneyUtil.setTextMoneyFormart(context,viewHolder.tvPaycharge);



        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_wxmian_text1)
        TextView tvItemWxmianText1;
        @BindView(R.id.tv_item_wxmain_text2)
        TextView tvItemWxmainText2;
        @BindView(R.id.tv_paycharge)
        TextView tvPaycharge;
        /**
         * The holder is a plain object, not a RecyclerView holder. ButterKnife.bind fills its
         * three fields through WxChangeListPreviewAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
