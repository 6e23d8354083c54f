/*
 * Binds WithdrawActivity's amount input, balance text and list to views found under the source.
 * Clicks on withdraw_tv_all and withdraw_tv_confirm are routed to onViewClicked, which switches on
 * the view id. unbind clears the fields and both click listeners so the views stop calling into
 * the activity, and calling it twice throws IllegalStateException.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewWithdrawAll;

  private View viewWithdrawConfirm;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout and the field types must match.
    target.withdrawEtMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_et_money, "field 'withdrawEtMoney'", EditText.class);
    target.withdrawTvMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_money, "field 'withdrawTvMoney'", TextView.class);
    target.withdrawListView = Utils.findRequiredViewAsType(source, R.id.withdraw_list_view, "field 'withdrawListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_tv_all, "method 'onViewClicked'");
    viewWithdrawAll = view;
    // DebouncingOnClickListener shares one enabled flag across every view using it, so a second
    // tap on either button in the same main-thread cycle is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv_confirm, "method 'onViewClicked'");
    viewWithdrawConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawEtMoney = null;
    target.withdrawTvMoney = null;
    target.withdrawListView = null;

    viewWithdrawAll.setOnClickListener(null);
    viewWithdrawAll = null;
    viewWithdrawConfirm.setOnClickListener(null);
    viewWithdrawConfirm = null;
  }
}
