/*
 * Collects a background image picked from the device and four numeric values, then sends them as
 * extras to ZfbYuebaoPreviewActivity. Tapping ll_setdata calls getMediaImage(1); the result
 * returns in onActivityResult under request code 1, where the path is stored and shown in
 * iv_myzfb_shot. initData attaches money-format watchers to the four fields. OnPreView checks the
 * image first and then each field in order, stopping at the first empty one with a toast.
 */
package com.lanvalio.wszjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbYuebaoPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.moli68.library.util.Utils;

public class ZfbYuebaoSetActivity extends BaseActivity {
    private ImageView iv_myzfb_shot;

    private EditText et_allcharge;
    private EditText et_lastgood;
    private EditText et_miliongood;
    private EditText et_7daysgoods;

    /**
     * Null until an image is picked; OnPreView refuses to continue while it is empty.
     */
    private String imagepath;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_yuebao_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_yuebao));
        initStatuBar();
        iv_myzfb_shot = findViewById(R.id.iv_picture_image2);
        et_allcharge=findViewById(R.id.et_yuebao_allcharge);
        et_lastgood=findViewById(R.id.et_yuebao_leiji);
        et_miliongood=findViewById(R.id.et_yuebao_wanyi);
        et_7daysgoods=findViewById(R.id.et_yuebao_7days);

        findViewById(R.id.ll_setdata).setOnClickListener(view -> getMediaImage(1));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());

        ((TextView)findViewById(R.id.tv_picture_p_type)).setText(R.string.yuebaoshot);
    }

    private void OnPreView() {
        Intent intent = new Intent(mContext, ZfbYuebaoPreviewActivity.class);
        // Forwards fun_id unchanged as a long, unlike the bill screen, which sends an int.
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));

        if (Utils.isEmpty(imagepath)){
            showToastShort("请先将您的余额宝截图，并设置到此页");
            return;
        }
        intent.putExtra(FunctionCons.YEB_BG, imagepath);

        String allcharge=et_allcharge.getText().toString();
        if (Utils.isEmpty(allcharge)){
            showToastShort("请先设置余额宝总金额");
            return;
        }
        // Values are passed as the raw field text, not parsed into numbers.
        intent.putExtra(FunctionCons.YEB_ALL_CHARGE, allcharge);

        String shou=et_lastgood.getText().toString();
        if (Utils.isEmpty(shou)){
            showToastShort("请先设置余额宝累计收益");
            return;
        }
        intent.putExtra(FunctionCons.YEB_ALL_GETCHARGE, shou);

        String wan=et_miliongood.getText().toString();
        if (Utils.isEmpty(wan)) {
            showToastShort("请先设置余额宝万份收益");
            return;
        }
        intent.putExtra(FunctionCons.YEB_WAN_GET,wan);

        String nian=et_7daysgoods.getText().toString();
        if (Utils.isEmpty(nian)){
            showToastShort("请先设置余额宝7日年化");
            return;
        }
        intent.putExtra(FunctionCons.YEB_7_DAYSGET,nian);

        startActivity(intent);
    }

    @Override
    protected void initData() {

        et_allcharge.addTextChangedListener(new MoneyTextWatcher<>(et_allcharge));

        et_lastgood.addTextChangedListener(new MoneyTextWatcher<>(et_lastgood));
        // The per-10,000 yield and 7-day rate watchers get setDigits(4), while the total and
        // accumulated-income watchers keep the watcher's default.
        et_miliongood.addTextChangedListener(new MoneyTextWatcher<>(et_miliongood).setDigits(4));
        et_7daysgoods.addTextChangedListener(new MoneyTextWatcher<>(et_7daysgoods).setDigits(4));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes, or cancelled picks, leave imagepath and the preview
        // image unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {

                imagepath = getImagePath(data);
                Glide.with(mContext).load(imagepath).into(iv_myzfb_shot);
            }
        }
    }
}
