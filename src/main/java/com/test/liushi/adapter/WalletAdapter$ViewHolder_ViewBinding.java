/*
 * Binds the wallet row's eight views into a WalletAdapter.ViewHolder and later clears them. The
 * constructor looks up each view by id in the inflated row and assigns it to the holder. unbind
 * then sets those fields to null, and it can run only once per binding.
 */
package com.test.liushi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class WalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays non-null from construction until the first unbind.
   */
  private WalletAdapter.ViewHolder target;

  public WalletAdapter$ViewHolder_ViewBinding(WalletAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails straight away if the row has no view with this id or the view is of
    // another type. The quoted field name appears in that error.
    target.adapterWallet1Number = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_1_number, "field 'adapterWallet1Number'", TextView.class);
    target.adapterWallet1Time = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_1_time, "field 'adapterWallet1Time'", TextView.class);
    target.adapterWallet1Money = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_1_money, "field 'adapterWallet1Money'", TextView.class);
    target.adapterWalletLin1 = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_lin_1, "field 'adapterWalletLin1'", LinearLayout.class);
    target.adapterWallet2Money = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_2_money, "field 'adapterWallet2Money'", TextView.class);
    target.adapterWallet2Time = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_2_time, "field 'adapterWallet2Time'", TextView.class);
    target.adapterWallet2Status = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_2_status, "field 'adapterWallet2Status'", TextView.class);
    target.adapterWalletLin2 = Utils.findRequiredViewAsType(source, R.id.adapter_wallet_lin_2, "field 'adapterWalletLin2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.adapterWallet1Number = null;
    target.adapterWallet1Time = null;
    target.adapterWallet1Money = null;
    target.adapterWalletLin1 = null;
    target.adapterWallet2Money = null;
    target.adapterWallet2Time = null;
    target.adapterWallet2Status = null;
    target.adapterWalletLin2 = null;
  }
}
