/*
 * Butter Knife binder for UserInfoFragment. The constructor resolves each of the fragment's 36
 * @BindView fields from the inflated root view and stores it on the fragment, and unbind clears
 * them again. Each lookup uses findRequiredViewAsType, which throws an exception naming the field
 * when the id is missing from the layout or the view has another type, so the layout and the field
 * types must change together. The binder keeps the fragment in target until unbind, which may run
 * only once.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private UserInfoFragment target;

  /**
   * source must be the root of the inflated fragment layout. Lookups run in field declaration
   * order, and the first failing lookup aborts binding, leaving the later fields unset.
   */
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // The quoted string is used only in the error message and names the Java field, not the view
    // id.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.llOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_open_vip, "field 'llOpenVip'", LinearLayout.class);
    target.imageView10 = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'imageView10'", ImageView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tvSetMyvipstate = Utils.findRequiredViewAsType(source, R.id.tv_set_myvipstate, "field 'tvSetMyvipstate'", TextView.class);
    target.clVipPower = Utils.findRequiredViewAsType(source, R.id.cl_vip_power, "field 'clVipPower'", ConstraintLayout.class);
    target.imageView22 = Utils.findRequiredViewAsType(source, R.id.imageView22, "field 'imageView22'", ImageView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.tvSetVipdate = Utils.findRequiredViewAsType(source, R.id.tv_set_vipdate, "field 'tvSetVipdate'", TextView.class);
    target.clHelp = Utils.findRequiredViewAsType(source, R.id.cl_help, "field 'clHelp'", ConstraintLayout.class);
    target.imageView24 = Utils.findRequiredViewAsType(source, R.id.imageView24, "field 'imageView24'", ImageView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.clUserDoc = Utils.findRequiredViewAsType(source, R.id.cl_user_doc, "field 'clUserDoc'", ConstraintLayout.class);
    target.imageView25 = Utils.findRequiredViewAsType(source, R.id.imageView25, "field 'imageView25'", ImageView.class);
    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.clReback = Utils.findRequiredViewAsType(source, R.id.cl_reback, "field 'clReback'", ConstraintLayout.class);
    target.imageView26 = Utils.findRequiredViewAsType(source, R.id.imageView26, "field 'imageView26'", ImageView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    target.clCheckNew = Utils.findRequiredViewAsType(source, R.id.cl_check_new, "field 'clCheckNew'", ConstraintLayout.class);
    target.imageView27 = Utils.findRequiredViewAsType(source, R.id.imageView27, "field 'imageView27'", ImageView.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.clAbout = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    target.imageView28 = Utils.findRequiredViewAsType(source, R.id.imageView28, "field 'imageView28'", ImageView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    // Bound as a ConstraintLayout, so the view with this id in the layout must be one, or the
    // lookup throws.
    target.llSetExitlogin = Utils.findRequiredViewAsType(source, R.id.ll_set_exitlogin, "field 'llSetExitlogin'", ConstraintLayout.class);
    target.clYinsi = Utils.findRequiredViewAsType(source, R.id.cl_yinsi, "field 'clYinsi'", ConstraintLayout.class);
    target.tvStartVip = Utils.findRequiredViewAsType(source, R.id.tv_start_vip, "field 'tvStartVip'", TextView.class);
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", ConstraintLayout.class);
    // The view id and the field name differ here; a failure message would name the field tvPhone.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhone'", TextView.class);
    target.clShare = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'clShare'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so views from a
    // destroyed hierarchy are not kept reachable through the fragment.
    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.ivUsericon = null;
    target.tvVipState = null;
    target.tvVipTime = null;
    target.llOpenVip = null;
    target.imageView10 = null;
    target.textView17 = null;
    target.tvSetMyvipstate = null;
    target.clVipPower = null;
    target.imageView22 = null;
    target.textView22 = null;
    target.tvSetVipdate = null;
    target.clHelp = null;
    target.imageView24 = null;
    target.textView24 = null;
    target.clUserDoc = null;
    target.imageView25 = null;
    target.textView25 = null;
    target.clReback = null;
    target.imageView26 = null;
    target.textView26 = null;
    target.clCheckNew = null;
    target.imageView27 = null;
    target.textView27 = null;
    target.clAbout = null;
    target.imageView28 = null;
    target.textView28 = null;
    target.llSetExitlogin = null;
    target.clYinsi = null;
    target.tvStartVip = null;
    target.clPhone = null;
    target.tvPhone = null;
    target.clShare = null;
  }
}
