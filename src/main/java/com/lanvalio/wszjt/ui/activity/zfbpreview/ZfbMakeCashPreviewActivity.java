package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.BankCardModel;
import com.lanvalio.wszjt.util.MoneyUtil;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ZfbMakeCashPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_bankicon)
    ImageView ivBankicon;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_cash_charge)
    TextView tvCashCharge;
    @BindView(R.id.cl_is_need_reducecharge)
    ConstraintLayout clIsNeedReducecharge;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.tv_dealtime)
    TextView tvDealtime;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_creattime)
    TextView tvCreattime;
    @BindView(R.id.tv_dealnumber)
    TextView tvDealnumber;
    @BindView(R.id.tv_needreducecharge)
    TextView tvNeedReduceCharge;
    @BindView(R.id.cl_zfb_title)
    ConstraintLayout cl_title;
    @BindView(R.id.zfb_title_topline)
    View zfbtopline;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_make_cash_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        zfbtopline.setVisibility(View.VISIBLE);
        initStatuBar(R.color.zfb_zhangdan_statubar_gre);
        ivBack.setImageResource(R.mipmap.zfbfh);
        ivBack.setOnClickListener(v->{
            finish();
        });
        titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_zhangdan_statubar_gre));
        ivTitle.setText("账单详情");
        ivTitle.setTextColor(getResources().getColor(R.color.zfb_zhangdan_title_text_black));
        cl_title.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        findViewById(R.id.cl_moreinfo).setOnClickListener(v->{
            findViewById(R.id.tv_more).setVisibility(View.GONE);
            findViewById(R.id.textView67).setVisibility(View.VISIBLE);
            tvDealnumber.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        BankCardBean bean = BankCardModel.getInstance(mContext).getCardById(intent.getLongExtra(FunctionCons.ZFBTX_CARDID,-1));
        if (bean!=null){
            Glide.with(mContext).load(Integer.valueOf(bean.getIcon())).apply(RequestOptions.bitmapTransform(new CropTransformation(50,50))).into(ivBankicon);
            tvBankname.setText(bean.getName());
            String bankname = bean.getName();
            String last4 = bean.getLast4();
            String baNickname = intent.getStringExtra(FunctionCons.ZFBTX_NAME);
            tvBankcardinfo.setText(bankname+"（"+last4+"）"+baNickname);
        }
        tvCashCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.ZFBTX_CHARGE)));
        if (intent.getBooleanExtra(FunctionCons.ZFBTX_ISNEEDREDUCE,false)){
            clIsNeedReducecharge.setVisibility(View.VISIBLE);
            tvNeedReduceCharge.setText(getReduceCharge(intent));
        }else{
            clIsNeedReducecharge.setVisibility(View.GONE);
        }
        String timeSendstring = intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME).substring(5);
        tvSendtime.setText(timeSendstring);
        tvDealtime.setText(timeSendstring);
        tvGettime.setText(intent.getStringExtra(FunctionCons.ZFBTX_GETTIME).substring(5));
        tvDealType.setText(intent.getStringExtra(FunctionCons.ZFBTX_BILLTYPE));
        String timeString = intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME);
        tvCreattime.setText(timeString);
        tvDealnumber.setText(MoneyUtil.getZfBDealNumber(timeString));
    }

    private String getReduceCharge(Intent intent){
        String charge = intent.getStringExtra(FunctionCons.ZFBTX_CHARGE);
        float amount = Float.valueOf(charge);
        float fee = (float) ((0.1*amount)/100);
        if (fee<0.1) fee = 0.1f;
        return  MoneyUtil.fmtMicrometer(String.valueOf(fee));
    }
}
