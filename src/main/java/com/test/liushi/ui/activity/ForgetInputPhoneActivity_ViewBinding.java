/*
 * Connects ForgetInputPhoneActivity's annotated fields to views looked up in a source view, and
 * routes clicks on the next and get-code views to its onViewClicked. The one-argument constructor
 * uses the window's decor view as that source. unbind undoes this once: it nulls the activity's
 * fields, detaches both listeners and throws if called again.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class ForgetInputPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value is how a second unbind is
     * detected.
     */
    private ForgetInputPhoneActivity target;

    private View forgetInputPhoneTvNextView;
    private View forgetInputPhoneTvCodeView;

    public ForgetInputPhoneActivity_ViewBinding(ForgetInputPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetInputPhoneActivity_ViewBinding(final ForgetInputPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception when the id is absent or the view has a
        // different type, so the layout must provide every id used here.
        target.forgetInputPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_phone, "field 'forgetInputPhoneEtPhone'", GeneralEditText.class);
        target.forgetInputPhoneEtCode = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_code, "field 'forgetInputPhoneEtCode'", GeneralEditText.class);
        // The code view is both a bound field and a click target. It is looked up once, cast to
        // TextView for the field, and kept in forgetInputPhoneTvCodeView so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.forget_input_phone_tv_code, "field 'forgetInputPhoneTvCode' and method 'onViewClicked'");
        target.forgetInputPhoneTvCode = Utils.castView(view, R.id.forget_input_phone_tv_code, "field 'forgetInputPhoneTvCode'", TextView.class);
        forgetInputPhoneTvCodeView = view;
        // The listener passes the clicked view to onViewClicked, which tells the two buttons apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.forgetInputPhoneEtPassword = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_password, "field 'forgetInputPhoneEtPassword'", GeneralEditText.class);
        target.forgetInputPhoneEtPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_password_affirm, "field 'forgetInputPhoneEtPasswordAffirm'", GeneralEditText.class);
        // The next button has no field in the activity. It is stored here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.forget_input_phone_tv_next, "method 'onViewClicked'");
        forgetInputPhoneTvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetInputPhoneActivity target = this.target;
        // A second unbind call fails here, before it can touch anything already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetInputPhoneEtPhone = null;
        target.forgetInputPhoneEtCode = null;
        target.forgetInputPhoneTvCode = null;
        target.forgetInputPhoneEtPassword = null;
        target.forgetInputPhoneEtPasswordAffirm = null;

        forgetInputPhoneTvCodeView.setOnClickListener(null);
        forgetInputPhoneTvCodeView = null;
        forgetInputPhoneTvNextView.setOnClickListener(null);
        forgetInputPhoneTvNextView = null;
    }
}
