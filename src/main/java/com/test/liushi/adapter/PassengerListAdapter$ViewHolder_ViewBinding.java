/*
 * Binds the row views of a passenger list to the fields of PassengerListAdapter.ViewHolder, and
 * clears them again. The constructor looks up seven TextViews and one plain View by id under the
 * row's root view. unbind drops the holder reference first and then nulls each field, so a second
 * call throws instead of repeating the work.
 */
package com.test.liushi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class PassengerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassengerListAdapter.ViewHolder target;

  @UiThread
  public PassengerListAdapter$ViewHolder_ViewBinding(PassengerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.adapterPassengerListTvName = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_name, "field 'adapterPassengerListTvName'", TextView.class);
    target.adapterPassengerListTvNumber = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_number, "field 'adapterPassengerListTvNumber'", TextView.class);
    target.adapterPassengerListTvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_status, "field 'adapterPassengerListTvStatus'", TextView.class);
    target.adapterPassengerListTvSite = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_site, "field 'adapterPassengerListTvSite'", TextView.class);
    target.adapterPassengerListTvCall = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_call, "field 'adapterPassengerListTvCall'", TextView.class);
    target.adapterPassengerListTvMap = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_map, "field 'adapterPassengerListTvMap'", TextView.class);
    target.adapterPassengerListTvAffirm = Utils.findRequiredViewAsType(source, R.id.adapter_passenger_list_tv_affirm, "field 'adapterPassengerListTvAffirm'", TextView.class);
    // This view is looked up without a type check, so any view class with this id is accepted,
    // matching the field's View type.
    target.adapterPassengerListView = Utils.findRequiredView(source, R.id.adapter_passenger_list_view, "field 'adapterPassengerListView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerListAdapter.ViewHolder target = this.target;
    // The holder reference is cleared on the first unbind, so a repeat call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterPassengerListTvName = null;
    target.adapterPassengerListTvNumber = null;
    target.adapterPassengerListTvStatus = null;
    target.adapterPassengerListTvSite = null;
    target.adapterPassengerListTvCall = null;
    target.adapterPassengerListTvMap = null;
    target.adapterPassengerListTvAffirm = null;
    target.adapterPassengerListView = null;
  }
}
