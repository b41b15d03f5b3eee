/*
 * Shows a red bag detail preview whose lower part depends on the REDBAG_ISSEND extra. When it is
 * true, the amount block and message are hidden and one receiver row is filled from
 * REDBAG_GETER_ID, the charge and the time. When it is false, the receiver list is hidden and the
 * charge is shown alone in a font loaded from assets. In both cases the sender's avatar and name
 * come from REDBAG_SENDER_ID, followed by the wish text.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class WxAloneRedBagPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.iv_imagehead)
    ImageView ivImagehead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wishtext)
    TextView tvWishtext;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.cl_getinfo)
    ConstraintLayout clGetinfo;
    @BindView(R.id.tv_allcharge)
    TextView tvAllcharge;
    @BindView(R.id.iv_getheadimage)
    ImageView ivGetheadimage;
    @BindView(R.id.tv_getname)
    TextView tvGetname;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_getcharge)
    TextView tvGetcharge;
    @BindView(R.id.cl_getpeopleinfo)
    LinearLayout clGetpeopleinfo;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.wx_hongbao_color);
        // The title's left icon is the way out of this screen.
        ivWxTitileLeft.setOnClickListener(v -> finish());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // Defaults to false when the extra is missing, so the layout without the receiver row is
        // the default.
        boolean sends = intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, false);
        if (sends){
            clGetinfo.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            // The receiver comes from REDBAG_GETER_ID, not from the sender id used further down.
            // A missing or deleted role shows as the app, with its name and launcher icon.
            ShopUserBean userById = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
            if (userById == null) {
                // The icon is stored as the decimal string of its resource id. The Integer.valueOf
                // branch below parses it and loads the launcher mipmap.
                userById = new ShopUserBean(null, getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher));
            }
            try {
                // The receiver avatar uses 3dp corners. A non-numeric image string throws here and
                // is loaded as a path or URL in the catch.
                Glide.with(mContext).load(Integer.valueOf(userById.getImage())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 3), 0))).into(ivGetheadimage);
            } catch (Exception e) {
                Glide.with(mContext).load(userById.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 3), 0))).into(ivGetheadimage);
            }
            // The same REDBAG_CHARGE string fills both the total and the receiver's amount, so
            // this branch shows one bag taken in full. Example: "6.66" appears on the receiver
            // line as "6.66元".
            tvAllcharge.setText("1个红包共"+intent.getStringExtra(FunctionCons.REDBAG_CHARGE)+"元");
            tvGetname.setText(userById.getName());
            tvGetcharge.setText(intent.getStringExtra(FunctionCons.REDBAG_CHARGE)+"元");
            tvGettime.setText(intent.getStringExtra(FunctionCons.REDBAG_TIME));
        }else {
            clGetpeopleinfo.setVisibility(View.GONE);
            tvCharge.setText(intent.getStringExtra(FunctionCons.REDBAG_CHARGE));
            // createFromAsset fails if the font file is not packaged in assets.
            Typeface chatTypeface = Typeface.createFromAsset(getAssets(),"WeChatNum.ttf");
            tvCharge.setTypeface(chatTypeface);
        }
        // Runs for both branches. In the sent case this is a second lookup, this time for the
        // sender.
        ShopUserBean userById = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1));
        if (userById == null) {
            userById = new ShopUserBean(null, getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher));
        }
        try {
            // The sender avatar uses 4dp corners, one more than the receiver's.
            Glide.with(mContext).load(Integer.valueOf(userById.getImage())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 4), 0))).into(ivImagehead);
        } catch (Exception e) {
            Glide.with(mContext).load(userById.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(mContext, 4), 0))).into(ivImagehead);
        }

        tvName.setText(userById.getName());
        // The wish is shown exactly as passed in. A missing extra gives null, which leaves the
        // view empty.
        tvWishtext.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_red_bag_preview;
    }

}
