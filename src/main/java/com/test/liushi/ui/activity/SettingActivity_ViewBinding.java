/*
 * Binds the settings screen's views to a SettingActivity and routes taps to it. The constructor
 * looks up two text fields and five clickable views under a root view, and sends every click to
 * the activity's single onViewClicked(View), so the activity tells the taps apart by the view
 * passed in. unbind must run at most once, after binding. It clears the fields and listeners so
 * the views stop referring to the activity.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

/**
 * 设置
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and serves as the guard against a second unbind.
     */
    private SettingActivity target;

    /**
     * Kept only so that unbind can detach the listener from each view.
     */
    private View viewSafety;
    private View viewMoney;
    private View viewLinClear;
    private View viewLinUpdate;
    private View viewQuit;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws when the id is absent or the view is of another
        // type, so a layout change shows up at bind time.
        target.settingTvClear = Utils.findRequiredViewAsType(source, R.id.setting_tv_clear, "field 'settingTvClear'", TextView.class);
        target.settingTvUpdate = Utils.findRequiredViewAsType(source, R.id.setting_tv_update, "field 'settingTvUpdate'", TextView.class);
        // The listener is debounced, so a rapid second tap on any bound view is dropped while the
        // first is handled.
        viewSafety = Utils.findRequiredView(source, R.id.setting_tv_safety, "method 'onViewClicked'");
        viewSafety.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewMoney = Utils.findRequiredView(source, R.id.setting_tv_money, "method 'onViewClicked'");
        viewMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewLinClear = Utils.findRequiredView(source, R.id.setting_lin_clear, "method 'onViewClicked'");
        viewLinClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewLinUpdate = Utils.findRequiredView(source, R.id.setting_lin_update, "method 'onViewClicked'");
        viewLinUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewQuit = Utils.findRequiredView(source, R.id.setting_tv_quit, "method 'onViewClicked'");
        viewQuit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingTvClear = null;
        target.settingTvUpdate = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous classes.
        viewSafety.setOnClickListener(null);
        viewSafety = null;
        viewMoney.setOnClickListener(null);
        viewMoney = null;
        viewLinClear.setOnClickListener(null);
        viewLinClear = null;
        viewLinUpdate.setOnClickListener(null);
        viewLinUpdate = null;
        viewQuit.setOnClickListener(null);
        viewQuit = null;
    }
}
