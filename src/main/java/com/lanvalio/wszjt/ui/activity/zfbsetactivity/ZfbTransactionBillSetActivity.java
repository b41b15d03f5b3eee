/*
 * Collects the fields of one bill (amount, reason, time, counterpart user, payment and bill
 * categories, deal state and three display switches) and sends them as Intent extras to
 * ZfbBillPreviewActivity. initData reads fun_id from the launching Intent and selects one of two
 * modes, SHOT_ZFB_GETCHANGE or SHOT_ZFB_TRANSACTION. The mode sets the title, which rows are
 * visible, which deal-state labels are cycled, and how the direction and default reason are
 * chosen. The counterpart starts as a random user from ZfbShopUserModel and can be replaced
 * through a user dialog whose result arrives in onActivityResult under request code 2. Row taps
 * edit text views in place through dialogs, and OnPreView reads and checks all of them at once.
 */
package com.lanvalio.wszjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.lanvalio.wszjt.ui.dialog.CenterDialogWithEdit;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.CustomDatePicker;
import com.moli68.library.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ZfbTransactionBillSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys under which OnPreView stores the AA switch and the electronic-receipt switch, so
     * the preview side can read them through this class.
     */
    public static String IS_SHOW_AA = "is_show_aa";
    public static String IS_SHOW_EBILL="is_show_ebill";
    private RadioGroup radioGroup;
    private ImageView iv_usericon;
    private TextView tv_name;
    private TextView tv_get_type;
    private TextView tv_bill_type;
    private TextView tv_deal_state;
    private TextView tv_time;
    private TextView tv_getorgive;
    private EditText et_charge;
    private EditText et_getreason;
    private SwitchCompat sclaiwang;
    private SwitchCompat scAA;
    private SwitchCompat scEbill;
    private ZfbShopUserBean userBean;
    /**
     * Mode taken from the long "fun_id" extra in initData and cast to int; when the extra is
     * absent it is -1, and none of the mode switches match.
     */
    private int fun_id;

    /**
     * The two label arrays are cycled by changeDealState, one per mode; the preview receives only
     * the index into them (deal_state), not the text.
     */
    private String[] deal_states = {"处理中", "交易成功"};
    private String[] deal_states_get = {"等待对方付款", "交易成功"};

    /**
     * Stays -1 until the changeDealState call in initData moves it to 0; if fun_id matches neither
     * mode it stays -1 and is sent as -1.
     */
    private int deal_state = -1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_transaction_bill_set;
    }

    @Override
    protected void initView() {
        initStatuBar();

        TextView tvType = findViewById(R.id.tv_include_type);
        tvType.setText(R.string.choose_other);

        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.deal_type);

        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get_money);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.transfer);

        ((TextView) findViewById(R.id.tv_include_text)).setText(R.string.showjilu);

        // The three switch rows reuse one included layout, so each row's label and switch must be
        // looked up inside that row's view; an activity-wide findViewById would return only the
        // first match.
        View switchRow = findViewById(R.id.v_show_aa);
        TextView text = switchRow.findViewById(R.id.tv_include_text);
        text.setText("显示AA收款");

        switchRow = findViewById(R.id.v_show_jilu);
        text = switchRow.findViewById(R.id.tv_include_text);
        text.setText("显示往来记录");

        switchRow = findViewById(R.id.v_show_ebill);
        text = switchRow.findViewById(R.id.tv_include_text);
        text.setText("显示电子回单");

        findViewById(R.id.ll_setdata).setOnClickListener(view -> ChoseZfbUser());

        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());

        radioGroup = findViewById(R.id.rg_include);

        tv_name = findViewById(R.id.tv_include_name);

        tv_time = findViewById(R.id.textView20);

        tv_get_type = findViewById(R.id.tv_charge_type);

        tv_bill_type = findViewById(R.id.tv_bill_type);

        tv_deal_state = findViewById(R.id.tv_deal_state);

        iv_usericon = findViewById(R.id.iv_include_image);

        tv_getorgive = findViewById(R.id.tv_getorgive_type);

        et_charge = findViewById(R.id.et_charge);

        et_getreason = findViewById(R.id.et_getmoneyreason);

        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));

        radioGroup.setOnCheckedChangeListener(this);

        // sclaiwang backs the record row, which initData makes visible only in transaction mode;
        // it starts unchecked while AA and e-receipt start checked.
        switchRow = findViewById(R.id.v_show_jilu);

        sclaiwang = switchRow.findViewById(R.id.sc_include_swithbar);

        sclaiwang.setChecked(false);

        switchRow = findViewById(R.id.v_show_aa);
        scAA = switchRow.findViewById(R.id.sc_include_swithbar);
        scAA.setChecked(true);

        switchRow = findViewById(R.id.v_show_ebill);
        scEbill = switchRow.findViewById(R.id.sc_include_swithbar);
        scEbill.setChecked(true);


        findViewById(R.id.cl_settime).setOnClickListener(view -> ShowTimeChoseDialog());

        findViewById(R.id.cl_deal_state).setOnClickListener(view -> changeDealState());

        // The dialog title reuses the current get/give label, which onCheckedChanged swaps with
        // the radio choice, so the prompt follows the selected direction.
        findViewById(R.id.cl_get_type).setOnClickListener(view -> {
            String message = tv_getorgive.getText().toString();
            showSetNumDialog(tv_get_type, message + "（设置为空不显示）", tv_get_type.getText().toString());
        });
        findViewById(R.id.cl_bill_type).setOnClickListener(view ->
                showSetNumDialog(tv_bill_type, "账单分类", tv_bill_type.getText().toString())
        );


    }

    /**
     * Advances deal_state and wraps it at the array length. Example: -1 becomes 0 (first label), a
     * tap gives 1, and the next tap gives 2, which equals the length 2 and resets to 0. Any other
     * fun_id leaves both the index and the label untouched.
     */
    private void changeDealState() {
        switch (fun_id) {
            case FunctionCons.SHOT_ZFB_GETCHANGE:
                deal_state++;
                if (deal_state >= deal_states_get.length) {
                    deal_state = 0;
                }
                tv_deal_state.setText(deal_states_get[deal_state]);
                break;
            case FunctionCons.SHOT_ZFB_TRANSACTION:
                deal_state++;
                if (deal_state >= deal_states.length) {
                    deal_state = 0;
                }
                tv_deal_state.setText(deal_states[deal_state]);
                break;
        }
    }

    /**
     * The picker's range runs from the fixed start date to the current time, and it opens at now.
     * Its result is written with seconds, whereas initData fills tv_time without seconds, so the
     * preview may receive either format.
     */
    private void ShowTimeChoseDialog() {

        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String nowTime = sdf.format(new Date(time));

        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar c) {
                tv_time.setText(TimeToStringUtils.geFormatTime(c, "yyyy-MM-dd HH:mm:ss"));
            }
        }, "2012-1-1 01:01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
        customDatePicker.showSecondTime(true);
        customDatePicker.setIsLoop(true);
        //设置日期控件的初始日期/时间
        customDatePicker.show(nowTime);
    }

    /**
     * Checks run in order (amount, then time, then user) and the first failure shows a toast and
     * returns without starting the preview; extras already put are simply discarded.
     */
    private void OnPreView() {
        Intent intent = new Intent(mContext, ZfbBillPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        // This int value goes under the same key as the long put just above and replaces it, so
        // the preview receives an int.
        intent.putExtra("fun_id", fun_id);

        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort("请先设置账单金额");
            return;
        }
        intent.putExtra(FunctionCons.ZFBZZ_CHARGE, MoneyUtil.getCharge(charge));

        String reason = et_getreason.getText().toString();

        // Getchange mode is always incoming. Transaction mode takes the direction from the checked
        // radio button, which initData pre-checks to the left one. The empty-reason default
        // follows the direction. An unmatched fun_id puts no ISGET extra and keeps the reason as
        // typed.
        switch (fun_id) {
            case FunctionCons.SHOT_ZFB_GETCHANGE:
                intent.putExtra(FunctionCons.ZFBZZ_ISGET, true);
                if (Utils.isEmpty(reason)) {
                    reason = "收款";
                }
                break;
            case FunctionCons.SHOT_ZFB_TRANSACTION:
                switch (radioGroup.getCheckedRadioButtonId()) {

                    case R.id.rb_include_left:
                        //收款
                        intent.putExtra(FunctionCons.ZFBZZ_ISGET, true);
                        if (Utils.isEmpty(reason)) {
                            reason = "收款";
                        }
                        break;
                    case R.id.rb_include_right:
                        //付款
                        intent.putExtra(FunctionCons.ZFBZZ_ISGET, false);
                        if (Utils.isEmpty(reason)) {
                            reason = "转账";
                        }
                        break;
                }
                break;

        }

        intent.putExtra(FunctionCons.ZFBZZ_REASON, reason);

        String time = tv_time.getText().toString();
        if (Utils.isEmpty(time)) {
            showToastShort("请先设置交易时间");
            return;
        }
        intent.putExtra(FunctionCons.ZFBZZ_TIME, time);


        if (userBean == null) {
            showToastShort("请先选择角色");
            return;
        }
        intent.putExtra(FunctionCons.ZFBZZ_PERSONID, userBean.get_id());
        // Sent even when empty; the edit dialog for this row tells the user that an empty value is
        // not displayed.
        String getType = tv_get_type.getText().toString();

        intent.putExtra(FunctionCons.ZFBZZ_PAYTYPE, getType);

        String billType = tv_bill_type.getText().toString();
        // Unlike the payment type, an empty bill category is replaced with a default before
        // sending.
        if (Utils.isEmpty(billType)) {
            billType="其他";
        }
        intent.putExtra(FunctionCons.ZFBZZ_BILLTYPE, billType);

        // Sends the index into the mode's label array, not the label text.
        intent.putExtra(FunctionCons.ZFBZZ_DEALSTATE, deal_state);

        intent.putExtra(FunctionCons.ZFBZZ_ISSHOWRECORD, sclaiwang.isChecked());
        intent.putExtra(IS_SHOW_AA, scAA.isChecked());
        intent.putExtra(IS_SHOW_EBILL,scEbill.isChecked());
        startActivity(intent);
    }

    private void ChoseZfbUser() {
        // Passes the current user's id, or null when none is set. Request code 2 is the one
        // onActivityResult accepts.
        showUserEditDialog(userBean == null ? null : userBean.get_id(), 2, true);
    }

    @Override
    protected void initData() {
        // initData uses radioGroup, tv_time and other views, so it relies on initView having run
        // first.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);

        switch (fun_id) {
            case FunctionCons.SHOT_ZFB_GETCHANGE:
                setTitle("收款账单");
                findViewById(R.id.inclued_rb).setVisibility(View.VISIBLE);
                break;
            case FunctionCons.SHOT_ZFB_TRANSACTION:
                setTitle("转账账单");
                // Checking the left button triggers onCheckedChanged, which sets the get/give
                // label. In getchange mode nothing is checked, so that label keeps its layout
                // text.
                radioGroup.check(R.id.rb_include_left);
                findViewById(R.id.v_show_jilu).setVisibility(View.VISIBLE);
                break;
        }

        tv_time.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        // Moves deal_state from -1 to 0 and shows the first label of the mode.
        changeDealState();


        // May be null; setZfbSendview then shows the default avatar and an empty name.
        userBean = ZfbShopUserModel.getInstance(mContext).getRandomUser();

        setZfbSendview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing person_id yields -1, and whatever GetDataByID returns for it, including null,
        // is handled by setZfbSendview.
        if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            long id = data.getLongExtra("person_id", -1);
            userBean = ZfbShopUserModel.getInstance(mContext).GetDataByID(id);
            setZfbSendview();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                tv_getorgive.setText(R.string.get_type);
                break;
            case R.id.rb_include_right:
                tv_getorgive.setText(R.string.give_type);
                break;
        }
    }


    /**
     * Writes the entered text into the target view only when OK is pressed; cancel leaves it
     * unchanged, and an empty entry is written as empty.
     */
    private void showSetNumDialog(TextView tv, String title, String text) {
        CenterDialogWithEdit centerDialogWithEdit = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout
                , R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        centerDialogWithEdit.show();
        centerDialogWithEdit.setEditText(text);
        centerDialogWithEdit.setTitle(title);
        centerDialogWithEdit.setOnCenterClickListener(new CenterDialogWithEdit.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String msg) {
                if (view.getId() == R.id.dialog_bt_ok) {
                    tv.setText(msg);
                }
            }
        });

    }

    /**
     * Keeps the avatar and name views in step with userBean, falling back to the default head
     * portrait when no user is set.
     */
    private void setZfbSendview() {
        if (userBean != null) {
            trySetImage(iv_usericon, userBean.getImage());
            tv_name.setText(userBean.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_usericon);
            tv_name.setText(null);
        }
    }
}
