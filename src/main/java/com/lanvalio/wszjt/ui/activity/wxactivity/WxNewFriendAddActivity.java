package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.NewFriendBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.model.ShopUserModel;

/**
 * Adds a new-friend entry, or edits or deletes the one whose _id comes in chat_msg_id: the role,
 * waiting or added, and how it was added.
 */
public class WxNewFriendAddActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private EditText et_tip;
    private NewFriendBean databean;
    private ShopUserBean userBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_add;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_newfriend), "保存", view -> savaData());
        ((TextView) findViewById(R.id.tv_include_type)).setText("新朋友");
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText("状态");
        ((RadioButton) findViewById(R.id.rb_include_left)).setText("等待验证");
        ((RadioButton) findViewById(R.id.rb_include_right)).setText("已添加");
        radioGroup = findViewById(R.id.rg_include);
        et_tip = findViewById(R.id.et_tip);
        findViewById(R.id.ll_setdata).setOnClickListener(view -> showUserEditDialog(userBean, 1));
        findViewById(R.id.bt_delete).setOnClickListener(view -> {
            getDaoInstant().getNewFriendBeanDao().delete(databean);
            finish();
        });
    }

    @Override
    protected void initData() {
        databean = getDaoInstant().getNewFriendBeanDao().load(getIntent().getLongExtra("chat_msg_id", -1L));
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

    private void setUser2View() {
        if (userBean != null) {
            trySetImage((ImageView) findViewById(R.id.iv_include_image), userBean.getImage());
            ((TextView) findViewById(R.id.tv_include_name)).setText(userBean.getName());
        }
    }

    private void savaData() {
        if (userBean == null) {
            showToastShort(getString(R.string.set_senduser));
            return;
        }
        databean.setUid(userBean.get_id());
        databean.setIs_wait(radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left);
        databean.setAdd_tip(et_tip.getText().toString());
        getDaoInstant().getNewFriendBeanDao().insertOrReplace(databean);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK)
            return;
        ShopUserBean bean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1L));
        if (bean != null) {
            userBean = bean;
            setUser2View();
        }
    }
}
