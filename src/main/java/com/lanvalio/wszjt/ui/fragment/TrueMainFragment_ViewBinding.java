/*
 * Binds TrueMainFragment's seven view fields to views from its layout and releases them again. The
 * constructor resolves each required id in source and assigns the result. unbind clears the target
 * reference first, then nulls every field; calling unbind twice throws.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;
import com.youth.banner.Banner;

public class TrueMainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to detect a repeated call.
   */
  private TrueMainFragment target;

  public TrueMainFragment_ViewBinding(TrueMainFragment target, View source) {
    this.target = target;

    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    // The banner field comes from the layout id banner1, which differs from the field name.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner'", Banner.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TrueMainFragment target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its layout without holding on to the destroyed
    // views.
    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.banner = null;
    target.recyclerview = null;
    target.scrollView = null;
  }
}
