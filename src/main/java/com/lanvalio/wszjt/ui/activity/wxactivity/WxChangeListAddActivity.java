/*
 * Form for adding or editing one income or expense record. initData reads chat_msg_id: -1 starts a
 * new WxChangeBean, and any other id loads that record into the views. The title button runs
 * savaData, which checks that the amount and title are filled in, copies the views into the bean,
 * then updates or adds it through WxChangeListModel and closes. Changing the income/expense choice
 * clears the title, because each side has its own list of preset titles.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.WxChangeBean;
import com.lanvalio.wszjt.model.WxChangeListModel;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.CustomDatePicker;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxChangeListAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup; //是否收入
    private EditText et_charge; //金额
    private TextView tv_time; //时间
    private EditText et_title; //标题
    private TextView tv_type; //收支类型
    /**
     * -1 marks a new record. initData reads it and savaData checks it again to choose Updata or
     * Addbean. The Long is unboxed when compared with -1L, so the comparison is numeric.
     */
    private Long curentId;
    private WxChangeBean databean;
    private WxChangeListModel changeListModel;
    /**
     * Preset titles offered when rb_include_left is checked. The dialog's click index maps
     * straight into this array.
     */
    private String[] gets = {"微信面对面收钱", "微信红包", "微信转账", "群收款", "充值", "退款"};
    /**
     * Preset titles for every other radio state, including when no button is checked.
     */
    private String[] pays = {"生活缴费", "微信红包", "微信转账","提现","付款","提现手续费","美团订单-114434544648695839631","京东-60358737433"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_list_add;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加记录", "确定", view -> savaData());

        radioGroup = findViewById(R.id.rg_include);
        et_charge = findViewById(R.id.et_charge);
        tv_time = findViewById(R.id.textView20);
        et_title = findViewById(R.id.et_title);
        tv_type = findViewById(R.id.tv_type);
        TextView tv_rbinclude_text = findViewById(R.id.tv_rbinclude_text);
        tv_rbinclude_text.setText(R.string.transaction_chose);
        RadioButton rb_include_left = findViewById(R.id.rb_include_left);
        rb_include_left.setText(R.string.get);
        RadioButton rb_include_right = findViewById(R.id.rb_include_right);
        rb_include_right.setText(R.string.pay);
        // The picker opens at the time currently shown.
        findViewById(R.id.cl_settime).setOnClickListener(view -> ShowTimeChoseDialog(tv_time.getText().toString()));
        findViewById(R.id.iv_random).setOnClickListener(view -> ShowTitleDialog());

        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        radioGroup.setOnCheckedChangeListener(this);
    }


    private void ShowTitleDialog() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            ShowSetTitleDialog(gets);
        } else {
            ShowSetTitleDialog(pays);
        }
    }

    @Override
    protected void initData() {
        curentId = getIntent().getLongExtra("chat_msg_id", -1L);
        changeListModel = WxChangeListModel.getInstance(mContext);
        if (curentId != -1L) {
            databean = changeListModel.GetDataByID(curentId);
            setData2View();
        } else {
            databean = new WxChangeBean();
            databean.set_id(null);
            // New records default to now in M月d日 HH:mm, the form the picker writes, and the
            // time text is saved exactly as shown.
            tv_time.setText(TimeToStringUtils.getCurentTime("M月d日 HH:mm"));
            radioGroup.check(R.id.rb_include_left);
        }
    }

    private void setData2View() {
        // When databean is null the views keep their layout defaults.
        if (databean == null) return;
        // The radio check must come before the title is set: onCheckedChanged clears et_title
        // whenever the selection changes, which would wipe a title set earlier.
        if (databean.getIsget()) {
            radioGroup.check(R.id.rb_include_left);
        } else {
            radioGroup.check(R.id.rb_include_right);
        }
        et_charge.setText(databean.getCharge());
        et_title.setText(databean.getTitle());
        tv_time.setText(databean.getTime());
    }

    /**
     * Each title becomes a map under the key "name", bound to tv_item_text. The list keeps the
     * array's order, so click index i is titles[i].
     */
    private void ShowSetTitleDialog(String[] titles) {

        final List<Map<String, String>> data = new ArrayList<>();
        for (String title : titles) {
            Map<String, String> msg = new HashMap<>();
            msg.put("name", title);
            data.add(msg);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, data, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, simpleAdapter, (i, l) -> {
            et_title.setText(titles[i]);
            dialog.dismiss();
        });
    }

    /**
     * The range runs from 2010-1-1 00:00 to now. The result is written as M月d日 HH:mm, so the year
     * is dropped, and single-digit months and days are not padded.
     */
    private void ShowTimeChoseDialog(String Time) {
        CustomDatePicker datePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {
                tv_time.setText(TimeToStringUtils.geFormatTime(calendar, "M月d日 HH:mm"));
            }
        }, "2010-1-1 00:00", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
        datePicker.show(Time);
        datePicker.showSecondTime(true);
    }


    /**
     * An empty amount or title shows a toast and returns without finishing. The amount has already
     * been written to databean if only the title check fails, but nothing is stored.
     */
    private void savaData() {
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(this.getString(R.string.charge_notnull));
            return;
        }
        databean.setCharge(MoneyUtil.getCharge(charge));
        String title = et_title.getText().toString();
        if (Utils.isEmpty(title)) {
            showToastShort(this.getString(R.string.changetitle_notnull));
            return;
        }
        databean.setTitle(title);
        databean.setTime(tv_time.getText().toString());
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            databean.setIsget(true);
        } else {
            databean.setIsget(false);
        }
        if (curentId != -1L) {
            changeListModel.Updata(databean);
        } else {
            changeListModel.Addbean(databean);
        }
        finish();
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        et_title.setText("");
    }
}
