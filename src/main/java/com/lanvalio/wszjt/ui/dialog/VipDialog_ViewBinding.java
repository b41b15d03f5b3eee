/*
 * Binds VipDialog's eight annotated view fields to the views with matching ids and clears them
 * again. The one-argument constructor searches the dialog window's decor view. The two-argument
 * constructor looks up each id in the given source view, checks its type and assigns it to the
 * field. unbind nulls all eight fields and can succeed only once per binding.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  public VipDialog_ViewBinding(VipDialog target) {
    // The decor view holds the content only after setContentView, so binding has to come after it.
    this(target, target.getWindow().getDecorView());
  }

  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivVipdialogDis = Utils.findRequiredViewAsType(source, R.id.iv_vipdialog_dis, "field 'ivVipdialogDis'", ImageView.class);
    target.tvVipdialogTip = Utils.findRequiredViewAsType(source, R.id.tv_vipdialog_tip, "field 'tvVipdialogTip'", TextView.class);
    target.rvVipdialogGds = Utils.findRequiredViewAsType(source, R.id.rv_vipdialog_gds, "field 'rvVipdialogGds'", RecyclerView.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.tvVipdialogBottom = Utils.findRequiredViewAsType(source, R.id.tv_vipdialog_bottom, "field 'tvVipdialogBottom'", TextView.class);
    target.tvVipdialogNumber = Utils.findRequiredViewAsType(source, R.id.tv_vipdialog_number, "field 'tvVipdialogNumber'", TextView.class);
    target.btPayZFB = Utils.findRequiredViewAsType(source, R.id.bt_pay_zfb, "field 'btPayZFB'", Button.class);
    target.btPayWX = Utils.findRequiredViewAsType(source, R.id.bt_pay_wx, "field 'btPayWX'", Button.class);
  }

  @Override
  public void unbind() {
    VipDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipdialogDis = null;
    target.tvVipdialogTip = null;
    target.rvVipdialogGds = null;
    target.btPay = null;
    target.tvVipdialogBottom = null;
    target.tvVipdialogNumber = null;
    target.btPayZFB = null;
    target.btPayWX = null;
  }
}
