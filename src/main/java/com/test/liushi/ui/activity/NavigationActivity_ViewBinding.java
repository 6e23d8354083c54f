/*
 * Assigns NavigationActivity's site text, distance text and MapView from the layout by id, and
 * nulls them again in unbind. The one-argument constructor searches the window's decor view; any
 * missing or mistyped id makes findRequiredViewAsType throw.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.test.liushi.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        target.navigationTvSite = Utils.findRequiredViewAsType(source, R.id.navigation_tv_site, "field 'navigationTvSite'", TextView.class);
        target.navigationTvDistance = Utils.findRequiredViewAsType(source, R.id.navigation_tv_distance, "field 'navigationTvDistance'", TextView.class);
        target.navigationMap = Utils.findRequiredViewAsType(source, R.id.navigation_map, "field 'navigationMap'", MapView.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationTvSite = null;
        target.navigationTvDistance = null;
        target.navigationMap = null;
    }
}
