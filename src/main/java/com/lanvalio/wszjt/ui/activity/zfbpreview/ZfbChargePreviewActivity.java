/*
 * Shows a balance screen. initView binds the views, sets the title to "余额" (balance), shows a "明细"
 * (details) text on the right, and makes the back arrow close the screen. initData formats the
 * CHARGE Intent extra with MoneyUtil.fmtMicrometer into an auto-fitting text view.
 */
package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.widget.AutoFitTextView;

public class ZfbChargePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.tv_zfb_charge)
    AutoFitTextView tvZfbCharge;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_charge_preview_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.zfb_title_bg_blue);
        ivBack.setOnClickListener(view -> finish());
        ivTitle.setText("余额");
        // The right-hand text is only made visible and labelled; no click listener is attached to
        // it here.
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("明细");
    }

    @Override
    protected void initData() {
        // checkVipNeed comes from BaseActivity and runs before the amount is read or shown.
        checkVipNeed();
        Intent mIntent = getIntent();
        String charge = mIntent.getStringExtra(FunctionCons.CHARGE);
        tvZfbCharge.setText(MoneyUtil.fmtMicrometer(charge));
    }
}
