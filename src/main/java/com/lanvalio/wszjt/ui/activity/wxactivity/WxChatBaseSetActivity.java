package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.ui.activity.person.PersonListActivity;
import com.lanvalio.wszjt.util.SPUtil;

/**
 * 单聊设置：我（person_1_*，右侧）、对方（person_2_*，左侧、预览标题）、聊天背景（person_chat_b）、
 * 听筒模式（wx_chat_use_sound）、消息免打扰（wx_chat_with_no_tip）和字体大小，改动即保存
 */
public class WxChatBaseSetActivity extends Base2Activity {
    private ImageView iv_me, iv_other, iv_bg;
    private TextView tv_me, tv_other;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_chat_base_set;
    }

    @Override
    protected void initView() {
        setTitle("聊天设置");
        iv_me = findViewById(R.id.iv_me);
        iv_other = findViewById(R.id.iv_other);
        iv_bg = findViewById(R.id.iv_bg);
        tv_me = findViewById(R.id.tv_me);
        tv_other = findViewById(R.id.tv_other);
        for (int id : new int[]{R.id.ll_me, R.id.ll_other, R.id.ll_bg, R.id.tv_bg_clear, R.id.ll_textsize}) {
            findViewById(id).setOnClickListener(this);
        }
        initSwitch(R.id.sc_use_sound, "wx_chat_use_sound");
        initSwitch(R.id.sc_no_tip, "wx_chat_with_no_tip");
    }

    private void initSwitch(int id, String key) {
        SwitchCompat sc = findViewById(id);
        sc.setChecked((boolean) SPUtil.get(mContext, key, false));
        sc.setOnCheckedChangeListener((button, isChecked) -> SPUtil.put(mContext, key, isChecked));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_me.setText(getUserName(user1));
        trySetImage(iv_me, getUserImage(user1));
        tv_other.setText(getUserName(user2));
        trySetImage(iv_other, getUserImage(user2));
        Glide.with(this).load((String) SPUtil.get(mContext, "person_chat_b", "")).into(iv_bg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_me:
                startActivityForResult(new Intent(mContext, PersonListActivity.class), 1);
                break;
            case R.id.ll_other:
                startActivityForResult(new Intent(mContext, PersonListActivity.class), 2);
                break;
            case R.id.ll_bg:
                getMediaImage(3);
                break;
            case R.id.tv_bg_clear:
                SPUtil.put(mContext, "person_chat_b", "");
                Glide.with(this).clear(iv_bg);
                break;
            case R.id.ll_textsize:
                startActivity(new Intent(mContext, TextSizeSetActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 3) {
            SPUtil.put(mContext, "person_chat_b", getImagePath(data));
            return;
        }
        ShopUserBean user = SQLdaoManager.queryShopUserById(data.getLongExtra("person_id", -1));
        if (user != null) {
            String person = requestCode == 1 ? "person_1_" : "person_2_";
            SPUtil.put(mContext, person + "id", user.get_id());
            SPUtil.put(mContext, person + "n", user.getName());
            SPUtil.put(mContext, person + "i", user.getImage());
        }
    }

    @Override
    protected void savaData() {
    }
}
