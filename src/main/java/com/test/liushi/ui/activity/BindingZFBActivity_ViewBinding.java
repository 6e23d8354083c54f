/*
 * Binds BindingZFBActivity's title bar and two input fields, and makes the get-code button call
 * onViewClicked. The constructor sets the fields and the listener, and unbind clears them once.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.TitleBar;

public class BindingZFBActivity_ViewBinding implements Unbinder {
  private BindingZFBActivity target;

  /**
   * The get-code button has no activity field, so unbind reaches it only through this reference.
   */
  private View bindingZfbGetCodeView;

  public BindingZFBActivity_ViewBinding(BindingZFBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingZFBActivity_ViewBinding(final BindingZFBActivity target, View source) {
    this.target = target;

    View view;
    // The title bar has to be bound here, because initView reads its right-hand text view when the
    // screen opens in edit mode.
    target.bindingZfbTitle = Utils.findRequiredViewAsType(source, R.id.binding_zfb_title, "field 'bindingZfbTitle'", TitleBar.class);
    target.bindingZfbEtName = Utils.findRequiredViewAsType(source, R.id.binding_zfb_et_name, "field 'bindingZfbEtName'", EditText.class);
    target.bindingZfbEtPhone = Utils.findRequiredViewAsType(source, R.id.binding_zfb_et_phone, "field 'bindingZfbEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_zfb_tv_get_code, "method 'onViewClicked'");
    bindingZfbGetCodeView = view;
    // Debouncing keeps a fast double tap from opening BindingZFBCodeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindingZFBActivity target = this.target;
    // Any later unbind fails, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingZfbTitle = null;
    target.bindingZfbEtName = null;
    target.bindingZfbEtPhone = null;

    bindingZfbGetCodeView.setOnClickListener(null);
    bindingZfbGetCodeView = null;
  }
}
