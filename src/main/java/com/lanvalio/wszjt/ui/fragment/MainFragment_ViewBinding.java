/*
 * Connects MainFragment's annotated view fields to the views of its inflated layout, and clears
 * them again later. The constructor looks up each id in source and assigns the result to the
 * matching field. The lookup fails at once if a required view is missing or has another type.
 * unbind nulls every field, so the fragment keeps no references to views after its layout is gone.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this view cannot be found or
    // cast.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner'", Banner.class);
    target.clWeixin = Utils.findRequiredViewAsType(source, R.id.cl_weixin, "field 'clWeixin'", ConstraintLayout.class);
    target.clOhter = Utils.findRequiredViewAsType(source, R.id.cl_ohter, "field 'clOhter'", ConstraintLayout.class);
    target.clPerson = Utils.findRequiredViewAsType(source, R.id.cl_person, "field 'clPerson'", ConstraintLayout.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.banner = null;
    target.clWeixin = null;
    target.clOhter = null;
    target.clPerson = null;
    target.clCard = null;
    target.recyclerview = null;
    target.scrollView = null;
  }
}
