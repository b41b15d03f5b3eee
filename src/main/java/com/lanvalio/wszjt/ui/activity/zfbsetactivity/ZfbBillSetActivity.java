/*
 * Manages Alipay bill rows in the database with a single form used for both adding and editing.
 * setForm loads a bill, or a fresh default when given null, into the views and into the icon and
 * bill_type fields. save writes the form with insertOrReplace, then reloads the list and resets
 * the form to a new bill. Tapping a row loads that bill for editing, the type row cycles through
 * the type names, the icon comes back from the image picker, and the time comes from a date
 * picker.
 */
package com.lanvalio.wszjt.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.greendao.gen.ZfbBillBeanDao;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.ZfbBillSetAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbBillBean;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbBillListPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.CustomDatePicker;
import com.moli68.library.util.Utils;

/**
 * 支付宝账单设置：上面的表单添加账单，点列表中的账单可修改，右侧图标删除
 */
public class ZfbBillSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    //账单类型名，下标即 FunctionCons.ZFB_BILL_*
    private String[] bill_types = {"交易所得", "多多挣利息收入", "网商银行转账收入", "充话费抵扣", "花呗返现金", "交易所得-快递费"};
    private ImageView iv_icon;
    private TextView tv_type, tv_time;
    private EditText et_title, et_state, et_charge;
    private Button bt_save;
    private ZfbBillSetAdapter adapter;
    private ZfbBillBeanDao dao;
    /**
     * This is the bill being edited, or null while adding; save reuses its id so that an edit
     * overwrites the same row instead of adding a new one.
     */
    private ZfbBillBean editBean;
    /**
     * The icon and bill_type fields hold form values that no text view keeps; setForm, the image
     * picker result and the type row change them.
     */
    private String icon;
    private int bill_type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_zhangdan));
        initStatuBar();
        iv_icon = findViewById(R.id.iv_bill_icon);
        tv_type = findViewById(R.id.tv_bill_type);
        tv_time = findViewById(R.id.tv_bill_time);
        et_title = findViewById(R.id.et_bill_title);
        et_state = findViewById(R.id.et_bill_state);
        et_charge = findViewById(R.id.et_bill_charge);
        bt_save = findViewById(R.id.bt_save);
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        findViewById(R.id.ll_bill_icon).setOnClickListener(view -> getMediaImage(1));
        findViewById(R.id.ll_bill_type).setOnClickListener(view -> {
            // Cycles the type through the six names; from type 5, the next tap gives (5 + 1) % 6 =
            // 0.
            bill_type = (bill_type + 1) % bill_types.length;
            tv_type.setText(bill_types[bill_type]);
        });
        findViewById(R.id.ll_bill_time).setOnClickListener(view -> showTimePick());
        bt_save.setOnClickListener(view -> save());
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ZfbBillListPreviewActivity.class);
            // Passes on this screen's own fun_id extra, or -1 if there is none.
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        dao = getDaoInstant().getZfbBillBeanDao();
        adapter = new ZfbBillSetAdapter(mContext, dao.loadAll());
        // The row is removed from the database only; if that bill is open in the form, a later
        // save writes it back under the same id through insertOrReplace.
        adapter.setItemDeleteListener((i, id) -> dao.deleteByKey(id));
        ListView lv_bills = findViewById(R.id.lv_bills);
        lv_bills.setAdapter(adapter);
        lv_bills.setOnItemClickListener(this);
        // The screen starts with an empty form for a new bill.
        setForm(null);
    }

    /**
     * null 为新账单
     */
    private void setForm(ZfbBillBean bean) {
        // editBean takes the argument before bean is replaced by a default, so it stays null for a
        // new bill and the button reads 添加.
        editBean = bean;
        if (bean == null) {
            // The default new bill has the zfb mipmap's resource id as text, the current time to
            // the minute, type 0 and empty texts.
            bean = new ZfbBillBean(null, String.valueOf(R.mipmap.zfb), "", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"), 0, "", "");
        }
        icon = bean.getIcon();
        trySetImage(iv_icon, icon);
        bill_type = bean.getBill_type();
        // The stored type indexes bill_types directly, so it must be within 0 to 5.
        tv_type.setText(bill_types[bill_type]);
        et_title.setText(bean.getDeal_title());
        et_state.setText(bean.getDeal_state());
        et_charge.setText(bean.getCharge());
        tv_time.setText(bean.getTime());
        bt_save.setText(editBean == null ? "添加" : "保存修改");
    }

    private void save() {
        String charge = et_charge.getText().toString();
        // The amount is the only required field.
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        String title = et_title.getText().toString();
        if (Utils.isEmpty(title)) {
            // An empty title falls back to the type name; for example, type 3 is saved with the
            // title 充话费抵扣.
            title = bill_types[bill_type];
        }
        // A null id makes greenDAO insert a new auto-increment row, while an existing id replaces
        // that row in place.
        dao.insertOrReplace(new ZfbBillBean(editBean == null ? null : editBean.get_id(), icon, title,
                tv_time.getText().toString(), bill_type, et_state.getText().toString(), MoneyUtil.getCharge(charge)));
        // The adapter gets a fresh loadAll, so both added and edited bills show up.
        adapter.setAloneItems(dao.loadAll());
        adapter.notifyDataSetChanged();
        // Resetting the form leaves edit mode, so the next save adds a new bill.
        setForm(null);
    }

    private void showTimePick() {
        // The picker spans from 2012-1-1 01:01 up to the current time, and each pick is written
        // straight into tv_time, which save then reads.
        CustomDatePicker picker = new CustomDatePicker(mContext, (time, calendar) -> tv_time.setText(time),
                "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        picker.setIsLoop(true);
        // The picker opens at the time already shown in the form.
        picker.show(tv_time.getText().toString());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's bean becomes editBean, so its id is reused when the form is saved.
        setForm((ZfbBillBean) adapter.getItem(position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, which the icon row uses to start the picker, updates the icon; the
        // path is kept in the icon field so that save picks it up.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            icon = getImagePath(data);
            trySetImage(iv_icon, icon);
        }
    }
}
