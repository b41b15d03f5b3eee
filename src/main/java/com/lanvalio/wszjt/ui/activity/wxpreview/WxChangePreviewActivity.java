/*
 * Shows a change-balance preview. The amount comes from the intent extra FunctionCons.CHARGE and
 * is drawn in a typeface loaded from the app's assets. initView binds the views, sets a white
 * status bar and makes the back icon finish the activity. initData then fills in and styles the
 * amount.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;

public class WxChangePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_wxtitle_back)
    ImageView ivWxtitleBack;
    @BindView(R.id.tv_true_charge)
    TextView tvChange;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.ll_title_top)
    LinearLayout llTitleTop;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The final true asks for a light status bar, so its icons stay readable against white.
        StatusBarCompat.setStatusBarColor(getWindow(), getResources().getColor(R.color.colorWhite), true);
        ivWxtitleBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void initChangeStatubar() {
        setTheme(R.style.AppTheme_NoActionBar);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llTitleTop.getLayoutParams();
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_preview2;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // With no extra, the charge is null and the TextView shows empty text.
        tvChange.setText(intent.getStringExtra(FunctionCons.CHARGE));
        // Typeface.createFromAsset throws if WeChatNum.ttf is not in the assets, and the font is
        // loaded again each time initData runs.
        Typeface type= Typeface.createFromAsset(getAssets(),"WeChatNum.ttf");
        tvChange.setTypeface(type);
    }
}
