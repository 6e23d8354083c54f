/*
 * Connects AuditActivity to its views. The constructor looks up the title bar, image, two
 * TextViews and the failure block by id, casts each to its field type, and routes clicks on
 * audit_tv_button to onViewClicked. unbind clears those fields and the listener, so the activity
 * no longer holds the views.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.TitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View view7f08008c;

  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A layout that lacks one of these ids, or holds a view of another
    // type there, fails here at bind time rather than later in initView.
    target.auditTitleBar = Utils.findRequiredViewAsType(source, R.id.audit_title_bar, "field 'auditTitleBar'", TitleBar.class);
    target.auditIvImage = Utils.findRequiredViewAsType(source, R.id.audit_iv_image, "field 'auditIvImage'", ImageView.class);
    target.auditTvUnderway = Utils.findRequiredViewAsType(source, R.id.audit_tv_underway, "field 'auditTvUnderway'", TextView.class);
    target.auditTvCause = Utils.findRequiredViewAsType(source, R.id.audit_tv_cause, "field 'auditTvCause'", TextView.class);
    target.auditLinFailure = Utils.findRequiredViewAsType(source, R.id.audit_lin_failure, "field 'auditLinFailure'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.audit_tv_button, "method 'onViewClicked'");
    view7f08008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument; this binding has
        // only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditTitleBar = null;
    target.auditIvImage = null;
    target.auditTvUnderway = null;
    target.auditTvCause = null;
    target.auditLinFailure = null;

    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
  }
}
