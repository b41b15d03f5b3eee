/*
 * Collects the settings for a red-packet preview and starts the preview activity that fits the
 * variant chosen by the long "fun_id" extra: WX, QQ or ZFB. initView binds the views and click
 * listeners. initData reads fun_id, sets the title and the send-mode layout, stamps the current
 * time and draws random users from ShopUserModel (WX and QQ) and ZfbShopUserModel (ZFB). onResume
 * reloads the users and refreshes the sender and receiver rows. Clicking a user row opens an edit
 * dialog under request code 2 (sender) or 3 (receiver), and onActivityResult stores the returned
 * user. The preview button checks the amount and the users, packs them as FunctionCons extras and
 * starts the preview screen.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.ui.activity.qqpreview.QQRedBagPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxRedbagGetActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxRedbagSendActivity;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbRedBagPreviewActivity;
import com.lanvalio.wszjt.ui.dialog.TimeHMSPickDialog;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.moli68.library.util.Utils;

public class FunRedBagSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener  {

    /**
     * Variant selector read from the launching intent; every switch below branches on it against
     * the FunctionCons constants.
     */
    private int fun_id;

    private EditText et_bag_charge, et_ba_context;
    private TextView tv_sendname, tv_getname, tv_gettime;
    private SwitchCompat sc_hasget;
    private ImageView iv_sendicon, iv_geticon;
    private RadioGroup rg_redbag_type;
    private LinearLayout ll_redbag_getuser;
    private ConstraintLayout cl_redbag_gettime, cl_redbag_type;
    private View include_redbag_hasget;

    private ShopUserModel shopUserModel;
    /**
     * Sender and receiver for the WX and QQ variants; either may be null, and every reader checks
     * for that.
     */
    private ShopUserBean user_send, user_get;

    private ZfbShopUserModel zfbShopUserModel;
    /**
     * Sender and receiver for the ZFB variant, kept apart from the WX/QQ users and looked up in
     * their own model.
     */
    private ZfbShopUserBean zfb_usersend, zfb_user_get;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_red_bag_set;
    }



    @Override
    protected void initView() {

        initStatuBar();
        tv_sendname = findViewById(R.id.tv_include_name);
        iv_sendicon = findViewById(R.id.iv_include_image);
        tv_getname = findViewById(R.id.tv_getredbag_name);
        iv_geticon = findViewById(R.id.iv_getredbag_image);
        rg_redbag_type = findViewById(R.id.rg_hongbao);
        et_bag_charge = findViewById(R.id.et_rebag_change);
        et_ba_context = findViewById(R.id.et_text);
        tv_gettime = findViewById(R.id.tv_group_set_name);
        sc_hasget = findViewById(R.id.sc_include_swithbar);

        ((TextView) findViewById(R.id.tv_include_text)).setText(getString(R.string.has_get));

        ll_redbag_getuser = findViewById(R.id.ll_redbag_getuser);
        cl_redbag_gettime = findViewById(R.id.cl_redbag_gettime);
        cl_redbag_type = findViewById(R.id.cl_choose_redbag_type);
        include_redbag_hasget = findViewById(R.id.inclu_redbag_hasget);

        rg_redbag_type.setOnCheckedChangeListener(this);
        // check() fires onCheckedChanged, which switches on fun_id; initData applies the send
        // layout again after fun_id has been read.
        rg_redbag_type.check(R.id.rb_redbag_send);

        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ll_redbag_getuser.setOnClickListener(this);
        cl_redbag_gettime.setOnClickListener(this);
        findViewById(R.id.bt_redbag_pre).setOnClickListener(this);

        //设置金额监听
        et_bag_charge.addTextChangedListener(new MoneyTextWatcher<>(et_bag_charge));

    }

    @Override
    protected void initData() {

        // The launcher passes fun_id as a long; it is narrowed to int so it can be compared
        // against the FunctionCons constants in the switch statements.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        inittitle();
        setSendRedbagVIew();

        // Default time shown in the time row, HH:mm:ss such as 14:05:09; showTimeDialog later
        // passes it back to the picker as its starting value.
        tv_gettime.setText(TimeToStringUtils.getCurentTime("HH:mm:ss"));

        shopUserModel = ShopUserModel.getInstanse(mContext);
        // Sender and receiver are drawn independently, so they can be the same user.
        user_send = shopUserModel.getRandomUser();
        user_get = shopUserModel.getRandomUser();

        zfbShopUserModel = ZfbShopUserModel.getInstance(mContext);
        zfb_user_get = zfbShopUserModel.getRandomUser();
        zfb_usersend = zfbShopUserModel.getRandomUser();
    }

    /**
     * Only delegates; no extra state of this screen is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only the WX/QQ users; the ZFB users are refreshed from fields already set in
        // initData or onActivityResult.
        updateUserData();
        if (fun_id == FunctionCons.SHOT_ZFB_REDBAG) {
            setZfbGetView();
            setZfbSendview();
        } else {
            setSendUserView();
            setGetUserView();
        }


    }

    /**
     * Re-reads both users by id so that edits made in another screen show on return; each field
     * takes whatever getUserById returns, so the view setters must cope with null.
     */
    private void updateUserData() {
        if (user_get != null)
            user_get = shopUserModel.getUserById(user_get.get_id());
        if (user_send != null)
            user_send = shopUserModel.getUserById(user_send.get_id());
    }

    /**
     * Null sender falls back to the default head portrait and an empty name.
     */
    private void setSendUserView() {
        if (user_send != null) {
            trySetImage(iv_sendicon, user_send.getImage());
            tv_sendname.setText(user_send.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sendicon);
            tv_sendname.setText(null);
        }
    }

    private void setGetUserView() {
        if (user_get != null) {
            trySetImage(iv_geticon, user_get.getImage());
            tv_getname.setText(user_get.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_geticon);
            tv_getname.setText(null);
        }
    }

    /**
     * No default branch: an unmatched fun_id leaves the title unchanged.
     */
    private void inittitle() {

        switch (fun_id) {
            case FunctionCons.SHOT_WX_REDBAG:
                setTitle(getString(R.string.wx_redbag));
                break;
            case FunctionCons.SHOT_QQ_REDBAG:
                setTitle(getString(R.string.shot_qq_redbag));
                break;

            case FunctionCons.SHOT_ZFB_REDBAG:
                setTitle(getString(R.string.shot_zfb_redbag));
                break;
        }

    }

    /**
     * Send mode: all three variants show the receiver row and the time row; only ZFB also shows
     * the "has received" switch.
     */
    private void setSendRedbagVIew() {
        switch (fun_id) {
            case FunctionCons.SHOT_WX_REDBAG:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case FunctionCons.SHOT_QQ_REDBAG:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;

            case FunctionCons.SHOT_ZFB_REDBAG:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Receive mode: WX keeps both rows; QQ only hides the switch and leaves both rows in whatever
     * state they already had; ZFB hides the receiver row, the time row and the switch.
     */
    private void setGetRedbagVIew() {
        switch (fun_id) {
            case FunctionCons.SHOT_WX_REDBAG:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case FunctionCons.SHOT_QQ_REDBAG:
                include_redbag_hasget.setVisibility(View.GONE);
                break;

            case FunctionCons.SHOT_ZFB_REDBAG:
                ll_redbag_getuser.setVisibility(View.GONE);
                cl_redbag_gettime.setVisibility(View.GONE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_redbag_get:
                setGetRedbagVIew();
                break;
            case R.id.rb_redbag_send:
                setSendRedbagVIew();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each user row hands the current user to the edit dialog; the choice comes back through
        // onActivityResult under the same request code.
        switch (v.getId()) {
            case R.id.ll_setdata:

                // request code 2: sender
                if (fun_id == FunctionCons.SHOT_ZFB_REDBAG) {
                    // ZFB passes only the user id (or null) with a true flag, while the other
                    // variants pass the ShopUserBean itself.
                    showUserEditDialog(zfb_usersend != null ? zfb_usersend.get_id() : null, 2, true);
                } else {
                    showUserEditDialog(user_send, 2);
                }
                break;

            case R.id.ll_redbag_getuser:
                // request code 3: receiver
                if (fun_id == FunctionCons.SHOT_ZFB_REDBAG) {
                    showUserEditDialog(zfb_user_get != null ? zfb_user_get.get_id() : null, 3, true);
                } else {
                    showUserEditDialog(user_get, 3);
                }
                break;
            case R.id.cl_redbag_gettime:

                showTimeDialog();

                break;

            case R.id.bt_redbag_pre:
                PreView();
                break;

        }
    }

    /**
     * Dispatches by fun_id; with no matching constant the button does nothing.
     */
    private void PreView() {

        switch (fun_id) {
            case FunctionCons.SHOT_WX_REDBAG:
                preViewWxRedBag();
                break;
            case FunctionCons.SHOT_QQ_REDBAG:
                preViewQQredBag();
                break;

            case FunctionCons.SHOT_ZFB_REDBAG:
                preVIewZfbRedBag();
                break;
        }
    }

    /**
     * Checks run in a fixed order: amount, then receiver (send mode only), then sender. Each
     * failure shows a toast and returns before startActivity, so the partly filled intent is
     * dropped.
     */
    private void preVIewZfbRedBag() {

        Intent intent = new Intent(mContext, ZfbRedBagPreviewActivity.class);
        // Forwards the original long extra rather than the narrowed int field.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        String bagcharge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(bagcharge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(bagcharge));

        String bagwish = et_ba_context.getText().toString();
        if (Utils.isEmpty(bagwish)) {
            // Uses a literal wish text, where the WX and QQ paths read R.string.gognxifacai.
            bagwish = "恭喜发财，万事如意！";
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, bagwish);

        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            //领
            case R.id.rb_redbag_get:
                // In receive mode no receiver id is sent, so a missing ZFB receiver does not block
                // the preview.
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                break;
            //发
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (zfb_user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, zfb_user_get.get_id());
                break;
        }

        if (zfb_usersend == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        // The switch state is sent in both modes.
        intent.putExtra(FunctionCons.REDBAG_HASGET, sc_hasget.isChecked());
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, zfb_usersend.get_id());

        String timetext = tv_gettime.getText().toString();
        intent.putExtra(FunctionCons.REDBAG_TIME, timetext);

        startActivity(intent);
    }

    /**
     * Both radio cases replace the target class with setClass, so WxAloneRedBagPreviewActivity is
     * started only when neither radio button is checked. A receiver is required in both modes, and
     * the sender is checked afterwards.
     */
    private void preViewWxRedBag() {

        Intent intent = new Intent(mContext, WxAloneRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        String bagcharge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(bagcharge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(bagcharge));

        String bagwish = et_ba_context.getText().toString();
        if (Utils.isEmpty(bagwish)) {
            bagwish =getString(R.string.gognxifacai);
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, bagwish);

        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            //领
            case R.id.rb_redbag_get:
                // Receive mode opens the "get" screen; the receiver id is still required here.
                intent.setClass(mContext, WxRedbagGetActivity.class);
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                if (user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
                break;
            //发
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.setClass(mContext, WxRedbagSendActivity.class);
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
                break;
        }

        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());

        String timetext = tv_gettime.getText().toString();
        intent.putExtra(FunctionCons.REDBAG_TIME, timetext);

        startActivity(intent);

    }

    /**
     * Receive mode always marks the packet as received; send mode copies the switch. The sender is
     * checked before the receiver, so when both are missing only the sender toast appears.
     */
    private void preViewQQredBag() {
        Intent intent = new Intent(mContext, QQRedBagPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        String bagcharge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(bagcharge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(bagcharge));

        String bagwish = et_ba_context.getText().toString();
        if (Utils.isEmpty(bagwish)) {
            bagwish = getString(R.string.gognxifacai);
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, bagwish);

        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            //领
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                break;
            //发
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (sc_hasget.isChecked()){
                    intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                }else {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, false);
                }
                break;
        }

        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());

        if (user_get == null) {
            showToastShort(R.string.geter_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
        String timetext = tv_gettime.getText().toString();
        intent.putExtra(FunctionCons.REDBAG_TIME, timetext);

        startActivity(intent);
    }

    private void showTimeDialog() {
        // The callback writes the picked time straight into the label, and that label is what the
        // previews read as REDBAG_TIME.
        TimeHMSPickDialog dialog = new TimeHMSPickDialog(mContext, time -> {
            tv_gettime.setText(time);
        });

        // The label's current time is passed to the dialog after show(), so the picker opens at
        // the time already displayed; an empty label leaves the dialog's own default.
        dialog.show();
        String textview_time = tv_gettime.getText().toString();
        if (!textview_time.isEmpty()) {
            dialog.setCurentTime(textview_time);
        }
        // Not cancelable, so the dialog closes only through its own controls.
        dialog.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or a result without data leaves the current users untouched.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            // sender selected
            case 2:
                // The "is_zfb_person_id" flag, not fun_id, chooses which model resolves the id; a
                // missing "person_id" is looked up as -1.
                if (data.getBooleanExtra("is_zfb_person_id", false)) {
                    long zfbUser_id = data.getLongExtra("person_id", -1);
                    // Refreshes only the sender row, so the receiver row keeps its current user.
                    zfb_usersend = zfbShopUserModel.GetDataByID(zfbUser_id);
                    setZfbSendview();
                } else {
                    long user_id = data.getLongExtra("person_id", -1);
                    user_send = shopUserModel.getUserById(user_id);
                    setSendUserView();
                }
                break;
            // receiver selected
            case 3:
                if (data.getBooleanExtra("is_zfb_person_id", false)) {
                    long id = data.getLongExtra("person_id", -1);
                    // Same as case 2, but for the receiver field and the receiver row.
                    zfb_user_get = zfbShopUserModel.GetDataByID(id);
                    setZfbGetView();
                } else {
                    long id = data.getLongExtra("person_id", -1);
                    user_get = shopUserModel.getUserById(id);
                    setGetUserView();
                }
                break;
        }
    }

    /**
     * ZFB counterpart of setGetUserView: falls back to the default head portrait and an empty name
     * when there is no receiver.
     */
    private void setZfbGetView() {
        if (zfb_user_get != null) {
            trySetImage(iv_geticon, zfb_user_get.getImage());
            tv_getname.setText(zfb_user_get.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_geticon);
            tv_getname.setText(null);
        }
    }

    /**
     * ZFB counterpart of setSendUserView, writing to the same sender icon and name views.
     */
    private void setZfbSendview() {
        if (zfb_usersend != null) {
            trySetImage(iv_sendicon, zfb_usersend.getImage());
            tv_sendname.setText(zfb_usersend.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sendicon);
            tv_sendname.setText(null);
        }
    }
}
