/*
 * Binds ForgetInputPasswordActivity's password field and finish view by resource ID. No click
 * handlers are set here, so unbind only clears the two fields, and it does so once.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class ForgetInputPasswordActivity_ViewBinding implements Unbinder {
  private ForgetInputPasswordActivity target;

  public ForgetInputPasswordActivity_ViewBinding(ForgetInputPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final, because no listener here captures it.
   */
  public ForgetInputPasswordActivity_ViewBinding(ForgetInputPasswordActivity target, View source) {
    this.target = target;

    target.forgetInputPasswordEtPassword = Utils.findRequiredViewAsType(source, R.id.forget_input_password_et_password, "field 'forgetInputPasswordEtPassword'", GeneralEditText.class);
    // The finish view is only bound here; its click behaviour is set up by InputTool in the
    // activity.
    target.forgetInputPasswordTvFinish = Utils.findRequiredViewAsType(source, R.id.forget_input_password_tv_finish, "field 'forgetInputPasswordTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetInputPasswordActivity target = this.target;
    // Throws on a repeated unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetInputPasswordEtPassword = null;
    target.forgetInputPasswordTvFinish = null;
  }
}
