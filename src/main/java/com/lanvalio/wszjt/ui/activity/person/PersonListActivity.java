/*
 * Lists the stored roles from two sources, one per radio tab: rb_wx reads ShopUserModel and rb_zfb
 * reads ZfbShopUserModel. Each list is sorted by pinyin, and a letter side bar jumps through it.
 * On each resume both lists are reloaded, and a single-thread executor builds and sorts the list
 * for the checked tab, then posts it to the main-thread handler. A tab switch rebuilds the list
 * directly on the main thread. When getStartClassName is non-null, the tabs are locked and a tap
 * returns the chosen id as the activity result; otherwise a tap opens that role's edit screen.
 * onResume uses threadpool and wxusermodel, which only initData sets, so initData must run first.
 */
package com.lanvalio.wszjt.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.SortAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.PersonBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.util.PinyinComparator;
import com.lanvalio.wszjt.util.PinyinUtils;
import com.lanvalio.wszjt.widget.SideBar;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PersonListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private ImageView iv_add_person, iv_dis;
    private ListView lv_person;
    private SideBar sideBar;
    private TextView tv_title, tv_center_tip;
    private List<ShopUserBean> shop_user;
    private List<ZfbShopUserBean> zfb_shop_user;
    private ShopUserModel wxusermodel;
    private SortAdapter sortadapter;
    private List<PersonBean> datas;
    private RadioGroup radioGroup;
    private ProgressBar progressBar;

    /**
     * Created on the main thread, so the list built by the background task is handed to the
     * adapter on the UI thread. The message code is the tab the list was built for: a list for a
     * tab that is no longer checked is dropped, since the switch showed that tab's own list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null && msg.what == radioGroup.getCheckedRadioButtonId()) {
                datas = (List<PersonBean>) msg.obj;
                sortadapter.setDatas(datas);
            }
            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void initView() {
        initStatuBar();
        lv_person = findViewById(R.id.lv_person_list);
        sideBar = findViewById(R.id.sidebar);
        tv_center_tip = findViewById(R.id.tv_dialog);
        radioGroup = findViewById(R.id.rg_personlist);
        // The initial tab is checked before the listener is attached, so this check does not
        // trigger onCheckedChanged.
        radioGroup.check(R.id.rb_wx);
        radioGroup.setOnCheckedChangeListener(this);
        progressBar = findViewById(R.id.progressBar);
    }

    private ExecutorService threadpool;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so roles added or edited in the screens opened from here
        // appear on return.
        shop_user = wxusermodel.getShop_user_data();
        zfb_shop_user = ZfbShopUserModel.getInstance(mContext).GetDatas();

        // In caller mode the tab follows the caller's is_zfb_person_id flag. check() calls
        // onCheckedChanged only when the tab actually changes.
        if (getStartClassName() != null) {
            if (getIntent().getBooleanExtra("is_zfb_person_id", false)) {
                radioGroup.check(R.id.rb_zfb);
            } else {
                radioGroup.check(R.id.rb_wx);
            }
            // Disables the first two children of the group so the caller's tab cannot be switched.
            radioGroup.getChildAt(0).setEnabled(false);
            radioGroup.getChildAt(1).setEnabled(false);
        }
        progressBar.setVisibility(View.VISIBLE);
        // Each resume queues another build, and the single worker thread runs queued builds one
        // after another.
        threadpool.execute(runnable);
        lv_person.setOnItemClickListener(this);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The checked tab is read when the task runs, not when it was queued. The list is
            // built apart from datas, which only the main thread sets.
            int checked = radioGroup.getCheckedRadioButtonId();
            List<PersonBean> list = null;
            try {
                switch (checked) {
                    case R.id.rb_wx:
                        list = getData(shop_user);
                        break;
                    case R.id.rb_zfb:
                        list = getZfbData(zfb_shop_user);
                        break;
                }
            } catch (Exception e) {
            }
            try {
                Collections.sort(list, new PinyinComparator());
            } catch (Exception e) {
            }
            // Sent even if building or sorting threw, so the progress bar is always hidden. The
            // adapter then keeps what it shows when no list was built.
            handler.obtainMessage(checked, list).sendToTarget();
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_list;
    }

    /**
     * Maps each stored role to a PersonBean, keeping id, name and image and adding the pinyin and
     * its section letter. An empty pinyin becomes two spaces, so substring(0, 1) has a character
     * to take and the entry falls under "#". For example, "zhang" gives "Z", while a pinyin
     * starting with "1" gives "#".
     */
    private List<PersonBean> getData(List<ShopUserBean> data) {
        List<PersonBean> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String pin = PinyinUtils.getPingYin(data.get(i).getName());
            if (Utils.isEmpty(pin)) {
                pin = "  ";
            }
            // Upper-cased so that lower-case pinyin matches the [A-Z] test below.
            String firstpin = pin.substring(0, 1).toUpperCase();

            PersonBean sortModel = new PersonBean();
            sortModel.setId(data.get(i).get_id());
            sortModel.setName(data.get(i).getName());
            sortModel.setPinYin(pin);
            sortModel.setImag(data.get(i).getImage());

            if (firstpin.matches("[A-Z]")) {
                sortModel.setFirstPinYin(firstpin);//普通字母或汉字
            } else {
                sortModel.setFirstPinYin("#"); //其他字符*+'&^%$#@~
            }

            datas.add(sortModel);
        }

        return datas;
    }

    /**
     * Same mapping as getData, applied to the other tab's bean type.
     */
    private List<PersonBean> getZfbData(List<ZfbShopUserBean> data) {
        List<PersonBean> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            String pin = PinyinUtils.getPingYin(data.get(i).getName());
            if (Utils.isEmpty(pin)) {
                pin = "  ";
            }
            String firstpin = pin.substring(0, 1).toUpperCase();
            PersonBean sortModel = new PersonBean();
            sortModel.setId(data.get(i).get_id());
            sortModel.setName(data.get(i).getName());
            sortModel.setPinYin(pin);
            sortModel.setImag(data.get(i).getImage());
            if (firstpin.matches("[A-Z]")) {
                sortModel.setFirstPinYin(firstpin);//普通字母或汉字
            } else {
                sortModel.setFirstPinYin("#"); //其他字符*+'&^%$#@~
            }
            datas.add(sortModel);
        }
        return datas;
    }

    @Override
    protected void initData() {
        threadpool = Executors.newSingleThreadExecutor();
        setTitle("角色列表", "新增角色", view -> addUser());
        wxusermodel = ShopUserModel.getInstanse(mContext);
        // The adapter starts with no data and is filled when the first built list arrives.
        sortadapter = new SortAdapter(mContext, null);
        lv_person.setAdapter(sortadapter);
        sideBar.setTextView(tv_center_tip);
        // getPositionForSelection returns -1 when no entry starts with the touched letter, and the
        // list is then left where it is.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = sortadapter.getPositionForSelection(s.charAt(0));
            if (position != -1) {
                lv_person.setSelection(position);
            }
        });
        TextView tv_footer = new TextView(mContext);
        tv_footer.setGravity(4);
        tv_footer.setPadding(200, 50, 200, 50);
        tv_footer.setBackgroundColor(Color.parseColor("#e6e6e6"));
        tv_footer.setText("注意：卸载应用会导致你添加的角色数据丢失，仅保留默认角色。");
        tv_footer.setOnClickListener(this);
        // The footer takes the list position right after the last data row, which is why
        // onItemClick compares position with datas.size().
        lv_person.addFooterView(tv_footer);
        // Both lists are loaded here too, so a tab switch before the first resume has data to
        // build from.
        shop_user = wxusermodel.getShop_user_data();
        zfb_shop_user = ZfbShopUserModel.getInstance(mContext).GetDatas();
    }

    private void addUser() {
        // Opens the create screen for the checked tab. No person_id is passed, so the target falls
        // back to its new-role path.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_wx:
                startActivity(new Intent(mContext, PersonSetActivity.class));
                break;
            case R.id.rb_zfb:
                startActivity(new Intent(mContext, ZfbPersonSetActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Caller mode returns the tapped id. The is_zfb_person_id flag is set only for rb_zfb, and
        // it is the same extra that onResume reads to pick the tab.
        if (getStartClassName() != null) {
            Intent intent = new Intent();
            // A position at or beyond datas.size() is the footer and is ignored.
            if (position < datas.size()) {
                intent.putExtra("person_id", datas.get(position).getId());
            } else {
                return;
            }
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_zfb) {
                intent.putExtra("is_zfb_person_id", true);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_wx:
                    intent.setClass(mActivity, PersonSetActivity.class);
                    break;
                case R.id.rb_zfb:
                    intent.setClass(mActivity, ZfbPersonSetActivity.class);
                    break;
            }
            if (position < datas.size()) {
                intent.putExtra("person_id", datas.get(position).getId());
            } else {
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Rebuilds on the main thread and replaces datas. A background result for the previous tab
        // arriving later is dropped by the handler's tab check.
        switch (checkedId) {
            case R.id.rb_wx:
                datas = getData(shop_user);
                break;
            case R.id.rb_zfb:
                datas = getZfbData(zfb_shop_user);
                break;
        }
        Collections.sort(datas, new PinyinComparator());
        sortadapter.setDatas(datas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted, but a build already queued may still run
        // and post its message.
        threadpool.shutdown();
    }
}
