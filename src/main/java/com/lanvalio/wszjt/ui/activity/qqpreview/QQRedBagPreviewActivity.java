/*
 * Fills a red packet detail screen from intent extras: the sender found by id through
 * ShopUserModel, the wish text, and an amount formatted once and reused. The REDBAG_HASGET flag
 * chooses between showing the receiver's row with avatar, name, time and amount, and hiding that
 * row behind a waiting message.
 */
package com.lanvalio.wszjt.ui.activity.qqpreview;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.MoneyUtil;

/**
 * QQ红包详情：领取的红包显示金额，已领取时显示领取人
 */
public class QQRedBagPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qq_red_bag_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.qq_redbag_red);
        findViewById(R.id.tv_qq_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        ShopUserModel userModel = ShopUserModel.getInstanse(mContext);
        // Built once with 元 and reused in up to four labels, so they always show the same text.
        String charge = MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.REDBAG_CHARGE)) + "元";
        // The sender is used without a null check, so the id extra must match a stored user.
        ShopUserBean sender = userModel.getUserById(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1));
        trySetImage(findViewById(R.id.iv_qq_sendhead), sender.getImage());
        ((TextView) findViewById(R.id.tv_qq_sendname)).setText(sender.getName() + "的红包");
        ((TextView) findViewById(R.id.tv_qq_wish)).setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));
        TextView tvCharge = findViewById(R.id.tv_qq_charge);
        tvCharge.setText(charge);
        // The large amount is hidden when REDBAG_ISSEND is true and shown when it is false or
        // absent.
        tvCharge.setVisibility(intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, false) ? View.GONE : View.VISIBLE);
        TextView tvInfo = findViewById(R.id.tv_qq_info);
        if (intent.getBooleanExtra(FunctionCons.REDBAG_HASGET, false)) {
            tvInfo.setText("1个红包共" + charge + "，已被领完");
            // Looked up only in this branch, so the receiver id matters only when the packet is
            // marked as received.
            ShopUserBean getter = userModel.getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
            trySetImage(findViewById(R.id.iv_qq_gethead), getter.getImage());
            ((TextView) findViewById(R.id.tv_qq_getname)).setText(getter.getName());
            ((TextView) findViewById(R.id.tv_qq_gettime)).setText(intent.getStringExtra(FunctionCons.REDBAG_TIME));
            ((TextView) findViewById(R.id.tv_qq_getcharge)).setText(charge);
        } else {
            tvInfo.setText("红包金额" + charge + "，等待对方领取");
            findViewById(R.id.ll_qq_getter).setVisibility(View.GONE);
        }
    }
}
