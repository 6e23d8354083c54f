/*
 * Connects ModifyPhoneActivity to its layout: it assigns the phone field and attaches a click
 * listener to the confirm view that calls onViewClicked. The confirm view is kept in affirmView so
 * unbind can detach that listener.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View affirmView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    target.modifyPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.modify_phone_et_phone, "field 'modifyPhoneEtPhone'", GeneralEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.modify_phone_tv_affirm, "method 'onViewClicked'");
    affirmView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not start the code screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyPhoneEtPhone = null;

    // The listener holds the activity through the captured target, so it is detached before the
    // reference is dropped.
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
