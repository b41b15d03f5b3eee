/*
 * Lists saved WeChat payment entries as compact rows showing the payment type, the time, a signed
 * amount and an optional delete button. getView reuses rows through a ViewHolder kept in the
 * view's tag, picks a random background and matching title color on each bind, and switches on
 * p_type for the title string, sign and amount color. When a delete listener is set, tapping the
 * button removes the item from this adapter's list, reports it to the listener and redraws.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.WxPayBean;
import com.lanvalio.wszjt.constant.FunctionCons;

import java.util.List;
import java.util.Random;

/**
 * 微信支付列表
 * 每个单独的历史支付对应的普通view
 */
public class WxPaySetAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Held by reference, not copied, and must be non-null because getCount calls size on it
     * directly.
     */
    private List<WxPayBean> aloneItems; //历史对象
    private LayoutInflater inflater; //布局填充器


    private String[] fun_names = {"零钱提现发起","零钱提现到账","二维码收款到账通知","支付凭证（个人）","支付凭证（商户）"};

    /**
     * One generator for the adapter's lifetime; getView draws a new index from it on every bind.
     */
    private Random random; //随机选取背景和颜色
    private ItemDeleteListener itemDeleteListener;

    public WxPaySetAdapter(Context context, List<WxPayBean> aloneItems)
    {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
        random = new Random();
    }

    /**
     * Only swaps the reference; BaseAdapter redraws the list only after notifyDataSetChanged.
     */
    public void setAloneItems(List<WxPayBean> aloneItems)
    {
        this.aloneItems = aloneItems;
    }

    @Override
    public int getCount()
    {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        WxPayBean aloneItem = aloneItems.get(position);
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wxpay_set_layout,null);
            holder.tv_title = convertView.findViewById(R.id.tv_item_wxmian_text1);
            holder.tv_time = convertView.findViewById(R.id.tv_item_wxmain_text2);
            holder.bg = convertView.findViewById(R.id.linearLayout8);
            holder.tv_charge = convertView.findViewById(R.id.tv_paycharge);
            holder.delete = convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // One index selects both the background from FunctionCons.bgs and the title color from
        // FunctionCons.color, so color needs at least as many entries as bgs. A new index is drawn
        // on each bind, so a row's colors change whenever it is redrawn or scrolled back into
        // view.
        int i = random.nextInt(FunctionCons.bgs.length);
        holder.bg.setBackgroundResource(FunctionCons.bgs[i]);
        holder.tv_title.setTextColor(Color.parseColor(FunctionCons.color[i]));
        holder.tv_time.setText(aloneItem.getP_time());
        // Reset on every bind because the QR-code branch sets a recycled row's amount to the
        // add_money_text color.
        holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
        switch (aloneItem.getP_type()){
            // Only the QR-code receipt gets a plus sign and its own color; the other four types
            // prefix a minus, so a p_charge of "12.50" shows as -12.50.
            case FunctionCons.WX_PAY_MAKE_CASH:
                //微信交易提现发起
                holder.tv_title.setText(R.string.wx_pay_make_cash);
                holder.tv_charge.setText("-"+aloneItem.getP_charge());
                break;
            case FunctionCons.WX_PAY_HAVE_CASH:
                //微信交易提现到账
                holder.tv_title.setText(R.string.wx_pay_have_cash);
                holder.tv_charge.setText("-"+aloneItem.getP_charge());
                break;
            case FunctionCons.WX_PAY_QRCODE_CASH:
                //微信二维码收款到账
                holder.tv_title.setText(R.string.wx_pay_qrcode_cash);
                holder.tv_charge.setText("+"+aloneItem.getP_charge());
                holder.tv_charge.setTextColor(context.getResources().getColor(R.color.add_money_text));
                break;
            case FunctionCons.WX_PAY_PERSON_CASH:
                //微信支付个人
                holder.tv_title.setText(R.string.wx_pay_person_cash);
                holder.tv_charge.setText("-"+aloneItem.getP_charge());
                break;
            case FunctionCons.WX_PAY_BUSINESS_CASH:
                //微信支付商户
                holder.tv_title.setText(R.string.wx_pay_business_cash);
                holder.tv_charge.setText("-"+aloneItem.getP_charge());
                break;
        }

        // Visibility follows whether a listener is set at bind time. Setting one, or clearing it
        // with null, takes effect on the next redraw.
        if(itemDeleteListener != null){
            holder.delete.setVisibility(View.VISIBLE);
            // position and aloneItem are fixed at bind time. The item is removed before the
            // listener runs, so the listener sees the list without it; a second tap before the
            // redraw finds it gone and does nothing. The list must support remove().
            holder.delete.setOnClickListener(v -> {
                if (aloneItems.remove(aloneItem)) {
                    itemDeleteListener.DeleteOnClick(position,aloneItem.get_id());
                    notifyDataSetChanged();
                }
            });
        }else{
            holder.delete.setVisibility(View.GONE);
        }

        return convertView;
    }


    public void setItemDeleteListener(ItemDeleteListener listener){
        this.itemDeleteListener = listener;
    }


    //点击删除按钮
    public interface ItemDeleteListener{
        /**
         * Receives the row's position as fixed at bind time and the removed bean's id.
         */
        void DeleteOnClick(int position, Long itemId);
    }

    class ViewHolder{
        TextView tv_title;
        TextView tv_time;
        ConstraintLayout bg;
        TextView tv_charge;
        ImageView delete;
    }



}
