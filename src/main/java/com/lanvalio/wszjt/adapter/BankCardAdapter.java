/*
 * Lists BankCardBean entries in a ListView, with one row per card showing an icon, "name (last4)"
 * and a tip line. Rows are reused through a ViewHolder kept in the view tag. Each bind draws a
 * random background and text colour pair from FunctionCons, the same way the message adapters do.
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
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.constant.FunctionCons;

import java.util.List;
import java.util.Random;

public class BankCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private Random random;
    private List<BankCardBean> aloneItems;
    /**
     * Only replaces the reference, so notifyDataSetChanged must follow for the list view to show
     * it.
     */
    public void setAloneItems(List<BankCardBean> aloneItems) {
        this.aloneItems = aloneItems;
    }
    public BankCardAdapter(Context context,  List<BankCardBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        this.inflater = LayoutInflater.from(context);
        this.random = new Random();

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
        // Returns the card's own _id instead of its position, so an id stays with its card when
        // the list changes.
        return aloneItems.get(i).get_id();
    }
    class ViewHolder {
        TextView text;
        TextView text2;
        ConstraintLayout bg;
        ImageView image;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        BankCardBean  bean = aloneItems.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_bank_card_layout, null);
            holder.text = view.findViewById(R.id.tv_item_wxmian_text1);
            holder.text2 = view.findViewById(R.id.tv_item_wxmain_text2);
            holder.bg = view.findViewById(R.id.linearLayout8);
            holder.image = view.findViewById(R.id.iv_inc_qqredbag_usericon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            // A numeric icon string is loaded as a resource id. If parsing throws, the raw string
            // is given to Glide as a path or URL.
            Glide.with(context).load(Integer.valueOf(bean.getIcon())).into(holder.image);
        } catch (Exception e) {
            Glide.with(context).load(bean.getIcon()).into(holder.image);
        }

        String name = bean.getName();
        String  last4 = bean.getLast4();

        // For example, name "Savings" and last4 "1234" display as "Savings (1234)".
        holder.text.setText(name+" ("+last4+")");
        holder.text2.setText(bean.getTip());
        // Both arrays are indexed with one value drawn from bgs.length, so color must be at least
        // as long as bgs.
        int colorIndex = random.nextInt(FunctionCons.bgs.length);
        holder.bg.setBackgroundResource(FunctionCons.bgs[colorIndex]);
        holder.text.setTextColor(Color.parseColor(FunctionCons.color[colorIndex]));
        return view;
    }
}
