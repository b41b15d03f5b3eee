/*
 * Sets up a simulated WeChat group voice call: a grid of call members from GroupCallUserModel, a
 * slider for the call length, and a preview button. Tapping the grid's add entry opens
 * WxGroupVoiceUserSetActivity to add a member, and tapping a member offers edit or remove. Preview
 * needs at least two entries in the model's data list and passes the shown duration text and
 * fun_id to WxGroupCallPreviewActivity.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.GroupUserAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.GroupCallUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.GroupCallUserModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxGroupCallPreviewActivity;
import com.lanvalio.wszjt.ui.dialog.BottomDialog;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.MaxGridView;

import java.util.List;

public class WxGroupVoiceChatSetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {

    private MaxGridView gridView;
    private SeekBar sb_time;
    private TextView tv_time;
    private GroupCallUserModel callUserModel;
    private List<GroupCallUserBean> listdatas;
    private GroupUserAdapter adapter;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_groupcall));
        gridView = findViewById(R.id.gv_groupvoice);
        // This local adapter is not the field and has no data; initData sets the field to an
        // adapter backed by the model's base shop list.
        GroupUserAdapter adapter = new GroupUserAdapter(mContext, null);
        gridView.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_include_sekbar_text)).setText(R.string.call_time);
        sb_time = findViewById(R.id.sb_include_sekbar);
        sb_time.setOnSeekBarChangeListener(this);
        tv_time = findViewById(R.id.tv_include_tv_time);
        gridView.setOnItemClickListener(this);

        findViewById(R.id.bt_previews).setOnClickListener(view -> OnPreView());
    }

    private void OnPreView() {
        // Members are counted from listdatas, which initData reads from GetDatas, not from the
        // grid adapter's list.
        if (listdatas.size() < 2) {
            showToastShort(getString(R.string.group_call_notenough));
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, WxGroupCallPreviewActivity.class);
            // The duration is sent as the displayed text, which is whatever onProgressChanged last
            // wrote.
            intent.putExtra(FunctionCons.TIME, tv_time.getText());
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Caps the slider at 3599 (59 + 59 × 60); onProgressChanged turns each value into text
        // with TimeToStringUtils.getTime.
        sb_time.setMax(59 + 59 * 60);
        callUserModel = GroupCallUserModel.getInstance(mContext);
        listdatas = callUserModel.GetDatas();
        adapter = new GroupUserAdapter(mContext, callUserModel.getBaseShopList());
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the base shop list on every resume so the grid matches the model.
        adapter.setDatas(callUserModel.getBaseShopList());
        adapter.notifyDataSetChanged();

    }

    /**
     * 编辑用户或者删除用户
     */
    private void showUserEditDialog(int pos) {
        // Offers edit and remove for the member at pos in listdatas: edit passes that member's _id
        // as person_group, and remove deletes the member through the model and refreshes the grid.
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_user_layout,
                new int[]{R.id.ll_group_edituser, R.id.ll_group_removeuser});
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ll_group_edituser:
                    Intent intent = new Intent(mContext, WxGroupVoiceUserSetActivity.class);
                    intent.putExtra("person_group", listdatas.get(pos).get_id());
                    startActivity(intent);
                    return;
                case R.id.ll_group_removeuser:
                    callUserModel.DeleatBean(listdatas.get(pos));
                    adapter.setDatas(callUserModel.getBaseShopList());
                    adapter.notifyDataSetChanged();
                    return;
            }
        });
        dialog.show();
        // Visibility is set after show(): the remove row is shown and the change-user row is
        // hidden.
        dialog.setViewVisible(R.id.ll_group_removeuser);
        dialog.setViewGone(R.id.ll_group_changeuser);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_voice_chat_set;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tv_time.setText(TimeToStringUtils.getTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An id of -1 is the add entry. With more than three members, meaning four or more, it
        // shows the full toast; otherwise it opens the member editor without a person_group extra.
        if (id == -1) {
            if (listdatas.size() > 3) {
                showToastShort(getString(R.string.group_call_full));
            } else {
                Intent intent = new Intent(mContext, WxGroupVoiceUserSetActivity.class);
                startActivity(intent);
            }
        } else {
            showUserEditDialog(position);
        }
    }
}
