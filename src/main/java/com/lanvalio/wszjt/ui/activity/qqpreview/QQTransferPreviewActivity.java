/*
 * Shows a transfer's state and amount from intent extras. TRANSFER_ISGET chooses between the
 * received text and a sent-to line with the name. The amount is formatted by
 * MoneyUtil.fmtMicrometer and prefixed with ¥. checkVipNeed runs before the extras are read.
 */
package com.lanvalio.wszjt.ui.activity.qqpreview;

import android.content.Intent;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;

/**
 * QQ转账详情：收钱或转给对方
 */
public class QQTransferPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qq_transfer_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.qq_title_blue);
        findViewById(R.id.tv_qq_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // A missing TRANSFER_ISGET counts as false, which gives the sent-to text.
        String state = intent.getBooleanExtra(FunctionCons.TRANSFER_ISGET, false) ? "已收钱"
                : "已转账给" + intent.getStringExtra(FunctionCons.TRANSFER_NAME);
        ((TextView) findViewById(R.id.tv_qq_transfer_state)).setText(state);
        ((TextView) findViewById(R.id.tv_qq_transfer_charge)).setText("¥" + MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.TRANSFER_CHARGE)));
    }
}
