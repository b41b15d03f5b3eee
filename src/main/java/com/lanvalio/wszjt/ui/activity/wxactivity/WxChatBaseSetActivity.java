/*
 * Edits chat settings kept in SPUtil preferences. The two switches write their keys as soon as
 * they flip. The me and other rows open PersonListActivity with request codes 1 and 2, and the
 * background row opens the media picker with 3. onActivityResult stores the picked background
 * path, or the chosen person's id, name and image. onResume redraws the rows and background, so
 * changes appear when this screen returns to the front.
 */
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
    private ImageView iv_bg;
    private View ll_me, ll_other;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_chat_base_set;
    }

    @Override
    protected void initView() {
        setTitle("聊天设置");
        iv_bg = findViewById(R.id.iv_bg);
        ll_me = findViewById(R.id.ll_me);
        ll_other = findViewById(R.id.ll_other);
        ((TextView) ll_me.findViewById(R.id.tv_include_type)).setText("我（右侧）");
        ((TextView) ll_other.findViewById(R.id.tv_include_type)).setText("对方（左侧）");
        // Passing this works because the activity is a click listener, and onClick below
        // dispatches on the view id.
        for (int id : new int[]{R.id.ll_me, R.id.ll_other, R.id.ll_bg, R.id.tv_bg_clear, R.id.ll_textsize}) {
            findViewById(id).setOnClickListener(this);
        }
        initSwitch(R.id.sc_use_sound, "wx_chat_use_sound");
        initSwitch(R.id.sc_no_tip, "wx_chat_with_no_tip");
    }

    private void initSwitch(int id, String key) {
        SwitchCompat sc = findViewById(id);
        // The stored value is cast to boolean, so the key must hold a boolean, with false as the
        // default.
        sc.setChecked((boolean) SPUtil.get(mContext, key, false));
        sc.setOnCheckedChangeListener((button, isChecked) -> SPUtil.put(mContext, key, isChecked));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume, so a role or background chosen in another screen shows on
        // return.
        showRole(ll_me, user1);
        showRole(ll_other, user2);
        Glide.with(this).load((String) SPUtil.get(mContext, "person_chat_b", "")).into(iv_bg);
    }

    private void showRole(View row, ShopUserBean user) {
        ((TextView) row.findViewById(R.id.tv_include_name)).setText(getUserName(user));
        trySetImage(row.findViewById(R.id.iv_include_image), getUserImage(user));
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
            // Only the path is saved here; the picture itself is loaded in onResume when the
            // screen comes back.
            SPUtil.put(mContext, "person_chat_b", getImagePath(data));
            return;
        }
        // Request codes 1 and 2 both land here, and an id that finds no user changes nothing.
        ShopUserBean user = SQLdaoManager.queryShopUserById(data.getLongExtra("person_id", -1));
        if (user != null) {
            // Code 1 writes the keys for me and any other code writes the other person's, so the
            // other's name goes under person_2_n.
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
