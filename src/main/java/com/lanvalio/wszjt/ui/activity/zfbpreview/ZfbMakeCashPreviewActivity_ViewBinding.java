package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class ZfbMakeCashPreviewActivity_ViewBinding implements Unbinder {
  private ZfbMakeCashPreviewActivity target;

  public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvCashCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_charge, "field 'tvCashCharge'", TextView.class);
    target.clIsNeedReducecharge = Utils.findRequiredViewAsType(source, R.id.cl_is_need_reducecharge, "field 'clIsNeedReducecharge'", ConstraintLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
    target.tvDealtime = Utils.findRequiredViewAsType(source, R.id.tv_dealtime, "field 'tvDealtime'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
    target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
    target.tvNeedReduceCharge = Utils.findRequiredViewAsType(source, R.id.tv_needreducecharge, "field 'tvNeedReduceCharge'", TextView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'cl_title'", ConstraintLayout.class);
    target.zfbtopline = Utils.findRequiredView(source, R.id.zfb_title_topline, "field 'zfbtopline'");
  }

  @Override
  public void unbind() {
    ZfbMakeCashPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleLine = null;
    target.ivTitle = null;
    target.ivBankicon = null;
    target.tvBankname = null;
    target.tvCashCharge = null;
    target.clIsNeedReducecharge = null;
    target.tvSendtime = null;
    target.tvDealtime = null;
    target.tvGettime = null;
    target.tvBankcardinfo = null;
    target.tvDealType = null;
    target.tvCreattime = null;
    target.tvDealnumber = null;
    target.tvNeedReduceCharge = null;
    target.cl_title = null;
    target.zfbtopline = null;
  }
}
