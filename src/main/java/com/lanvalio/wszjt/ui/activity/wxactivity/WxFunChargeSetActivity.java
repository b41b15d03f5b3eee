/*
 * Takes a change amount and opens one of two previews with it: the change page, or the wallet page
 * with the switch state that controls the full service list. Both buttons go through preView. It
 * refuses an empty amount, converts the text with MoneyUtil.getCharge and passes on this screen's
 * own fun_id.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxChangePreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxWellatActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.util.Utils;

/**
 * 微信零钱设置：金额，预览零钱页或钱包页（钱包页可选腾讯服务的样式）
 */
public class WxFunChargeSetActivity extends BaseActivity {

    /**
     * Extra key that carries the switch state to WxWellatActivity.
     */
    public static final String IS_NEED_SHOW = "is_need_show";

    private EditText et_charge;
    private SwitchCompat sc_need_show;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_charge_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_change));
        et_charge = findViewById(R.id.et_charge);
        sc_need_show = findViewById(R.id.sc_include_swithbar);
        ((TextView) findViewById(R.id.tv_include_text)).setText("钱包页显示全部腾讯服务");
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        findViewById(R.id.bt_change_pre).setOnClickListener(v -> preView(new Intent(mContext, WxChangePreviewActivity.class)));
        findViewById(R.id.bt_wellat_pre).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WxWellatActivity.class);
            intent.putExtra(IS_NEED_SHOW, sc_need_show.isChecked());
            preView(intent);
        });
    }

    @Override
    protected void initData() {
    }

    private void preView(Intent intent) {
        String charge = et_charge.getText().toString();
        // An empty amount stops here with a toast, so neither preview opens without a value.
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        // The amount is sent converted by MoneyUtil.getCharge, not as raw text.
        intent.putExtra(FunctionCons.CHARGE, MoneyUtil.getCharge(charge));
        // fun_id is passed on unchanged and falls back to -1 when this screen was started without
        // one.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        startActivity(intent);
    }
}
