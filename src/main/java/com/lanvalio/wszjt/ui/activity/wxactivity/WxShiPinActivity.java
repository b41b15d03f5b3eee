/*
 * Edits one single-chat entry that represents a video or voice call and saves it through
 * MsgAloneModel. initData reads the chat type and message id. For an existing "chat_wx_alone"
 * entry it restores the sender and the call kind. The user toggles the sender, picks a call state
 * from a dialog and sets a duration with the seek bar. The confirm button builds a tip string from
 * the state, updates or adds the entry, then finishes.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.util.TimeToStringUtils;

/**
 * 微信视频
 */

public class WxShiPinActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private RadioGroup rg_chose_mode;
    private TextView tv_name, tv_call_state, tv_call_time;
    private ImageView iv_image;
    private SeekBar sb_choose_call_time;
    /**
     * 1 selects user1 as sender; after a toggle the value is -1, which selects user2.
     */
    private int num = 1;
    /**
     * -1 (the getLongExtra default) marks a new entry; any other value is the stored entry to
     * update.
     */
    private Long id;
    private MsgAloneModel aloneModel;
    /**
     * Call state chosen in the dialog, 0 to 3; 0 (connected) is the default.
     */
    private int sub = 0;
    private String string_tip;
    private String msgtype;
    private boolean is_shiping_chat = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shi_pin;
    }

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_include_name);
        iv_image = findViewById(R.id.iv_include_image);
        tv_call_state = findViewById(R.id.tv_call_state);
        sb_choose_call_time = findViewById(R.id.sb_include_sekbar);
        rg_chose_mode = findViewById(R.id.rg_shipin_set);
        tv_call_time = findViewById(R.id.tv_include_tv_time);
        // Checked before the listener is registered, so is_shiping_chat keeps its initial true.
        rg_chose_mode.check(R.id.rb_shipin_vedio);
        rg_chose_mode.setOnCheckedChangeListener(this);
        sb_choose_call_time.setOnSeekBarChangeListener(this);
        // Maximum progress is 57*60+30 = 3450; each progress value is turned into the duration
        // label.
        sb_choose_call_time.setMax(57 * 60 + 30);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_call_state).setOnClickListener(this);
        // The right title button routes to onClick with this activity as listener.
        setTitle("视频聊天", "确定", this);

    }

    @Override
    protected void initData() {
        msgtype = getIntent().getStringExtra("chat_type");
        id = getIntent().getLongExtra("chat_msg_id", -1);
        if (msgtype != null) {
            switch (msgtype) {
                case "chat_wx_alone":
                    aloneModel = MsgAloneModel.getInstance(mContext);
                    if (id != -1) {
                        // Restores the sender from the stored bean. A stored text other than the
                        // two call labels leaves the video default checked.
                        num = aloneModel.getMsgBeanById(id).getNum();
                        String msg = aloneModel.getMsgModById(id);
                        switch (msg) {
                            case "[视频聊天]":
                                rg_chose_mode.check(R.id.rb_shipin_vedio);
                                break;
                            case "[语音聊天]":
                                rg_chose_mode.check(R.id.rb_shipin_call);
                                break;
                        }
                    }

                    break;
            }
        }
        // Runs for new and loaded entries alike, so a new entry shows user1.
        setSendPerson();
    }

    @Override
    protected void savaData() {
        // Example: sub 1 with num 1 uses sp_other_no, with num -1 sp_other_no2. Cases 0 and 3
        // append whatever the duration label currently shows.
        switch (sub) {
            case 0:
                string_tip = getResources().getString(R.string.sp_chat_time) + tv_call_time.getText().toString();
                break;
            case 1:
                if (num == 1) {
                    string_tip = getResources().getString(R.string.sp_other_no);
                } else {
                    string_tip = getResources().getString(R.string.sp_other_no2);
                }
                break;
            case 2:
                if (num == 1) {
                    string_tip = getResources().getString(R.string.sp_exit_no);
                } else {
                    string_tip = getResources().getString(R.string.sp_exit_no2);
                }
                break;
            case 3:
                string_tip = getResources().getString(R.string.sp_exit_no3) + tv_call_time.getText().toString();
                break;
            default:
                string_tip = "";
                break;
        }

        // The stored label comes straight from the checked radio button. The id decides between
        // updating in place and adding.
        switch (rg_chose_mode.getCheckedRadioButtonId()) {
            case R.id.rb_shipin_call:
                if (id != -1) {
                    aloneModel.updata(id, num, "[语音聊天]", string_tip);
                } else {
                    aloneModel.addAloneMsg(num, "[语音聊天]", string_tip);
                }
                break;
            case R.id.rb_shipin_vedio:
                if (id != -1) {
                    aloneModel.updata(id, num, "[视频聊天]", string_tip);
                } else {
                    aloneModel.addAloneMsg(num, "[视频聊天]", string_tip);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                savaData();
                finish();
                break;
            case R.id.ll_setdata:
                // Flips between 1 and -1, then refreshes the shown name and avatar.
                if (num == 1) {
                    num = -1;
                } else num = 1;
                setSendPerson();
                break;
            case R.id.ll_call_state:
                showCallStateDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_shipin_vedio:
                is_shiping_chat = true;
                break;
            case R.id.rb_shipin_call:
                is_shiping_chat = false;
                break;
            default:
                is_shiping_chat = true;
                break;
        }
    }

    /**
     * user1, user2 and the name and image helpers come from Base2Activity.
     */
    private void setSendPerson() {
        if (num == 1) {
            tv_name.setText(getUserName(user1));
            trySetImage(iv_image, getUserImage(user1));
        } else {
            tv_name.setText(getUserName(user2));
            trySetImage(iv_image, getUserImage(user2));

        }
    }

    /**
     * 显示通话状态选择dialog
     */
    private void showCallStateDialog() {
        // Each of the four option ids sets the visible state text and the matching sub value read
        // by savaData.
        CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_shipin_state_layout, new int[]{R.id.tv_call_ok, R.id.tv_call_dis, R.id.tv_call_exit, R.id.tv_call_faile});
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tv_call_ok:
                    tv_call_state.setText(getString(R.string.call_haveline));
                    sub = 0;
                    break;
                case R.id.tv_call_dis:
                    tv_call_state.setText(getString(R.string.call_dis));
                    sub = 1;
                    break;
                case R.id.tv_call_exit:
                    tv_call_state.setText(getString(R.string.call_exit));
                    sub = 2;
                    break;
                case R.id.tv_call_faile:
                    tv_call_state.setText(getString(R.string.call_faile));
                    sub = 3;
                    break;
            }
        });
        centerDialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every progress change, whether or not it comes from the user. Until the bar
        // moves, the label keeps its layout text.
        tv_call_time.setText(TimeToStringUtils.getTime(progress));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
