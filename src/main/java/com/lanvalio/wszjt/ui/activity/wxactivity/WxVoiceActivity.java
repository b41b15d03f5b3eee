/*
 * Creates or edits a voice message in a one-to-one or group chat. The message's string field holds
 * the duration in seconds, and the extra text comes from an edit box. initData picks the mode from
 * chat_type and, when chat_msg_id is given, loads the sender, read flag, duration and extra text.
 * The seek bar, switch and sender row then update int_voice_lenth, has_read, num and user3. The
 * title's confirm button calls savaVoiceData, which updates or adds the message through that
 * mode's model before the screen closes.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.ui.interfaces.OnGroupItemClick;

import java.util.Objects;

public class WxVoiceActivity extends Base2Activity implements OnGroupItemClick {
    /**
     * -1 for a new message, otherwise the id of the message to edit.
     */
    private long id;
    private TextView tv_voice_lenth;
    private ImageView iv_image;
    private TextView tv_name;
    private SwitchCompat sc_is_read;
    private EditText et;
    private SeekBar sb_lenth;
    private MsgGroupModel groupModel;
    private String other_string;
    private String msgtype;
    private MsgAloneModel aloneModel;
    private boolean has_read;
    /**
     * Duration in seconds, taken from the seek bar and saved as the message's string field.
     */
    private int int_voice_lenth;
    /**
     * 1 when the sender is user1 and -1 otherwise. In one-to-one mode it also chooses whether
     * user1 or user2 is displayed.
     */
    private int num = 1;

    @Override
    protected void initData() {
        msgtype = "";
        // Together with the listener in initView, which pushes progress 0 up to 1, this keeps the
        // duration between 1 and 60 seconds.
        sb_lenth.setMax(60);
        id = getIntent().getLongExtra("chat_msg_id", -1);
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                has_read = groupModel.getHasReadById(id);
                sc_is_read.setChecked(has_read);
                other_string = groupModel.getMsgOtherStringById(id);
                // Sets the label and bar from the stored string. Moving the bar also stores the
                // value in int_voice_lenth through the listener.
                setVoiceLenth(groupModel.getMsgStringById(id));
            } else {
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                // New messages start as read and with no extra text.
                sc_is_read.setChecked(has_read = true);
                other_string =null;
            }
            // num follows the sender, as OnItemClick sets it when a member is picked.
            num = user1 != null && user3 != null && Objects.equals(user1.get_id(), user3.get_id()) ? 1 : -1;
            tv_name.setText(getUserName(user3));
            trySetImage(iv_image, getUserImage(user3));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                num = aloneModel.getMsgBeanById(id).getNum();
                has_read = aloneModel.getHasReadById(id);
                other_string = aloneModel.getMsgOtherStringById(id);
                sc_is_read.setChecked(has_read);
                setVoiceLenth(aloneModel.getMsgStringById(id));
            } else {
                sc_is_read.setChecked(has_read = true);
                other_string=null;
            }
        // Shows user1 for num 1 and user2 otherwise, the same rule onClick applies after toggling.
        if (num== 1) {
                tv_name.setText(getUserName(user1));
                trySetImage(iv_image, getUserImage(user1));
            } else {
                tv_name.setText(getUserName(user2));
                trySetImage(iv_image, getUserImage(user2));
            }
        }
        // This runs after either branch. For a new message other_string is null, which leaves the
        // box empty.
        et.setText(other_string);
        // Re-applies the duration loaded through setVoiceLenth. For a new message it is still 0 at
        // this point.
        sb_lenth.setProgress(int_voice_lenth);
    }


    @Override
    protected void initView() {
        iv_image = findViewById(R.id.iv_include_image);
        tv_name = findViewById(R.id.tv_include_name);
        tv_voice_lenth = findViewById(R.id.tv_include_tv_time);
        sb_lenth = findViewById(R.id.sb_include_sekbar);
        sc_is_read = findViewById(R.id.sc_include_swithbar);
        et = findViewById(R.id.et_addcontext);
        sc_is_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                has_read = isChecked;
            }
        });
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_include_text)).setText("是否已读");
        ((TextView) findViewById(R.id.tv_include_sekbar_text)).setText("语音长度");
        setTitle("语音", "确定", this);
        sb_lenth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int_voice_lenth = progress;
                // a voice message lasts at least one second
                if (progress == 0) {
                    // setProgress(1) calls this listener again with progress 1, so int_voice_lenth
                    // ends as 1 rather than 0.
                    sb_lenth.setProgress(1);
                    tv_voice_lenth.setText("1\"");
                } else
                    tv_voice_lenth.setText(progress + "\"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                switch (msgtype) {
                    case "chat_wx_alone":
                        // Flips the sender between user1 (1) and user2 (-1) and redraws the row.
                        if (num== 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        if (num== 1) {
                            tv_name.setText(getUserName(user1));
                            trySetImage(iv_image, getUserImage(user1));
                        } else {
                            tv_name.setText(getUserName(user2));
                            trySetImage(iv_image, getUserImage(user2));
                        }
                        break;
                    case "chat_wx_group":
                        GroupInfoModel model = GroupInfoModel.getInstance(mContext);
                        showGroupUserChose(model.getShopUserList(), this);
                        break;

                }
                break;
            case R.id.tv_title_right:
                savaVoiceData();
                // finish follows the save in every case, and nothing is checked first.
                finish();
                break;
        }
    }

    private void savaVoiceData() {
        // The edit box is read only here, at save time.
        other_string = et.getText().toString();
        switch (msgtype) {
            case "chat_wx_alone":
                if (id != -1) {
                    // An edit keeps the stored order value, while a new message passes 0 for it.
                    aloneModel.updata(new MsgAloneBean(id, num, "[语音]",
                            String.valueOf(int_voice_lenth), has_read,
                            Integer.parseInt("1"), other_string, aloneModel.getMsgBeanById(id).getOrder()));
                } else {
                    aloneModel.addMsgAloneBean(new MsgAloneBean(null, num, "[语音]",
                            String.valueOf(int_voice_lenth), has_read,
                            Integer.parseInt("1"), other_string, 0));
                }
                break;
            case "chat_wx_group":
                if (id != -1) {
                    // The group message stores the chosen member's id as sender. num follows that
                    // member.
                    groupModel.updata(new MsgGroupBean(id, num, "[语音]", String.valueOf(int_voice_lenth),
                            user3.get_id(), has_read, other_string, groupModel.getMsgBeanById(id).getOrder()));
                } else {
                    // A new group message takes its sender from user3, which initData sets to a
                    // random member if none is picked.
                    groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[语音]", String.valueOf(int_voice_lenth),
                            user3.get_id(), has_read, other_string, 0));
                }
                break;
        }
    }

    /**
     * Left empty, so saving runs only through savaVoiceData from onClick.
     */
    @Override
    protected void savaData() {

    }

    @Override
    public void OnItemClick(int position, Long id) {
        // The picked member becomes the sender. num becomes 1 only when that member is user1, the
        // same rule initData applies to loaded messages.
        user3 = SQLdaoManager.queryShopUserById(id);

        if (user1 != null && Objects.equals(user1.get_id(), id)) {
            num = 1;
        } else {
            num = -1;
        }
        tv_name.setText(getUserName(user3));
        trySetImage(iv_image, getUserImage(user3));
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_voice;
    }

    /**
     * A value such as "12" gives the label 12" and moves the bar to 12, and values above 60 are
     * capped at the bar's maximum. Text that is not a number still appears in the label, but it
     * only logs an error and leaves the bar unchanged.
     */
    public void setVoiceLenth(String lenth) {
        tv_voice_lenth.setText(lenth + "\"");
        try {
            sb_lenth.setProgress(Integer.valueOf(lenth));
        } catch (Exception e) {
            showLog("语音长度参数错误");
        }
    }
}
