/*
 * Shows a preview of a moments feed: the stored posts in reverse order, under a header with the
 * user's name, avatar, background image and an optional unread-message row. initView binds the
 * views and wires the back actions. initData loads the two model singletons, builds the header,
 * attaches the adapter and, on KitKat or later, adds a scroll listener. That listener keeps a
 * running scroll offset and compares it with the background image's height. From that comparison
 * it resizes and recolours the title bar, switching between a transparent bar over the image with
 * white icons and a grey 68dp bar once the list has scrolled past it.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxMomentNewAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.WxMomentBean;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.model.WxMomentModel;
import com.lanvalio.wszjt.util.CommonUtil;
import com.lanvalio.wszjt.util.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WxMomentPreviewActivity extends BaseActivity {
    //topview
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_wx_title_text)
    TextView tvWxTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_camear)
    ImageView ivCamear;
    @BindView(R.id.tv_textbig)
    TextView tvTextbig;
    @BindView(R.id.tv_textlitte)
    TextView tvTextlitte;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.v_wxtitle_left)
    View vWxtitleLeft;

    private WxMomentNewAdapter adapter;
    private WxMomentModel momentModel;
    private ShopUserModel userModel;
    private LinearLayout headview;
    /**
     * The scroll offset recorded in the grey-bar branch. It is compared with scrollY to detect an
     * upward scroll of more than 20 pixels.
     */
    private int curent_scroll_y=0;
    /**
     * Flipped on every grey-bar callback. Trace: it starts true, so the first flip makes it false
     * and nothing is recorded. After that, each flip makes it true, the offset is recorded, and it
     * is reset to false.
     */
    private boolean isCanChange=true;
    /**
     * Running sum of every dy the listener has received, which is the list's vertical offset in
     * pixels since the listener was added.
     */
    private int scrollY=0;
    /**
     * Set in initHeadView; its height is the threshold that every title-bar size and colour
     * decision is measured against.
     */
    private ImageView ivMomentBg;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.home_back_grey);
        setTheme(R.style.AppTheme_NoActionBar);
        StatusBarCompat.setTranslucent(getWindow(), true);
        // Both the back icon and the whole title bar close the screen.
        ivBack.setOnClickListener(v -> finish());
        clTitle.setOnClickListener(v -> finish());
        CommonUtil.setMediumTextSize(tvTextbig);
    }

    private void initHeadView() {
        // headview is still null at this point, so inflate gets no parent and returns the new
        // layout's root unattached; the adapter takes it as its header later.
        headview = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_moment_headview,headview);
        ShopUserBean userById = userModel.getUserById(momentModel.getMy_uid());
        if (userById==null){
            // With no stored profile for the own user id, the header falls back to the app name
            // and to the launcher icon's resource id turned into a string, which is what
            // trySetImage then receives.
            userById = new ShopUserBean(null, mContext.getResources().getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher));
        }
        trySetImage((ImageView) headview.findViewById(R.id.imageView15), userById.getImage());
        if (userById!=null){
            ((TextView)headview.findViewById(R.id.tv_wxmoment_myname)).setText(userById.getName());
        }
        CommonUtil.setMediumTextSize(((TextView)headview.findViewById(R.id.tv_wxmoment_myname)));
        trySetImage((ImageView) headview.findViewById(R.id.iv_moment_bg), momentModel.getWm_bg());
        // Kept in a field because the scroll listener reads its height on every scroll event.
        ivMomentBg = ((ImageView)headview.findViewById(R.id.iv_moment_bg));
        // A count of zero, or a sender role that is no longer stored, hides the notice row.
        // Otherwise the count is followed by the new-messages suffix, so 3 gives "3条新消息".
        if (momentModel.getWm_msg_notread()==0 || userModel.getUserById(momentModel.getNotread_uid())==null){
            headview.findViewById(R.id.ll_notreadmsg).setVisibility(View.GONE);
        }else{
            // Only reached when the unread sender's profile exists, so getImage has a profile to
            // read from.
            trySetImage((ImageView) headview.findViewById(R.id.iv_notread_icon), ShopUserModel.getInstanse(mContext).getUserById(momentModel.getNotread_uid()).getImage());
            ((TextView)headview.findViewById(R.id.tv_howmanymsg)).setText(momentModel.getWm_msg_notread() + "条新消息");
        }

    }

    @Override
    protected  void initData() {
        checkVipNeed();
        momentModel = WxMomentModel.getInstance(mContext);
        userModel = ShopUserModel.getInstanse(mContext);
        // The posts are copied into a new list so that reversing them changes only the order shown
        // here, not the order of the model's own list.
        List<WxMomentBean> data = new ArrayList<WxMomentBean>();
        data.addAll(momentModel.GetDatas());
        Collections.reverse(data);
        //head
        initHeadView();
        adapter = new WxMomentNewAdapter(mContext, data,momentModel.getMy_uid());
        adapter.setHeaderView(headview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        // Below KitKat no listener is added, and the title bar stays in the fixed grey 48dp form
        // set in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // dy is positive when scrolling down and negative when scrolling up. For
                    // example, moves of 300 and then -40 leave scrollY at 260.
                    scrollY += dy;
                    // True once the title bar's bottom edge has passed the image's bottom edge.
                    // For example, with an image of 600 px, a bar of 68 px and scrollY 540, 608 >
                    // 600 takes this branch.
                    if (scrollY + clTitle.getHeight() > ivMomentBg.getHeight()) {
                        //再向上移动就出安全区了
                        if (clTitle.getHeight()> DensityUtils.Dp2Px(mContext,48)&&(scrollY+DensityUtils.Dp2Px(mContext,48))<ivMomentBg.getHeight()){
                            clTitle.setBackgroundColor(Color.parseColor("#00000000"));
                            StatusBarCompat.setLightStatusBar(getWindow(),false);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                            // Subtracting (height + scrollY - image height) leaves height = image
                            // height - scrollY. With an image of 600 and scrollY 540 this gives
                            // 60, and the next line keeps it no lower than 48dp.
                            layoutParams.height -= (layoutParams.height + scrollY-ivMomentBg.getHeight());
                            layoutParams.height = layoutParams.height< DensityUtils.Dp2Px(mContext,48)?DensityUtils.Dp2Px(mContext,48):layoutParams.height;
                            clTitle.setLayoutParams(layoutParams);

                        }else {
                            // A recorded offset more than 20 px below the current one means the
                            // user scrolled back up. The grey 68dp bar is shown with both icons
                            // made visible.
                            if (curent_scroll_y-scrollY>20){
                                ivBack2.setImageResource(R.mipmap.fanhui22);
                                ivCamear.setImageResource(R.mipmap.icon_xianxinghei_xiangji);
                                ivBack2.setVisibility(View.VISIBLE);
                                ivCamear.setVisibility(View.VISIBLE);
                                tvTextlitte.setVisibility(View.GONE);
                                tvTextbig.setVisibility(View.VISIBLE);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                                layoutParams.height = DensityUtils.Dp2Px(mContext,68);
                                clTitle.setLayoutParams(layoutParams);
                                clTitle.setBackgroundColor(Color.parseColor("#ededed"));//灰色
                                StatusBarCompat.setLightStatusBar(getWindow(),true);
                            }else if (curent_scroll_y<scrollY){
                                ivBack2.setImageResource(R.mipmap.fanhui22);
                                ivCamear.setImageResource(R.mipmap.icon_xianxinghei_xiangji);
                                tvTextlitte.setVisibility(View.GONE);
                                tvTextbig.setVisibility(View.VISIBLE);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                                layoutParams.height = DensityUtils.Dp2Px(mContext,68);
                                clTitle.setLayoutParams(layoutParams);
                                clTitle.setBackgroundColor(Color.parseColor("#ededed"));//灰色
                                StatusBarCompat.setLightStatusBar(getWindow(),true);
                            }
                            // This toggle decides when curent_scroll_y is refreshed; see the field
                            // comment for the sequence.
                            isCanChange = !isCanChange;
                            if (isCanChange){
                                curent_scroll_y = scrollY;
                                isCanChange=false;
                            }
                        }
                    } else {

                        //如果加bar的高度小于背景，就不再向上
                        if (ivMomentBg.getHeight()>(scrollY+clTitle.getHeight())&&clTitle.getHeight()<=DensityUtils.Dp2Px(mContext,68)){
                            clTitle.setBackgroundColor(Color.parseColor("#00000000"));
                            ivBack2.setImageResource(R.mipmap.fanhui3);
                            ivBack2.setVisibility(View.VISIBLE);
                            ivCamear.setVisibility(View.VISIBLE);
                            ivCamear.setImageResource(R.mipmap.icon_bai_xiangji);
                            tvTextlitte.setVisibility(View.GONE);
                            tvTextbig.setVisibility(View.GONE);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                            // The height terms cancel, leaving image height - scrollY. With an
                            // image of 600 and scrollY 100 that is 500, which the next line caps
                            // at 68dp.
                            layoutParams.height = (layoutParams.height+ivMomentBg.getHeight()-layoutParams.height-scrollY);
                            layoutParams.height = layoutParams.height> DensityUtils.Dp2Px(mContext,68)?DensityUtils.Dp2Px(mContext,68):layoutParams.height;
                            clTitle.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }else {
            // Fixed grey bar with both icons and the large title shown, since no scroll tracking
            // exists on these versions.
            ivBack2.setImageResource(R.mipmap.fanhui22);
            ivCamear.setImageResource(R.mipmap.xiangji2);
            ivBack2.setVisibility(View.VISIBLE);
            ivCamear.setVisibility(View.VISIBLE);
            tvTextlitte.setVisibility(View.GONE);
            tvTextbig.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
            layoutParams.height = DensityUtils.Dp2Px(mContext,48);
            clTitle.setLayoutParams(layoutParams);
            clTitle.setBackgroundColor(Color.parseColor("#c1c1c1"));//灰色

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_preview;
    }
}
