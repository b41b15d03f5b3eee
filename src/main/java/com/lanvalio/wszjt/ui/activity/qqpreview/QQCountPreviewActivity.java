/*
 * Shows the balance screen from the extras QQCountSetActivity sends. The background path is loaded
 * with Glide, the balance is formatted by MoneyUtil.fmtMicrometer, and the coin count gets 个
 * appended. checkVipNeed runs before any extra is read.
 */
package com.lanvalio.wszjt.ui.activity.qqpreview;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;

/**
 * QQ账号详情页：背景截图上显示余额与Q币
 */
public class QQCountPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qq_count_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.qq_title_blue);
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // The extra keys come from FunctionCons, so sender and receiver must use the same
        // constants.
        Intent intent = getIntent();
        Glide.with(mContext).load(intent.getStringExtra(FunctionCons.QQCOUNT_BGPATH)).into((ImageView) findViewById(R.id.iv_qqcount_bg));
        ((TextView) findViewById(R.id.tv_qqcount_charge)).setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.QQCOUNT_CHARGE)));
        ((TextView) findViewById(R.id.tv_qqcount_qqcoin)).setText(intent.getStringExtra(FunctionCons.QQCOUNT_QQCOIN) + "个");
    }
}
