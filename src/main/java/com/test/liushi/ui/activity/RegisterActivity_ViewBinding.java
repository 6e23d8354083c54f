/*
 * Fills RegisterActivity.registerEtPhone and routes clicks on register_tv_next to onViewClicked.
 * unbind nulls that field and detaches the listener, so the activity must not read registerEtPhone
 * after unbind.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View registerTvNextView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both requires the view and casts it to GeneralEditText, so a
        // layout that uses another type fails at bind time.
        target.registerEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", GeneralEditText.class);
        view = Utils.findRequiredView(source, R.id.register_tv_next, "method 'onViewClicked'");
        registerTvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerEtPhone = null;

        // Only the next button has a listener; the edit text is released through the field nulled
        // above.
        registerTvNextView.setOnClickListener(null);
        registerTvNextView = null;
    }
}
