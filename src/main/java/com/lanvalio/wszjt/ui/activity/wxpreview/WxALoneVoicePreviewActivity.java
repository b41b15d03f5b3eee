/*
 * Shows a voice preview for one contact. initView binds the views, tints the status bar and makes
 * the finish icon close the screen. initData then finds the contact from the "person_id" extra and
 * fills in the avatar, name and time text, which needs the views bound in initView.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.DensityUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WxALoneVoicePreviewActivity extends BaseActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.wx_shipingstatubair);
        ivFinish.setOnClickListener(v->finish());
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // A missing extra gives -1. If no contact matches, the method returns before any text is
        // set, so even the time extra is not shown.
        ShopUserBean userById = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra("person_id", -1));
        if(userById==null)return;
        // A numeric image string loads as a resource id. A non-numeric or null one throws, and the
        // catch loads it as a path or URL instead. Both branches use 5dp rounded corners.
        try {
            Glide.with(mContext).load(Integer.valueOf(userById.getImage())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 5), 0))).into(ivUsericon);
        } catch (Exception e) {
            Glide.with(mContext).load(userById.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 5), 0))).into(ivUsericon);
        }
        // The time is a ready-made string from the intent; nothing here formats or computes it.
        tvTime.setText(intent.getStringExtra(FunctionCons.TIME));
        tvUsername.setText(userById.getName());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_voice_preview;
    }

}
