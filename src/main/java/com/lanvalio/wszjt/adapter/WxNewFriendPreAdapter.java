/*
 * Feeds a ListView from a list of new-friend records and recycles rows through a ViewHolder kept
 * in the view's tag. Each row takes its role from the record. The head image is read as a resource
 * id when its text is a number and as a path otherwise.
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
import com.lanvalio.wszjt.bean.NewFriendBean;
import com.lanvalio.wszjt.bean.ShopUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友预览：头像、昵称、添加说明，以及"等待验证"或"已添加"。条目 id 为记录的 _id
 */
public class WxNewFriendPreAdapter extends BaseAdapter {
    private Context context;
    private List<NewFriendBean> aloneItems;
    private LayoutInflater inflater;

    public WxNewFriendPreAdapter(Context context, List<NewFriendBean> aloneItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setAloneItems(aloneItems);
    }

    /**
     * null becomes an empty list, so getCount never fails. This only swaps the list; the caller
     * must still call notifyDataSetChanged.
     */
    public void setAloneItems(List<NewFriendBean> items) {
        this.aloneItems = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The record's _id is unboxed here, so every record shown must already have an id.
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxnewfriend_preview_layout, parent, false);
            holder = new ViewHolder();
            holder.iv_head = convertView.findViewById(R.id.iv_newfriend_head);
            holder.tv_name = convertView.findViewById(R.id.tv_newfriend_name);
            holder.tv_tip = convertView.findViewById(R.id.tv_newfriend_tip);
            holder.tv_state = convertView.findViewById(R.id.tv_newfriend_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewFriendBean bean = aloneItems.get(position);
        // The role may have been deleted since the entry was made.
        ShopUserBean user = bean.getUser();
        if (user != null) {
            holder.tv_name.setText(user.getName());
            try {
                // Integer.valueOf succeeds only on a digit string, which is loaded as a drawable
                // resource id. Any other text throws NumberFormatException and falls through to
                // the path load below.
                Glide.with(context).load(Integer.valueOf(user.getImage())).into(holder.iv_head);
            } catch (Exception e) {
                Glide.with(context).load(user.getImage()).into(holder.iv_head);
            }
        } else {
            holder.tv_name.setText("");
            // Both name and head are reset because a recycled row would otherwise keep the
            // previous record's values.
            holder.iv_head.setImageResource(R.mipmap.headportrait);
        }
        holder.tv_tip.setText(bean.getAdd_tip());
        // is_wait true means the request is still pending.
        holder.tv_state.setText(bean.getIs_wait() ? "等待验证" : "已添加");
        return convertView;
    }

    /**
     * Caches the four views found at inflate time, so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_tip;
        TextView tv_state;
    }
}
