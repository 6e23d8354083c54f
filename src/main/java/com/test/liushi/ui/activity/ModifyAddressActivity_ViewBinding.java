/*
 * Looks up the title bar, site row and address field of ModifyAddressActivity's layout by id and
 * stores them in its fields. When only the activity is given, it searches the window's decor view.
 * unbind sets the three fields back to null.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.TitleBar;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
  private ModifyAddressActivity target;

  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target, View source) {
    this.target = target;

    target.modifyAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.modify_address_title_bar, "field 'modifyAddressTitleBar'", TitleBar.class);
    target.modifyAddressLinSite = Utils.findRequiredViewAsType(source, R.id.modify_address_lin_site, "field 'modifyAddressLinSite'", LinearLayout.class);
    target.modifyAddressEtAddress = Utils.findRequiredViewAsType(source, R.id.modify_address_et_address, "field 'modifyAddressEtAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyAddressActivity target = this.target;
    // target is nulled right after this check, so each binding can be unbound once. A second call
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyAddressTitleBar = null;
    target.modifyAddressLinSite = null;
    target.modifyAddressEtAddress = null;
  }
}
