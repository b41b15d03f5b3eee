/*
 * BaseQuickAdapter that shows each feedback image by loading its ImageBean url through Glide into
 * the su_item_image_see row's image view, using the adapter's context.
 */
package com.lanvalio.wszjt.suggest.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.suggest.bean.ImageBean;

import java.util.List;

/**
 * 反馈详情中的图片
 */
public class ImageSeeAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageSeeAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.su_item_image_see, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv_su_see));
    }
}
