/*
 * Binds the five text views of an order list row to the fields of OrderListAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by id under the given root view and stores
 * it in the holder. unbind drops the holder reference before nulling the fields, so a second
 * unbind call fails instead of running twice.
 */
package com.test.liushi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a TextView,
    // rather than storing null; the quoted field name appears in that error.
    target.adapterOrderListTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_site_origin, "field 'adapterOrderListTvSiteOrigin'", TextView.class);
    target.adapterOrderListTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_site_terminus, "field 'adapterOrderListTvSiteTerminus'", TextView.class);
    target.adapterOrderListTvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_status, "field 'adapterOrderListTvStatus'", TextView.class);
    target.adapterOrderListTvNumber = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_number, "field 'adapterOrderListTvNumber'", TextView.class);
    target.adapterOrderListTvTime = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_time, "field 'adapterOrderListTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // The reference is set to null on the first call, so unbinding again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterOrderListTvSiteOrigin = null;
    target.adapterOrderListTvSiteTerminus = null;
    target.adapterOrderListTvStatus = null;
    target.adapterOrderListTvNumber = null;
    target.adapterOrderListTvTime = null;
  }
}
