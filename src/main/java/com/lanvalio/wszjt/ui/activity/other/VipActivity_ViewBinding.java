/*
 * Binds VipActivity's five view fields to views in its layout and nulls them again on unbind. Each
 * lookup is required, so a missing id or a view of another type makes binding fail instead of
 * leaving a null field.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Searches the whole window, so it must run after the activity's content view is set.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.rvVipGds = Utils.findRequiredViewAsType(source, R.id.rv_vip_gds, "field 'rvVipGds'", RecyclerView.class);
    target.btPayWx = Utils.findRequiredViewAsType(source, R.id.bt_pay_wx, "field 'btPayWx'", Button.class);
    target.btPayZfb = Utils.findRequiredViewAsType(source, R.id.bt_pay_zfb, "field 'btPayZfb'", Button.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipState = null;
    target.tvVipTime = null;
    target.rvVipGds = null;
    target.btPayWx = null;
    target.btPayZfb = null;
  }
}
