/*
 * Wires AccountSafetyActivity to its views. The constructor finds the phone TextView and both
 * clickable rows in the source view and routes their clicks to onViewClicked, and unbind undoes
 * all of it. The one-argument constructor searches the activity's decor view, so it only succeeds
 * once the layout holding these ids is in place.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  private View view7f08003c;

  private View view7f08003d;

  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    target.accountSafetyTvPhone = Utils.findRequiredViewAsType(source, R.id.account_safety_tv_phone, "field 'accountSafetyTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_safety_lin_password, "method 'onViewClicked'");
    view7f08003c = view;
    // The listener passes the clicked view on, because onViewClicked needs it to tell the two rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safety_lin_phone, "method 'onViewClicked'");
    view7f08003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafetyActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSafetyTvPhone = null;

    view7f08003c.setOnClickListener(null);
    view7f08003c = null;
    view7f08003d.setOnClickListener(null);
    view7f08003d = null;
  }
}
