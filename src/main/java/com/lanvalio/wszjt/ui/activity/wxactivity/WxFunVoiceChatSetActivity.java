/*
 * The radio group decides which preview opens: ringing opens WxAloneVoiceWaitingPreviewActivity,
 * and in call opens WxALoneVoicePreviewActivity with the duration label's text. The seek bar
 * drives that label through TimeToStringUtils.getTime, and onCheckedChanged shows the bar only
 * while in call. initData picks a random role, which is sent as person_id together with fun_id.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;
import com.lanvalio.wszjt.util.TimeToStringUtils;

/**
 * Sets up a voice-call preview: the contact, ringing or in call, and the duration label while in
 * call. Uses the video-call layout without its two screen-image rows.
 */
public class WxFunVoiceChatSetActivity extends WxRoleSetBaseActivity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private RadioGroup radioGroup;
    private TextView tv_time;
    private SeekBar sb_time;

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx_voicecall));
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.state_chose);
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.waitting);
        ((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.calling);
        ((TextView)findViewById(R.id.tv_include_type)).setText(R.string.chose_other);
        // Hides the two screen-image rows of the shared video-call layout.
        findViewById(R.id.ll_setdata1).setVisibility(View.GONE);
        findViewById(R.id.ll_setdata2).setVisibility(View.GONE);
        radioGroup = findViewById(R.id.rg_include);
        tv_time = findViewById(R.id.tv_include_tv_time);
        sb_time = findViewById(R.id.sb_include_sekbar);
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
        sb_time.setOnSeekBarChangeListener(this);
    }

    private void OnPreView() {
        if (!hasUser()) {
            return;
        }
        Intent intent = new Intent(mContext, WxAloneVoiceWaitingPreviewActivity.class);
        // The intent starts as the ringing preview, and only the in-call choice swaps its class.
        // Either way the same intent carries person_id and fun_id.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_right) {
            intent.setClass(mContext, WxALoneVoicePreviewActivity.class);
            // The duration is sent as the label's text, not as the seek bar's number.
            intent.putExtra(FunctionCons.TIME, tv_time.getText().toString());
        }
        intent.putExtra("person_id", userBean.get_id());
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Starts in the ringing state, with the duration row hidden to match.
        radioGroup.check(R.id.rb_include_left);
        findViewById(R.id.include_sekbar).setVisibility(View.GONE);
        // Progress runs from 0 to 3599 and is passed unchanged to getTime.
        sb_time.setMax(3599);
        userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
        setUser2View();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_vedio_call_set;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the call shows a duration.
        findViewById(R.id.include_sekbar).setVisibility(checkedId == R.id.rb_include_right ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This is the only place tv_time is set. Until the bar moves, the label keeps its text
        // from the layout, and that text is what the in-call preview receives.
        tv_time.setText(TimeToStringUtils.getTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
