/*
 * Builds or edits a system-notice message for either a group chat or a one-to-one chat. initView
 * binds the recall switch, six preset buttons and the text field, and initData reads the intent
 * and configures those views, so initView must run first. initData chooses the chat type, changes
 * the button labels and visibility for it, and reloads the text and switch state when an existing
 * message id is passed. Each preset button fills the text field from a template, often with random
 * group member names, and sets system_type. The confirm action runs savaData, which inserts or
 * updates a bean through the matching model and closes the screen.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.util.SPUtil;

import java.util.List;
import java.util.Random;

public class WxSystemActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Stored as a message's "other" string to mark a recall-style notice; initData compares
     * against it to decide whether to restore the switch.
     */
    public static final String MSG_REBACK = "msg_reback";
    /**
     * Passed unchanged into every one-to-one bean; nothing in this class changes it, so it stays
     * 1.
     */
    private int num = 1;
    private EditText et_input;
    private List<ShopUserBean> datas;
    /**
     * Scratch buffer shared by the preset buttons; each preset clears it before building, so text
     * never carries over from an earlier click.
     */
    private StringBuilder builder;
    private Button bt_1, bt_2, bt_3, bt_4, bt_5, bt_6;
    /**
     * -1 means a new message is being created; any other value is the id of the stored message
     * being edited.
     */
    private long id;
    /**
     * Stays null until a preset is clicked or a stored recall message is loaded, so typed text
     * saved without a preset gets a null type.
     */
    private String system_type;
    private MsgGroupModel groupModel;
    private MsgAloneModel aloneModel;
    private SwitchCompat sc_reback;
    /**
     * Set once in initData to "chat_wx_group" or "chat_wx_alone" and used as the switch key in
     * onClick and savaData.
     */
    private String msgtype;


    @Override
    protected void initData() {
        msgtype = "";
        groupModel = MsgGroupModel.getInstance(mContext);
        id = getIntent().getLongExtra("chat_msg_id", -1);
        builder = new StringBuilder();
        // The intent must carry a chat_type extra; any value other than the group one is handled
        // as a one-to-one chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {//群聊
            msgtype = "chat_wx_group";
            // Only group chats show bt_6; both chat types show bt_2, which initView hides by
            // default.
            bt_2.setVisibility(View.VISIBLE);
            bt_6.setVisibility(View.VISIBLE);
            // Member list is loaded only for groups; getRandomName falls back to the app name when
            // it is null or empty.
            datas = GroupInfoModel.getInstance(mContext).getShopUserList();
            if (id != -1) {
                et_input.setText(groupModel.getMsgStringById(id));
                // The switch is restored only for recall notices; its checked state comes from the
                // stored has-read flag.
                if (MSG_REBACK.equals(groupModel.getMsgOtherStringById(id))) {
                    system_type = MSG_REBACK;
                    sc_reback.setChecked(groupModel.getHasReadById(id));
                }
            }

        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            // The one-to-one layout relabels four buttons and leaves bt_6 hidden.
            bt_1.setText(getString(R.string.reback));
            bt_4.setText(getString(R.string.add_friend_tip));
            bt_3.setText(getString(R.string.say_hello));
            bt_5.setText(getString(R.string.stranger));
            bt_2.setVisibility(View.VISIBLE);
            bt_2.setText("转账提示");
            if (id != -1) {
                et_input.setText(aloneModel.getMsgStringById(id));
                if (MSG_REBACK.equals(aloneModel.getMsgOtherStringById(id))) {
                    system_type = MSG_REBACK;
                    sc_reback.setChecked(aloneModel.getHasReadById(id));
                }
            }
        }
    }

    @Override
    protected void initView() {

        initStatuBar();
        // Passing this routes title-bar clicks to onClick, where the right-hand action saves and
        // the left-hand one closes.
        setTitle("系统提示", "确定", this);
        ((TextView) findViewById(R.id.tv_include_text)).setText("显示”编辑撤销“");
        sc_reback = findViewById(R.id.sc_include_swithbar);
        // The listener is empty; the switch state is read only when savaData builds the bean.
        sc_reback.setOnCheckedChangeListener(this);

        bt_1 = findViewById(R.id.bt1);
        bt_1.setOnClickListener(this);
        bt_2 = findViewById(R.id.bt2);
        bt_2.setVisibility(View.GONE);
        bt_2.setOnClickListener(this);
        bt_3 = findViewById(R.id.bt3);
        bt_3.setOnClickListener(this);
        bt_4 = findViewById(R.id.bt4);
        bt_4.setOnClickListener(this);
        bt_5 = findViewById(R.id.bt5);
        bt_5.setOnClickListener(this);
        bt_6 = findViewById(R.id.bt6);
        bt_6.setOnClickListener(this);
        bt_6.setVisibility(View.GONE);
        et_input = findViewById(R.id.et_system_text);
    }

    @Override
    public void onClick(View v) {
        // Presets overwrite the whole text field, which stays editable before saving.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.bt1:
                switch (msgtype) {
                    case "chat_wx_alone":
                        system_type = MSG_REBACK;
                        et_input.setText(R.string.sysyem_reback);
                        break;
                    case "chat_wx_group":
                        // The two names are drawn independently, so both can be the same member;
                        // with three members each draw is nextInt(3).
                        system_type = "other";
                        builder.delete(0, builder.length());
                        builder.append("“");
                        builder.append(getRandomName(datas));
                        builder.append("”");
                        builder.append("  邀请  ");
                        builder.append("“");
                        builder.append(getRandomName(datas));
                        builder.append("”");
                        builder.append("  加入了群聊");
                        et_input.setText(builder.toString());
                        break;
                }
                break;
            case R.id.bt2:
                // This preset sets the type to "other" for both chat types; the one-to-one text
                // contains an HTML font tag that is stored verbatim.
                system_type = "other";
                switch (msgtype) {
                    case "chat_wx_alone":
                        builder.delete(0, builder.length());
                        builder.append("你有一笔待接收的<font color=#576b95> 转账</font>");
                        break;
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append("“");
                        builder.append(getRandomName(datas));
                        builder.append("”");
                        builder.append("  通过扫描  ");
                        builder.append("“");
                        builder.append(getRandomName(datas));
                        builder.append("”");
                        builder.append("  分享的二维码加入了群聊");
                        break;
                }
                et_input.setText(builder.toString());
                break;
            case R.id.bt3:
                switch (msgtype) {
                    case "chat_wx_alone":
                        // Here the one-to-one greeting is typed "other", while the group branch
                        // below marks its text as a recall notice.
                        system_type = "other";
                        et_input.setText(R.string.system_hello);
                        break;
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append(getRandomName(datas));
                        builder.append(getString(R.string.group_reback));
                        et_input.setText(builder.toString());
                        system_type = MSG_REBACK;
                        break;
                }
                break;
            case R.id.bt4:
                system_type = "other";
                switch (msgtype) {
                    case "chat_wx_alone":
                        builder.delete(0, builder.length());
                        builder.append(getString(R.string.add_friend1));
                        // Reads the saved name under "person_2_n", falling back to the app name,
                        // and places it between the two template strings.
                        builder.append((String) SPUtil.get(mContext, "person_2_n", getString(R.string.app_name)));
                        builder.append(getString(R.string.add_friend2));
                        break;
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append(getRandomName(datas));
                        builder.append(getString(R.string.change_group_n));
                        break;
                }
                et_input.setText(builder.toString());
                break;
            case R.id.bt5:
                system_type = "other";
                switch (msgtype) {
                    case "chat_wx_alone":
                        et_input.setText(R.string.sysyem_mosheng_tip);
                        break;
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append(getRandomName(datas));
                        builder.append(getString(R.string.group_secutity));
                        et_input.setText(builder.toString());
                        break;
                }
                break;
            case R.id.bt6:
                system_type = "other";
                switch (msgtype) {
                    case "chat_wx_alone":
                        // One-to-one has no bt_6 text, although system_type is still set to
                        // "other" above.
                        break;
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append(getRandomName(datas));
                        builder.append(getString(R.string.group_exit));
                        et_input.setText(builder.toString());
                        break;
                }
                break;
        }
    }

    /**
     * Empty text shows a toast and returns, keeping the screen open; otherwise the message is
     * written with a fixed chat_type of 1.
     */
    private void savaData() {
        String content = et_input.getText().toString();
        if (content.equals("")) {
            showToastShort(getResources().getString(R.string.system_null_tip));
            return;
        }else {
            int chat_type = 1;
            switch (msgtype){
                case "chat_wx_group":
                    if(id!=-1){
                        // Updates keep the stored order by re-reading the existing bean, and the
                        // switch state goes into the has-read field.
                        groupModel.updata(new MsgGroupBean(id,chat_type, "[系统提示]", content,null,sc_reback.isChecked(), system_type,groupModel.getMsgBeanById(id).getOrder()));
                    }else {
                        // New group notices start with order 0 and a null sender id.
                        groupModel.addMsgGroupBean(new MsgGroupBean(null,chat_type, "[系统提示]", content,null,sc_reback.isChecked(), system_type,0));
                    }
                    break;
                case "chat_wx_alone":
                    if(id!=-1){
                        // One-to-one beans also carry num, and updates keep the stored order just
                        // as in the group branch.
                        aloneModel.updata(new MsgAloneBean(id,chat_type, "[系统提示]", content,sc_reback.isChecked(),num, system_type,aloneModel.getMsgBeanById(id).getOrder()));
                    }else {
                        aloneModel.addMsgAloneBean(new MsgAloneBean(null,chat_type, "[系统提示]", content,sc_reback.isChecked(),num, system_type,0));
                    }
                    break;
            }
        }
        // Reached only after a save because the empty case returns early.
        finish();
    }


    /**
     * Picks a uniform random member name from the list, or returns the app name when the list is
     * null or empty; a new Random is created on each call.
     */
    private String getRandomName(List<ShopUserBean> datas) {
        Random random = new Random();
        if (datas != null && datas.size() > 0) {
            int index = random.nextInt(datas.size());
            return datas.get(index).getName();
        } else {
            return getString(R.string.app_name);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_system;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
