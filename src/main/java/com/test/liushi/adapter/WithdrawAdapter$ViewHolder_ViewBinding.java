/*
 * Binds the three views of a withdraw option row into a WithdrawAdapter.ViewHolder and later nulls
 * them. Lookups are by id in the row view, and unbind may run only once.
 */
package com.test.liushi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class WithdrawAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null until unbind runs.
   */
  private WithdrawAdapter.ViewHolder target;

  public WithdrawAdapter$ViewHolder_ViewBinding(WithdrawAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if this id is missing from the row or the view is of the wrong
    // type.
    target.adapterWithdrawLin = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_lin, "field 'adapterWithdrawLin'", LinearLayout.class);
    target.adapterWithdrawIv = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_iv, "field 'adapterWithdrawIv'", ImageView.class);
    target.adapterWithdrawRadioBtn = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_radio_btn, "field 'adapterWithdrawRadioBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    WithdrawAdapter.ViewHolder target = this.target;
    // Calling unbind again throws. The reference is cleared first so the guard works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterWithdrawLin = null;
    target.adapterWithdrawIv = null;
    target.adapterWithdrawRadioBtn = null;
  }
}
