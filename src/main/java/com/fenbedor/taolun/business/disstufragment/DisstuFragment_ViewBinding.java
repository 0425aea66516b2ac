/*
 * Binds DisstuFragment's trvDisstu field to the view with id trv_disstu in the inflated layout,
 * and fails at bind time if that view is missing or is not a TRecyclerView. unbind clears the
 * field, and a second unbind throws IllegalStateException.
 */
package com.fenbedor.taolun.business.disstufragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class DisstuFragment_ViewBinding implements Unbinder {
  private DisstuFragment target;

  public DisstuFragment_ViewBinding(DisstuFragment target, View source) {
    this.target = target;

    target.trvDisstu = Utils.findRequiredViewAsType(source, R.id.trv_disstu, "field 'trvDisstu'", TRecyclerView.class);
  }

  @Override
  public void unbind() {
    DisstuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvDisstu = null;
  }
}
