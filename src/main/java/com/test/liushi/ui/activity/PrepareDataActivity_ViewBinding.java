/*
 * Binds prepare_data_button to PrepareDataActivity.onViewClicked, which takes no arguments, so the
 * clicked view is dropped. The button is kept only so that unbind can remove its listener.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class PrepareDataActivity_ViewBinding implements Unbinder {
    private PrepareDataActivity target;

    private View prepareDataButtonView;

    public PrepareDataActivity_ViewBinding(PrepareDataActivity target) {
        // Searches the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrepareDataActivity_ViewBinding(final PrepareDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.prepare_data_button, "method 'onViewClicked'");
        prepareDataButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrepareDataActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        prepareDataButtonView.setOnClickListener(null);
        prepareDataButtonView = null;
    }
}
