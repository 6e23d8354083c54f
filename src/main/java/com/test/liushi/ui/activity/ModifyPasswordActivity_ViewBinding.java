/*
 * Binds the old and new password fields and the confirm text view of ModifyPasswordActivity by id,
 * using the window decor view when no root is passed. unbind nulls those three fields.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the tree or the view has another class,
    // and names the field in the message.
    target.modifyPasswordEtWorn = Utils.findRequiredViewAsType(source, R.id.modify_password_et_worn, "field 'modifyPasswordEtWorn'", GeneralEditText.class);
    target.modifyPasswordEtNew = Utils.findRequiredViewAsType(source, R.id.modify_password_et_new, "field 'modifyPasswordEtNew'", GeneralEditText.class);
    target.modifyPasswordTvAffirm = Utils.findRequiredViewAsType(source, R.id.modify_password_tv_affirm, "field 'modifyPasswordTvAffirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.modifyPasswordEtWorn = null;
    target.modifyPasswordEtNew = null;
    target.modifyPasswordTvAffirm = null;
  }
}
