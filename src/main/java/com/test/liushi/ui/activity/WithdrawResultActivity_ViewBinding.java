/*
 * Binds the nine views of WithdrawResultActivity's layout to its fields, and unbind nulls them
 * all. No click listeners are set, so unbind has nothing to detach; a second unbind call throws
 * IllegalStateException.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    // The decor view is the search root, so the content view must already be set; otherwise each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, and names the field in the message.
    target.withdrawResultTvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.withdraw_result_tv_submit_title, "field 'withdrawResultTvSubmitTitle'", TextView.class);
    target.withdrawResultLin = Utils.findRequiredViewAsType(source, R.id.withdraw_result_lin, "field 'withdrawResultLin'", LinearLayout.class);
    target.withdrawResultTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.withdraw_result_tv_submit_time, "field 'withdrawResultTvSubmitTime'", TextView.class);
    target.withdrawResultTvDisposeTitle = Utils.findRequiredViewAsType(source, R.id.withdraw_result_tv_dispose_title, "field 'withdrawResultTvDisposeTitle'", TextView.class);
    target.withdrawResultTvDisposeTime = Utils.findRequiredViewAsType(source, R.id.withdraw_result_tv_dispose_time, "field 'withdrawResultTvDisposeTime'", TextView.class);
    target.withdrawResultTvResult = Utils.findRequiredViewAsType(source, R.id.withdraw_result_tv_result, "field 'withdrawResultTvResult'", TextView.class);
    // The two plain View fields use findRequiredView, which checks only that the view is present,
    // since any view class fits.
    target.withdrawResultViewDispose = Utils.findRequiredView(source, R.id.withdraw_result_view_dispose, "field 'withdrawResultViewDispose'");
    target.withdrawResultViewResult = Utils.findRequiredView(source, R.id.withdraw_result_view_result, "field 'withdrawResultViewResult'");
    target.withdrawResultIvResult = Utils.findRequiredViewAsType(source, R.id.withdraw_result_iv_result, "field 'withdrawResultIvResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails fast instead of nulling
    // the fields again.
    this.target = null;

    target.withdrawResultTvSubmitTitle = null;
    target.withdrawResultLin = null;
    target.withdrawResultTvSubmitTime = null;
    target.withdrawResultTvDisposeTitle = null;
    target.withdrawResultTvDisposeTime = null;
    target.withdrawResultTvResult = null;
    target.withdrawResultViewDispose = null;
    target.withdrawResultViewResult = null;
    target.withdrawResultIvResult = null;
  }
}
