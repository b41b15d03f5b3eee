/*
 * Edits the group red-packet claim notice. showMsg maps the inherited num onto the two radio
 * buttons, and savaData maps the choice back before saving a "[收红包]" message with empty text.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

/**
 * 群聊领取红包的提示 [收红包]：uid 为对方成员；num 1 为"你领取了对方的红包"，-1 为"对方领取了你的红包"
 */
public class WxGetRedBagActivity extends WxMsgSetBaseActivity {
    private RadioGroup rg_type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_get_red_bag;
    }

    @Override
    protected void initView() {
        setTitle("领取红包", "确定", this);
        ((TextView) findViewById(R.id.tv_include_type)).setText("对方");
        rg_type = initRadio("", "我领了TA的", "TA领了我的");
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        // Any num other than 1, including 0, checks the second button.
        rg_type.check(num == 1 ? R.id.rb_include_left : R.id.rb_include_right);
    }

    @Override
    protected void savaData() {
        // The left button gives 1; any other state, including none checked, gives -1.
        num = rg_type.getCheckedRadioButtonId() == R.id.rb_include_left ? 1 : -1;
        saveMsg("[收红包]", "", null);
    }
}
