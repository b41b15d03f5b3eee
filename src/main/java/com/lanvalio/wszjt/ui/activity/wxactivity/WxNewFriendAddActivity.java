/*
 * Edits one new-friend row through the NewFriendBeanDao. initData loads the row for chat_msg_id,
 * or makes a fresh bean with a random role; the radio pair and tip field then mirror its is_wait
 * flag and add_tip. savaData copies them back together with the chosen role's id and writes the
 * row with insertOrReplace. The role row itself is handled by WxRoleSetBaseActivity.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.NewFriendBean;
import com.lanvalio.wszjt.model.ShopUserModel;

/**
 * Adds a new-friend entry, or edits or deletes the one whose _id comes in chat_msg_id: the role,
 * waiting or added, and how it was added.
 */
public class WxNewFriendAddActivity extends WxRoleSetBaseActivity {

    private RadioGroup radioGroup;
    private EditText et_tip;
    private NewFriendBean databean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_add;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx_newfriend), "保存", view -> savaData());
        ((TextView) findViewById(R.id.tv_include_type)).setText("新朋友");
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText("状态");
        ((RadioButton) findViewById(R.id.rb_include_left)).setText("等待验证");
        ((RadioButton) findViewById(R.id.rb_include_right)).setText("已添加");
        radioGroup = findViewById(R.id.rg_include);
        et_tip = findViewById(R.id.et_tip);
        // initData makes this button visible only when an existing row was loaded, so delete
        // always has a loaded bean behind it.
        findViewById(R.id.bt_delete).setOnClickListener(view -> {
            getDaoInstant().getNewFriendBeanDao().delete(databean);
            finish();
        });
    }

    @Override
    protected void initData() {
        databean = getDaoInstant().getNewFriendBeanDao().load(getIntent().getLongExtra("chat_msg_id", -1L));
        // load gives null both when the extra is absent and when no row has that key. Either way a
        // new bean is built, and its is_wait and add_tip set the initial radio choice and tip
        // below.
        if (databean == null) {
            databean = new NewFriendBean(null, null, true, "");
            userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
        } else {
            userBean = databean.getUser();
            findViewById(R.id.bt_delete).setVisibility(View.VISIBLE);
        }
        radioGroup.check(databean.getIs_wait() ? R.id.rb_include_left : R.id.rb_include_right);
        et_tip.setText(databean.getAdd_tip());
        setUser2View();
    }

    private void savaData() {
        // Without a role nothing is saved; hasUser has already shown the toast.
        if (!hasUser()) {
            return;
        }
        databean.setUid(userBean.get_id());
        databean.setIs_wait(radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left);
        databean.setAdd_tip(et_tip.getText().toString());
        // One call covers both cases: a new bean without a key is inserted, and a loaded one
        // replaces its row by key.
        getDaoInstant().getNewFriendBeanDao().insertOrReplace(databean);
        finish();
    }
}
