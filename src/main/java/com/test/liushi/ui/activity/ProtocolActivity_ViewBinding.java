/*
 * Binds protocol_tv_agree to ProtocolActivity.onViewClicked and keeps the view only so that unbind
 * can detach the listener; there are no field bindings to clear.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    private View protocolTvAgreeView;

    /**
     * Binding from the decor view requires setContentView to have run first.
     */
    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.protocol_tv_agree, "method 'onViewClicked'");
        protocolTvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        // A repeat call throws here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        protocolTvAgreeView.setOnClickListener(null);
        protocolTvAgreeView = null;
    }
}
