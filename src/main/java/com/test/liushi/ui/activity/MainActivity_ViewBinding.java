/*
 * Wires the navigation bar from a MainActivity layout into the activity's field, and clears it
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.test.liushi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
