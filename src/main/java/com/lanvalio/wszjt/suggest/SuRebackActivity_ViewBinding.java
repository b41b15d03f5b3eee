/*
 * Finds the reply screen's eleven views under a root view, writes them into the activity's fields
 * and nulls them on unbind. The one-argument constructor roots the search at the window's decor
 * view. Each lookup is required, so the layout must still contain et_title, rc_type and ll_ even
 * though the activity only hides them, and a missing or mistyped id throws at bind time.
 */
package com.lanvalio.wszjt.suggest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class SuRebackActivity_ViewBinding implements Unbinder {
  private SuRebackActivity target;

  public SuRebackActivity_ViewBinding(SuRebackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuRebackActivity_ViewBinding(SuRebackActivity target, View source) {
    this.target = target;

    // The lookups do not depend on each other; their order only decides which missing id is
    // reported first.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_, "field 'cl'", ConstraintLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rcImag = Utils.findRequiredViewAsType(source, R.id.rc_imag, "field 'rcImag'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rcType = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rcType'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll2'", LinearLayout.class);
    target.btBottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'btBottom'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuRebackActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cl = null;
    target.etTitle = null;
    target.etContent = null;
    target.rcImag = null;
    target.ll = null;
    target.rcType = null;
    target.ll2 = null;
    target.btBottom = null;
    target.progressBar = null;
    target.ivDis = null;
  }
}
