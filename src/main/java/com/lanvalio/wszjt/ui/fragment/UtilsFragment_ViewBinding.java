/*
 * Binds the fragment's title-bar views and its list view from an inflated layout into the target's
 * fields, and clears them again on unbind. The constructor looks each id up with
 * findRequiredViewAsType, which throws if the view is missing or has another type; unbind nulls
 * the same five fields.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class UtilsFragment_ViewBinding implements Unbinder {
  private UtilsFragment target;

  public UtilsFragment_ViewBinding(UtilsFragment target, View source) {
    this.target = target;

    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UtilsFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.recyclerview = null;
  }
}
