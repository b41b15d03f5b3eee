/*
 * Shows a red packet's detail page from data passed in the launching Intent. initView colours the
 * status bar and makes the back arrow close the screen. initData fills the sender's avatar, name
 * and wish from the sender id. When the REDBAG_ISSEND flag is set, it also fills the receiver's
 * avatar, name, amount and time. Views are injected through @BindView before these methods use
 * them.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.custom.roundimg.RoundImageView;

public class WxRedbagSendActivity extends BaseActivity {
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.linearLayout10)
    ConstraintLayout linearLayout10;
    @BindView(R.id.riv_sendhead)
    RoundImageView rivSendhead;
    @BindView(R.id.tv_sendname)
    TextView tvSendname;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_wish)
    TextView tvWish;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;


    /**
     * Filled only on the REDBAG_ISSEND path; otherwise it keeps whatever text the layout gives it.
     */
    @BindView(R.id.tv_allcharge)
    TextView tvAllcharge;

    /**
     * Typed as the library RoundImageView, and the binding class casts it to that same type.
     */
    @BindView(R.id.iv_getheadimage)
    RoundImageView ivGetheadimage;
    @BindView(R.id.tv_getname)
    TextView tvGetname;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_getcharge)
    TextView tvGetcharge;
    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.cl_getpeopleinfo)
    LinearLayout clGetpeopleinfo;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;


    @Override
    protected void initView() {
        // Uses the red-packet colour for the status bar so it blends with the header.
        initStatuBar(R.color.wx_hongbao_color);

        ivWxTitileLeft.setOnClickListener(v -> finish());

    }

    @Override
    protected void initData() {
        checkVipNeed();

        //是否自己发的红包
        Intent intent = getIntent();
        // When the flag is missing it defaults to false, and the receiver section is left
        // unfilled.
        boolean isSend = intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, false);
        if (isSend) {
            // A missing receiver id becomes -1 before it is passed to getUserById.
            ShopUserBean userById = ShopUserModel.getInstanse(mContext)
                    .getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
            trySetImage(ivGetheadimage, userById.getImage());

            // For example, a REDBAG_CHARGE of "8.88" gives "1个红包共8.88元" here and "8.88元" on the
            // receiver row.
            String str = "1个红包共" + intent.getStringExtra(FunctionCons.REDBAG_CHARGE) + "元";
            tvAllcharge.setText(str);

            tvGetname.setText(userById.getName());

            str = intent.getStringExtra(FunctionCons.REDBAG_CHARGE) + "元";
            tvGetcharge.setText(str);

            // Keeps the first five characters, for example "12:30:45" becomes "12:30". The time
            // extra must therefore hold at least five characters, or substring throws.
            str = intent.getStringExtra(FunctionCons.REDBAG_TIME).substring(0, 5);
            tvGettime.setText(str);
        }

        // Runs on both paths, so on the sent path it reformats the amount text set just above.
        MoneyUtil.setTextMoneyFormart(this, tvGetcharge);


        // The sender is looked up on every launch, with -1 used when REDBAG_SENDER_ID is absent.
        ShopUserBean userById = ShopUserModel.getInstanse(mContext)
                .getUserById(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1));
        trySetImage(rivSendhead, userById.getImage());

        // Appends "的红包" to the sender's name, for example a name "A" shows "A的红包".
        tvSendname.setText(userById.getName() + "的红包");

        tvWish.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_redbag_send;
    }
}
