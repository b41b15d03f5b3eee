/*
 * Edits a WeChat transfer chat message made of a type choice (pending or received), an amount and
 * a note. showMsg parses the saved text as JSON into a TransferBean to fill the form. savaData
 * builds the JSON again and passes it to saveMsg with a mold string that matches the checked radio
 * button.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.TransferBean;
import com.lanvalio.wszjt.util.MoneyUtil;

/**
 * 转账消息：[转账]（待收款）或 [收钱]（已收款），text 为 TransferBean 的 JSON（金额、说明）
 */
public class WxTransferActivity extends WxMsgSetBaseActivity {
    private RadioGroup rg_type;
    private EditText et_charge;
    private EditText et_context;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transfer;
    }

    @Override
    protected void initView() {
        setTitle("转账", "确定", this);
        rg_type = initRadio("类型", "转账", "收钱");
        et_charge = findViewById(R.id.et_charge);
        et_context = findViewById(R.id.et_context);
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        // Any mold other than "[收钱]" selects the left (转账) button.
        rg_type.check("[收钱]".equals(mold) ? R.id.rb_include_right : R.id.rb_include_left);
        TransferBean bean = new Gson().fromJson(text, TransferBean.class);
        et_charge.setText(bean.getTran_change());
        et_context.setText(bean.getTran_context());
    }

    @Override
    protected void savaData() {
        // Only the amount is required; the note may be empty, and the amount is normalized by
        // MoneyUtil.getCharge before it is stored.
        if (et_charge.getText().toString().equals("")) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        TransferBean bean = new TransferBean();
        bean.setTran_change(MoneyUtil.getCharge(et_charge.getText().toString()));
        bean.setTran_context(et_context.getText().toString());
        // The mold is derived from tran_hasget, so the two always agree: with the right button
        // checked, tran_hasget is true and the mold is "[收钱]".
        bean.setTran_hasget(rg_type.getCheckedRadioButtonId() == R.id.rb_include_right);
        saveMsg(bean.isTran_hasget() ? "[收钱]" : "[转账]", new Gson().toJson(bean), null);
    }
}
