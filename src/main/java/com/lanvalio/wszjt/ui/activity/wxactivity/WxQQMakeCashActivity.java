/*
 * Collects cash-withdrawal input and hands it to a preview screen without storing it. fun_id from
 * the intent decides both the title and the preview target: SHOT_QQ_MAKECASH goes to the QQ
 * preview, and any other value, including a missing extra, goes to the WeChat one. The card line
 * starts from a random saved card and is replaced by the card picked in BankCardListActivity under
 * request code 1. The time field starts at the current minute, and the fee switch starts on.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.BankCardModel;
import com.lanvalio.wszjt.ui.activity.bankcard.BankCardListActivity;
import com.lanvalio.wszjt.ui.activity.qqpreview.QQMakeCashPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxMakeCashPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.moli68.library.util.Utils;

/**
 * 提现设置，fun_id 22 微信，33 QQ：金额、到账银行卡、预计到账时间、是否收服务费
 */
public class WxQQMakeCashActivity extends BaseActivity {

    private int fun_id;
    private EditText et_charge, et_time;
    private TextView tv_card;
    private SwitchCompat sc_need_charge;
    private BankCardModel cardModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_qq_make_cash;
    }

    @Override
    protected void initView() {
        initStatuBar();
        et_charge = findViewById(R.id.et_charge);
        et_time = findViewById(R.id.et_time);
        tv_card = findViewById(R.id.tv_card);
        sc_need_charge = findViewById(R.id.sc_include_swithbar);
        ((TextView) findViewById(R.id.tv_include_text)).setText("服务费（0.1%，最低0.1元）");
        sc_need_charge.setChecked(true);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // 1: 从银行卡库选卡
        findViewById(R.id.ll_card).setOnClickListener(v -> startActivityForResult(new Intent(mContext, BankCardListActivity.class), 1));
        findViewById(R.id.bt_previews).setOnClickListener(v -> preView());
    }

    @Override
    protected void initData() {
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        setTitle(getString(fun_id == FunctionCons.SHOT_QQ_MAKECASH ? R.string.shot_qq_makecash : R.string.shot_wx_makecash));
        cardModel = BankCardModel.getInstance(mContext);
        // The card text is sent exactly as shown, so the random card's info is what the preview
        // gets unless another card is picked.
        tv_card.setText(cardModel.getRandomCardInfo());
        et_time.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
    }

    private void preView() {
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        Intent intent = new Intent(mContext, fun_id == FunctionCons.SHOT_QQ_MAKECASH ? QQMakeCashPreviewActivity.class : WxMakeCashPreviewActivity.class);
        // fun_id is read again from the intent as a long instead of using the narrowed field, so
        // the preview gets the value as it arrived.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.MAKECASH_CHARGE, MoneyUtil.getCharge(charge));
        intent.putExtra(FunctionCons.MAKECASH_CARDINFO, tv_card.getText().toString());
        intent.putExtra(FunctionCons.MAKECASH_TIME, et_time.getText().toString());
        // Only the switch state is passed; no fee is computed on this screen.
        intent.putExtra(FunctionCons.MAKECASH_ISNEEDCHARGE, sc_need_charge.isChecked());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // bank_card_id selects the card, or -1 if the extra is missing. The card's info string
            // replaces the random one.
            tv_card.setText(cardModel.getBankCardInfo(data.getLongExtra("bank_card_id", -1)));
        }
    }
}
