/*
 * Supplies the list rows for a set of ZfbBillBean entries, each showing an icon, title, time and
 * an amount whose sign and colour depend on the bill type and deal state, on a background picked
 * at random. getView reuses recycled rows through the ViewHolder kept in each row's tag. When an
 * ItemDeleteListener is set, each row's delete icon removes that entry from the backing list,
 * reports its position and id, and refreshes the list. When no listener is set, the icon is
 * hidden. setAloneItems swaps the backing list but does not refresh, so callers must call
 * notifyDataSetChanged themselves.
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

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.ZfbBillBean;
import com.lanvalio.wszjt.constant.FunctionCons;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZfbBillSetAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces a null list with an empty one so getCount can call size, but
     * setAloneItems stores whatever it is given without that replacement.
     */
    private List<ZfbBillBean> aloneItems;
    private LayoutInflater inflater;
    /**
     * One generator per adapter, drawn from on every getView, so a row's background can change
     * each time it is rebound.
     */
    private Random random;
    private ItemDeleteListener itemDeleteListener;

    /**
     * Only the reference changes; rows already on screen keep their old data until
     * notifyDataSetChanged is called.
     */
    public void setAloneItems(List<ZfbBillBean> items) {
        this.aloneItems = items;
    }

    public ZfbBillSetAdapter(Context context, List<ZfbBillBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
        if (this.aloneItems == null) {
            this.aloneItems = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int i) {
        return aloneItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return aloneItems.get(i).get_id();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final ZfbBillBean bean = aloneItems.get(i);

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_zfbbill_set_layout, null);
            holder.tv_title = view.findViewById(R.id.tv_item_wxmian_text1);
            holder.tv_time = view.findViewById(R.id.tv_item_wxmain_text2);
            holder.bg = view.findViewById(R.id.linearLayout8);
            holder.tv_charge = view.findViewById(R.id.tv_paycharge);
            holder.delete = view.findViewById(R.id.iv_item_wxmain_delete);
            holder.icon = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The icon string is first treated as a drawable resource id. A non-numeric value such as
        // a path or URL makes Integer.valueOf throw, and Glide then loads the string itself.
        try {
            Glide.with(context).load(Integer.valueOf(bean.getIcon())).into(holder.icon);
        } catch (Exception e) {
            Glide.with(context).load(bean.getIcon()).into(holder.icon);
        }

        // The same index picks both the background and the title colour, so FunctionCons.color
        // needs at least as many entries as FunctionCons.bgs. With four backgrounds, nextInt(4)
        // yields 0 to 3.
        int randombg = random.nextInt(FunctionCons.bgs.length);
        holder.bg.setBackgroundResource(FunctionCons.bgs[randombg]);
        holder.tv_title.setTextColor(Color.parseColor(FunctionCons.color[randombg]));
        holder.tv_title.setText(bean.getDeal_title());
        holder.tv_time.setText(bean.getTime());
        // 金额的颜色与正负号取决于账单类型和交易状态
        switch (bean.getBill_type()){
            case FunctionCons.ZFB_BILL_TRANSA_INCOME:
                // A closed income shows the bare amount in the neutral colour; any other state
                // gets a plus sign and the income colour. getDeal_state must not be null here, or
                // equals throws.
                if (bean.getDeal_state().equals("交易关闭")) {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText(bean.getCharge());
                } else {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
                    holder.tv_charge.setText("+" + bean.getCharge());
                }
                break;
         // Cash-out rows always show the unsigned amount, whatever the deal state.
         case FunctionCons.ZFB_BILL_MAKECASH:
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText(bean.getCharge());

                break;
           // Both branches use the neutral colour; only the minus sign differs, and a closed
           // purchase drops it.
           case FunctionCons.ZFB_BILL_INTERNET_SHOP:
                    if (bean.getDeal_state().equals("交易关闭")) {
                        holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        holder.tv_charge.setText(bean.getCharge());
                    } else {
                        holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        holder.tv_charge.setText("-" + bean.getCharge());
                    }
            break;
            // Phone top-ups and the next case always show a minus sign, whatever the deal state.
            case FunctionCons.ZFB_BILL_PHONE_CHARGE:
                holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                holder.tv_charge.setText("-" + bean.getCharge());
                break;
            case FunctionCons.ZFB_BILL_HUABEI_RETURN:
                holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                holder.tv_charge.setText("-" + bean.getCharge());
                break;
            case FunctionCons.ZFB_BILL_TRANSA_EXPANDI:
                if (bean.getDeal_state().equals("交易关闭")) {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText(bean.getCharge());
                } else {
                    holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    holder.tv_charge.setText("-" + bean.getCharge());
                }
                break;
        }



        // The listener is read at bind time, so setting it after rows are shown takes effect only
        // when they are next bound.
        if (itemDeleteListener == null) {
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            // The click captures the position and bean from this bind. The entry is removed first,
            // the listener then gets that position and id, and the refresh rebinds rows under
            // their shifted positions.
            holder.delete.setOnClickListener(v -> {
                aloneItems.remove(i);
                itemDeleteListener.DeleteOnClick(i,bean.get_id());
                notifyDataSetChanged();
            });
        }

        return view;
    }

    public void setItemDeleteListener(ItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        ImageView delete;
        ConstraintLayout bg;
        TextView tv_charge;
        ImageView icon;
    } public interface ItemDeleteListener {
        void DeleteOnClick(int i, Long id);
    }
}
