/*
 * Lazily created shared instance that loads images into views through Glide with a circular crop.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Glide 图片加载
 */
public class ImageLoader {
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 圆形图片：数字串按资源 id 加载，其余按路径/网址加载
     */
    public void loadCircleImage(Context context, ImageView imageView, String image) {
        RequestOptions options = RequestOptions.bitmapTransform(new CropCircleTransformation());
        try {
            // A digits-only string is loaded as a resource id; null or non-numeric text makes
            // Integer.valueOf throw NumberFormatException and is loaded as a path or URL instead.
            Glide.with(context).load(Integer.valueOf(image)).apply(options).into(imageView);
        } catch (NumberFormatException e) {
            Glide.with(context).load(image).apply(options).into(imageView);
        }
    }
}
