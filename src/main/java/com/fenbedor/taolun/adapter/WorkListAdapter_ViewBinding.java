/*
 * Connects a WorkListAdapter to the views of one row. The constructor finds each of twelve ids
 * under the given root view and stores the result in the matching adapter field, and unbind sets
 * those same fields back to null. findRequiredViewAsType throws an exception naming the field when
 * an id is missing or its view has a different type, so the layout must contain all twelve. An
 * instance can be unbound only once.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.XLHRatingBar;

public class WorkListAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private WorkListAdapter target;

  /**
   * Every lookup is required, so binding a view tree that lacks any of these ids fails before the
   * adapter uses it.
   */
  public WorkListAdapter_ViewBinding(WorkListAdapter target, View source) {
    this.target = target;

    target.civWorklistHead = Utils.findRequiredViewAsType(source, R.id.civ_worklist_head, "field 'civWorklistHead'", CircleImageView.class);
    target.tvWorklistTitle = Utils.findRequiredViewAsType(source, R.id.tv_worklist_title, "field 'tvWorklistTitle'", TextView.class);
    target.tvWorklistName = Utils.findRequiredViewAsType(source, R.id.tv_worklist_name, "field 'tvWorklistName'", TextView.class);
    target.tvWorklistTime = Utils.findRequiredViewAsType(source, R.id.tv_worklist_time, "field 'tvWorklistTime'", TextView.class);
    target.rbCount = Utils.findRequiredViewAsType(source, R.id.rb_replylist_count, "field 'rbCount'", XLHRatingBar.class);
    target.tvWorklistContent = Utils.findRequiredViewAsType(source, R.id.tv_worklist_content, "field 'tvWorklistContent'", TextView.class);
    target.btnWorklistWordcount = Utils.findRequiredViewAsType(source, R.id.btn_worklist_wordcount, "field 'btnWorklistWordcount'", Button.class);
    target.tvWorklistWatch = Utils.findRequiredViewAsType(source, R.id.tv_worklist_watch, "field 'tvWorklistWatch'", TextView.class);
    target.tvWorklistComment = Utils.findRequiredViewAsType(source, R.id.tv_worklist_comment, "field 'tvWorklistComment'", TextView.class);
    target.tvWorklistFlower = Utils.findRequiredViewAsType(source, R.id.tv_worklist_flower, "field 'tvWorklistFlower'", TextView.class);
    target.rvWorklistImage = Utils.findRequiredViewAsType(source, R.id.rv_worklist_image, "field 'rvWorklistImage'", RecyclerView.class);
    target.rvWorklistLabel = Utils.findRequiredViewAsType(source, R.id.rv_worklist_label, "field 'rvWorklistLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkListAdapter target = this.target;
    // A second unbind throws rather than clearing the adapter's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so this object keeps no reference to the adapter afterwards.
    this.target = null;

    // Clearing every view field lets the row views be garbage-collected even while the adapter
    // itself stays alive.
    target.civWorklistHead = null;
    target.tvWorklistTitle = null;
    target.tvWorklistName = null;
    target.tvWorklistTime = null;
    target.rbCount = null;
    target.tvWorklistContent = null;
    target.btnWorklistWordcount = null;
    target.tvWorklistWatch = null;
    target.tvWorklistComment = null;
    target.tvWorklistFlower = null;
    target.rvWorklistImage = null;
    target.rvWorklistLabel = null;
  }
}
