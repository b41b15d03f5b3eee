/*
 * Edits one WxPayBean row. initView wires a radio group of notification kinds and four text
 * fields, and onCheckedChanged relabels and hides those fields from the hints table. initData
 * fills the fields from a loaded row or from the current time, and savaData checks the amount and
 * writes every field back with insertOrReplace. The kind is stored as an offset from
 * FunctionCons.WX_PAY_MAKE_CASH, so the radio button order, the hints rows and the stored types
 * must stay aligned.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.WxPayBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.moli68.library.util.Utils;

/**
 * 添加或编辑（chat_msg_id）一条微信支付通知，类型 35 到 39
 */
public class WxPayAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * 每种通知的 交易时间、p_str_a、p_str_b、p_str_c 的提示，null 为这种通知不用
     */
    private String[][] hints = {
            {"提现时间", "预计到账时间", "提现银行，如 建设银行(5548)", null},
            {"提现时间", "到账时间", "提现银行，如 建设银行(5548)", null},
            {null, "今日第几笔收款，如 3", "今日收款总额，如 120.00", "付款方备注（可不填）"},
            {null, "收款方", null, null},
            {null, "商品详情", null, "商家名称"}};
    private RadioGroup rg_pay_type;
    private EditText et_msg_time, et_charge;
    /**
     * Order matches the columns of hints: p_time, p_str_a, p_str_b, p_str_c.
     */
    private EditText[] et_strs;
    private WxPayBean databean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_add;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加通知", "确定", view -> savaData());
        rg_pay_type = findViewById(R.id.rg_pay_type);
        et_msg_time = findViewById(R.id.et_msg_time);
        et_charge = findViewById(R.id.et_charge);
        et_strs = new EditText[]{findViewById(R.id.et_p_time), findViewById(R.id.et_str_a),
                findViewById(R.id.et_str_b), findViewById(R.id.et_str_c)};
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // The listener is set before initData checks a button, so that first check already applies
        // the hints and visibility.
        rg_pay_type.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        long id = getIntent().getLongExtra("chat_msg_id", -1L);
        // The stored type minus WX_PAY_MAKE_CASH picks the radio child, and checking it fires
        // onCheckedChanged.
        if (id != -1L) {
            databean = getDaoInstant().getWxPayBeanDao().load(id);
            ((RadioButton) rg_pay_type.getChildAt(databean.getP_type() - FunctionCons.WX_PAY_MAKE_CASH)).setChecked(true);
            et_msg_time.setText(databean.getMsg_time());
            et_charge.setText(databean.getP_charge());
            et_strs[0].setText(databean.getP_time());
            et_strs[1].setText(databean.getP_str_a());
            et_strs[2].setText(databean.getP_str_b());
            et_strs[3].setText(databean.getP_str_c());
        } else {
            databean = new WxPayBean();
            ((RadioButton) rg_pay_type.getChildAt(0)).setChecked(true);
            et_msg_time.setText(TimeToStringUtils.getCurentTime("HH:mm"));
            et_strs[0].setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }

    private int getPayType() {
        // Takes the checked button's index among the group's children and adds it to the base, so
        // the third button gives base + 2. Every child of the group must be one of these radio
        // buttons, in order.
        return FunctionCons.WX_PAY_MAKE_CASH + rg_pay_type.indexOfChild(findViewById(rg_pay_type.getCheckedRadioButtonId()));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Picks the hints row for the kind, where a null entry hides that field. For example, the
        // fourth row shows only p_str_a, and the fifth shows p_str_a and p_str_c.
        String[] hint = hints[getPayType() - FunctionCons.WX_PAY_MAKE_CASH];
        for (int j = 0; j < et_strs.length; j++) {
            et_strs[j].setHint(hint[j]);
            et_strs[j].setVisibility(hint[j] == null ? View.GONE : View.VISIBLE);
        }
    }

    private void savaData() {
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        databean.setP_type(getPayType());
        databean.setMsg_time(et_msg_time.getText().toString());
        databean.setP_charge(MoneyUtil.getCharge(charge));
        // Hidden fields are still saved with whatever text they hold.
        databean.setP_time(et_strs[0].getText().toString());
        databean.setP_str_a(et_strs[1].getText().toString());
        databean.setP_str_b(et_strs[2].getText().toString());
        databean.setP_str_c(et_strs[3].getText().toString());
        getDaoInstant().getWxPayBeanDao().insertOrReplace(databean);
        finish();
    }
}
