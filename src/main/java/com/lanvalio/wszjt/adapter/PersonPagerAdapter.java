/*
 * Serves a fixed list of prebuilt Views as ViewPager pages. instantiateItem adds the page View to
 * the container and returns that same View as the page key, isViewFromObject matches by identity,
 * and destroyItem removes the View again. The list is held by reference, so any change to it needs
 * notifyDataSetChanged.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PersonPagerAdapter extends PagerAdapter {
    private List<View> datas;

    public PersonPagerAdapter(List<View> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(datas.get(position));
        return datas.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
