/*
 * Shows a wallet-style page for an amount passed in by the caller. initView binds the views and
 * wires the back icon to finish(). It also draws three text views with a fill-and-stroke paint so
 * their glyphs look heavier. initData runs checkVipNeed(), prints the amount from the intent after
 * a yuan sign, and picks one of two images from a boolean extra. getLayoutID supplies the layout
 * these views come from.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunChargeSetActivity;

public class WxWellatActivity extends BaseActivity {
    @BindView(R.id.iv_fuwu)
    ImageView ivFuWu;
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.textView64)
    TextView tv1;
    @BindView(R.id.textView65)
    TextView tv2;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView title;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    /**
     * Stays false unless the launching intent carries IS_NEED_SHOW as true.
     */
    private boolean isNeedShow = false;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.we_7_0_19_wellat_bg,true);
        //左上角退出按钮
        ivWxTitileLeft.setOnClickListener(v -> this.finish());
        TextPaint tp = tv1.getPaint();
        // FILL_AND_STROKE adds an outline to the filled glyphs, so a small stroke width thickens
        // the text; the paint belongs to this TextView, so only tv1 is affected.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//描边效果
        tp.setStrokeWidth(0.3f);
        TextPaint tp2 = tv2.getPaint();
        tp2.setStyle(Paint.Style.FILL_AND_STROKE);//描边效果
        tp2.setStrokeWidth(0.3f);
        TextPaint tp3 = title.getPaint();
        tp3.setStyle(Paint.Style.FILL_AND_STROKE);//描边效果
        // The title gets a 1px stroke, heavier than the 0.3px used for the two body lines.
        tp3.setStrokeWidth(1f);
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // If the CHARGE extra is absent, getStringExtra returns null and string concatenation
        // renders it as the text "null" after the sign.
        tvCharge.setText("¥"+getIntent().getStringExtra(FunctionCons.CHARGE));
        isNeedShow = getIntent().getBooleanExtra(WxFunChargeSetActivity.IS_NEED_SHOW,false);
        // A true extra selects tengxunfuwu; false or a missing extra selects tengxunfuwu2.
        if(isNeedShow){
            ivFuWu.setImageResource(R.mipmap.tengxunfuwu);
        }else {
            ivFuWu.setImageResource(R.mipmap.tengxunfuwu2);
        }
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_wellat;
    }
}
