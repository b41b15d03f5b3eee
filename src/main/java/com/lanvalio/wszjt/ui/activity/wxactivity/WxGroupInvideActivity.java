package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;

/**
 * 邀请入群：text 为群头像（默认应用图标），otherString 为群名称
 */
public class WxGroupInvideActivity extends WxMsgSetBaseActivity {
    private ImageView iv_group_icon;
    private EditText et_group_name;
    private String icon;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_invide;
    }

    @Override
    protected void initView() {
        setTitle("邀请入群", "确定", this);
        iv_group_icon = findViewById(R.id.iv_group_icon);
        iv_group_icon.setOnClickListener(this);
        et_group_name = findViewById(R.id.et_group_name);
        showMsg(null, "android.resource://" + getPackageName() + "/" + R.mipmap.ic_launcher, null);
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        icon = text;
        Glide.with(this).load(icon).into(iv_group_icon);
        et_group_name.setText(other);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_group_icon) {
            getMediaImage(1);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            icon = getImagePath(data);
            Glide.with(this).load(icon).into(iv_group_icon);
        }
    }

    @Override
    protected void savaData() {
        String name = et_group_name.getText().toString();
        if (name.equals("")) {
            showToastShort("请输入群名称");
        } else {
            saveMsg("[邀请入群]", icon, name);
        }
    }
}
