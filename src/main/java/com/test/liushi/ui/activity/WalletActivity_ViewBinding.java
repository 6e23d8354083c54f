/*
 * Binds WalletActivity's seven view fields under a root view and routes taps on the withdraw
 * button to its no-argument onViewClicked. unbind must run at most once. It nulls the fields and
 * detaches the listener.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.liushi.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind fail.
     */
    private WalletActivity target;

    private View walletTvButton;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // The required lookup throws when the id is missing or the view has another type, so
        // WalletActivity's fields are non-null once binding succeeds.
        target.walletTvAlready = Utils.findRequiredViewAsType(source, R.id.wallet_tv_already, "field 'walletTvAlready'", TextView.class);
        target.walletTvMay = Utils.findRequiredViewAsType(source, R.id.wallet_tv_may, "field 'walletTvMay'", TextView.class);
        target.walletTvAwait = Utils.findRequiredViewAsType(source, R.id.wallet_tv_await, "field 'walletTvAwait'", TextView.class);
        target.walletRadioGroup = Utils.findRequiredViewAsType(source, R.id.wallet_radio_group, "field 'walletRadioGroup'", RadioGroup.class);
        target.walletRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_recycler_view, "field 'walletRecyclerView'", RecyclerView.class);
        target.walletSmart = Utils.findRequiredViewAsType(source, R.id.wallet_smart, "field 'walletSmart'", SmartRefreshLayout.class);
        target.walletNull = Utils.findRequiredViewAsType(source, R.id.wallet_null, "field 'walletNull'", LinearLayout.class);
        // The button itself is not a field of the activity; it is kept here only so that unbind
        // can detach its listener.
        walletTvButton = Utils.findRequiredView(source, R.id.wallet_tv_button, "method 'onViewClicked'");
        // Debounced, so a quick second tap is dropped while the first is handled.
        walletTvButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walletTvAlready = null;
        target.walletTvMay = null;
        target.walletTvAwait = null;
        target.walletRadioGroup = null;
        target.walletRecyclerView = null;
        target.walletSmart = null;
        target.walletNull = null;

        // Detaching the listener stops the button from holding the activity through the anonymous
        // class.
        walletTvButton.setOnClickListener(null);
        walletTvButton = null;
    }
}
