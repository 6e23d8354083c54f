/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, assigns
 * it to the matching fragment field and routes clicks on the three clickable views to
 * onViewClicked. The three clicked views are also kept here so that unbind can detach their
 * listeners. The findRequired helpers fail when a view is missing or has another type. unbind
 * clears everything once, and a second call throws IllegalStateException.
 */
package com.test.liushi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is what the guard there checks.
     */
    private HomeFragment target;

    private View homeTvOnLineView;
    private View passengerButtonView;
    private View passengerLocationView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.homeLinNotAllot = Utils.findRequiredViewAsType(source, R.id.home_lin_not_allot, "field 'homeLinNotAllot'", LinearLayout.class);
        target.homeLinHaveAllot = Utils.findRequiredViewAsType(source, R.id.home_lin_have_allot, "field 'homeLinHaveAllot'", LinearLayout.class);
        target.homeTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.home_tv_site_origin, "field 'homeTvSiteOrigin'", TextView.class);
        target.homeIvHint = Utils.findRequiredViewAsType(source, R.id.home_iv_hint, "field 'homeIvHint'", ImageView.class);
        target.homeTvStartTime = Utils.findRequiredViewAsType(source, R.id.home_tv_start_time, "field 'homeTvStartTime'", TextView.class);

        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        View view = Utils.findRequiredView(source, R.id.home_tv_on_line, "field 'homeTvOnLine' and method 'onViewClicked'");
        target.homeTvOnLine = Utils.castView(view, R.id.home_tv_on_line, "field 'homeTvOnLine'", TextView.class);
        homeTvOnLineView = view;
        // The debouncing listener ignores further clicks until its re-enable task runs on the main
        // thread. A quick double tap therefore reaches onViewClicked once rather than sending two
        // status requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.homeTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.home_tv_site_terminus, "field 'homeTvSiteTerminus'", TextView.class);
        target.homeTvPassengerTotal = Utils.findRequiredViewAsType(source, R.id.home_tv_passenger_total, "field 'homeTvPassengerTotal'", TextView.class);
        target.homeTvPassengerGet = Utils.findRequiredViewAsType(source, R.id.home_tv_passenger_get, "field 'homeTvPassengerGet'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.home_tv_passenger_button, "field 'homeTvPassengerButton' and method 'onViewClicked'");
        target.homeTvPassengerButton = Utils.castView(view2, R.id.home_tv_passenger_button, "field 'homeTvPassengerButton'", TextView.class);
        passengerButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // This id has no field in the fragment, so only its click is bound.
        View view3 = Utils.findRequiredView(source, R.id.home_tv_passenger_location, "method 'onViewClicked'");
        passengerLocationView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call stops at the check above.
        this.target = null;

        target.homeLinNotAllot = null;
        target.homeLinHaveAllot = null;
        target.homeTvSiteOrigin = null;
        target.homeIvHint = null;
        target.homeTvStartTime = null;
        target.homeTvOnLine = null;
        target.homeTvSiteTerminus = null;
        target.homeTvPassengerTotal = null;
        target.homeTvPassengerGet = null;
        target.homeTvPassengerButton = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        homeTvOnLineView.setOnClickListener(null);
        homeTvOnLineView = null;
        passengerButtonView.setOnClickListener(null);
        passengerButtonView = null;
        passengerLocationView.setOnClickListener(null);
        passengerLocationView = null;
    }
}
