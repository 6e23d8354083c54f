/*
 * Connects ModifyPhoneCodeActivity to its layout: finds the VerCodeInputView and routes clicks on
 * the confirm view to onViewClicked, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.VerCodeInputView;

public class ModifyPhoneCodeActivity_ViewBinding implements Unbinder {
    private ModifyPhoneCodeActivity target;

    /**
     * Kept so unbind can detach the listener, which holds a reference to the activity.
     */
    private View modifyPhoneCodeTvAffirmView;

    public ModifyPhoneCodeActivity_ViewBinding(ModifyPhoneCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneCodeActivity_ViewBinding(final ModifyPhoneCodeActivity target, View source) {
        this.target = target;

        View view;
        target.modifyPhoneCodeVerCode = Utils.findRequiredViewAsType(source, R.id.modify_phone_code_ver_code, "field 'modifyPhoneCodeVerCode'", VerCodeInputView.class);
        view = Utils.findRequiredView(source, R.id.modify_phone_code_tv_affirm, "method 'onViewClicked'");
        modifyPhoneCodeTvAffirmView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyPhoneCodeVerCode = null;

        modifyPhoneCodeTvAffirmView.setOnClickListener(null);
        modifyPhoneCodeTvAffirmView = null;
    }
}
