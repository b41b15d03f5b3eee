/*
 * Binds the back icon, amount label, detail label and title row of WxChangePreviewActivity by id,
 * and clears them in unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxChangePreviewActivity_ViewBinding implements Unbinder {
  private WxChangePreviewActivity target;

  public WxChangePreviewActivity_ViewBinding(WxChangePreviewActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxChangePreviewActivity_ViewBinding(WxChangePreviewActivity target, View source) {
    this.target = target;

    target.ivWxtitleBack = Utils.findRequiredViewAsType(source, R.id.iv_wxtitle_back, "field 'ivWxtitleBack'", ImageView.class);
    // The field tvChange is bound to the view with id tv_true_charge, and the lookup throws if
    // that view is missing or not a TextView.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_true_charge, "field 'tvChange'", TextView.class);
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    target.llTitleTop = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'llTitleTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxChangePreviewActivity target = this.target;
    // Nulling the target first makes any second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxtitleBack = null;
    target.tvChange = null;
    target.tvMingxi = null;
    target.llTitleTop = null;
  }
}
