/*
 * Finds the feedback list screen's six views under a root view, writes them into the activity's
 * fields and nulls them on unbind. The one-argument constructor searches from the window's decor
 * view. btCreate is absent because the activity finds it itself with findViewById. A missing or
 * mistyped id throws during binding.
 */
package com.lanvalio.wszjt.suggest;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lanvalio.wszjt.R;

public class SuggestListActivity_ViewBinding implements Unbinder {
  private SuggestListActivity target;

  public SuggestListActivity_ViewBinding(SuggestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestListActivity_ViewBinding(SuggestListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_, "field 'cl'", ConstraintLayout.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.prSuList = Utils.findRequiredViewAsType(source, R.id.pr_su_list, "field 'prSuList'", PullToRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestListActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six bound fields are nulled; btCreate keeps its reference.
    target.tvTitle = null;
    target.cl = null;
    target.rc = null;
    target.prSuList = null;
    target.progressBar = null;
    target.ivDis = null;
  }
}
