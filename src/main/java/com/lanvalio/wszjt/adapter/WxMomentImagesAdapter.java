/*
 * Binds each grid cell to one image path loaded with Glide and leaves placeholder cells blank
 * while keeping their place in the grid.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;

import java.util.List;

/**
 * 朋友圈九宫格图片。空字符串是占位格（4 张图时在第 3 格插入，排成 2×2），不显示图片
 */
public class WxMomentImagesAdapter extends ArrayAdapter<String> {

    public WxMomentImagesAdapter(Context context, List<String> images) {
        super(context, R.layout.item_wxmoment_image_layout, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_wxmoment_image_layout, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_moment_image);
        String path = getItem(position);
        if (path == null || path.isEmpty()) {
            // INVISIBLE rather than GONE keeps the cell's space, so the 2×2 arrangement does not
            // shift.
            imageView.setVisibility(View.INVISIBLE);
            // A recycled cell may still hold a pending or finished load from its last path;
            // clearing it keeps that image out of the placeholder.
            Glide.with(getContext()).clear(imageView);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(path).into(imageView);
        }
        return convertView;
    }
}
