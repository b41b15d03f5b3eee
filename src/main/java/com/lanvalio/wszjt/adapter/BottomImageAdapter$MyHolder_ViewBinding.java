/*
 * Fills the three view fields of a BottomImageAdapter.MyHolder by id when constructed and nulls
 * them again on unbind. ButterKnife.bind in MyHolder locates this class by its name.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class BottomImageAdapter$MyHolder_ViewBinding implements Unbinder {
  private BottomImageAdapter.MyHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field, if an id is missing
   * from the layout or its view has a different type.
   */
  public BottomImageAdapter$MyHolder_ViewBinding(BottomImageAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivTupian = Utils.findRequiredViewAsType(source, R.id.iv_tupian, "field 'ivTupian'", ImageView.class);
    target.ivToptupian = Utils.findRequiredViewAsType(source, R.id.iv_toptupian, "field 'ivToptupian'", ImageView.class);
    target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BottomImageAdapter.MyHolder target = this.target;
    // Clearing target first means a second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTupian = null;
    target.ivToptupian = null;
    target.clAllview = null;
  }
}
