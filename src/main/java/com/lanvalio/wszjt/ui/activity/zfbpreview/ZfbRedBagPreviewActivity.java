package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.util.ImageLoader;
import com.lanvalio.wszjt.util.MoneyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZfbRedBagPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.iv_sender_usericon)
    ImageView ivSenderUsericon;
    @BindView(R.id.tv_sender_wish)
    TextView tvSenderWish;
    @BindView(R.id.tv_sender_charge)
    TextView tvSenderCharge;
    @BindView(R.id.ll_sender_baginfo)
    LinearLayout llSenderBaginfo;
    @BindView(R.id.tv_geter_info)
    TextView tvGeterInfo;
    @BindView(R.id.iv_geter_icon)
    ImageView ivGeterIcon;
    @BindView(R.id.tv_geter_name)
    TextView tvGeterName;
    @BindView(R.id.tv_geter_charge)
    TextView tvGeterCharge;
    @BindView(R.id.tv_geter_time)
    TextView tvGeterTime;
    @BindView(R.id.cl_geter_info)
    ConstraintLayout clGeterInfo;
    @BindView(R.id.ll_geter_info)
    LinearLayout llGeterInfo;
    @BindView(R.id.tv_redbag_number)
    TextView tv_redbag_number;
    @BindView(R.id.cl_zfb_title)
    ConstraintLayout cl_zfbtitle;
    @BindView(R.id.tv_redbag_notget)
    TextView tv_redbag_notget;

    private ZfbShopUserBean sender;
    private ZfbShopUserBean getter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_red_bag_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.zfb_statubar_bg_red);
        cl_zfbtitle.setBackgroundColor(getResources().getColor(R.color.zfb_titlebar_bg_red));
        ivBack.setImageResource(R.mipmap.zfbhbf);
        titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_title_text_yellow));
        ivTitle.setText("支付宝红包");
        ivTitle.setTextColor(getResources().getColor(R.color.zfb_title_text_yellow));

    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        sender = ZfbShopUserModel.getInstance(mContext).GetDataByID(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID,-1));
        if (sender!=null){
            trySetZfbImage(sender,ivSenderUsericon);
            tvSenderName.setText(sender.getName());
        }
        tvSenderWish.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));
        if (getIntent().getBooleanExtra(FunctionCons.REDBAG_ISSEND,false)){
            llGeterInfo.setVisibility(View.VISIBLE);
            llSenderBaginfo.setVisibility(View.GONE);
            String geterInfo;
            if (intent.getBooleanExtra(FunctionCons.REDBAG_HASGET,false)){
                //已领取
                clGeterInfo.setVisibility(View.VISIBLE);
                geterInfo = "1人已领取，共"+ MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.REDBAG_CHARGE))+"元";
                getter = ZfbShopUserModel.getInstance(mContext).GetDataByID(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID,-1));
                if (getter!=null){
                    trySetZfbImage(getter,ivGeterIcon);
                    tvGeterName.setText(getter.getName());
                    tvGeterCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.REDBAG_CHARGE))+"元");
                    tvGeterTime.setText(intent.getStringExtra(FunctionCons.REDBAG_TIME));
                }
                tv_redbag_notget.setVisibility(View.GONE);
            }else{
                //未领取
                clGeterInfo.setVisibility(View.GONE);
                geterInfo = "红包金额"+ MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.REDBAG_CHARGE))+"元，等待对方领取";
                tv_redbag_notget.setVisibility(View.VISIBLE);
            }
            tvGeterInfo.setText(geterInfo);
        }else{
            //显示发送方红包信息
            llGeterInfo.setVisibility(View.GONE);
            llSenderBaginfo.setVisibility(View.VISIBLE);
            tvSenderCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.REDBAG_CHARGE)));
        }
        tv_redbag_number.setText(getZfbRedBagNumber());

    }

    private String getZfbRedBagNumber(){
        Date date  = new Date();
        String bh = "红包编号：";
        String zhengshu = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        return bh+zhengshu+MoneyUtil.getRandomInt(28);
    }

    private void trySetZfbImage(ZfbShopUserBean bean,ImageView imageView) {
        ImageLoader.getInstance().loadCircleImage(mContext,imageView,bean.getImage());
    }
}
