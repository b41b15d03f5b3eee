/*
 * Collects settings for a one-to-one video-call preview in one of two states chosen with a radio
 * group. The waiting state needs only the other party; the in-call state needs two screen images
 * and a call time. onCheckedChanged swaps which setting rows are visible, and the row click
 * handlers start pickers whose results come back through onActivityResult under request codes 1, 2
 * and 3. The seek bar keeps the time label current. OnPreView checks the data the chosen state
 * needs, then starts the matching preview activity, passing the fun_id extra through unchanged.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxALoneShipinWaitingPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneShipinPreviewActivity;
import com.lanvalio.wszjt.util.TimeToStringUtils;

public class WxVedioCallSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private RadioGroup radioGroup;
    private ImageView iv_user_cion;
    private ImageView iv_my_screen;
    private ImageView iv_other_screen;
    private TextView tv_user_name;
    private TextView tv_time;
    private SeekBar sb_time;
    /**
     * Other party. It starts as a random user from initData, and a null value blocks the waiting
     * preview.
     */
    private ShopUserBean userBean;
    /**
     * Local paths of the two screen images from requests 1 and 2. Both must be set before the
     * in-call preview can start.
     */
    private String imagepath1;
    private String imagepath2;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_vedio));
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.state_chose);
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.waitting);
        ((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.calling);
        ((TextView)findViewById(R.id.tv_include_type)).setText(R.string.chose_other);
        radioGroup = findViewById(R.id.rg_include);
        iv_user_cion = findViewById(R.id.iv_include_image);
        iv_my_screen = findViewById(R.id.iv_picture_image2);
        iv_other_screen = findViewById(R.id.iv_picture_image3);
        tv_user_name = findViewById(R.id.tv_include_name);
        tv_time = findViewById(R.id.tv_include_tv_time);
        sb_time = findViewById(R.id.sb_include_sekbar);
        radioGroup.setOnCheckedChangeListener(this);
        // The numbers passed here and to showUserEditDialog are the request codes that
        // onActivityResult switches on.
        findViewById(R.id.ll_setdata1).setOnClickListener(view -> {
            getMediaImage(1);
        });
        findViewById(R.id.ll_setdata2).setOnClickListener(view -> {
            getMediaImage(2);
        });
        findViewById(R.id.ll_setdata).setOnClickListener(view -> {
            showUserEditDialog(userBean,3);
        });
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            OnPreView();
        });
        sb_time.setOnSeekBarChangeListener(this);
    }

    private void OnPreView() {
        // The checked button decides both what is validated and which preview starts. With neither
        // button checked, nothing happens.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                if (userBean == null) {
                    showToastShort(getString(R.string.set_senduser));
                    return;
                }
                Intent intent = new Intent(mContext, WxALoneShipinWaitingPreviewActivity.class);
                intent.putExtra("person_id", userBean.get_id());
                intent.putExtra("fun_id",getIntent().getLongExtra("fun_id", -1L));
                startActivity(intent);
                break;
            case R.id.rb_include_right:
                if (imagepath2==null||imagepath1==null){
                    showToastShort(getString(R.string.set_screen));
                    return;
                }
                Intent j = new Intent(mContext, WxAloneShipinPreviewActivity.class);
                j.putExtra(FunctionCons.SCREEN_MY, imagepath1);
                j.putExtra(FunctionCons.SCREEN_OTHER, imagepath2);
                // The time is sent as the label's text. That is whatever onProgressChanged last
                // wrote, or the layout's initial text if the bar was never moved.
                j.putExtra(FunctionCons.TIME, tv_time.getText().toString());
                j.putExtra("fun_id",getIntent().getLongExtra("fun_id", -1L));
                startActivity(j);
                break;
        }
    }

    @Override
    protected void initData() {
        // setWaittingView is also called directly, so the waiting rows show even if check does not
        // fire onCheckedChanged because the button was already checked.
        radioGroup.check(R.id.rb_include_left);
        setWaittingView();
        // Progress runs from 0 to 3599, and each value is turned into the label by
        // TimeToStringUtils.getTime.
        sb_time.setMax(3599);
        // A null result leaves the header with its layout content until a user is picked, and
        // OnPreView then refuses the waiting preview.
        userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
        setUser2View();
    }

    private void setUser2View() {
        if (userBean != null) {
            trySetImage(iv_user_cion, userBean.getImage());
            tv_user_name.setText(userBean.getName());
        }
    }

    /**
     * The waiting state hides both screen-image rows and the time bar and shows only the user row.
     * setCallingView reverses each of these four settings.
     */
    private void setWaittingView() {
        findViewById(R.id.ll_setdata1).setVisibility(View.GONE);
        findViewById(R.id.ll_setdata2).setVisibility(View.GONE);
        findViewById(R.id.include_sekbar).setVisibility(View.GONE);
        findViewById(R.id.ll_setdata).setVisibility(View.VISIBLE);
    }

    private void setCallingView() {
        findViewById(R.id.ll_setdata1).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_setdata2).setVisibility(View.VISIBLE);
        findViewById(R.id.include_sekbar).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_setdata).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_vedio_call_set;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                setWaittingView();
                break;
            case R.id.rb_include_right:
                setCallingView();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                imagepath1 = getImagePath(data);
                Glide.with(mContext).load(imagepath1).into(iv_my_screen);
                break;
            case 2:
                imagepath2 = getImagePath(data);
                Glide.with(mContext).load(imagepath2).into(iv_other_screen);
                break;
            case 3:
                // The lookup result replaces userBean even when it is null, but the header is
                // redrawn only for a user that was found.
                userBean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1L));
                if (userBean != null) {
                    setUser2View();
                }
                break;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // This runs for user drags and programmatic changes alike, because fromUser is ignored.
        tv_time.setText(TimeToStringUtils.getTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
