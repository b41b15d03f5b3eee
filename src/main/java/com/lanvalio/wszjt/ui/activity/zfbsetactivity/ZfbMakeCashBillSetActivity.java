/*
 * Collects the details of a withdrawal entry and hands them to ZfbMakeCashPreviewActivity as
 * extras: a bank card, a name, an amount, a service-fee switch, two times and a type text.
 * initData fills in a random stored card and puts the current minute into both time fields. The
 * card can then be replaced through BankCardListActivity, whose answer arrives in onActivityResult
 * under request code 1. The chosen card is held in a field that only setCard writes, so OnPreView
 * always sends whichever card was set last.
 */
package com.lanvalio.wszjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.BankCardModel;
import com.lanvalio.wszjt.ui.activity.bankcard.BankCardListActivity;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbMakeCashPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.CustomDatePicker;
import com.moli68.library.util.Utils;

/**
 * 支付宝提现账单设置
 */
public class ZfbMakeCashBillSetActivity extends BaseActivity {
    private TextView tv_card, tv_maketime, tv_gettime;
    private EditText et_name, et_charge, et_billtype;
    private SwitchCompat sc_reduce;
    private BankCardModel cardModel;
    /**
     * Only the card's id is sent to the preview. While this is null, OnPreView refuses to
     * continue.
     */
    private BankCardBean card;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_make_cash_bill_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_makecash));
        initStatuBar();
        tv_card = findViewById(R.id.tv_card);
        tv_maketime = findViewById(R.id.tv_maketime);
        tv_gettime = findViewById(R.id.tv_gettime);
        et_name = findViewById(R.id.et_name);
        et_charge = findViewById(R.id.et_charge);
        et_billtype = findViewById(R.id.et_billtype);
        sc_reduce = findViewById(R.id.sc_include_swithbar);
        ((TextView) findViewById(R.id.tv_include_text)).setText("收取服务费");
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // Request code 1 is the only code onActivityResult accepts, so changing it here means
        // changing it there too.
        findViewById(R.id.ll_card).setOnClickListener(view ->
                startActivityForResult(new Intent(mContext, BankCardListActivity.class), 1));
        findViewById(R.id.ll_maketime).setOnClickListener(view -> showTimePick(tv_maketime));
        findViewById(R.id.ll_gettime).setOnClickListener(view -> showTimePick(tv_gettime));
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
    }

    @Override
    protected void initData() {
        cardModel = BankCardModel.getInstance(mContext);
        // If getRandomCard gives null, setCard clears the label and the preview asks for a card
        // first.
        setCard(cardModel.getRandomCard());
        // Both times start at the same value, in the yyyy-MM-dd HH:mm format that the picker's
        // upper bound also uses.
        String now = TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm");
        tv_maketime.setText(now);
        tv_gettime.setText(now);
    }

    private void setCard(BankCardBean bean) {
        card = bean;
        // The label reads name(last4); for example, a card whose last4 is 1234 shows as its name
        // followed by (1234). A null card clears the label.
        tv_card.setText(bean == null ? null : bean.getName() + "(" + bean.getLast4() + ")");
    }

    /**
     * A fresh picker is built on each call, so its upper bound is always the current minute; its
     * lower bound is 2012-1-1 01:01. The field's current text is passed to show, and the chosen
     * time is written back into that same field.
     */
    private void showTimePick(TextView tv) {
        CustomDatePicker picker = new CustomDatePicker(mContext, (time, calendar) -> tv.setText(time),
                "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        picker.setIsLoop(true);
        picker.show(tv.getText().toString());
    }

    /**
     * The card is checked before the amount, so with neither set only the card toast appears. The
     * name and type texts may be empty and are sent as they are; only the amount goes through
     * MoneyUtil.getCharge.
     */
    private void OnPreView() {
        if (card == null) {
            showToastShort("请先选择银行卡");
            return;
        }
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        Intent intent = new Intent(mContext, ZfbMakeCashPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.ZFBTX_CARDID, card.get_id());
        intent.putExtra(FunctionCons.ZFBTX_NAME, et_name.getText().toString());
        intent.putExtra(FunctionCons.ZFBTX_CHARGE, MoneyUtil.getCharge(charge));
        intent.putExtra(FunctionCons.ZFBTX_ISNEEDREDUCE, sc_reduce.isChecked());
        intent.putExtra(FunctionCons.ZFBTX_MAKETIME, tv_maketime.getText().toString());
        intent.putExtra(FunctionCons.ZFBTX_GETTIME, tv_gettime.getText().toString());
        intent.putExtra(FunctionCons.ZFBTX_BILLTYPE, et_billtype.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data under request 1 counts. A missing
        // bank_card_id becomes -1 before the lookup, and whatever getCardById returns, null
        // included, replaces the current card.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            setCard(cardModel.getCardById(data.getLongExtra("bank_card_id", -1)));
        }
    }
}
