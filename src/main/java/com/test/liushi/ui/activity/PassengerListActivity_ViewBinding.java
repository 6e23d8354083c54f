/*
 * Binds PassengerListActivity's single @BindView field, the passenger RecyclerView, from the given
 * root view, which defaults to the window's decor view. unbind nulls that field and the target,
 * and throws IllegalStateException if it is called again.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class PassengerListActivity_ViewBinding implements Unbinder {
  private PassengerListActivity target;

  public PassengerListActivity_ViewBinding(PassengerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassengerListActivity_ViewBinding(PassengerListActivity target, View source) {
    this.target = target;

    target.passengerListRecyclerView = Utils.findRequiredViewAsType(source, R.id.passenger_list_recycler_view, "field 'passengerListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PassengerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerListRecyclerView = null;
  }
}
