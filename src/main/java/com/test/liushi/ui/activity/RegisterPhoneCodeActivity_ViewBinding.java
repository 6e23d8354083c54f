/*
 * Binds RegisterPhoneCodeActivity's three view fields by id and routes clicks on the resend text
 * and the next button to onViewClicked. The clicks go through DebouncingOnClickListener, which
 * ignores repeated clicks in quick succession. Both clicked views are kept so unbind can remove
 * their listeners. unbind clears the fields and listeners once and throws IllegalStateException on
 * a second call.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.VerCodeInputView;

public class RegisterPhoneCodeActivity_ViewBinding implements Unbinder {
  private RegisterPhoneCodeActivity target;

  private View downClickView;

  private View nextClickView;

  public RegisterPhoneCodeActivity_ViewBinding(RegisterPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneCodeActivity_ViewBinding(final RegisterPhoneCodeActivity target, View source) {
    this.target = target;

    target.registerPhoneCodeVerCode = Utils.findRequiredViewAsType(source, R.id.register_phone_code_ver_code, "field 'registerPhoneCodeVerCode'", VerCodeInputView.class);
    target.registerPhoneCodePhone = Utils.findRequiredViewAsType(source, R.id.register_phone_code_phone, "field 'registerPhoneCodePhone'", TextView.class);
    View view;
    // The resend view is both a field and a click source, so it is looked up once and then cast;
    // the next button has no field and is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.register_phone_code_down, "field 'registerPhoneCodeDown' and method 'onViewClicked'");
    target.registerPhoneCodeDown = Utils.castView(view, R.id.register_phone_code_down, "field 'registerPhoneCodeDown'", TextView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_phone_code_tv_next, "method 'onViewClicked'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhoneCodeVerCode = null;
    target.registerPhoneCodePhone = null;
    target.registerPhoneCodeDown = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are
    // already null.
    downClickView.setOnClickListener(null);
    downClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
