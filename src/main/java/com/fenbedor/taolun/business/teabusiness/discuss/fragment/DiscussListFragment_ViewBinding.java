/*
 * Binds the fragment's trvDiscusslist field to the view with id trv_discusslist, and clears it
 * again on unbind.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class DiscussListFragment_ViewBinding implements Unbinder {
  private DiscussListFragment target;

  public DiscussListFragment_ViewBinding(DiscussListFragment target, View source) {
    this.target = target;

    target.trvDiscusslist = Utils.findRequiredViewAsType(source, R.id.trv_discusslist, "field " +
        "'trvDiscusslist'", TRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvDiscusslist = null;
  }
}
