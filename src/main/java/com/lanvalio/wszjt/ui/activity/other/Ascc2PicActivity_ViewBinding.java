/*
 * Binds the character picture screen: the constructor fills the nine view fields of an
 * Ascc2PicActivity from a view tree, and unbind nulls them. Each lookup throws, naming the field,
 * when its id is missing under the source view or has another class. unbind refuses a second call
 * by checking the stored target.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class Ascc2PicActivity_ViewBinding implements Unbinder {
  private Ascc2PicActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public Ascc2PicActivity_ViewBinding(Ascc2PicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first failed lookup stops binding and leaves the later fields unset.
   */
  public Ascc2PicActivity_ViewBinding(Ascc2PicActivity target, View source) {
    this.target = target;

    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.btAddDialogue = Utils.findRequiredViewAsType(source, R.id.bt_add_dialogue, "field 'btAddDialogue'", Button.class);
    target.btPreviews = Utils.findRequiredViewAsType(source, R.id.bt_previews, "field 'btPreviews'", Button.class);
    target.linearLayout21 = Utils.findRequiredViewAsType(source, R.id.linearLayout21, "field 'linearLayout21'", LinearLayout.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Ascc2PicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    // After this the activity keeps no reference to its views; each field bound above has a
    // matching line here.
    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.ivPic = null;
    target.btAddDialogue = null;
    target.btPreviews = null;
    target.linearLayout21 = null;
    target.progressBar3 = null;
  }
}
