package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.GroupCallUserBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.model.ShopUserModel;

/**
 * Adds a group call member, or edits the one whose _id comes in "person_group": its role and its
 * call state. The radio buttons are in the order of FunctionCons.WX_GROUP_CALL_* (0, 1, 2).
 */
public class WxGroupVoiceUserSetActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private GroupCallUserBean databean;
    private ShopUserBean userBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_voice_user_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_groupcall), "保存", view -> savaData());
        ((TextView) findViewById(R.id.tv_include_type)).setText("通话成员");
        radioGroup = findViewById(R.id.rg_callstate);
        findViewById(R.id.ll_setdata).setOnClickListener(view -> showUserEditDialog(userBean, 1));
    }

    @Override
    protected void initData() {
        long id = getIntent().getLongExtra("person_group", -1L);
        databean = getDaoInstant().getGroupCallUserBeanDao().load(id);
        if (databean == null) {
            databean = new GroupCallUserBean();
            userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
        } else {
            userBean = databean.getUserBean();
        }
        ((RadioButton) radioGroup.getChildAt(databean.getCalls_tate())).setChecked(true);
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
        databean.setCalls_tate(radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId())));
        getDaoInstant().getGroupCallUserBeanDao().insertOrReplace(databean);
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
