/*
 * Binds MessageFragment's trvMessage field to the view with id trv_message in the inflated layout,
 * and fails at bind time if that view is missing or is not a TRecyclerView. unbind clears the
 * field, and a second unbind throws IllegalStateException.
 */
package com.fenbedor.taolun.business.messagefragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.trvMessage = Utils.findRequiredViewAsType(source, R.id.trv_message, "field 'trvMessage'", TRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvMessage = null;
  }
}
