/*
 * Renders a received red-packet detail page from intent extras. It shows the sender's avatar and
 * name, the wish text, the amount, and one row for the person who claimed the packet. Both people
 * are looked up as stored roles by id. The same amount string fills both the large figure and the
 * claimer's row. The claim time is cut to its first five characters, for example "14:05:33"
 * becomes "14:05", so that extra must be present and at least five characters long.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.widget.roundedimageview.RoundedImageView;
import com.moli68.library.custom.roundimg.RoundImageView;

/**
 * 收到的红包详情：发红包的人、祝福语、领到的金额，和领取人那一行
 */
public class WxRedbagGetActivity extends BaseActivity {
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.linearLayout10)
    ConstraintLayout linearLayout10;
    @BindView(R.id.riv_sendhead)
    RoundImageView rivSendhead;
    @BindView(R.id.tv_sendname)
    TextView tvSendname;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_wish)
    TextView tvWish;
    @BindView(R.id.textView49)
    TextView textView49;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_)
    LinearLayout ll;
    @BindView(R.id.textView50)
    TextView textView50;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.ic_changeemoji)
    ImageView icChangeemoji;
    @BindView(R.id.cl_change_emoji)
    ConstraintLayout clChangeEmoji;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.cl_getpeopleinfo)
    LinearLayout clGetpeopleinfo;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.tv_useemoji_replay)
    TextView tvUseemojiReplay;
    @BindView(R.id.riv_emoji)
    RoundImageView roundedImageView;
    @BindView(R.id.iv_getheadimage)
    RoundedImageView ivGetheadimage;
    @BindView(R.id.tv_getname)
    TextView tvGetname;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_getcharge)
    TextView tvGetcharge;
    @BindView(R.id.cl_info2)
    ConstraintLayout clInfo2;

    @Override
    protected void initView() {
        initStatuBar(R.color.wx_hongbao_color);

        ivWxTitileLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipNeed();

        Intent intent = getIntent();
        // The amount is kept as a string because it is reused for the claimer's row below.
        String charge = intent.getStringExtra(FunctionCons.REDBAG_CHARGE);
        tvCharge.setText(charge);
        MoneyUtil.setTextMoneyFormart(this, tvCharge);

        // A missing sender id is passed to the lookup as -1; the claimer lookup below does the
        // same.
        ShopUserBean sender = ShopUserModel.getInstanse(mContext)
                .getUserById(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1));
        trySetImage(rivSendhead, sender.getImage());
        tvSendname.setText(sender.getName() + "的红包");
        tvWish.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));

        //领取人
        ShopUserBean geter = ShopUserModel.getInstanse(mContext)
                .getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
        trySetImage(ivGetheadimage, geter.getImage());
        tvGetname.setText(geter.getName());
        // "HH:mm:ss" 只显示到分
        tvGettime.setText(intent.getStringExtra(FunctionCons.REDBAG_TIME).substring(0, 5));
        // For example, a charge of "8.88" appears as "8.88元" in the claimer's row, and that view
        // is then formatted by MoneyUtil in the same way as the large figure.
        tvGetcharge.setText(charge + "元");
        MoneyUtil.setTextMoneyFormart(this, tvGetcharge);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_redbag_get;
    }
}
