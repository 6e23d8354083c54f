/*
 * Connects ModifyNicknameActivity's title bar and name field to the views with matching ids under
 * the given root, which is the window decor view by default. unbind releases both fields.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;
import com.test.liushi.widget.TitleBar;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has the wrong class.
    target.modifyNicknameTitleBar = Utils.findRequiredViewAsType(source, R.id.modify_nickname_title_bar, "field 'modifyNicknameTitleBar'", TitleBar.class);
    target.modifyNicknameEtName = Utils.findRequiredViewAsType(source, R.id.modify_nickname_et_name, "field 'modifyNicknameEtName'", GeneralEditText.class);
  }

  @Override
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    // Guards against a second unbind: target is cleared right after, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyNicknameTitleBar = null;
    target.modifyNicknameEtName = null;
  }
}
