/*
 * Looks up each view that StudentWritingVoteAdapter marks for binding inside one row view, stores
 * it in the adapter's matching field, and clears those fields again in unbind. The constructor and
 * unbind work as a pair: calling unbind a second time without a new binding throws.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;

public class StudentWritingVoteAdapter_ViewBinding implements Unbinder {
  private StudentWritingVoteAdapter target;

  /**
   * Each lookup uses the view id and the expected class. The quoted field name only labels a
   * failed lookup, so a row layout that lacks one of these ids, or holds a different view type
   * there, stops binding with an exception.
   */
  public StudentWritingVoteAdapter_ViewBinding(StudentWritingVoteAdapter target, View source) {
    this.target = target;

    target.cbStudentSelect = Utils.findRequiredViewAsType(source, R.id.cb_student_select, "field 'cbStudentSelect'", CheckBox.class);
    target.tvVotelistNumber = Utils.findRequiredViewAsType(source, R.id.tv_votelist_number, "field 'tvVotelistNumber'", TextView.class);
    target.civVotelistHead = Utils.findRequiredViewAsType(source, R.id.civ_votelist_head, "field 'civVotelistHead'", CircleImageView.class);
    target.tvVotelistTitle = Utils.findRequiredViewAsType(source, R.id.tv_votelist_title, "field 'tvVotelistTitle'", TextView.class);
    target.tvVotelistName = Utils.findRequiredViewAsType(source, R.id.tv_votelist_name, "field 'tvVotelistName'", TextView.class);
    target.rlOption = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'rlOption'", RelativeLayout.class);
    target.tvWorklistContent = Utils.findRequiredViewAsType(source, R.id.tv_worklist_content, "field 'tvWorklistContent'", TextView.class);
    target.rvWorklistImage = Utils.findRequiredViewAsType(source, R.id.rv_worklist_image, "field 'rvWorklistImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views is what makes a
    // repeated call reach the exception above.
    StudentWritingVoteAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStudentSelect = null;
    target.tvVotelistNumber = null;
    target.civVotelistHead = null;
    target.tvVotelistTitle = null;
    target.tvVotelistName = null;
    target.rlOption = null;
    target.tvWorklistContent = null;
    target.rvWorklistImage = null;
  }
}
