/*
 * Maps the voice preview activity's four view fields to their layout ids, and clears them on
 * unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxALoneVoicePreviewActivity_ViewBinding implements Unbinder {
  private WxALoneVoicePreviewActivity target;

  @UiThread
  public WxALoneVoicePreviewActivity_ViewBinding(WxALoneVoicePreviewActivity target) {
    // Delegates with the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxALoneVoicePreviewActivity_ViewBinding(WxALoneVoicePreviewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another class. The layout
    // must therefore contain all four ids with these types.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxALoneVoicePreviewActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.ivFinish = null;
  }
}
