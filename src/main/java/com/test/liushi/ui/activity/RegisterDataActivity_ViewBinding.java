/*
 * Binds RegisterDataActivity's four annotated view fields to their layout views by id and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. unbind
 * may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class RegisterDataActivity_ViewBinding implements Unbinder {
  private RegisterDataActivity target;

  public RegisterDataActivity_ViewBinding(RegisterDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterDataActivity_ViewBinding(RegisterDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout and the field types must match.
    target.registerDataEtUsername = Utils.findRequiredViewAsType(source, R.id.register_data_et_username, "field 'registerDataEtUsername'", GeneralEditText.class);
    target.registerDataEtPassword = Utils.findRequiredViewAsType(source, R.id.register_data_et_password, "field 'registerDataEtPassword'", GeneralEditText.class);
    target.registerDataEtPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.register_data_et_password_affirm, "field 'registerDataEtPasswordAffirm'", GeneralEditText.class);
    target.registerDataTvAffirm = Utils.findRequiredViewAsType(source, R.id.register_data_tv_affirm, "field 'registerDataTvAffirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerDataEtUsername = null;
    target.registerDataEtPassword = null;
    target.registerDataEtPasswordAffirm = null;
    target.registerDataTvAffirm = null;
  }
}
