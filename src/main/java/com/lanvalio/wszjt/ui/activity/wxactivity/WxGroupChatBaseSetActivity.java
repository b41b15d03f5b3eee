/*
 * initData fills the form once from GroupInfoModel. onResume reloads the members and my role, so
 * changes made in other screens show when this screen returns. Picks come back through
 * onActivityResult: request 3 is the background, 2 is my role and 1 is a new member. Confirming
 * writes the form to SP and closes the screen, but member adds and removes go to the database at
 * once, so leaving without confirming does not undo them.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.GroupUserAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.GroupInfo;
import com.lanvalio.wszjt.bean.GroupUserBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.ui.activity.person.PersonListActivity;
import com.lanvalio.wszjt.ui.activity.person.PersonSetActivity;
import com.lanvalio.wszjt.ui.dialog.BottomDialog;
import com.lanvalio.wszjt.util.SPUtil;
import com.lanvalio.wszjt.widget.MaxGridView;

import java.util.List;

/**
 * 群聊设置：群名称和标题人数、免打扰、听筒、显示昵称、背景（"确定"时写入 GroupInfoModel 读的 SP），
 * 字体大小，我在群里的身份（person_group），以及群成员（GroupUserBean，增删即时生效）
 */
public class WxGroupChatBaseSetActivity extends Base2Activity implements AdapterView.OnItemClickListener {
    private EditText et_name, et_num;
    private SwitchCompat sc_no_tip, sc_use_sound, sc_show_name;
    private ImageView iv_bg;
    private View ll_me;
    private MaxGridView gv_user;
    /**
     * Background path, held here until confirm. It is an empty string after clearing.
     */
    private String bg_path;
    private GroupInfoModel infoModel;
    private GroupUserAdapter adapter;
    /**
     * Members from the last showUsers. savaData uses them for the default people count.
     */
    private List<ShopUserBean> users;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_chat_base_set;
    }

    @Override
    protected void initView() {
        setTitle("群聊设置", "确定", this);
        et_name = findViewById(R.id.et_group_name);
        et_num = findViewById(R.id.et_group_num);
        sc_no_tip = findViewById(R.id.sc_no_tip);
        sc_use_sound = findViewById(R.id.sc_use_sound);
        sc_show_name = findViewById(R.id.sc_show_name);
        iv_bg = findViewById(R.id.iv_bg);
        ll_me = findViewById(R.id.ll_me);
        ((TextView) ll_me.findViewById(R.id.tv_include_type)).setText("我在群里是");
        // All four rows share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.ll_bg, R.id.tv_bg_clear, R.id.ll_textsize, R.id.ll_me}) {
            findViewById(id).setOnClickListener(this);
        }
        gv_user = findViewById(R.id.gv_group_user);
        gv_user.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        infoModel = GroupInfoModel.getInstance(mContext);
        GroupInfo info = infoModel.getGroupInfo();
        et_name.setText(info.getName());
        et_num.setText(String.valueOf(info.getPeople_num()));
        sc_no_tip.setChecked(info.isMian_da_rao());
        // The sound switch is read straight from SP, not from GroupInfo.
        sc_use_sound.setChecked((boolean) SPUtil.get(mContext, "group_chat_use_sound", false));
        sc_show_name.setChecked(info.isIs_show_name());
        bg_path = info.getChat_background_path();
        Glide.with(this).load(bg_path).into(iv_bg);
        // The adapter starts without data; showUsers fills it.
        adapter = new GroupUserAdapter(mContext, null);
        gv_user.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a member inserted there appears in this
        // reload.
        showUsers();
    }

    private void showUsers() {
        users = infoModel.getShopUserList();
        adapter.setDatas(users);
        adapter.notifyDataSetChanged();
        // person_group holds my role's id, or -1 when none was picked.
        ShopUserBean me = SQLdaoManager.queryShopUserById((Long) SPUtil.get(mContext, "person_group", -1L));
        ((TextView) ll_me.findViewById(R.id.tv_include_name)).setText(getUserName(me));
        trySetImage(ll_me.findViewById(R.id.iv_include_image), getUserImage(me));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Saves to SP first, then closes.
                savaData();
                finish();
                break;
            case R.id.ll_bg:
                getMediaImage(3);
                break;
            case R.id.tv_bg_clear:
                // Cleared to an empty string rather than null, and confirm saves it that way.
                bg_path = "";
                Glide.with(this).clear(iv_bg);
                break;
            case R.id.ll_textsize:
                startActivity(new Intent(mContext, TextSizeSetActivity.class));
                break;
            case R.id.ll_me:
                startActivityForResult(new Intent(mContext, PersonListActivity.class), 2);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 最后一格（id -1）是添加
        if (id == -1) {
            startActivityForResult(new Intent(mContext, PersonListActivity.class), 1);
            return;
        }
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_user_layout,
                new int[]{R.id.ll_group_edituser, R.id.ll_group_removeuser});
        dialog.setOnCenterClickListener((dialog1, item) -> {
            if (item.getId() == R.id.ll_group_edituser) {
                startActivity(new Intent(mContext, PersonSetActivity.class).putExtra("person_id", id));
            } else {
                infoModel.removeGroupUser(id);
                // Removal is immediate, so the grid is reloaded right away.
                showUsers();
            }
        });
        dialog.show();
        // Of the shared dialog layout, this shows the remove row and hides the change row.
        dialog.setViewVisible(R.id.ll_group_removeuser);
        dialog.setViewGone(R.id.ll_group_changeuser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 3) {
            bg_path = getImagePath(data);
            Glide.with(this).load(bg_path).into(iv_bg);
            return;
        }
        // Defaults to -1 when the result carries no person_id.
        long uid = data.getLongExtra("person_id", -1);
        if (requestCode == 2) {
            // Request 2 stores my role and then falls through to the member check below, so my
            // role also joins the group.
            SPUtil.put(mContext, "person_group", uid);
        }
        // A role that is already a member returns here, so picking it again adds no duplicate.
        for (ShopUserBean user : infoModel.getShopUserList()) {
            if (user.get_id() == uid) {
                return;
            }
        }
        // The null key lets the DAO assign one. The grid refreshes in the following onResume.
        SQLdaoManager.insert(new GroupUserBean(null, uid));
    }

    @Override
    protected void savaData() {
        SPUtil.put(mContext, "group_chat_name", et_name.getText().toString());
        String num = et_num.getText().toString();
        // A blank count falls back to the current number of members, so five members and a blank
        // field store 5.
        SPUtil.put(mContext, "group_chat_num", num.equals("") ? users.size() : Integer.parseInt(num));
        SPUtil.put(mContext, "group_chat_no_tip", sc_no_tip.isChecked());
        SPUtil.put(mContext, "group_chat_use_sound", sc_use_sound.isChecked());
        SPUtil.put(mContext, "group_chat_show_name", sc_show_name.isChecked());
        // An empty bg_path is stored as it is after clearing.
        SPUtil.put(mContext, "group_chat_b", bg_path);
    }
}
