/*
 * Binds PassengerLocationActivity's two TextViews and its MapView from the given root view, which
 * defaults to the decor view. It also wires the goto view's click to onViewClicked through a
 * DebouncingOnClickListener. unbind clears the fields and the target, detaches that click listener
 * and drops the stored view, and throws IllegalStateException on a second call.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.test.liushi.R;

public class PassengerLocationActivity_ViewBinding implements Unbinder {
  private PassengerLocationActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View tvGoto;

  public PassengerLocationActivity_ViewBinding(PassengerLocationActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures the parameter, not the field
   * that unbind nulls.
   */
  public PassengerLocationActivity_ViewBinding(final PassengerLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.passengerLocationTvSite = Utils.findRequiredViewAsType(source, R.id.passenger_location_tv_site, "field 'passengerLocationTvSite'", TextView.class);
    target.passengerLocationTvDistance = Utils.findRequiredViewAsType(source, R.id.passenger_location_tv_distance, "field 'passengerLocationTvDistance'", TextView.class);
    target.passengerLocationMap = Utils.findRequiredViewAsType(source, R.id.passenger_location_map, "field 'passengerLocationMap'", MapView.class);
    // The description names the handler method, so a missing view fails with a message pointing at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.passenger_location_tv_goto, "method 'onViewClicked'");
    tvGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerLocationTvSite = null;
    target.passengerLocationTvDistance = null;
    target.passengerLocationMap = null;

    // Removing the listener keeps a click that arrives after unbind from reaching the activity.
    tvGoto.setOnClickListener(null);
    tvGoto = null;
  }
}
