/*
 * Binds and releases LoginActivity's view fields. The constructor looks up each view by id under a
 * root view and casts it to the field's type; unbind clears every field and the target so the
 * views are no longer held, and a second unbind throws.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phoneNum, "field 'editPhoneNum'", EditText.class);
    target.rvPhoneNum = Utils.findRequiredViewAsType(source, R.id.rv_phoneNum, "field 'rvPhoneNum'", RelativeLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.txtSendcode = Utils.findRequiredViewAsType(source, R.id.txt_sendcode, "field 'txtSendcode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.rvJump = Utils.findRequiredViewAsType(source, R.id.rv_jump, "field 'rvJump'", RelativeLayout.class);
    target.txtJump = Utils.findRequiredViewAsType(source, R.id.txt_jump, "field 'txtJump'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneNum = null;
    target.rvPhoneNum = null;
    target.editCode = null;
    target.txtSendcode = null;
    target.btnSubmit = null;
    target.rvJump = null;
    target.txtJump = null;
  }
}
