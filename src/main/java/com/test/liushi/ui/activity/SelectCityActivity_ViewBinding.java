/*
 * Binds SelectCityActivity's RecyclerView field by its layout id, searching the activity's decor
 * view by default, and sets it back to null on unbind; a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.test.liushi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.selectCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_city_recycler_view, "field 'selectCityRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCityRecyclerView = null;
  }
}
