package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

/**
 * Fills the ten view fields of the moments preview activity from its layout, and sets them to null
 * on unbind. Each typed lookup throws an exception naming the field if the id is missing or the
 * view has another type.
 */
public class WxMomentPreviewActivity_ViewBinding implements Unbinder {
  private WxMomentPreviewActivity target;

  @UiThread
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target) {
    // Searching from the decor view requires the activity's content view to have been set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looked up as a plain View with no type check, since the field is declared as View.
    target.vWxtitleLeft = Utils.findRequiredView(source, R.id.v_wxtitle_left, "field 'vWxtitleLeft'");
    target.tvWxTitleText = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_text, "field 'tvWxTitleText'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    target.ivCamear = Utils.findRequiredViewAsType(source, R.id.iv_camear, "field 'ivCamear'", ImageView.class);
    target.tvTextbig = Utils.findRequiredViewAsType(source, R.id.tv_textbig, "field 'tvTextbig'", TextView.class);
    target.tvTextlitte = Utils.findRequiredViewAsType(source, R.id.tv_textlitte, "field 'tvTextlitte'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxMomentPreviewActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vWxtitleLeft = null;
    target.tvWxTitleText = null;
    target.clTitle = null;
    target.recyclerView = null;
    target.constraintLayout2 = null;
    target.ivBack2 = null;
    target.ivCamear = null;
    target.tvTextbig = null;
    target.tvTextlitte = null;
  }
}
