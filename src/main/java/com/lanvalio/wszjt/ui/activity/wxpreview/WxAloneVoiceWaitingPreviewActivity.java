/*
 * Shows a waiting screen for a one-to-one voice call, with one user's avatar and name. initView
 * binds the views and makes the finish icon close the screen. initData uses those bound views: it
 * reads a person id from the intent, looks the user up through ShopUserModel and fills in the
 * avatar and name.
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
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.DensityUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WxAloneVoiceWaitingPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.wx_shipingstatubair);
        ivFinish.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_voice_waiting_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // A missing extra yields -1, which is passed to the lookup like any other id.
        long person_id = intent.getLongExtra("person_id", -1);
        ShopUserBean userBean=ShopUserModel.getInstanse(mContext).getUserById(person_id);
        // When no user matches, the avatar and name keep whatever the layout shows.
        if (userBean!=null){
            try {
                // The image string is first parsed as a number and loaded as a resource id. If the
                // parse or that load throws, the same string is loaded unchanged, for example as a
                // path. Both loads draw with 5dp rounded corners and no margin.
                Glide.with(mContext).load(Integer.valueOf(userBean.getImage())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 5.0F), 0))).into(ivUsericon);
            } catch (Exception e) {
                Glide.with(mContext).load(userBean.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 5.0F), 0))).into(ivUsericon);
            }
            tvUsername.setText(userBean.getName());
        }
    }
}
