/*
 * Routes clicks on the join button to JoinActivity.onViewClicked through a debouncing listener. No
 * fields are assigned. unbind detaches that listener and throws IllegalStateException if called a
 * second time.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class JoinActivity_ViewBinding implements Unbinder {
    private JoinActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View joinButtonView;

    public JoinActivity_ViewBinding(JoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinActivity_ViewBinding(final JoinActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.join_button, "method 'onViewClicked'");
        joinButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        joinButtonView.setOnClickListener(null);
        joinButtonView = null;
    }
}
