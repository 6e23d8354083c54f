/*
 * Looks up the eight detail TextViews of AuditSucceedActivity by id and stores them in its fields,
 * and unbind sets them back to null. There are no click listeners, so the binding keeps no view
 * references of its own.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class AuditSucceedActivity_ViewBinding implements Unbinder {
  private AuditSucceedActivity target;

  /**
   * The search root is the activity's decor view, so the views are found only once the activity's
   * content has been set.
   */
  public AuditSucceedActivity_ViewBinding(AuditSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditSucceedActivity_ViewBinding(AuditSucceedActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws, leaving the later
    // fields unset.
    target.auditSucceedTvName = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_name, "field 'auditSucceedTvName'", TextView.class);
    target.auditSucceedTvBirthday = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_birthday, "field 'auditSucceedTvBirthday'", TextView.class);
    target.auditSucceedTvIdCard = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_id_card, "field 'auditSucceedTvIdCard'", TextView.class);
    target.auditSucceedTvAddress = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_address, "field 'auditSucceedTvAddress'", TextView.class);
    target.auditSucceedTvLicencePlate = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_licence_plate, "field 'auditSucceedTvLicencePlate'", TextView.class);
    target.auditSucceedTvValidity = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_validity, "field 'auditSucceedTvValidity'", TextView.class);
    target.auditSucceedTvExpireForce = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_expire_force, "field 'auditSucceedTvExpireForce'", TextView.class);
    target.auditSucceedTvExpireBusiness = Utils.findRequiredViewAsType(source, R.id.audit_succeed_tv_expire_business, "field 'auditSucceedTvExpireBusiness'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditSucceedActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditSucceedTvName = null;
    target.auditSucceedTvBirthday = null;
    target.auditSucceedTvIdCard = null;
    target.auditSucceedTvAddress = null;
    target.auditSucceedTvLicencePlate = null;
    target.auditSucceedTvValidity = null;
    target.auditSucceedTvExpireForce = null;
    target.auditSucceedTvExpireBusiness = null;
  }
}
