/*
 * Feeds a grid of picked images followed by one extra add cell: getCount reports the list size
 * plus one, and getView draws R.mipmap.add at the position equal to the list size. addImage,
 * removeImage and exchangeImage edit the list by index and refresh the grid at once. Each entry is
 * a string that is loaded as a resource id when it parses as an integer, and as the string itself
 * otherwise.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 九宫格图片适配器
 */
public class MomentImageSetAdapter extends BaseAdapter {
    // 图片集合
    private List<String> datas;
    private Context context;
    private LayoutInflater inflater;

    /**
     * This keeps the caller's list itself rather than a copy and does not notify, so the caller
     * must call notifyDataSetChanged afterwards.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    /**
     * The constructor copies the given list, so later changes to the caller's list do not reach
     * the grid. Null yields an empty list, which still shows the add cell.
     */
    public MomentImageSetAdapter(Context context, List<String> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = new ArrayList<>();
            this.datas.addAll(datas);
        } else {
            this.datas = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size() + 1;
    }

    public void addImage(String image) {
        datas.add(image);
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void exchangeImage(int position, String image) {
        datas.set(position, image);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The trailing add cell gets id -1; for example, with 3 images, position 3 returns -1.
        return position < datas.size() ? position : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_imagechose_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.image = convertView.findViewById(R.id.iv_pic_chose);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /**
         * 通过position来设置图片，最后一项为添加按钮
         */
        if (position < datas.size()) {
            // For example, "123" loads as resource id 123, while "img/a.jpg" makes Integer.valueOf
            // throw NumberFormatException and falls back to loading the string.
            try {
                Glide.with(context).load(Integer.valueOf(datas.get(position))).into(viewHolder.image);
            } catch (Exception e) {
                Glide.with(context).load(datas.get(position)).into(viewHolder.image);
            }
        } else {
            Glide.with(context).load(R.mipmap.add).into(viewHolder.image);
        }

        return convertView;
    }

    static class ViewHolder {
        private ImageView image;
    }


}
