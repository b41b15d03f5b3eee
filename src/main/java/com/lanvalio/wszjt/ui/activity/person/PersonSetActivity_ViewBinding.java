/*
 * Binds six PersonSetActivity view fields (the name field, the two card buttons, the included
 * image and its type label, and ivGetramdomName) to layout views, and nulls them on unbind.
 * Lookups search the window's decor view unless a source view is given. Each lookup is required,
 * so an absent id or a view of another type fails.
 */
package com.lanvalio.wszjt.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class PersonSetActivity_ViewBinding implements Unbinder {
  private PersonSetActivity target;

  public PersonSetActivity_ViewBinding(PersonSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields directly, so they cannot be private in PersonSetActivity.
   */
  public PersonSetActivity_ViewBinding(PersonSetActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.btCardDel = Utils.findRequiredViewAsType(source, R.id.bt_card_del, "field 'btCardDel'", Button.class);
    target.btCardOk = Utils.findRequiredViewAsType(source, R.id.bt_card_ok, "field 'btCardOk'", Button.class);
    target.ivIncludeImage = Utils.findRequiredViewAsType(source, R.id.iv_include_image, "field 'ivIncludeImage'", ImageView.class);
    target.tvIncludeType = Utils.findRequiredViewAsType(source, R.id.tv_include_type, "field 'tvIncludeType'", TextView.class);
    target.ivGetramdomName = Utils.findRequiredViewAsType(source, R.id.iv_getramdom_name, "field 'ivGetramdomName'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonSetActivity target = this.target;
    // The first unbind clears target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.btCardDel = null;
    target.btCardOk = null;
    target.ivIncludeImage = null;
    target.tvIncludeType = null;
    target.ivGetramdomName = null;
  }
}
