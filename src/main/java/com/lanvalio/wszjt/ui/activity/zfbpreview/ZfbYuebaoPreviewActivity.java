/*
 * Shows a savings-balance screen whose background is an image path taken from the intent and
 * loaded by Glide, with four figures from the intent's string extras laid over it. The two totals
 * are passed through MoneyUtil.fmtMicrometer, the per-ten-thousand yield is shown as given, and
 * the seven-day figure gets a percent sign.
 */
package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;

/**
 * 余额宝预览：用户自己的余额宝截图作背景，上面是设置的金额
 */
public class ZfbYuebaoPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_yuebao_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.zfb_title_bg_blue);
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // Every value is read as a string extra; for example, a seven-day figure of "2.35" is
        // shown as "2.35%".
        Intent intent = getIntent();
        // Glide loads the background asynchronously, so the text views below are filled without
        // waiting for the image.
        Glide.with(mContext).load(intent.getStringExtra(FunctionCons.YEB_BG)).into((ImageView) findViewById(R.id.iv_yeb_bg));
        ((TextView) findViewById(R.id.tv_yeb_allcharge)).setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.YEB_ALL_CHARGE)));
        ((TextView) findViewById(R.id.tv_yeb_allget)).setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.YEB_ALL_GETCHARGE)));
        ((TextView) findViewById(R.id.tv_yeb_wanget)).setText(intent.getStringExtra(FunctionCons.YEB_WAN_GET));
        ((TextView) findViewById(R.id.tv_yeb_7days)).setText(intent.getStringExtra(FunctionCons.YEB_7_DAYSGET) + "%");
    }
}
