/*
 * Shared base for the chat-message editors. initData reads the message id and chat type from the
 * intent, loads an existing single or group message, hands its mold, text and other to the
 * subclass's showMsg, then fills the sender row when the layout has one. Tapping the sender row
 * either flips num between 1 and -1 for a single chat or opens the group-member chooser, whose
 * pick lands in OnItemClick. The subclass's savaData gathers its own fields and calls saveMsg,
 * which writes through MsgGroupModel or MsgAloneModel using the num, user3 and groupBean kept
 * here, then closes the screen.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.ui.interfaces.OnGroupItemClick;

import java.util.Objects;

/**
 * 聊天消息编辑页的共同部分。chat_type 为 "chat_wx_group" 时写群聊消息，否则写单聊消息；chat_msg_id
 * （没有时为 -1）是要修改的消息，修改时整行替换，保留原来的 order（拖动排好的位置）。
 * 发送人一栏（include_role，ll_setdata）：单聊时在我（user1，num 1）和对方（user2，num -1）之间切换，
 * 群聊时从群成员中选；布局里没有这一栏的消息（时间）没有发送人。
 */
public abstract class WxMsgSetBaseActivity extends Base2Activity implements OnGroupItemClick {
    /**
     * Id of the message being edited, or -1 for a new one; saveMsg uses it to choose update over
     * insert for single chats.
     */
    protected long id;
    protected boolean isGroup;
    /**
     * Which side sends: 1 is user1 and -1 the other party. In a group it is 1 only when the picked
     * member is user1 (see OnItemClick).
     */
    protected int num = 1;
    /**
     * Loaded group message, kept so an update can carry over its hasread flag and order. Null
     * means the group message is new.
     */
    private MsgGroupBean groupBean;

    /**
     * 修改时显示存着的消息
     */
    protected abstract void showMsg(String mold, String text, String other);

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("chat_msg_id", -1);
        isGroup = "chat_wx_group".equals(getIntent().getStringExtra("chat_type"));
        View ll_setdata = findViewById(R.id.ll_setdata);
        // The id is tested together with the group flag: both edit branches need an existing id,
        // and only the group branch also restores the sending member from the stored uid.
        if (id != -1 && isGroup) {
            groupBean = MsgGroupModel.getInstance(mContext).getMsgBeanById(id);
            num = groupBean.getNum();
            user3 = SQLdaoManager.queryShopUserById(groupBean.getUid());
            showMsg(groupBean.getMold(), groupBean.getText(), groupBean.getOther());
        } else if (id != -1) {
            MsgAloneBean bean = MsgAloneModel.getInstance(mContext).getMsgBeanById(id);
            num = bean.getNum();
            showMsg(bean.getMold(), bean.getText(), bean.getOtherString());
        } else if (isGroup && ll_setdata != null) {
            // A new group message starts with a random member as sender, but only when the layout
            // has the sender row; time messages skip this and leave user3 unset.
            user3 = GroupInfoModel.getInstance(mContext).getRandomGroupUser();
        }
        // Layouts without ll_setdata get no listener and no sender display, so showSender is never
        // reached for them.
        if (ll_setdata != null) {
            ll_setdata.setOnClickListener(this);
            showSender();
        }
    }

    /**
     * 布局里的两项选择（include_radio），默认选左边
     */
    protected RadioGroup initRadio(String text, String left, String right) {
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(text);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(left);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(right);
        RadioGroup group = findViewById(R.id.rg_include);
        group.check(R.id.rb_include_left);
        return group;
    }

    private void showSender() {
        // In a group the shown member is always user3, whatever num says. In a single chat num
        // picks user1 for 1 and user2 otherwise.
        ShopUserBean user = isGroup ? user3 : num == 1 ? user1 : user2;
        ((TextView) findViewById(R.id.tv_include_name)).setText(getUserName(user));
        trySetImage(findViewById(R.id.iv_include_image), getUserImage(user));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                if (isGroup) {
                    showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), this);
                } else {
                    // Toggle: 1 becomes -1 and back, so a message from user1 switches to user2 and
                    // then back again.
                    num = num == 1 ? -1 : 1;
                    showSender();
                }
                break;
            case R.id.tv_title_right:
                savaData();
                break;
            default:
                // 子类消息里的图片
                getMediaImage(1);
        }
    }

    /**
     * 显示选好的图片
     */
    protected void showImage(String path) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful pick with data is treated as the image
        // result and its path goes to the subclass's showImage.
        if (resultCode == RESULT_OK && data != null) {
            showImage(getImagePath(data));
        }
    }

    @Override
    public void OnItemClick(int position, Long userId) {
        user3 = SQLdaoManager.queryShopUserById(userId);
        // num is derived from the member picked. Picking user1's id gives 1 and any other member
        // gives -1; for example, with user1 id 5, picking 7 gives -1.
        num = user1 != null && Objects.equals(user1.get_id(), userId) ? 1 : -1;
        showSender();
    }

    /**
     * 写入消息并返回
     */
    protected void saveMsg(String mold, String text, String other) {
        if (isGroup) {
            MsgGroupModel model = MsgGroupModel.getInstance(mContext);
            // An update rebuilds the whole row with the same id, keeping the stored hasread and
            // order so the message stays where it was dragged.
            if (groupBean != null) {
                model.updata(new MsgGroupBean(id, num, mold, text, getUserId(user3), groupBean.getHasread(), other, groupBean.getOrder()));
            } else {
                // A null id leaves the new row's key to the store.
                model.addMsgGroupBean(new MsgGroupBean(null, num, mold, text, getUserId(user3), other));
            }
        } else if (id != -1) {
            MsgAloneModel.getInstance(mContext).updata(id, num, mold, text, other);
        } else {
            MsgAloneModel.getInstance(mContext).addAloneMsg(num, mold, text, other);
        }
        finish();
    }
}
