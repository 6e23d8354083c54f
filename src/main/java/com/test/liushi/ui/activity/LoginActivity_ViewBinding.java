/*
 * Binds LoginActivity's two edit-text fields. It also gives each of the forget-password, register
 * and login views its own debouncing click listener, and each one passes the clicked view to
 * onViewClicked. The three views are kept so unbind can detach their listeners. unbind also nulls
 * the activity's fields and refuses a second call.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginTvForgetPasswordView;
    private View loginTvRegisterView;
    private View loginTvLoginButtonView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw if the layout lacks the id or the view is not a GeneralEditText.
        target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", GeneralEditText.class);
        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", GeneralEditText.class);
        // The local view is reused for each button. Each button is stored in its own field before
        // the next lookup replaces view.
        view = Utils.findRequiredView(source, R.id.login_tv_forget_password, "method 'onViewClicked'");
        loginTvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_register, "method 'onViewClicked'");
        loginTvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_login_button, "method 'onViewClicked'");
        loginTvLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws above instead of running the
        // clean-up again.
        this.target = null;

        target.loginEtUsername = null;
        target.loginEtPassword = null;

        // Removing the listeners drops the references they hold to the activity.
        loginTvForgetPasswordView.setOnClickListener(null);
        loginTvForgetPasswordView = null;
        loginTvRegisterView.setOnClickListener(null);
        loginTvRegisterView = null;
        loginTvLoginButtonView.setOnClickListener(null);
        loginTvLoginButtonView = null;
    }
}
