/*
 * Binds BindingZFBCodeActivity's phone label, resend view and code input, and sends clicks on the
 * resend and confirm views to onViewClicked(View). The resend view is both a field and a click
 * target, while the confirm view is only a click target. unbind clears the fields and both
 * listeners once.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.VerCodeInputView;

public class BindingZFBCodeActivity_ViewBinding implements Unbinder {
  private BindingZFBCodeActivity target;

  /**
   * This field and the one below keep the two clickable views so unbind can remove both listeners.
   */
  private View bindingZfbCodeTvDownView;

  private View bindingZfbCodeAffirmView;

  public BindingZFBCodeActivity_ViewBinding(BindingZFBCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingZFBCodeActivity_ViewBinding(final BindingZFBCodeActivity target, View source) {
    this.target = target;

    View view;
    target.bindingZfbCodeTvPhone = Utils.findRequiredViewAsType(source, R.id.binding_zfb_code_tv_phone, "field 'bindingZfbCodeTvPhone'", TextView.class);
    // The view is looked up once and then cast to TextView. The description covers both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.binding_zfb_code_tv_down, "field 'bindingZfbCodeTvDown' and method 'onViewClicked'");
    target.bindingZfbCodeTvDown = Utils.castView(view, R.id.binding_zfb_code_tv_down, "field 'bindingZfbCodeTvDown'", TextView.class);
    bindingZfbCodeTvDownView = view;
    // The clicked view p0 is passed through so onViewClicked can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindingZfbCodeVerCode = Utils.findRequiredViewAsType(source, R.id.binding_zfb_code_ver_code, "field 'bindingZfbCodeVerCode'", VerCodeInputView.class);
    // The confirm view is not assigned to the activity, so it is reached only through
    // bindingZfbCodeAffirmView.
    view = Utils.findRequiredView(source, R.id.binding_zfb_code_tv_affirm, "method 'onViewClicked'");
    bindingZfbCodeAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingZFBCodeActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingZfbCodeTvPhone = null;
    target.bindingZfbCodeTvDown = null;
    target.bindingZfbCodeVerCode = null;

    // Each stored click view has its listener removed before the reference is dropped.
    bindingZfbCodeTvDownView.setOnClickListener(null);
    bindingZfbCodeTvDownView = null;
    bindingZfbCodeAffirmView.setOnClickListener(null);
    bindingZfbCodeAffirmView = null;
  }
}
