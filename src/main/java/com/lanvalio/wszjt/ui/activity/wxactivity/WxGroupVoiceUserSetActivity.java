/*
 * initData loads the GroupCallUserBean whose id arrives in person_group. When the load gives null,
 * as with the -1 default, it starts a new bean with a random role. The stored call state selects a
 * radio child by index. savaData writes the role and the checked button's index back with
 * insertOrReplace, then closes.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.GroupCallUserBean;
import com.lanvalio.wszjt.model.ShopUserModel;

/**
 * Adds a group call member, or edits the one whose _id comes in "person_group": its role and its
 * call state. The radio buttons are in the order of FunctionCons.WX_GROUP_CALL_* (0, 1, 2).
 */
public class WxGroupVoiceUserSetActivity extends WxRoleSetBaseActivity {

    private RadioGroup radioGroup;
    private GroupCallUserBean databean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_voice_user_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx_groupcall), "保存", view -> savaData());
        ((TextView) findViewById(R.id.tv_include_type)).setText("通话成员");
        radioGroup = findViewById(R.id.rg_callstate);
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

    private void savaData() {
        if (!hasUser()) {
            return;
        }
        databean.setUid(userBean.get_id());
        // Turns the checked id back into its child index, the reverse of the getChildAt above;
        // checking the third button stores 2.
        databean.setCalls_tate(radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId())));
        // Inserts a new bean or replaces the loaded one by key.
        getDaoInstant().getGroupCallUserBeanDao().insertOrReplace(databean);
        finish();
    }
}
