/*
 * Shows a cash-withdrawal result screen built entirely from Intent extras: the expected arrival
 * time, the amount, card details as HTML, and an optional fee row. The fee is worked out from the
 * amount extra, so that extra must hold a number whenever the fee row is shown. The finish button
 * closes the screen.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyUtil;

public class WxMakeCashPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_maybetime)
    TextView tvMaybetime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_cardinfo)
    TextView tvCardinfo;
    @BindView(R.id.rl_little_charge)
    RelativeLayout rlLittleCharge;
    @BindView(R.id.tv_little_charge)
    TextView tvLittleCharge;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Below KitKat setStatuBar does nothing, and the status bar keeps its theme colour.
        setStatuBar(R.color.colorWhite);
        tvFinish.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        tvMaybetime.setText("预计" + intent.getStringExtra(FunctionCons.MAKECASH_TIME) + "到账");
        tvCharge.setText("¥" + intent.getStringExtra(FunctionCons.MAKECASH_CHARGE));
        // Html.fromHtml renders any markup in the card-info extra, such as line breaks or styled
        // spans.
        tvCardinfo.setText(Html.fromHtml(intent.getStringExtra(FunctionCons.MAKECASH_CARDINFO)));
        // A missing flag counts as true, so the fee row shows unless the caller passes false.
        if (intent.getBooleanExtra(FunctionCons.MAKECASH_ISNEEDCHARGE, true)) {
            rlLittleCharge.setVisibility(View.VISIBLE);
            // Fee is 0.1% of the amount, at least 0.1
            float littleChargeNum = (float) (Float.valueOf(intent.getStringExtra(FunctionCons.MAKECASH_CHARGE)) * 0.1 * 0.01);
            tvLittleCharge.setText("¥" + MoneyUtil.getCharge(String.valueOf(littleChargeNum < 0.1 ? 0.1f : littleChargeNum)));
        } else {
            rlLittleCharge.setVisibility(View.GONE);
        }
    }

    protected void setStatuBar(int resid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(resid), true);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_make_cash_preview;
    }

}
