/*
 * Adapts a list of MsgWxMainBean entries to editable rows of item_wxmainset_adapter_layout, each
 * showing an avatar, the name and the message text parsed as HTML. Each bind picks one random
 * index that sets both the background drawable and the name color. The list is kept by reference.
 * An optional ItemDeleteListener turns on a per-row delete icon that removes the entry, reports it
 * and refreshes the rows.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.MsgWxMainBean;
import com.lanvalio.wszjt.constant.FunctionCons;

import java.util.List;
import java.util.Random;

public class WxMianSetAdapter extends BaseAdapter {


    private Context context;
    private List<MsgWxMainBean> aloneItems;
    private LayoutInflater inflater;

    /**
     * Swaps the list without notifying; call notifyDataSetChanged afterwards.
     */
    public void setAloneItems(List<MsgWxMainBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    /**
     * Shared across binds, with one draw per getView call.
     */
    private Random random;


    public WxMianSetAdapter(Context context, List<MsgWxMainBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        this.inflater = LayoutInflater.from(context);
        this.random = new Random();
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
        final MsgWxMainBean bean = this.aloneItems.get(position);

        View v = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new row builds its holder once and stores it as the tag; reused rows read it back
            // instead of searching the views again.
            v = this.inflater.inflate(R.layout.item_wxmainset_adapter_layout, null);
            holder.text = v.findViewById(R.id.tv_item_wxmian_text1);
            holder.text2 = v.findViewById(R.id.tv_item_wxmain_text2);
            holder.bg = v.findViewById(R.id.linearLayout8);
            holder.image = v.findViewById(R.id.iv_inc_qqredbag_usericon);
            holder.delete = v.findViewById(R.id.iv_item_wxmain_delete);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) convertView.getTag();
        }


        // i must be a valid index into FunctionCons.color as well as into bgs.
        int i = random.nextInt(FunctionCons.bgs.length);
        holder.bg.setBackgroundResource(FunctionCons.bgs[i]);
        holder.text.setTextColor(Color.parseColor(FunctionCons.color[i]));

        //set pic
        try {
            // Numeric icon strings load as a resource id via Integer.parseInt. Anything that fails
            // to parse, such as a file path or URL, falls through to loading the string itself.
            Glide.with(context)
                    .load(Integer.parseInt(bean.getMsg_icon()))
                    .into(holder.image);
        } catch (Exception e) {
            Glide.with(context)
                    .load(bean.getMsg_icon())
                    .into(holder.image);
        }

        holder.text.setText(bean.getMsg_name());
        // Only the message text is parsed as HTML; the name is set as plain text.
        holder.text2.setText(Html.fromHtml(bean.getMsg_text()));
        if (itemDeleteListener != null) {
            holder.delete.setVisibility(View.VISIBLE);
            // Removes the entry from the shared list first, then passes the position captured at
            // bind time and the entry's id to the listener, then redraws. The caller's list loses
            // the entry too.
            holder.delete.setOnClickListener(v1 -> {
                aloneItems.remove(position);
                itemDeleteListener.DeleteOnClick(position, bean.get_id());
                notifyDataSetChanged();
            });
        } else {
            // Without a listener the icon is hidden and takes no space.
            holder.delete.setVisibility(View.GONE);
        }
        return v;
    }

    class ViewHolder {
        TextView text;
        ConstraintLayout bg;
        ImageView image;
        TextView text2;
        ImageView delete;


    }

    /**
     * Null unless set; whether it is null decides, on each bind, if the delete icon appears.
     */
    private ItemDeleteListener itemDeleteListener;

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long delete_id);
    }
}
