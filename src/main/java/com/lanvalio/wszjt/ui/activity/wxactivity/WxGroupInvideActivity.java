/*
 * Edits a group invitation message whose text is the group icon path and whose other value is the
 * group name. The path is kept in icon, and the default launcher icon, loaded messages and the
 * base image hook all go through showImage. Tapping the icon hands the click to the inherited
 * onClick.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.ImageView;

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
        // Starts from the launcher icon as an android.resource URI, so a message saved without
        // picking an image still has an icon path.
        showImage("android.resource://" + getPackageName() + "/" + R.mipmap.ic_launcher);
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        showImage(text);
        et_group_name.setText(other);
    }

    @Override
    protected void showImage(String path) {
        icon = path;
        Glide.with(this).load(icon).into(iv_group_icon);
    }

    @Override
    protected void savaData() {
        String name = et_group_name.getText().toString();
        // An empty name blocks saving with a toast.
        if (name.equals("")) {
            showToastShort("请输入群名称");
        } else {
            saveMsg("[邀请入群]", icon, name);
        }
    }
}
