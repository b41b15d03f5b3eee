/*
 * Base for screens with a single role row, so subclasses don't wire it themselves. onCreate
 * connects the row to showUserEditDialog with request code 1, and setUser2View paints userBean's
 * image and name. onActivityResult swaps in the role returned as person_id. Subclasses set
 * userBean in initData and call hasUser before saving.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.model.ShopUserModel;

/**
 * Set-up screens with one role row (include_role, ll_setdata): it shows userBean, and a tap
 * changes or edits that role; the role picked in the person list comes back in person_id.
 */
public abstract class WxRoleSetBaseActivity extends BaseActivity {

    protected ShopUserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatuBar();
        // This runs for every subclass, so each subclass layout must contain ll_setdata or this
        // call throws.
        findViewById(R.id.ll_setdata).setOnClickListener(view -> showUserEditDialog(userBean, 1));
    }

    protected void setUser2View() {
        if (userBean != null) {
            trySetImage((ImageView) findViewById(R.id.iv_include_image), userBean.getImage());
            ((TextView) findViewById(R.id.tv_include_name)).setText(userBean.getName());
        }
    }

    /**
     * Without a role, says so and gives false.
     */
    protected boolean hasUser() {
        if (userBean == null) {
            showToastShort(getString(R.string.set_senduser));
        }
        return userBean != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result with data is treated as a role pick.
        if (data == null || resultCode != RESULT_OK)
            return;
        ShopUserBean bean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1L));
        // An id that no role matches keeps the current role on screen.
        if (bean != null) {
            userBean = bean;
            setUser2View();
        }
    }
}
