/*
 * Binds three views of WxAloneShipinPreviewActivity (two screen images and a time label) to its
 * fields by resource id, and clears them again in unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxAloneShipinPreviewActivity_ViewBinding implements Unbinder {
  private WxAloneShipinPreviewActivity target;

  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target) {
    // With no root given, the views are looked up in the activity window's decor view, which holds
    // the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.ivOtherScreen = Utils.findRequiredViewAsType(source, R.id.iv_other_screen, "field 'ivOtherScreen'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMyScreen = Utils.findRequiredViewAsType(source, R.id.iv_my_screen, "field 'ivMyScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxAloneShipinPreviewActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOtherScreen = null;
    target.tvTime = null;
    target.ivMyScreen = null;
  }
}
