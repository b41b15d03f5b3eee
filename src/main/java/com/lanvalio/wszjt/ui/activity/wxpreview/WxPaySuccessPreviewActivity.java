/*
 * Renders a WeChat Pay success page from intent extras: an amount, a payee and an optional
 * official-account row. Type 0, which is also used when the extra is missing, looks up the payee
 * as a stored role by id and shows that role's avatar and name. Any other type hides the avatar
 * and shows the name passed in the intent instead.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.util.Utils;

/**
 * 微信支付成功页：收款人（个人）或商户名称，金额，商户的公众号
 */
public class WxPaySuccessPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_success_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.colorWhite, true);
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        ImageView iv_pay_head = findViewById(R.id.iv_pay_head);
        TextView tv_pay_name = findViewById(R.id.tv_pay_name);
        TextView tv_pay_charge = findViewById(R.id.tv_pay_charge);
        // The yen sign is added before MoneyUtil formats the view, so the formatter sees text such
        // as "¥12.50".
        tv_pay_charge.setText("¥" + intent.getStringExtra(FunctionCons.PAY_CHARGE));
        MoneyUtil.setTextMoneyFormart(this, tv_pay_charge);
        if (intent.getIntExtra(FunctionCons.PAY_TYPE, 0) == 0) {
            // A missing person id is passed to the lookup as -1.
            ShopUserBean user = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra(FunctionCons.PAY_PERSONID, -1));
            trySetImage(iv_pay_head, user.getImage());
            tv_pay_name.setText(user.getName());
        } else {
            iv_pay_head.setVisibility(View.GONE);
            tv_pay_name.setText(intent.getStringExtra(FunctionCons.PAY_NAME));
        }
        // 个人没有公众号，商户不填也不显示
        String gongzhonghao = intent.getStringExtra(FunctionCons.PAY_GONGZHOGNHAO);
        ((TextView) findViewById(R.id.tv_gongzhonghao)).setText(gongzhonghao);
        // The official-account row is hidden whenever Utils.isEmpty reports the account text
        // empty, which is the case for a personal payment.
        findViewById(R.id.ll_gongzhonghao).setVisibility(Utils.isEmpty(gongzhonghao) ? View.GONE : View.VISIBLE);
    }
}
