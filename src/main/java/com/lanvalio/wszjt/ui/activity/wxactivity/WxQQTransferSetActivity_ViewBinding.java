/*
 * Connects the annotated view fields of the transfer settings activity to views found under a root
 * view, and clears them again. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup throws if the id is absent or the view has another type; the string
 * names the field in the error.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxQQTransferSetActivity_ViewBinding implements Unbinder {
  private WxQQTransferSetActivity target;

  public WxQQTransferSetActivity_ViewBinding(WxQQTransferSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxQQTransferSetActivity_ViewBinding(WxQQTransferSetActivity target, View source) {
    this.target = target;

    target.llLqt = Utils.findRequiredViewAsType(source, R.id.ll_lqt, "field 'llLqt'", LinearLayout.class);
    target.etLqt = Utils.findRequiredViewAsType(source, R.id.et_lqt, "field 'etLqt'", EditText.class);
    target.etLqtQrnh = Utils.findRequiredViewAsType(source, R.id.et_lqt_qrnh, "field 'etLqtQrnh'", EditText.class);
    target.tvIclText = Utils.findRequiredViewAsType(source, R.id.tv_include_text, "field 'tvIclText'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.sc_include_swithbar, "field 'switchCompat'", SwitchCompat.class);
    target.clTansiferBeizhu = Utils.findRequiredViewAsType(source, R.id.cs_bezhu, "field 'clTansiferBeizhu'", ConstraintLayout.class);
    target.swBeizhu = Utils.findRequiredViewAsType(source, R.id.sc_swithbar, "field 'swBeizhu'", SwitchCompat.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
  }

  @Override
  public void unbind() {
    WxQQTransferSetActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.llLqt = null;
    target.etLqt = null;
    target.etLqtQrnh = null;
    target.tvIclText = null;
    target.switchCompat = null;
    target.clTansiferBeizhu = null;
    target.swBeizhu = null;
    target.etBeizhu = null;
  }
}
