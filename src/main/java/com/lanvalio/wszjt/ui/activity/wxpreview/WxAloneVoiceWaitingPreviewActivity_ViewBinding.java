/*
 * Binds the finish icon, avatar and name views of WxAloneVoiceWaitingPreviewActivity by id, and
 * sets the fields back to null in unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxAloneVoiceWaitingPreviewActivity_ViewBinding implements Unbinder {
  private WxAloneVoiceWaitingPreviewActivity target;

  public WxAloneVoiceWaitingPreviewActivity_ViewBinding(WxAloneVoiceWaitingPreviewActivity target) {
    // With no root given, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxAloneVoiceWaitingPreviewActivity_ViewBinding(WxAloneVoiceWaitingPreviewActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    WxAloneVoiceWaitingPreviewActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail loudly rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.ivUsericon = null;
    target.tvUsername = null;
  }
}
