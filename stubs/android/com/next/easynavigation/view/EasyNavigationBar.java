// Stand-in for EasyNavigationBar (com.next.easynavigation): a bottom tab row that shows one fragment at a time.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each tab as a TextView with its icon above the title, where the library inflates its own
 * item layouts that can carry message badges.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** true consumes the click: the tab does not switch. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private String[] titles;
    private int[] normalIcons;
    private int[] selectIcons;
    private List<Fragment> fragments;
    private int normalTextColor;
    private int selectTextColor;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        defaultSetting();
    }

    public EasyNavigationBar defaultSetting() {
        titles = new String[0];
        normalIcons = new int[0];
        selectIcons = new int[0];
        fragments = new ArrayList<>();
        normalTextColor = Color.GRAY;
        selectTextColor = Color.BLACK;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        this.normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        this.selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    // No ViewPager here: the fragments are shown and hidden in place, so scrolling options do nothing.
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    // Only the plain mode (0: icon above title) exists.
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar build() {
        tabRow.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // One view per tab: the title with its icon above it.
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, pad, 0, pad);
            tab.setCompoundDrawablePadding(pad);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (fragmentManager != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.add(container.getId(), fragments.get(i));
                if (i != 0) transaction.hide(fragments.get(i));
            }
            transaction.commit();
        }
        current = -1;
        selectTab(0, false);
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == current) {
            if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(view, position);
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) return;
        selectTab(position, false);
    }

    /** Switches to the tab without calling the listener. */
    public void selectTab(int position, boolean smoothScroll) {
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        if (position < 0 || position >= tabRow.getChildCount()) return;
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            TextView tab = (TextView) tabRow.getChildAt(i);
            boolean selected = i == position;
            int[] icons = selected ? selectIcons : normalIcons;
            Drawable icon = i < icons.length ? ContextCompat.getDrawable(getContext(), icons[i]) : null;
            if (icon != null) icon.setBounds(0, 0, iconSize, iconSize);
            tab.setCompoundDrawables(null, icon, null, null);
            tab.setTextColor(selected ? selectTextColor : normalTextColor);
            tab.setSelected(selected);
        }
        if (fragmentManager != null && position != current && position < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) transaction.show(fragments.get(i));
                else transaction.hide(fragments.get(i));
            }
            transaction.commit();
        }
        current = position;
    }
}
