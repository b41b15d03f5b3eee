/*
 * Adapts a list of WxChangeBean records to rows of item_wxpay_set_layout, showing title, time and
 * a signed, colored charge amount. Each bind draws one random index and uses it for both the
 * FunctionCons.bgs background and the FunctionCons.color title color. When an ItemDeleteListener
 * is set, every row shows a delete icon. Pressing it removes the item from the list the adapter
 * holds, reports the position and id, and then refreshes the rows.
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
import com.lanvalio.wszjt.bean.WxChangeBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;

import java.util.List;
import java.util.Random;

public class WxChangeSetAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so a delete from a row also removes the item from the list
     * the caller passed in.
     */
    private List<WxChangeBean> aloneItems;
    private Random random;

    //set
    public void setAloneItems(List<WxChangeBean> aloneItems) {
        // Only replaces the backing list; the caller must call notifyDataSetChanged for the rows
        // to show it.
        this.aloneItems = aloneItems;
    }

    public WxChangeSetAdapter(Context context, List<WxChangeBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        this.random = new Random();

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return this.aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WxChangeBean bean = this.aloneItems.get(position);

        View v = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            v = this.inflater.inflate(R.layout.item_wxpay_set_layout, null);
            holder.tv_title = v.findViewById(R.id.tv_item_wxmian_text1);
            holder.tv_time = v.findViewById(R.id.tv_item_wxmain_text2);
            holder.bg = v.findViewById(R.id.linearLayout8);
            holder.tv_charge = v.findViewById(R.id.tv_paycharge);
            holder.delete = v.findViewById(R.id.iv_item_wxmain_delete);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // The index is drawn again on every bind, so a row can change background when scrolled
        // back into view. FunctionCons.color needs at least as many entries as bgs because i
        // indexes both.
        int i = random.nextInt(FunctionCons.bgs.length);
        holder.bg.setBackgroundResource(FunctionCons.bgs[i]);
        holder.tv_title.setTextColor(Color.parseColor(FunctionCons.color[i]));


        holder.tv_time.setText(bean.getTime());
        holder.tv_title.setText(bean.getTitle());

        //is in
        if (bean.getIsget()) {
            // Received amounts (getIsget true) get green text and a '+' sign; the else branch uses
            // the text_set color and '-'.
            holder.tv_charge.setTextColor(context.getResources().getColor(R.color.add_money_text_green));
            holder.tv_charge.setText("+" + MoneyUtil.getCharge(bean.getCharge()));

        } else {
            holder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
            holder.tv_charge.setText("-" + MoneyUtil.getCharge(bean.getCharge()));
        }

        if (itemDeleteListener != null) {
            holder.delete.setVisibility(View.VISIBLE);
            // The item is removed before the listener runs, so the listener sees the shortened
            // list; notifyDataSetChanged then rebuilds the rows. The position passed is the one
            // captured when this row was bound.
            holder.delete.setOnClickListener(v1 -> {
                aloneItems.remove(position);
                itemDeleteListener.DeleteOnClick(position, bean.get_id());
                notifyDataSetChanged();
            });
        } else {
            // GONE rather than INVISIBLE, so the icon takes no space when deletion is not enabled.
            holder.delete.setVisibility(View.GONE);
        }
        return v;
    }

    class ViewHolder {
        TextView tv_title, tv_time;
        ConstraintLayout bg;
        TextView tv_charge;
        ImageView delete;

    }

    /**
     * Null by default; setting it before the list is shown turns on the delete icon for every row.
     */
    private ItemDeleteListener itemDeleteListener;

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long delete_id);
    }
}
