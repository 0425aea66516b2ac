/*
 * Fills VoteDetailListAdapter's annotated view fields from one row view and nulls them in unbind.
 * The adapter calls ButterKnife.bind in every convert, which goes through this constructor each
 * time, so the fields always hold the most recently bound row's views.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;

public class VoteDetailListAdapter_ViewBinding implements Unbinder {
  private VoteDetailListAdapter target;

  /**
   * Every id must exist in the row view with the listed class. The quoted field names only label a
   * failed lookup, and a failed lookup throws instead of leaving a field null.
   */
  public VoteDetailListAdapter_ViewBinding(VoteDetailListAdapter target, View source) {
    this.target = target;

    target.tvVotelistNumber = Utils.findRequiredViewAsType(source, R.id.tv_votelist_number, "field 'tvVotelistNumber'", TextView.class);
    target.civVotelistHead = Utils.findRequiredViewAsType(source, R.id.civ_votelist_head, "field 'civVotelistHead'", CircleImageView.class);
    target.tvVotelistName = Utils.findRequiredViewAsType(source, R.id.tv_votelist_name, "field 'tvVotelistName'", TextView.class);
    target.tvVotelistTitle = Utils.findRequiredViewAsType(source, R.id.tv_votelist_title, "field 'tvVotelistTitle'", TextView.class);
    target.tvWorklistContent = Utils.findRequiredViewAsType(source, R.id.tv_worklist_content, "field 'tvWorklistContent'", TextView.class);
    target.rvWorklistImage = Utils.findRequiredViewAsType(source, R.id.rv_worklist_image, "field 'rvWorklistImage'", RecyclerView.class);
    target.pbVotelist = Utils.findRequiredViewAsType(source, R.id.pb_votelist, "field 'pbVotelist'", ProgressBar.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvPercentNum = Utils.findRequiredViewAsType(source, R.id.tv_percent_num, "field 'tvPercentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw. The Unbinder returned by each
    // bind call is not kept by the adapter.
    VoteDetailListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVotelistNumber = null;
    target.civVotelistHead = null;
    target.tvVotelistName = null;
    target.tvVotelistTitle = null;
    target.tvWorklistContent = null;
    target.rvWorklistImage = null;
    target.pbVotelist = null;
    target.tvPeopleNum = null;
    target.tvPercentNum = null;
  }
}
