/*
 * Collects a background image, a balance and a coin count, and opens QQCountPreviewActivity with
 * them. The balance field passes through MoneyTextWatcher while the user types. The preview button
 * requires a balance, normalizes it with MoneyUtil.getCharge and forwards the fun_id extra this
 * screen was started with. The background returns from the media picker under request code 1 and
 * is kept in bgpath.
 */
package com.lanvalio.wszjt.ui.activity.qqactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.qqpreview.QQCountPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.util.Utils;

/**
 * QQ账号详情页制作：背景截图、余额、Q币
 */
public class QQCountSetActivity extends BaseActivity {
    private ImageView iv_bg;
    private EditText et_charge, et_qqcoin;
    /**
     * Null until an image is chosen and passed on as it is, so the preview can get no background
     * at all.
     */
    private String bgpath;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qq_count_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_qq_count));
        initStatuBar();
        iv_bg = findViewById(R.id.iv_picture_image2);
        et_charge = findViewById(R.id.et_qqcount_charge);
        et_qqcoin = findViewById(R.id.et_qqcount_qqcoin);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        findViewById(R.id.ll_setdata).setOnClickListener(view -> getMediaImage(1));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
    }

    private void OnPreView() {
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        Intent intent = new Intent(mContext, QQCountPreviewActivity.class);
        // Forwarded as -1 when this screen got no fun_id.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.QQCOUNT_BGPATH, bgpath);
        intent.putExtra(FunctionCons.QQCOUNT_CHARGE, MoneyUtil.getCharge(charge));
        // The coin count is not checked, so an empty string goes through.
        intent.putExtra(FunctionCons.QQCOUNT_QQCOIN, et_qqcoin.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one given to getMediaImage above, is handled.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            bgpath = getImagePath(data);
            Glide.with(mContext).load(bgpath).into(iv_bg);
        }
    }
}
