/*
 * Collects the settings for a simulated WeChat or QQ transfer screen and hands them to the
 * matching preview activity. initData reads "fun_id" from the launching intent, shows the WeChat
 * or QQ set of fields, then selects the "transfer" radio button and moves the state label to its
 * first entry. The preview button branches on the same fun_id to one of two builders. Each builder
 * requires an amount, and also the other party's name when "transfer" is selected. It then packs
 * the field values as intent extras and starts the preview. Toggling the radio button shows or
 * hides the name field and the 零钱通 block.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxTransferPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.CustomDatePicker;
import com.moli68.library.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 转账设置
 */
public class WxQQTransferSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Annotated fields are filled by the companion binding class, which throws if any of these ids
     * is missing from the layout.
     */
    @BindView(R.id.ll_lqt)
    LinearLayout llLqt;//零钱通布局
    @BindView(R.id.et_lqt)
    EditText etLqt;//零钱通提示
    @BindView(R.id.et_lqt_qrnh)
    EditText etLqtQrnh;//零钱通确认内容
    @BindView(R.id.tv_include_text)
    TextView tvIclText;
    @BindView(R.id.sc_include_swithbar)
    SwitchCompat switchCompat;//零钱通开关
    @BindView(R.id.cs_bezhu)
    ConstraintLayout clTansiferBeizhu;//转账备注布局
    @BindView(R.id.sc_swithbar)
    SwitchCompat swBeizhu;//转账备注开关
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;//转账备注
    private EditText et_charge, et_othername;
    private TextView tv_transfer_time, tv_get_time;
    private TextView tv_transfer_state;
    /**
     * Labels cycled by changeTransferState; the field state indexes into this array.
     */
    private String[] states = {"已收钱", "待收款", "已退还"};
    private RadioGroup radioGroup;
    private int fun_id;
    /**
     * Mirrors the remark switch, but only through the listener installed in showWxTransferView, so
     * it stays false in QQ mode.
     */
    private boolean isShowBeizhu = false;
    /**
     * Starts at -1 so that the first changeTransferState call lands on index 0.
     */
    private int state = -1;
    /**
     * Extra keys shared with the preview screen.
     */
    public static final String TV_BEIZHU = "tv_beizhu";//备注
    public static final String IS_SHOW_BEIZHU = "is_show_beizhu";//是否展示备注


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_qqtransfer_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        radioGroup = findViewById(R.id.rg_include);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get_money);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.transfer);
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.type);
        tvIclText.setText("零钱通提示(点击可编辑)");
        et_charge = findViewById(R.id.et_transfer_charge);
        et_othername = findViewById(R.id.et_other_name);
        tv_transfer_time = findViewById(R.id.tv_sendtime);
        tv_get_time = findViewById(R.id.tv_gettime);
        tv_transfer_state = findViewById(R.id.tv_state);
        // Registered before initData runs, so the radioGroup.check call there can reach
        // onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_transfer_state).setOnClickListener(view -> changeTransferState());
        findViewById(R.id.ll_transfer_time).setOnClickListener(view -> showTimePick(tv_transfer_time));
        findViewById(R.id.ll_get_time).setOnClickListener(view -> showTimePick(tv_get_time));
        findViewById(R.id.bt_previews).setOnClickListener(view -> preView());
        et_charge.addTextChangedListener(new MoneyTextWatcher<EditText>(et_charge));
    }

    /**
     * 预览
     */
    private void preView() {
        // Only the WeChat and QQ transfers open a preview screen.
        switch (fun_id) {
            // Any fun_id other than these two constants makes the preview button do nothing.
            case FunctionCons.SHOT_WX_TRANSFER:
                ToWxTransferPreview();
                break;
            case FunctionCons.SHOT_QQ_TRANSFER:
                ToQQTransferPreview();
                break;
        }
    }

    /**
     * 微信转账预览
     */
    private void ToWxTransferPreview() {
        Intent intent = new Intent(mContext, WxTransferPreviewActivity.class);
        // Forwards the original long extra rather than the int copy kept in fun_id.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_charge.getText().toString();
        // An empty amount shows a toast and returns before startActivity, so the partly built
        // intent is dropped.
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        intent.putExtra(FunctionCons.TRANSFER_CHARGE, MoneyUtil.getCharge(charge));
        // "Receive" (left) forwards the 零钱通 switch state. "Transfer" (right) forces it to false
        // and requires a non-empty name.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                intent.putExtra(FunctionCons.TRANSFER_ISGET, true);
                intent.putExtra(FunctionCons.TRANSFER_LQT_STATE, switchCompat.isChecked());
                break;
            case R.id.rb_include_right:
                intent.putExtra(FunctionCons.TRANSFER_ISGET, false);
                intent.putExtra(FunctionCons.TRANSFER_LQT_STATE, false);
                String name = et_othername.getText().toString();
                if (Utils.isEmpty(name)) {
                    showToastShort(R.string.other_name_notnull);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME, name);
                break;
        }
        // Times are sent as displayed text, in the pattern written by showWxTransferView or the
        // picker.
        intent.putExtra(FunctionCons.TRANSFER_SEND_TIME, tv_transfer_time.getText().toString());
        intent.putExtra(FunctionCons.TRANSFER_GET_TIME, tv_get_time.getText().toString());
        intent.putExtra(FunctionCons.TRANSFER_LQT_MSG, etLqt.getText().toString());
        intent.putExtra(FunctionCons.TRANSFER_LQT_TITLE, etLqtQrnh.getText().toString());
        intent.putExtra(IS_SHOW_BEIZHU, isShowBeizhu);
        intent.putExtra(TV_BEIZHU, etBeizhu.getText().toString());
        startActivity(intent);
    }

    /**
     * 到qq转账预览
     */
    private void ToQQTransferPreview() {
        // The QQ preview gets only fun_id, amount, direction and name; no times, 零钱通 or remark
        // extras.
        Intent intent = new Intent(mContext, QQTransferPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        intent.putExtra(FunctionCons.TRANSFER_CHARGE, MoneyUtil.getCharge(charge));
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                intent.putExtra(FunctionCons.TRANSFER_ISGET, true);
                break;
            case R.id.rb_include_right:
                intent.putExtra(FunctionCons.TRANSFER_ISGET, false);
                String name = et_othername.getText().toString();
                if (Utils.isEmpty(name)) {
                    showToastShort(R.string.other_name_notnull);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME, name);
                break;
        }
        startActivity(intent);
    }

    /**
     * 显示选择时间dialog
     */
    private void showTimePick(TextView tv_transfer_time) {
        // The parameter shadows the field of the same name, so the result goes to whichever label
        // was passed in (send time or receive time). The selectable range runs from a fixed start
        // up to the current time.
        CustomDatePicker picker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar mCalendar) {
                // Same pattern as the initial text in showWxTransferView, so picked and default
                // values look alike.
                tv_transfer_time.setText(TimeToStringUtils.geFormatTime(mCalendar, "yyyy年MM月dd日 HH:mm:ss"));
            }
        }, "2012-1-1 01:01:11", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
        picker.setIsLoop(true);
        picker.showSecondTime(true);
        picker.show(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 改变转账状态
     */
    private void changeTransferState() {
        // Wraps around: starting from -1 the calls give 0, 1, 2, then 3 equals the length and
        // resets to 0.
        state++;
        if (state == states.length) {
            state = 0;
        }
        tv_transfer_state.setText(states[state]);
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which matches neither case and leaves the layout's default
        // visibility.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        switch (fun_id) {
            case FunctionCons.SHOT_WX_TRANSFER:
                showWxTransferView();
                break;
            case FunctionCons.SHOT_QQ_TRANSFER:
                showQQTransferView();
                break;
        }
        // When this changes the selection, onCheckedChanged shows the name field and hides the 零钱通
        // block. The block then appears only after the user picks "receive".
        radioGroup.check(R.id.rb_include_right);
        // Shows the first label ("已收钱") at start.
        changeTransferState();
    }

    /**
     * 展示微信转账视图
     */
    private void showWxTransferView() {
        llLqt.setVisibility(View.VISIBLE);
        // Set before the listener is attached, so this initial check fires no callback. etLqtQrnh
        // keeps its layout visibility until the user toggles the switch.
        switchCompat.setChecked(true);
        etLqt.setVisibility(View.VISIBLE);
        clTansiferBeizhu.setVisibility(View.VISIBLE);
        // Starts off, matching isShowBeizhu's initial false. The remark text field stays visible;
        // the switch only sets the flag sent to the preview.
        swBeizhu.setChecked(false);
        etBeizhu.setVisibility(View.VISIBLE);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etLqt.setVisibility(View.VISIBLE);
                    etLqtQrnh.setVisibility(View.VISIBLE);
                } else {
                    etLqt.setVisibility(View.GONE);
                    etLqtQrnh.setVisibility(View.GONE);
                }
            }
        });
        swBeizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isShowBeizhu = isChecked;
            }
        });
        setTitle(getString(R.string.wx_transfer));
        findViewById(R.id.ll_transfer_time).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_get_time).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
        // Both time labels start at the current time, formatted with the Chinese locale.
        String time = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).format(new Date());
        tv_transfer_time.setText(time);
        tv_get_time.setText(time);
    }

    /**
     * 展示qq转账视图
     */
    private void showQQTransferView() {
        // Hides every section the QQ preview does not receive.
        llLqt.setVisibility(View.GONE);
        clTansiferBeizhu.setVisibility(View.GONE);
        setTitle(getString(R.string.shot_qq_transfer));
        etBeizhu.setVisibility(View.GONE);
        findViewById(R.id.ll_transfer_time).setVisibility(View.GONE);
        findViewById(R.id.ll_get_time).setVisibility(View.GONE);
        findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Receive hides the name field and shows 零钱通; transfer does the reverse.
        switch (checkedId) {
            case R.id.rb_include_left:
                et_othername.setVisibility(View.GONE);
                llLqt.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_include_right:
                et_othername.setVisibility(View.VISIBLE);
                llLqt.setVisibility(View.GONE);
                break;
        }
    }
}
