/*
 * Binds the QR code screen: the constructor fills its list, image and save button fields from a
 * view tree. It throws with the field's name if a view is missing or of another class. unbind
 * nulls the fields once and fails on a second call.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class BeautifyQrcodeActivity_ViewBinding implements Unbinder {
  private BeautifyQrcodeActivity target;

  /**
   * Looks under the window's decor view, so the content view must be set first.
   */
  public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target, View source) {
    this.target = target;

    target.rvBottomPic = Utils.findRequiredViewAsType(source, R.id.rv_bottom_pic, "field 'rvBottomPic'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
  }

  @Override
  public void unbind() {
    BeautifyQrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBottomPic = null;
    target.imageView = null;
    target.bt_save = null;
  }
}
