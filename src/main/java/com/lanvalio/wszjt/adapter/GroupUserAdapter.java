/*
 * Shows group members in a grid, each cell with a name and an avatar, followed by one trailing
 * cell with the add icon, so the count is the list size plus one. A null list becomes an empty
 * one, in which case only the add cell appears. Avatars are loaded as a resource id when the
 * stored string is numeric and as a string otherwise.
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

import java.util.ArrayList;
import java.util.List;

public class GroupUserAdapter extends BaseAdapter {

    private List<ShopUserBean> datas;
    private Context context;
    private LayoutInflater inflater;



    public void setDatas(List<ShopUserBean> datas) {
        this.datas = datas;
    }

    public GroupUserAdapter(Context context, List<ShopUserBean> datas) {
        this.context = context;
        // A null argument becomes an empty list so getCount and getView never see null.
        if (datas != null ){
            this.datas = datas;
        }else {
            this.datas = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: four members give five cells, with position 4 being the add cell.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so only member positions are valid arguments.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Members report their _id and the add cell reports -1.
        return  position <datas.size() ? datas.get(position).get_id() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_grid_groupuser_layout, null);
            vh = new ViewHolder();
            vh.image = convertView.findViewById(R.id.group_g_image);
            vh.textView = convertView.findViewById(R.id.group_g_tv);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Member cells show the name; the add cell uses INVISIBLE, which keeps the text's space so
        // both kinds of cell share one size.
        if(position < datas.size()){
            vh.textView.setVisibility(View.VISIBLE);
            vh.textView.setText(datas.get(position).getName());
            try{
                // A numeric image string is treated as a resource id; a parse failure falls back
                // to loading the string itself.
                Glide.with(context).load(Integer.parseInt(datas.get(position).getImage())).into(vh.image);
            }catch (Exception e){
                Glide.with(context).load(datas.get(position).getImage()).into(vh.image);
            }


        }else {
            vh.textView.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.add).into(vh.image);
        }
        return convertView;
    }

    static class ViewHolder{
        private ImageView image;
        private TextView textView;
    }
}
