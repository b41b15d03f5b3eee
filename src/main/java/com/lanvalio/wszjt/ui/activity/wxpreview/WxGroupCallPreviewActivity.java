/*
 * Shows a group call preview as a square grid of up to four user tiles, plus a call time label.
 * initData reads the user list from the GroupCallUserModel singleton. It then hands each user,
 * with the views of the slot at the same index, to setBeanToView, which shows and sizes the tile,
 * loads the avatar and sets the state marks. The time text comes from the intent extra
 * FunctionCons.TIME.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.GroupCallUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.GroupCallUserModel;

import java.util.List;

public class WxGroupCallPreviewActivity extends BaseActivity {
    /**
     * Slots 0 to 3 each have a tile layout, a top line view, a dot image, a bottom line image and
     * an avatar image, and the suffix is the index in the user list.
     */
    @BindView(R.id.iv_usericon_0)
    ImageView ivUsericon0;
    @BindView(R.id.view_groupcall_0)
    View viewGroupcall0;
    @BindView(R.id.iv_groupcall_dian_0)
    ImageView ivGroupcallDian0;
    @BindView(R.id.iv_groupcall_bottom_0)
    ImageView ivGroupcallBottom0;
    @BindView(R.id.rl_groupcall_0)
    RelativeLayout rlGroupcall0;
    @BindView(R.id.iv_usericon_1)
    ImageView ivUsericon1;
    @BindView(R.id.view_groupcall_1)
    View viewGroupcall1;
    @BindView(R.id.iv_groupcall_dian_1)
    ImageView ivGroupcallDian1;
    @BindView(R.id.iv_groupcall_bottom_1)
    ImageView ivGroupcallBottom1;
    @BindView(R.id.rl_groupcall_1)
    RelativeLayout rlGroupcall1;
    @BindView(R.id.iv_usericon_2)
    ImageView ivUsericon2;
    @BindView(R.id.view_groupcall_2)
    View viewGroupcall2;
    @BindView(R.id.iv_groupcall_dian_2)
    ImageView ivGroupcallDian2;
    @BindView(R.id.iv_groupcall_bottom_2)
    ImageView ivGroupcallBottom2;
    @BindView(R.id.rl_groupcall_2)
    RelativeLayout rlGroupcall2;
    @BindView(R.id.iv_usericon_3)
    ImageView ivUsericon3;
    @BindView(R.id.view_groupcall_3)
    View viewGroupcall3;
    @BindView(R.id.iv_groupcall_dian_3)
    ImageView ivGroupcallDian3;
    @BindView(R.id.iv_groupcall_bottom_3)
    ImageView ivGroupcallBottom3;
    @BindView(R.id.rl_groupcall_3)
    RelativeLayout rlGroupcall3;
    /**
     * This is the grid container, whose height setBeanToView sets to the screen width.
     */
    @BindView(R.id.linearLayout15)
    LinearLayout linearLayout;
    @BindView(R.id.ll_users_bottom)
    LinearLayout llUsersBottom;
    @BindView(R.id.imageView18)
    ImageView iv_back;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    
    private List<GroupCallUserBean> datas;




    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // The list is kept in a field, and it is null-checked because the model may return no
        // list.
        datas = GroupCallUserModel.getInstance(mContext).GetDatas();
        if (datas != null) {
            // The switch picks the highest index, size - 1, and the cases fill every slot from
            // there down to 0. For example, three users give case 2, which fills slots 2, 1 and 0.
            // An empty list (-1) or more than four users lands in default, so no tile is filled.
            switch (datas.size() - 1) {
                case 3:
                    setBeanToView(datas.get(3), rlGroupcall3, viewGroupcall3, ivGroupcallDian3, ivGroupcallBottom3, ivUsericon3);
                    setBeanToView(datas.get(2), rlGroupcall2, viewGroupcall2, ivGroupcallDian2, ivGroupcallBottom2, ivUsericon2);
                    setBeanToView(datas.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
                case 2:
                    setBeanToView(datas.get(2), rlGroupcall2, viewGroupcall2, ivGroupcallDian2, ivGroupcallBottom2, ivUsericon2);
                    setBeanToView(datas.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);

                    break;
                case 1:
                    setBeanToView(datas.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
                case 0:
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
                default:
                    break;
            }
        }
        // With no TIME extra, the label receives null and shows empty text.
        tvCallTime.setText(getIntent().getStringExtra(FunctionCons.TIME));
    }

    /**
     * Fills one slot. It makes the tile visible, sizes the tile and its avatar to half the screen
     * width, sets the grid height to the full width and loads the avatar. Finally it toggles the
     * dot and line marks by the user's call state.
     */
    private void setBeanToView(GroupCallUserBean bean, RelativeLayout rl, View topLineView, ImageView dianImageView, ImageView lineImageView, ImageView userIconImageView) {
        rl.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        WindowManager manager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // On a 1080-pixel-wide screen, each tile and avatar becomes 540 by 540, and the grid
        // becomes 1080 tall, which fits two rows of two tiles.
        int width = metrics.widthPixels;
        layoutParams.width = width / 2;
        layoutParams.height = width / 2;
        rl.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userIconImageView.getLayoutParams();
        params.width = width / 2;
        params.height = width / 2;
        userIconImageView.setLayoutParams(params);

        // The grid height is set again on each call with the same value, so its result does not
        // depend on how many tiles are filled.
        ConstraintLayout.LayoutParams gridParams = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
        gridParams.height = width;
        linearLayout.setLayoutParams(gridParams);

        trySetImage(userIconImageView,bean.getUserBean().getImage());
        // In the normal state all three marks are hidden. Chatting shows only the bottom line.
        // Connecting shows the dot and the top line. Any other state leaves the marks as the
        // layout set them.
        switch (bean.getCalls_tate()){
            case FunctionCons.WX_GROUP_CALL_NORMAL:
                dianImageView.setVisibility(View.GONE);
                topLineView.setVisibility(View.GONE);
                lineImageView.setVisibility(View.GONE);
                break;
            case FunctionCons.WX_GROUP_CALL_CHATTING:
                dianImageView.setVisibility(View.GONE);
                lineImageView.setVisibility(View.VISIBLE);
                topLineView.setVisibility(View.GONE);
                break;
            case FunctionCons.WX_GROUP_CALL_CONECTING:
                dianImageView.setVisibility(View.VISIBLE);
                topLineView.setVisibility(View.VISIBLE);
                lineImageView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds again after the base onCreate returns, reassigning every bound field from the
        // current layout by id.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_call_preview;
    }
}
