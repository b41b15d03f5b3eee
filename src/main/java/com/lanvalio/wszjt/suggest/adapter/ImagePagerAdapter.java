/*
 * ViewPager adapter that builds one fit-center ImageView per ImageBean, loads its url through
 * Glide, and forwards any tap to the single click listener. The pager creates and destroys pages
 * on demand, so no view is kept here.
 */
package com.lanvalio.wszjt.suggest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.suggest.bean.ImageBean;

import java.util.List;

/**
 * 全屏查看图片，点击图片回调监听
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<ImageBean> datas;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick();
    }

    public ImagePagerAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Must be set before any page is tapped, since each page's click calls the listener directly.
     */
    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public int getSize() {
        return datas.size();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is the ImageView itself, as instantiateItem returns it, so an
        // identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(datas.get(position).getUrl()).into(imageView);
        imageView.setOnClickListener(v -> listener.onImageClick());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view instantiateItem added, keeping the container in step with the
        // pager's pages.
        container.removeView((View) object);
    }
}
