/*
 * Connects the waiting preview activity's avatar and name fields to their views, and clears them
 * again on unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxALoneShipinWaitingPreviewActivity_ViewBinding implements Unbinder {
  private WxALoneShipinWaitingPreviewActivity target;

  @UiThread
  public WxALoneShipinWaitingPreviewActivity_ViewBinding(
      WxALoneShipinWaitingPreviewActivity target) {
    // Searches from the window's decor view, so the content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxALoneShipinWaitingPreviewActivity_ViewBinding(
      WxALoneShipinWaitingPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another class, and the message names
    // the field.
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    WxALoneShipinWaitingPreviewActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUsericon = null;
    target.tvUsername = null;
  }
}
