/*
 * Binds each view field of WxMomentNewAdapter.ViewHolder to its child view in an inflated moment
 * row, and later clears those fields. The constructor does every lookup at once against the row's
 * root view, and unbind may run only once after it.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.widget.MaxGridView;
import com.lanvalio.wszjt.widget.MaxListView;

/**
 * Keeps the one holder it filled; a null target marks bindings that were already cleared.
 */
public class WxMomentNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxMomentNewAdapter.ViewHolder target;

  public WxMomentNewAdapter$ViewHolder_ViewBinding(WxMomentNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the root view by id and casts the result to the field's type. A missing
    // id or a wrong type fails with an exception that quotes the field description string, so the
    // layout ids and the holder's field types must stay in step.
    target.ivMomentUsericon = Utils.findRequiredViewAsType(source, R.id.iv_moment_usericon, "field 'ivMomentUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMomenttext = Utils.findRequiredViewAsType(source, R.id.tv_momenttext, "field 'tvMomenttext'", TextView.class);
    target.tvMomentTextmore = Utils.findRequiredViewAsType(source, R.id.tv_moment_textmore, "field 'tvMomentTextmore'", TextView.class);
    target.gv9image = Utils.findRequiredViewAsType(source, R.id.gv_9image, "field 'gv9image'", MaxGridView.class);
    target.ivSingleimage = Utils.findRequiredViewAsType(source, R.id.iv_singleimage, "field 'ivSingleimage'", ImageView.class);
    target.tvMomentLocation = Utils.findRequiredViewAsType(source, R.id.tv_moment_location, "field 'tvMomentLocation'", TextView.class);
    target.tvMomentTime = Utils.findRequiredViewAsType(source, R.id.tv_moment_time, "field 'tvMomentTime'", TextView.class);
    target.tvMomentDelete = Utils.findRequiredViewAsType(source, R.id.tv_moment_delete, "field 'tvMomentDelete'", TextView.class);
    target.ivMomentSuggest = Utils.findRequiredViewAsType(source, R.id.iv_moment_suggest, "field 'ivMomentSuggest'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    // The field is a plain View, so only the id lookup runs and no cast is needed.
    target.vZanandsugestLine = Utils.findRequiredView(source, R.id.v_zanandsugest_line, "field 'vZanandsugestLine'");
    target.lvSuggest = Utils.findRequiredViewAsType(source, R.id.lv_suggest, "field 'lvSuggest'", MaxListView.class);
    target.llBottomZanSuggest = Utils.findRequiredViewAsType(source, R.id.ll_bottom_zan_suggest, "field 'llBottomZanSuggest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxMomentNewAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field makes the holder drop its references to the row's views.
    target.ivMomentUsericon = null;
    target.tvUsername = null;
    target.tvMomenttext = null;
    target.tvMomentTextmore = null;
    target.gv9image = null;
    target.ivSingleimage = null;
    target.tvMomentLocation = null;
    target.tvMomentTime = null;
    target.tvMomentDelete = null;
    target.ivMomentSuggest = null;
    target.tvZan = null;
    target.vZanandsugestLine = null;
    target.lvSuggest = null;
    target.llBottomZanSuggest = null;
  }
}
