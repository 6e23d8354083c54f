/*
 * Binds BankCardAddActivity's number field and makes its go-to button call the activity's
 * onViewClicked. The constructor does the lookups, and unbind reverses them once.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  /**
   * The go-to button has a click handler but no activity field, so this reference is the only way
   * unbind can reach it.
   */
  private View bankCardGotoView;

  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks that it is an EditText, and it throws
    // if either step fails.
    target.bankCardAddEtNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_add_et_number, "field 'bankCardAddEtNumber'", EditText.class);
    // The description mentions only the method because this view is used for its click handler
    // alone.
    view = Utils.findRequiredView(source, R.id.bank_card_add_tv_goto, "method 'onViewClicked'");
    bankCardGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardAddEtNumber = null;

    bankCardGotoView.setOnClickListener(null);
    bankCardGotoView = null;
  }
}
