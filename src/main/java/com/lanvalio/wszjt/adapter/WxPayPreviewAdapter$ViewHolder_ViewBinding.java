/*
 * Fills the view fields of one preview list item's holder from the inflated item view, then clears
 * them on unbind. The constructor looks up each required id in source and casts it to the field's
 * declared type. unbind nulls the same fields and can succeed only once.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxPayPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private WxPayPreviewAdapter.ViewHolder target;

  /**
   * Runs through ButterKnife.bind from the holder's constructor, once per inflated item view. The
   * holder's fields are usable only after it returns.
   */
  public WxPayPreviewAdapter$ViewHolder_ViewBinding(WxPayPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from source, or its view is not of the given
    // class, findRequiredViewAsType throws with the field named in its message, so the item layout
    // must contain every one of these ids.
    target.tvTimeTop = Utils.findRequiredViewAsType(source, R.id.tv_time_top, "field 'tvTimeTop'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
    target.tvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'tvChargeType'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvInfoTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_0, "field 'tvInfoTitle0'", TextView.class);
    target.tvInfoText0 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_0, "field 'tvInfoText0'", TextView.class);
    target.llInfo0 = Utils.findRequiredViewAsType(source, R.id.ll_info_0, "field 'llInfo0'", LinearLayout.class);
    target.tvInfoTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_1, "field 'tvInfoTitle1'", TextView.class);
    target.tvInfoText1 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_1, "field 'tvInfoText1'", TextView.class);
    target.llInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_info_1, "field 'llInfo1'", LinearLayout.class);
    target.tvInfoTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_2, "field 'tvInfoTitle2'", TextView.class);
    target.tvInfoText2 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_2, "field 'tvInfoText2'", TextView.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info_2, "field 'llInfo2'", LinearLayout.class);
    target.tvInfoTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_3, "field 'tvInfoTitle3'", TextView.class);
    target.tvInfoText3 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_3, "field 'tvInfoText3'", TextView.class);
    target.llInfo3 = Utils.findRequiredViewAsType(source, R.id.ll_info_3, "field 'llInfo3'", LinearLayout.class);
    target.llInflist = Utils.findRequiredViewAsType(source, R.id.ll_inflist, "field 'llInflist'", LinearLayout.class);
    target.clBotomSimple = Utils.findRequiredViewAsType(source, R.id.cl_botom_simple, "field 'clBotomSimple'", ConstraintLayout.class);
    target.clBotom2icon = Utils.findRequiredViewAsType(source, R.id.cl_botom_2icon, "field 'clBotom2icon'", ConstraintLayout.class);
    target.clBotom2bt = Utils.findRequiredViewAsType(source, R.id.cl_botom_2bt, "field 'clBotom2bt'", ConstraintLayout.class);
    // The two bottom text fields are bound to the generic ids textView57 and textView58, not to
    // ids that follow the field names.
    target.tvBotom = Utils.findRequiredViewAsType(source, R.id.textView57, "field 'tvBotom'", TextView.class);
    target.tvBotom2 = Utils.findRequiredViewAsType(source, R.id.textView58, "field 'tvBotom2'", TextView.class);
  }

  @Override
  public void unbind() {
    WxPayPreviewAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so any later call throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views, so the holder must not
    // be used for drawing after this.
    target.tvTimeTop = null;
    target.tvTitle = null;
    target.tvInfoTime = null;
    target.tvChargeType = null;
    target.tvCharge = null;
    target.tvInfoTitle0 = null;
    target.tvInfoText0 = null;
    target.llInfo0 = null;
    target.tvInfoTitle1 = null;
    target.tvInfoText1 = null;
    target.llInfo1 = null;
    target.tvInfoTitle2 = null;
    target.tvInfoText2 = null;
    target.llInfo2 = null;
    target.tvInfoTitle3 = null;
    target.tvInfoText3 = null;
    target.llInfo3 = null;
    target.llInflist = null;
    target.clBotomSimple = null;
    target.clBotom2icon = null;
    target.clBotom2bt = null;
    target.tvBotom = null;
    target.tvBotom2 = null;
  }
}
