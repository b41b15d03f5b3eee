/*
 * Binds the red bag preview activity's thirteen view fields to their layout ids, and releases them
 * again. The two-argument constructor fills every field, and unbind nulls all of them and detaches
 * the target.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxAloneRedBagPreviewActivity_ViewBinding implements Unbinder {
  private WxAloneRedBagPreviewActivity target;

  @UiThread
  public WxAloneRedBagPreviewActivity_ViewBinding(WxAloneRedBagPreviewActivity target) {
    // Delegates with the decor view, so the lookups cover the whole window and need the content
    // already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAloneRedBagPreviewActivity_ViewBinding(WxAloneRedBagPreviewActivity target,
      View source) {
    // Kept so that unbind can later reach the same activity.
    this.target = target;

    // Every id is required: a missing view, or one of another class, throws with a message naming
    // the field. The layout therefore has to provide all thirteen.
    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.ivImagehead = Utils.findRequiredViewAsType(source, R.id.iv_imagehead, "field 'ivImagehead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWishtext = Utils.findRequiredViewAsType(source, R.id.tv_wishtext, "field 'tvWishtext'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    // cl_getinfo must be a ConstraintLayout and cl_getpeopleinfo a LinearLayout in the layout,
    // matching the field types the activity declares.
    target.clGetinfo = Utils.findRequiredViewAsType(source, R.id.cl_getinfo, "field 'clGetinfo'", ConstraintLayout.class);
    target.tvAllcharge = Utils.findRequiredViewAsType(source, R.id.tv_allcharge, "field 'tvAllcharge'", TextView.class);
    target.ivGetheadimage = Utils.findRequiredViewAsType(source, R.id.iv_getheadimage, "field 'ivGetheadimage'", ImageView.class);
    target.tvGetname = Utils.findRequiredViewAsType(source, R.id.tv_getname, "field 'tvGetname'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_getcharge, "field 'tvGetcharge'", TextView.class);
    target.clGetpeopleinfo = Utils.findRequiredViewAsType(source, R.id.cl_getpeopleinfo, "field 'clGetpeopleinfo'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    WxAloneRedBagPreviewActivity target = this.target;
    // Checked and cleared before the fields, so a second unbind fails here without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.ivImagehead = null;
    target.tvName = null;
    target.tvWishtext = null;
    target.tvCharge = null;
    target.clGetinfo = null;
    target.tvAllcharge = null;
    target.ivGetheadimage = null;
    target.tvGetname = null;
    target.tvGettime = null;
    target.tvGetcharge = null;
    target.clGetpeopleinfo = null;
    target.tvMsg = null;
  }
}
