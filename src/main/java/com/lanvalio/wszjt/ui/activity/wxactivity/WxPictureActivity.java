/*
 * Editor for an image or video message, built on WxMsgSetBaseActivity. The radio pair picks the
 * kind, and tapping the picture opens either the base image picker or, for video, the system video
 * picker. The picked path comes back through the base onActivityResult into showImage. savaData
 * stores mold [图片] or [视频] with the path as text and, for a video, the duration field as other.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.util.PermissionUtils;

/**
 * 图片或视频消息：text 为文件路径，视频的 otherString 为显示的时长
 */
public class WxPictureActivity extends WxMsgSetBaseActivity {
    private RadioGroup rg_type;
    private ImageView iv_picture;
    private EditText et_time;
    private String path;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_picture;
    }

    @Override
    protected void initView() {
        // The title's right button goes through onClick to the base, which calls savaData.
        setTitle("图片/视频", "确定", this);
        rg_type = initRadio("类型", "图片", "视频");
        iv_picture = findViewById(R.id.iv_picture);
        iv_picture.setOnClickListener(this);
        et_time = findViewById(R.id.et_vedio_time);
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        rg_type.check("[视频]".equals(mold) ? R.id.rb_include_right : R.id.rb_include_left);
        showImage(text);
        et_time.setText(other);
    }

    private boolean isVedio() {
        return rg_type.getCheckedRadioButtonId() == R.id.rb_include_right;
    }

    @Override
    public void onClick(View v) {
        // Every tap except a picture tap in video mode goes to the base, so in image mode a
        // picture tap reaches getMediaImage(1).
        if (v.getId() != R.id.iv_picture || !isVedio()) {
            super.onClick(v);
        } else if (PermissionUtils.checkPermission(mContext)) {
            // The video pick also uses request code 1. The base onActivityResult ignores the code,
            // so both kinds reach showImage through getImagePath.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @Override
    protected void showImage(String path) {
        // path is also the value that gets saved, so when showMsg calls this method an edited
        // message becomes ready to save without a new pick.
        this.path = path;
        Glide.with(this).load(path).into(iv_picture);
    }

    @Override
    protected void savaData() {
        if (path == null) {
            showToastShort("请先选择图片或视频");
        } else if (isVedio()) {
            saveMsg("[视频]", path, et_time.getText().toString());
        } else {
            saveMsg("[图片]", path, null);
        }
    }
}
