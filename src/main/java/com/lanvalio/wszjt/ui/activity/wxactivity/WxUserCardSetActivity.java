/*
 * Edits a contact-card message in a one-to-one or a group chat. With no chat_msg_id it creates a
 * new message; otherwise it updates the stored one. initData picks the mode from the chat_type
 * extra and loads the sender, and in edit mode also the stored card user and account-number text.
 * onClick and onActivityResult let the user change the sender, the card user and that text.
 * savaData writes them back through the matching message model and closes the screen. The card
 * user's id is stored as the message's string field, which initData reads back with Long.valueOf.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.ui.activity.person.PersonListActivity;
import com.lanvalio.wszjt.ui.dialog.CenterDialogWithEdit;
import com.lanvalio.wszjt.ui.interfaces.OnGroupItemClick;

public class WxUserCardSetActivity extends Base2Activity {
    private MsgAloneModel aloneModel;
    private MsgGroupModel groupModel;
    /**
     * Person shown on the card. It is null until loaded in edit mode or picked from
     * PersonListActivity, and savaData refuses to save while it is null.
     */
    private ShopUserBean card_user;
    /**
     * Either chat_wx_alone or chat_wx_group, set once in initData. onClick and savaData switch on
     * it, so they depend on initData having run.
     */
    private String msgtype;
    /**
     * Message being edited, or -1 when a new message is to be added.
     */
    private long id;
    /**
     * In one-to-one mode, 1 shows user1 as sender and any other value shows user2 (see
     * setSendPerson). Group mode never changes it, so group messages are saved with 1 and name
     * their sender through user3's id instead.
     */
    private int num = 1;
    private TextView tv_card_name;
    private TextView tv_user_name;
    private TextView tv_wechat_number;
    private ImageView iv_card_image;
    private ImageView iv_user_image;
    private CenterDialogWithEdit dialogWithEdit;

    @Override
    protected void initView() {
        setTitle("个人名片", "确定", this);
        iv_user_image = findViewById(R.id.iv_include_image);
        iv_card_image = findViewById(R.id.iv_card_image);
        tv_user_name = findViewById(R.id.tv_include_name);
        tv_card_name = findViewById(R.id.tv_card_name);
        tv_wechat_number = findViewById(R.id.tv_set_wechat_number);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
        tv_wechat_number.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("chat_msg_id", -1);
        // The chat_type extra must be present. Any value other than chat_wx_group falls through to
        // one-to-one mode.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                // The message's string field holds the card user's id in decimal, as savaData
                // writes it. A non-numeric value makes Long.valueOf throw.
                card_user = SQLdaoManager.queryShopUserById(Long.valueOf(groupModel.getMsgStringById(id)));
                trySetImage(iv_card_image, getUserImage(card_user));
                tv_card_name.setText(getUserName(card_user));
                tv_wechat_number.setText(groupModel.getMsgOtherStringById(id));
                // The colour switches to text_set once a real value is shown, just as the dialog's
                // OK button does.
                tv_wechat_number.setTextColor(getResources().getColor(R.color.text_set));
            } else {
                // A new group message starts with a random group member as sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
            }
            trySetImage(iv_user_image, getUserImage(user3));
            tv_user_name.setText(getUserName(user3));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                card_user = SQLdaoManager.queryShopUserById(Long.valueOf(aloneModel.getMsgStringById(id)));
                trySetImage(iv_card_image, getUserImage(card_user));
                tv_card_name.setText(getUserName(card_user));
                tv_wechat_number.setText(aloneModel.getMsgOtherStringById(id));
                tv_wechat_number.setTextColor(getResources().getColor(R.color.text_set));
                // Restoring num here makes setSendPerson below show the stored sender rather than
                // the default user1.
                num = aloneModel.getMsgBeanById(id).getNum();
            }
            setSendPerson();
        }
    }

    @Override
    protected void savaData() {
        // Nothing is written, and the screen stays open, until a card user is chosen. After that
        // the message is updated in edit mode or added otherwise, and finish runs only after the
        // write.
        if (card_user != null) {
            String card_id = String.valueOf(card_user.get_id());
            switch (msgtype) {
                case "chat_wx_alone":
                    if (id != -1) {
                        aloneModel.updata(id, num, "[名片]", card_id, tv_wechat_number.getText().toString());
                    } else {
                        aloneModel.addAloneMsg(num, "[名片]", card_id, tv_wechat_number.getText().toString());
                    }
                    break;
                case "chat_wx_group":
                    if (id != -1) {
                        // The update reuses the existing message's order value and sets its read
                        // flag to true.
                        groupModel.updata(new MsgGroupBean(id, num, "[名片]", card_id, user3.get_id(), true,
                                tv_wechat_number.getText().toString(), groupModel.getMsgBeanById(id).getOrder()));
                    } else {
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[名片]", card_id,
                                user3.get_id(), tv_wechat_number.getText().toString()));
                    }
                    break;
            }
            finish();
        } else {
            showToastShort("选择的名片不能为空");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata1:
                // Request code 1 is the one onActivityResult handles, reading the picked person's
                // id from the person_id extra.
                startActivityForResult(new Intent(mActivity, PersonListActivity.class), 1);
                break;
            case R.id.ll_setdata:
                switch (msgtype) {
                    case "chat_wx_alone":
                        // toggle the sender between me (1) and the friend (-1)
                        num = num == 1 ? -1 : 1;
                        setSendPerson();
                        break;
                    case "chat_wx_group":
                        GroupInfoModel model = GroupInfoModel.getInstance(mContext);
                        // Picking a member only replaces user3 and its views. The change reaches
                        // storage only when savaData runs.
                        showGroupUserChose(model.getShopUserList(), new OnGroupItemClick() {
                            @Override
                            public void OnItemClick(int position, Long id) {
                                user3 = SQLdaoManager.queryShopUserById(id);
                                trySetImage(iv_user_image, getUserImage(user3));
                                tv_user_name.setText(getUserName(user3));
                            }
                        });
                        break;

                }
                break;
            case R.id.tv_set_wechat_number:
                dialogWithEdit = new CenterDialogWithEdit(mContext,
                        R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text,
                        new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
                dialogWithEdit.setOnCenterClickListener(new CenterDialogWithEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String edit_text) {
                        // Only the OK button has a case, so the other button leaves the account
                        // text as it was.
                        switch (view.getId()) {
                            case R.id.dialog_bt_ok:
                                tv_wechat_number.setText(edit_text);
                                tv_wechat_number.setTextColor(getResources().getColor(R.color.text_set));
                                break;
                        }
                    }
                });
                dialogWithEdit.show();
                dialogWithEdit.setTitle("输入微信号");
                break;
            case R.id.tv_title_right:
                savaData();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_user_card_set;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results leave the current card user untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // A missing person_id extra makes this look up id -1.
                card_user = SQLdaoManager
                        .queryShopUserById(data.getLongExtra("person_id", -1));
                trySetImage(iv_card_image, getUserImage(card_user));
                tv_card_name.setText(getUserName(card_user));
                break;
        }

    }

    /**
     * Shows user1 when num is 1 and user2 for any other value. The one-to-one toggle in onClick
     * flips num between 1 and -1 before calling this.
     */
    private void setSendPerson() {
        if (num == 1) {
            tv_user_name.setText(getUserName(user1));
            trySetImage(iv_user_image, getUserImage(user1));
        } else {
            tv_user_name.setText(getUserName(user2));
            trySetImage(iv_user_image, getUserImage(user2));
        }
    }
}
