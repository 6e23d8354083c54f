/*
 * Connects PersonalCenterActivity's layout to its fields and click handler. The constructor finds
 * the head image, name and phone views and stores the ones the activity keeps as fields. The head
 * image and the two row containers each get a click listener, and all of them call
 * target.onViewClicked with the clicked view. The views that carry listeners are also kept here so
 * that unbind can detach them. Create one instance after the layout is set, and call unbind once
 * when the activity goes away.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    private View personalCenterIvHeadImageView;
    private View personalCenterLinNameView;
    private View personalCenterLinAddressView;

    /**
     * Searches from the window's decor view, so setContentView must already have run or the
     * required lookups below fail.
     */
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description text if the id is missing from the layout,
        // so a removed or renamed view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.personal_center_iv_head_image, "field 'personalCenterIvHeadImage' and method 'onViewClicked'");
        target.personalCenterIvHeadImage = Utils.castView(view, R.id.personal_center_iv_head_image, "field 'personalCenterIvHeadImage'", ImageView.class);
        personalCenterIvHeadImageView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personalCenterTvName = Utils.findRequiredViewAsType(source, R.id.personal_center_tv_name, "field 'personalCenterTvName'", TextView.class);
        target.personalCenterTvPhone = Utils.findRequiredViewAsType(source, R.id.personal_center_tv_phone, "field 'personalCenterTvPhone'", TextView.class);
        // The name and address rows only carry click listeners and the activity has no field for
        // them, so the reference is kept only here, for unbind.
        view = Utils.findRequiredView(source, R.id.personal_center_lin_name, "method 'onViewClicked'");
        personalCenterLinNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_center_lin_address, "method 'onViewClicked'");
        personalCenterLinAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalCenterIvHeadImage = null;
        target.personalCenterTvName = null;
        target.personalCenterTvPhone = null;

        // Removing the listeners releases the anonymous classes that reference the activity, so
        // the views no longer keep it reachable.
        personalCenterIvHeadImageView.setOnClickListener(null);
        personalCenterIvHeadImageView = null;
        personalCenterLinNameView.setOnClickListener(null);
        personalCenterLinNameView = null;
        personalCenterLinAddressView.setOnClickListener(null);
        personalCenterLinAddressView = null;
    }
}
