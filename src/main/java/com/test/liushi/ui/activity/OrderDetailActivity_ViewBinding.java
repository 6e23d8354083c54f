/*
 * Finds OrderDetailActivity's RecyclerView by id, in the window's decor view when only the
 * activity is given, and nulls it again in unbind.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found is not a RecyclerView.
        target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_recycler_view, "field 'orderDetailRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Throws on a second unbind, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDetailRecyclerView = null;
    }
}
