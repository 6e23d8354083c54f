/*
 * Wires the three TextViews of a MessageAdapter row into its ViewHolder fields and later clears
 * them. The constructor takes the row view as source and must run before any bound field is read;
 * unbind reverses it once.
 */
package com.test.liushi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.liushi.R;

/**
 * Binds the title, content and time TextViews of MessageAdapter.ViewHolder.
 */
public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings were
   * already released.
   */
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not a
    // TextView.
    target.adapterMessageTvTitle = Utils.findRequiredViewAsType(source, R.id.adapter_message_tv_title, "field 'adapterMessageTvTitle'", TextView.class);
    target.adapterMessageTvContent = Utils.findRequiredViewAsType(source, R.id.adapter_message_tv_content, "field 'adapterMessageTvContent'", TextView.class);
    target.adapterMessageTvTime = Utils.findRequiredViewAsType(source, R.id.adapter_message_tv_time, "field 'adapterMessageTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterMessageTvTitle = null;
    target.adapterMessageTvContent = null;
    target.adapterMessageTvTime = null;
  }
}
