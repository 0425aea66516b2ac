/*
 * Looks up the eight text views of a DisstuAdapter row under a source view, stores them in the
 * adapter's fields, and later clears those fields. Each lookup fails on a missing id or on a view
 * that is not a TextView.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class DisstuAdapter_ViewBinding implements Unbinder {
  private DisstuAdapter target;

  public DisstuAdapter_ViewBinding(DisstuAdapter target, View source) {
    this.target = target;

    target.tvDisstuSubject = Utils.findRequiredViewAsType(source, R.id.tv_disstu_subject, "field 'tvDisstuSubject'", TextView.class);
    target.tvDisstuType = Utils.findRequiredViewAsType(source, R.id.tv_disstu_type, "field 'tvDisstuType'", TextView.class);
    target.tvDisstuTitle = Utils.findRequiredViewAsType(source, R.id.tv_disstu_title, "field 'tvDisstuTitle'", TextView.class);
    target.tvDisstuName = Utils.findRequiredViewAsType(source, R.id.tv_disstu_name, "field 'tvDisstuName'", TextView.class);
    target.tvDisstuTime = Utils.findRequiredViewAsType(source, R.id.tv_disstu_time, "field 'tvDisstuTime'", TextView.class);
    target.tvDisstuPeople = Utils.findRequiredViewAsType(source, R.id.tv_disstu_people, "field 'tvDisstuPeople'", TextView.class);
    target.tvDisstuClock = Utils.findRequiredViewAsType(source, R.id.tv_disstu_clock, "field 'tvDisstuClock'", TextView.class);
    target.tvDisstuActivity = Utils.findRequiredViewAsType(source, R.id.tv_disstu_activity, "field 'tvDisstuActivity'", TextView.class);
  }

  @Override
  public void unbind() {
    DisstuAdapter target = this.target;
    // Once target has been cleared, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the adapter's hold on the row views. The adapter must not use them
    // again until it is bound anew.
    target.tvDisstuSubject = null;
    target.tvDisstuType = null;
    target.tvDisstuTitle = null;
    target.tvDisstuName = null;
    target.tvDisstuTime = null;
    target.tvDisstuPeople = null;
    target.tvDisstuClock = null;
    target.tvDisstuActivity = null;
  }
}
