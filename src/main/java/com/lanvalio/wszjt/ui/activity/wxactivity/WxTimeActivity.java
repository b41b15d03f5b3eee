/*
 * Editor for a time-divider message. The field starts at the current HH:mm, and an edited message
 * replaces it through showMsg. savaData stores the text with mold [时间] and no other. Its layout
 * has no sender row, so the base never sets a sender.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.EditText;

import com.lanvalio.wszjt.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天中间的时间：text 为显示的时间文字，没有发送人
 */
public class WxTimeActivity extends WxMsgSetBaseActivity {
    private EditText et_time;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_time;
    }

    @Override
    protected void initView() {
        setTitle("时间", "确定", this);
        et_time = findViewById(R.id.et_time);
        et_time.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        et_time.setText(text);
    }

    @Override
    protected void savaData() {
        String time = et_time.getText().toString();
        // Only an empty string is refused; any other text is saved exactly as typed.
        if (time.equals("")) {
            showToastShort("请输入时间");
        } else {
            saveMsg("[时间]", time, null);
        }
    }
}
