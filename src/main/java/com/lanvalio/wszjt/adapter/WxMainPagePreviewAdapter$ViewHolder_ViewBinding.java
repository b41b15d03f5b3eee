/*
 * Connects the six view fields of WxMainPagePreviewAdapter.ViewHolder to children of a row view by
 * resource id, using ButterKnife's Utils helpers, which fail when a required id is absent or has
 * the wrong type. unbind clears those fields and the held target, so it can run only once per
 * binding.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxMainPagePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxMainPagePreviewAdapter.ViewHolder target;

  public WxMainPagePreviewAdapter$ViewHolder_ViewBinding(WxMainPagePreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_headimage, "field 'ivHeadimage'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // vMsg99 is looked up as a plain View, so no type check is made for it.
    target.vMsg99 = Utils.findRequiredView(source, R.id.v_msg99, "field 'vMsg99'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsgcontext = Utils.findRequiredViewAsType(source, R.id.tv_msgcontext, "field 'tvMsgcontext'", TextView.class);
    target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
  }

  @Override
  public void unbind() {
    WxMainPagePreviewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimage = null;
    target.tvTime = null;
    target.vMsg99 = null;
    target.tvName = null;
    target.tvMsgcontext = null;
    target.tvMsgnum = null;
  }
}
