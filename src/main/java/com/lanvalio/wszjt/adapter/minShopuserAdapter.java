/*
 * Lists ShopUserBean entries as rows with an avatar and a name, marking the row whose id matches
 * the MySelf bean with a "(我自己)" tip. getView inflates a new row on every call and ignores the
 * recycled view passed in. The holder is filled and tagged but never read back. The data list is
 * stored as given, so it must not be null.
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
import com.lanvalio.wszjt.bean.ShopUserBean;

import java.util.List;
import java.util.Objects;

public class minShopuserAdapter extends BaseAdapter {
    private Context context;
    private List<ShopUserBean> datas;
    private LayoutInflater inflater;
    /**
     * May be null; then no row shows the tip.
     */
    private ShopUserBean MySelf;

    public minShopuserAdapter(Context _context, List<ShopUserBean> _datas, ShopUserBean MySelf) {
        this.context = _context;
        this.datas = _datas;
        this.inflater = LayoutInflater.from(_context);
        this.MySelf = MySelf;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return datas.get(i).get_id();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ShopUserBean bean = datas.get(i);
        // Every call builds a fresh row, so rows scrolled back into view are inflated again.
        View convertView = inflater.inflate(R.layout.item_group_user_layout,null);
        ViewHolder holder = new ViewHolder();
        holder.image = convertView.findViewById(R.id.iv_lv_item_head);
        holder.tv_name = convertView.findViewById(R.id.tv_lv_item_name);
        holder.tv_tip = convertView.findViewById(R.id.tv_myself_tip);
        convertView.setTag(holder);

        // parseInt throws for a null, empty or non-numeric string. resource then stays null and
        // the string itself is handed to Glide; a numeric string is loaded as a drawable resource
        // id.
        Integer resource = null;
        try {
            resource = Integer.parseInt(bean.getImage());
        } catch (Exception e) {}
        if (resource != null) {
            Glide.with(context).load(resource).into(holder.image);
        } else {
            Glide.with(context).load(bean.getImage()).into(holder.image);
        }

        holder.tv_name.setText(bean.getName());
        // Objects.equals makes two null ids count as a match, so a bean without an id is marked
        // when MySelf also has none.
        if (MySelf != null && Objects.equals(bean.get_id(), MySelf.get_id())) {
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_tip.setText("(我自己)");
        } else {
            holder.tv_tip.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        private ImageView image;
        private TextView tv_name;
        private TextView tv_tip;
    }
}
