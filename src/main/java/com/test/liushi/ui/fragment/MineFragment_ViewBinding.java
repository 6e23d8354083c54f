/*
 * Connects MineFragment to its layout. The constructor looks up each required view in source,
 * assigns the three annotated fields on the target, and gives all ten clickable views a debouncing
 * listener that forwards to target.onViewClicked. Each clickable view is also kept in its own
 * field so unbind can detach its listener later. unbind may run only once; it clears the fragment
 * fields and every listener and drops the references.
 */
package com.test.liushi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Receives the bound fields and click calls; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each view field holds one clickable view found in the constructor, kept only so unbind can
   * remove its listener.
   */
  private View view7f080144;

  private View view7f080145;

  private View view7f080146;

  private View view7f08014c;

  private View view7f08014a;

  private View view7f080147;

  private View view7f080150;

  private View view7f08014e;

  private View view7f08014d;

  private View view7f08014f;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so a
    // layout lacking any of these views cannot be bound. The head image is both a field and a
    // click target, so it is found once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.mine_iv_head_image, "field 'mineIvHeadImage' and method 'onViewClicked'");
    target.mineIvHeadImage = Utils.castView(view, R.id.mine_iv_head_image, "field 'mineIvHeadImage'", ImageView.class);
    view7f080144 = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous click has
    // been handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and company views are fields only, with no listener, so they need no view field to
    // clear.
    target.mineTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mineTvName'", TextView.class);
    target.mineTvCompany = Utils.findRequiredViewAsType(source, R.id.mine_tv_company, "field 'mineTvCompany'", TextView.class);
    // The remaining views are click targets only; each gets the same forwarding listener, and
    // onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mine_iv_message, "method 'onViewClicked'");
    view7f080145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_iv_more, "method 'onViewClicked'");
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_order, "method 'onViewClicked'");
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_money, "method 'onViewClicked'");
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_approve, "method 'onViewClicked'");
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_urgency, "method 'onViewClicked'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_service, "method 'onViewClicked'");
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_privacy, "method 'onViewClicked'");
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_setting, "method 'onViewClicked'");
    view7f08014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of silently repeating, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after the layout is gone.
    target.mineIvHeadImage = null;
    target.mineTvName = null;
    target.mineTvCompany = null;

    // Removing each listener breaks the link from the view back to target, and the field is then
    // dropped.
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;
  }
}
