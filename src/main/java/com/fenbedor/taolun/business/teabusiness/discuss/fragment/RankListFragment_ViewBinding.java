/*
 * Binds the fragment's trvWorklist field to the view with id trv_worklist, and clears it again on
 * unbind.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    this.target = target;

    target.trvWorklist = Utils.findRequiredViewAsType(source, R.id.trv_worklist, "field " +
        "'trvWorklist'", TRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvWorklist = null;
  }
}
