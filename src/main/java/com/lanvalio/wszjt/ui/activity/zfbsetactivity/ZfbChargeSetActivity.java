/*
 * A form screen that takes one money amount and opens ZfbChargePreviewActivity with it.
 * getLayoutID supplies the layout, initView wires the amount field and the preview button, and
 * initData has no setup to do. OnPreView passes on the amount together with the fun_id this screen
 * was started with.
 */
package com.lanvalio.wszjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.util.Utils;

/**
 * 支付宝余额设置
 */
public class ZfbChargeSetActivity extends BaseActivity {
    private EditText et_charge;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_charge_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_change));
        initStatuBar();
        et_charge = findViewById(R.id.et_charge);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
    }

    /**
     * An empty field stops here with a toast and nothing is opened. Otherwise the text goes
     * through MoneyUtil.getCharge before it is sent. fun_id is forwarded unchanged, and is -1 when
     * this screen got none.
     */
    private void OnPreView() {
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        Intent intent = new Intent(mContext, ZfbChargePreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.CHARGE, MoneyUtil.getCharge(charge));
        startActivity(intent);
    }

    @Override
    protected void initData() {
    }
}
