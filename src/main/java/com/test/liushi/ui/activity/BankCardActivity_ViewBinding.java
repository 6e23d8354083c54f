/*
 * Connects a BankCardActivity to its views by resource ID and sends taps on the shadow card to the
 * activity's onViewClicked. The constructor finds each required view under a root view and assigns
 * it to the activity's fields. It keeps the clickable view so unbind can remove its listener
 * later. unbind then clears every field and the listener, and it can run only once.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.test.liushi.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor installs.
   */
  private View bankCardShadowView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bank_card_shadow, "field 'bankCardShadow' and method 'onViewClicked'");
    target.bankCardShadow = Utils.castView(view, R.id.bank_card_shadow, "field 'bankCardShadow'", ShadowLayout.class);
    bankCardShadowView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bankCardTvTitle = Utils.findRequiredViewAsType(source, R.id.bank_card_tv_title, "field 'bankCardTvTitle'", TextView.class);
    target.bankCardTvAccount = Utils.findRequiredViewAsType(source, R.id.bank_card_tv_account, "field 'bankCardTvAccount'", TextView.class);
    target.bankCardTvStatus = Utils.findRequiredViewAsType(source, R.id.bank_card_tv_status, "field 'bankCardTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardShadow = null;
    target.bankCardTvTitle = null;
    target.bankCardTvAccount = null;
    target.bankCardTvStatus = null;

    bankCardShadowView.setOnClickListener(null);
    bankCardShadowView = null;
  }
}
