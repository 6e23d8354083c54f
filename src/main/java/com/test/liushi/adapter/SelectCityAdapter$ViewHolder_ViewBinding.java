/*
 * Binds the single city TextView of a row to SelectCityAdapter.ViewHolder, and nulls it again on
 * unbind. The holder reference is cleared before the field, so a second unbind throws.
 */
package com.test.liushi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

public class SelectCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.ViewHolder target;

  @UiThread
  public SelectCityAdapter$ViewHolder_ViewBinding(SelectCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView.
    target.adapterSelectCityTv = Utils.findRequiredViewAsType(source, R.id.adapter_select_city_tv, "field 'adapterSelectCityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterSelectCityTv = null;
  }
}
