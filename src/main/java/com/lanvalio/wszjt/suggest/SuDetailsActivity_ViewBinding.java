/*
 * Finds the feedback detail screen's views under a root view and writes them into the activity's
 * fields, then clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content view must already be set when it runs. Every lookup
 * goes through findRequiredViewAsType, which throws if an id is missing or the view has another
 * type, so the layout must hold all sixteen ids.
 */
package com.lanvalio.wszjt.suggest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class SuDetailsActivity_ViewBinding implements Unbinder {
  private SuDetailsActivity target;

  public SuDetailsActivity_ViewBinding(SuDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuDetailsActivity_ViewBinding(SuDetailsActivity target, View source) {
    this.target = target;

    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    // The header title is tv_title2, while tv_title further down is bound to tvContenTitle;
    // swapping these ids would put the thread's own title into the header.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_, "field 'cl'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContenTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvContenTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcImag = Utils.findRequiredViewAsType(source, R.id.rc_imag, "field 'rcImag'", RecyclerView.class);
    target.rcChat = Utils.findRequiredViewAsType(source, R.id.rc_chat, "field 'rcChat'", RecyclerView.class);
    target.btBottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'btBottom'", Button.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.tvReback = Utils.findRequiredViewAsType(source, R.id.tv_reback, "field 'tvReback'", TextView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuDetailsActivity target = this.target;
    // Reading and clearing target first makes a second call throw here rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected once the activity is gone, even if
    // this binding object is still held.
    target.ivDis = null;
    target.tvTitle = null;
    target.cl = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvType = null;
    target.tvContenTitle = null;
    target.tvContent = null;
    target.rcImag = null;
    target.rcChat = null;
    target.btBottom = null;
    target.ns = null;
    target.tvReback = null;
    target.progressBar2 = null;
    target.tvEnd = null;
    target.relativeLayout = null;
  }
}
