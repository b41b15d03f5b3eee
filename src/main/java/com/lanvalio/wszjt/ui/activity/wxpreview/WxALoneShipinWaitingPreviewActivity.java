/*
 * Shows a waiting-screen preview for one contact. initView binds the views and tints the status
 * bar. initData then looks up the contact by the "person_id" extra and fills in the avatar and
 * name, so it needs the views bound in initView.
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

public class WxALoneShipinWaitingPreviewActivity extends BaseActivity {


    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.wx_shipingstatubair);
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // The extra defaults to -1 when absent. If no contact matches, the method returns and the
        // layout's own avatar and name stay as they are.
        ShopUserBean userById = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra("person_id", -1));
        if(userById==null)return;
        // Integer.valueOf only succeeds for a numeric image string, which Glide then loads as a
        // resource id. A non-numeric or null string throws, and the catch loads the string as a
        // path or URL instead. Both branches round the corners by 5dp.
        try {
            Glide.with(mContext).load(Integer.valueOf(userById.getImage())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 5), 0))).into(ivUsericon);
        } catch (Exception e) {
            Glide.with(mContext).load(userById.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 5), 0))).into(ivUsericon);
        }
        tvUsername.setText(userById.getName());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_shipin_waiting_preview;
    }

}
