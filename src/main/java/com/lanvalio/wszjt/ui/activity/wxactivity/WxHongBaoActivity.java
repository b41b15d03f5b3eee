/*
 * The radio group chooses the mold. The wish text is wrapped in a WxRedBagBean and stored as JSON
 * in text. showMsg reads the JSON back into the field, and savaData fills a blank wish from
 * R.string.gognxifacai.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.WxRedBagBean;
import com.moli68.library.util.Utils;

/**
 * 红包消息：[发红包] 的 text 为 WxRedBagBean 的 JSON（祝福语）；[收红包] 是领取提示，
 * 发送人为我时显示"你领取了对方的红包"，为对方时显示"对方领取了你的红包"
 */
public class WxHongBaoActivity extends WxMsgSetBaseActivity {
    /**
     * Protected so that subclasses can reach it.
     */
    protected RadioGroup rg_type;
    private EditText et_wish;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_hong_bao;
    }

    @Override
    protected void initView() {
        setTitle("红包", "确定", this);
        rg_type = initRadio("类型", "发红包", "收红包");
        et_wish = findViewById(R.id.et_wish);
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        rg_type.check("[收红包]".equals(mold) ? R.id.rb_include_right : R.id.rb_include_left);
        // Empty text leaves the wish field as it is, because there is no JSON to parse.
        if (Utils.isNotEmpty(text)) {
            et_wish.setText(new Gson().fromJson(text, WxRedBagBean.class).getBag_context());
        }
    }

    @Override
    protected void savaData() {
        WxRedBagBean bean = new WxRedBagBean();
        bean.setBag_context(et_wish.getText().toString());
        if (bean.getBag_context().equals("")) {
            bean.setBag_context(getString(R.string.gognxifacai));
        }
        // Anything other than the right button, including none checked, saves "[发红包]".
        String mold = rg_type.getCheckedRadioButtonId() == R.id.rb_include_right ? "[收红包]" : "[发红包]";
        saveMsg(mold, new Gson().toJson(bean), null);
    }
}
