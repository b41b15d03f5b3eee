/*
 * databean holds the row being edited and the inherited userBean holds its role. setData2View sets
 * both and fills the form. savaData writes the form back through the DAO, reloads the list from
 * MsgWxMainModel and resets the form to a fresh bean. Deleting from the list goes straight to the
 * DAO, and the form is cleared only when the deleted row is the one open.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxMianSetAdapter;
import com.lanvalio.wszjt.bean.MsgWxMainBean;
import com.lanvalio.wszjt.model.MsgWxMainModel;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.lanvalio.wszjt.util.ImageUtils;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.util.WxGroupImageFactory;
import com.moli68.library.util.Utils;

/**
 * Conversation rows of the WeChat home page. A tapped row loads into the form below the list;
 * saving adds a new row or updates that one. A friend row shows the role's avatar, a group row a
 * 3x3 avatar of random roles, with the role as the last speaker.
 */
public class WxFunMainSetActivity extends WxRoleSetBaseActivity {

    private ListView listView;
    private RadioGroup radioGroup;
    private EditText et_name, et_text, et_time, et_num;
    private WxMianSetAdapter adapter;
    /**
     * Row shown in the form. A fresh MsgWxMainBean with a null _id makes savaData insert; a row
     * loaded from the list makes it replace that row by key.
     */
    private MsgWxMainBean databean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_main_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx_main));
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText("会话类型");
        ((RadioButton) findViewById(R.id.rb_include_left)).setText("好友");
        ((RadioButton) findViewById(R.id.rb_include_right)).setText("群聊");
        ((TextView) findViewById(R.id.tv_include_type)).setText("好友 / 群里发言人");
        listView = findViewById(R.id.lv_datas);
        radioGroup = findViewById(R.id.rg_include);
        et_name = findViewById(R.id.et_name);
        et_text = findViewById(R.id.et_text);
        et_time = findViewById(R.id.et_time);
        et_num = findViewById(R.id.et_num);
        findViewById(R.id.bt_save).setOnClickListener(view -> savaData());
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WxMainPagePreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
            startActivity(intent);
        });
        listView.setOnItemClickListener((parent, view, position, id) -> setData2View((MsgWxMainBean) adapter.getItem(position)));
    }

    @Override
    protected void initData() {
        adapter = new WxMianSetAdapter(mContext, MsgWxMainModel.getInstance(mContext).getDatas());
        adapter.setItemDeleteListener((position, delete_id) -> {
            getDaoInstant().getMsgWxMainBeanDao().deleteByKey(delete_id);
            // For a fresh form get_id() is null, so equals is false and the form is left as it is.
            if (delete_id.equals(databean.get_id())) {
                setData2View(new MsgWxMainBean());
            }
        });
        listView.setAdapter(adapter);
        // Opens on an empty form with a random role.
        setData2View(new MsgWxMainBean());
    }

    /**
     * A bean without _id is a new row: random role, the current time.
     */
    private void setData2View(MsgWxMainBean bean) {
        databean = bean;
        if (bean.get_id() == null) {
            userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
            // A new row's time defaults to the current time as HH:mm, for example 09:05.
            bean.setMsg_sendtime(TimeToStringUtils.getCurentTime("HH:mm"));
        } else {
            userBean = ShopUserModel.getInstanse(mContext).getUserById(bean.getUid());
        }
        // msg_type 1 selects the group button; any other value selects the friend button.
        radioGroup.check(bean.getMsg_type() == 1 ? R.id.rb_include_right : R.id.rb_include_left);
        et_name.setText(bean.getMsg_name());
        et_text.setText(bean.getMsg_text());
        et_time.setText(bean.getMsg_sendtime());
        // An unread count of 0 shows as blank, and savaData turns a blank field back into 0.
        et_num.setText(bean.getMsg_num() == 0 ? "" : String.valueOf(bean.getMsg_num()));
        setUser2View();
    }

    private void savaData() {
        // hasUser decides whether a role is set; without one nothing is saved.
        if (!hasUser()) {
            return;
        }
        int type = radioGroup.getCheckedRadioButtonId() == R.id.rb_include_right ? 1 : 0;
        // A friend row always takes the role's avatar. A group row keeps the icon it already has,
        // so a random image is drawn only when the bean is not yet type 1.
        if (type == 0) {
            databean.setMsg_icon(userBean.getImage());
        } else if (databean.getMsg_type() != 1) {
            // The 3x3 bitmap of random roles is written to a file, and the returned value becomes
            // the icon.
            databean.setMsg_icon(ImageUtils.writeBitmapToternerFile(mContext,
                    new WxGroupImageFactory(mContext).getRandom9Bitmap(48, 48, 1, 2), 100));
        }
        // The type is stored only after the check above, because that check needs the old type.
        databean.setMsg_type(type);
        databean.setUid(userBean.get_id());
        String name = et_name.getText().toString();
        // A blank name falls back to the role's name.
        databean.setMsg_name(Utils.isEmpty(name) ? userBean.getName() : name);
        databean.setMsg_text(et_text.getText().toString());
        databean.setMsg_sendtime(et_time.getText().toString());
        String num = et_num.getText().toString();
        databean.setMsg_num(Utils.isEmpty(num) ? 0 : Integer.parseInt(num));
        // Inserts a fresh bean or replaces the loaded one by key.
        getDaoInstant().getMsgWxMainBeanDao().insertOrReplace(databean);
        // Reloads the list from the model so the saved row appears. The form then resets so the
        // next save adds a new row.
        adapter.setAloneItems(MsgWxMainModel.getInstance(mContext).getDatas());
        adapter.notifyDataSetChanged();
        setData2View(new MsgWxMainBean());
    }
}
