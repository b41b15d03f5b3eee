/*
 * Edits one TransactionRecordBean row. initData loads the row for chat_msg_id, or starts a new one
 * as an expense at the current time with a built-in icon. The icon and time rows open the gallery
 * and a date picker. savaData requires a title and an amount before copying every field back and
 * writing with insertOrReplace. The icon is stored as a string holding either a resource id or a
 * picked image path, and both kinds are passed to trySetImage.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.TransactionRecordBean;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.CustomDatePicker;
import com.moli68.library.util.Utils;

/**
 * 添加或编辑（chat_msg_id）一条微信账单记录：收入或支出、图标、标题、金额、时间、其他信息
 */
public class WxTransactionRecordAddActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private ImageView iv_icon;
    private EditText et_title, et_charge, et_other;
    private TextView tv_time;
    private TransactionRecordBean databean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_add;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加记录", "确定", view -> savaData());
        radioGroup = findViewById(R.id.rg_include);
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.transaction_chose);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.pay);
        iv_icon = findViewById(R.id.iv_icon);
        et_title = findViewById(R.id.et_title);
        et_charge = findViewById(R.id.et_charge);
        et_other = findViewById(R.id.et_other);
        tv_time = findViewById(R.id.tv_time);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // 1: 从相册选图标
        iv_icon.setOnClickListener(view -> getMediaImage(1));
        tv_time.setOnClickListener(view -> ShowTimeChoseDialog());
    }

    @Override
    protected void initData() {
        long id = getIntent().getLongExtra("chat_msg_id", -1L);
        if (id != -1L) {
            databean = getDaoInstant().getTransactionRecordBeanDao().load(id);
            // isget maps to the left (income) button, and savaData uses the same mapping in
            // reverse.
            radioGroup.check(databean.getIsget() ? R.id.rb_include_left : R.id.rb_include_right);
            et_title.setText(databean.getTitle());
            et_charge.setText(databean.getCharge());
            et_other.setText(databean.getOther());
            tv_time.setText(databean.getTime());
        } else {
            databean = new TransactionRecordBean();
            // A resource id as text is the default icon; onActivityResult replaces it with an
            // image path.
            databean.setIcon(String.valueOf(R.mipmap.zhaunz));
            radioGroup.check(R.id.rb_include_right);
            // 带年份，账单按月分组时不会归错年
            tv_time.setText(TimeToStringUtils.getCurentTime("yyyy年M月d日 HH:mm"));
        }
        // This runs after both branches, so a loaded row shows its stored icon and a new one shows
        // the default.
        trySetImage(iv_icon, databean.getIcon());
    }

    private void ShowTimeChoseDialog() {
        // The picker is bounded from 2010-1-1 00:00 to now and always opens at the current minute,
        // whatever time the field shows. The chosen calendar is written back in the same
        // year-month-day format as the default.
        CustomDatePicker datePicker = new CustomDatePicker(mContext, (time, calendar) ->
                tv_time.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy年M月d日 HH:mm")),
                "2010-1-1 00:00", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
        datePicker.show(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1, the icon pick, is handled. The path goes onto the bean at once, but it
        // reaches the database only if the record is later saved.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            databean.setIcon(getImagePath(data));
            trySetImage(iv_icon, databean.getIcon());
        }
    }

    private void savaData() {
        String title = et_title.getText().toString();
        if (Utils.isEmpty(title)) {
            showToastShort(R.string.changetitle_notnull);
            return;
        }
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        databean.setTitle(title);
        // The amount is stored after MoneyUtil.getCharge, and the time is stored as the displayed
        // text, not as a parsed date.
        databean.setCharge(MoneyUtil.getCharge(charge));
        databean.setTime(tv_time.getText().toString());
        databean.setOther(et_other.getText().toString());
        databean.setIsget(radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left);
        getDaoInstant().getTransactionRecordBeanDao().insertOrReplace(databean);
        finish();
    }
}
