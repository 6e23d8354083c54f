/*
 * Binds the three views OrderListActivity marks with @BindView, looking each one up by id in the
 * given root view (the window's decor view by default) and writing it into the activity's field.
 * unbind nulls those fields and the stored target.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.liushi.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_recycler_view, "field 'orderListRecyclerView'", RecyclerView.class);
    target.orderListSmart = Utils.findRequiredViewAsType(source, R.id.order_list_smart, "field 'orderListSmart'", SmartRefreshLayout.class);
    target.orderListNull = Utils.findRequiredViewAsType(source, R.id.order_list_null, "field 'orderListNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListRecyclerView = null;
    target.orderListSmart = null;
    target.orderListNull = null;
  }
}
