/*
 * Shows a transfer detail page built only from Intent extras. initView binds the views and tidies
 * the title bar, hiding its title, right text and divider and painting the bar white. initData
 * then fills in the times, amount, who received it, the 零钱通 promo row and the optional note rows,
 * and ends with a toast. The order of the visibility calls matters, because later blocks override
 * the choices made by earlier ones.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

/**
 * 微信记录预览
 *
 */
public class WxTransferPreviewActivity extends BaseActivity {


    @Override
    protected void initView() {

        // Fills the @BindView fields at the bottom of the class; every view access below depends
        // on this running first.
        ButterKnife.bind(this);

        initStatuBar(R.color.colorWhite, true);

        ivWxTitileLeft.setOnClickListener(v -> finish());
        // The title text is set but then hidden right away, so it only shows if the GONE call is
        // removed.
        tvWxTitileTitletext.setText("交易详情");
        tvWxTitileTitletext.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);
        // The title bar is found through the linearLayout10 id, which the binding casts to
        // ConstraintLayout.
        constraintLayoutTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));


    }


    @Override
    protected void initData() {
        checkVipNeed();

        //发出时间
        Intent intent = getIntent();
        // The extras are shown exactly as passed; no date formatting happens here.
        tvSendtime.setText(intent.getStringExtra(FunctionCons.TRANSFER_SEND_TIME));
        //收款时间
        tvGettime.setText(intent.getStringExtra(FunctionCons.TRANSFER_GET_TIME));
        //金额
        tvCharge.setText(intent.getStringExtra(FunctionCons.TRANSFER_CHARGE));
        //字体
        Typeface tf = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        tvCharge.setTypeface(tf);

        // Defaults to true, so a launch without the flag shows the 你已收款 wording.
        if (intent.getBooleanExtra(FunctionCons.TRANSFER_ISGET, true)) {
            //自己收的
            tvWhohasget.setText("你已收款");
            tvChargeTip.setTextColor(getResources().getColor(R.color.wx_transfer_tip_blue));
            tvChargeTip.setText("零钱余额");

            // Whatever this branch sets for lqt, the TRANSFER_LQT_STATE block below sets it again,
            // so that later block decides the final visibility.
            lqt.setVisibility(View.VISIBLE);
        } else {
            //给别人发的
            tvWhohasget.setText(intent.getStringExtra(FunctionCons.TRANSFER_NAME) + "已收款");
            tvChargeTip.setText("已存入对方零钱中");

            lqt.setVisibility(View.INVISIBLE);
        }

        //零钱通
        if (intent.getBooleanExtra(FunctionCons.TRANSFER_LQT_STATE, true)) {
            lqt.setVisibility(View.VISIBLE);
            String tvLqtS = intent.getStringExtra(FunctionCons.TRANSFER_LQT_MSG);
            // When Utils.isEmpty reports the message empty, a fixed promo line is used instead.
            if (Utils.isEmpty(tvLqtS)) tvLqtS = "转入零钱通 省心赚收益";
            tvLqt.setText(tvLqtS);
            //title
            String tvLqtTitleS = intent.getStringExtra(FunctionCons.TRANSFER_LQT_TITLE);
            if (Utils.isEmpty(tvLqtTitleS)) tvLqtTitleS = "零钱通 七日年化2.45%";
            tvLqtTitle.setText(tvLqtTitleS);
        } else {
            lqt.setVisibility(View.INVISIBLE);
        }

        // Uses a plain string key instead of a FunctionCons constant, so a caller must pass
        // exactly "is_show_beizhu".
        if (intent.getBooleanExtra("is_show_beizhu", false)) {
            tvBeizhu.setVisibility(View.VISIBLE);
        } else {
            tvBeizhu.setVisibility(View.GONE);
        }

        //标签
        String tvBeizhu2S = intent.getStringExtra("tv_beizhu");
        // The label row and its value appear or disappear together, depending only on whether the
        // "tv_beizhu" extra has text.
        if (Utils.isNotEmpty(tvBeizhu2S)) {
            tvBeizhut.setVisibility(View.VISIBLE);
            tvBeizhu2.setVisibility(View.VISIBLE);
            tvBeizhu2.setText(tvBeizhu2S);
        } else {
            tvBeizhut.setVisibility(View.GONE);
            tvBeizhu2.setVisibility(View.GONE);
        }

        // Shown on every launch, whichever way the received-or-sent branch went.
        ToastUtils.showLongToast("成功存入零钱");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transfer_preview;
    }

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_whohasget)
    TextView tvWhohasget;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    /**
     * Named for the title bar it holds, while its layout id is linearLayout10.
     */
    @BindView(R.id.linearLayout10)
    ConstraintLayout constraintLayoutTitle;
    @BindView(R.id.lqt)
    ConstraintLayout lqt;
    /**
     * Holds the promo message and is bound to the tv_lqt_sy id.
     */
    @BindView(R.id.tv_lqt_sy)
    TextView tvLqt;
    @BindView(R.id.tv_lqt_title)
    TextView tvLqtTitle;
    @BindView(R.id.tv_beizhut)
    TextView tvBeizhut;
    @BindView(R.id.tv_beizhu2)
    TextView tvBeizhu2;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

}
