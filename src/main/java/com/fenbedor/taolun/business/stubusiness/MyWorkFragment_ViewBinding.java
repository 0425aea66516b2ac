/*
 * Binds MyWorkFragment's view fields to elements of an inflated layout and wires up click
 * handling, then undoes all of it on unbind. The constructor looks up each id under source and
 * assigns the result straight into the fragment's fields. Two of those views, the submit row and
 * the student-work content area, also get listeners that forward to target.onClick. This object
 * keeps both of them so unbind can detach their listeners after the fragment's references are
 * nulled. Construct one per inflated view and call unbind exactly once; a second call throws.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.XLHRatingBar;

public class MyWorkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyWorkFragment target;

  /**
   * Held only so unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View llMyworkSubmitView;
  private View rlStudentworkContentView;

  public MyWorkFragment_ViewBinding(final MyWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method from the
    // description string, if the id is absent under source, so a layout missing this id fails at
    // bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_mywork_submit, "field 'llMyworkSubmit' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws if it is of another class.
    target.llMyworkSubmit = Utils.castView(view, R.id.ll_mywork_submit, "field 'llMyworkSubmit'", LinearLayout.class);
    llMyworkSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share onClick, which must tell them apart by clicked.getId().
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_studentwork_content, "field 'rlStudentworkContent' and method 'onClick'");
    target.rlStudentworkContent = Utils.castView(view, R.id.rl_studentwork_content, "field 'rlStudentworkContent'", RelativeLayout.class);
    rlStudentworkContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on views are only bound, with no listeners; each call does the find and the type
    // check of the two-step form above in one step.
    target.ivMyworkSubmit = Utils.findRequiredViewAsType(source, R.id.iv_mywork_submit, "field 'ivMyworkSubmit'", ImageView.class);
    target.tvMyworkSubmit = Utils.findRequiredViewAsType(source, R.id.tv_mywork_submit, "field 'tvMyworkSubmit'", TextView.class);
    target.tvWorklistTitle = Utils.findRequiredViewAsType(source, R.id.tv_worklist_title, "field 'tvWorklistTitle'", TextView.class);
    target.civWorklistHead = Utils.findRequiredViewAsType(source, R.id.civ_worklist_head, "field 'civWorklistHead'", CircleImageView.class);
    target.tvWorklistName = Utils.findRequiredViewAsType(source, R.id.tv_worklist_name, "field 'tvWorklistName'", TextView.class);
    target.tvWorklistTime = Utils.findRequiredViewAsType(source, R.id.tv_worklist_time, "field 'tvWorklistTime'", TextView.class);
    target.rbReplylistCount = Utils.findRequiredViewAsType(source, R.id.rb_replylist_count, "field 'rbReplylistCount'", XLHRatingBar.class);
    target.rlWorklistTop = Utils.findRequiredViewAsType(source, R.id.rl_worklist_top, "field 'rlWorklistTop'", RelativeLayout.class);
    target.tvWorklistContent = Utils.findRequiredViewAsType(source, R.id.tv_worklist_content, "field 'tvWorklistContent'", TextView.class);
    target.rvWorklistImage = Utils.findRequiredViewAsType(source, R.id.rv_worklist_image, "field 'rvWorklistImage'", RecyclerView.class);
    target.btnWorklistWordcount = Utils.findRequiredViewAsType(source, R.id.btn_worklist_wordcount, "field 'btnWorklistWordcount'", Button.class);
    target.rvWorklistLabel = Utils.findRequiredViewAsType(source, R.id.rv_worklist_label, "field 'rvWorklistLabel'", RecyclerView.class);
    target.llWorklistTab = Utils.findRequiredViewAsType(source, R.id.ll_worklist_tab, "field 'llWorklistTab'", LinearLayout.class);
    // Bound as a plain View with no cast, so any element type under this id is accepted.
    target.vWorklistLine = Utils.findRequiredView(source, R.id.v_worklist_line, "field 'vWorklistLine'");
    target.ivWorklistWatch = Utils.findRequiredViewAsType(source, R.id.iv_worklist_watch, "field 'ivWorklistWatch'", ImageView.class);
    target.tvWorklistWatch = Utils.findRequiredViewAsType(source, R.id.tv_worklist_watch, "field 'tvWorklistWatch'", TextView.class);
    target.llWorklistWatch = Utils.findRequiredViewAsType(source, R.id.ll_worklist_watch, "field 'llWorklistWatch'", LinearLayout.class);
    target.ivWorklistComment = Utils.findRequiredViewAsType(source, R.id.iv_worklist_comment, "field 'ivWorklistComment'", ImageView.class);
    target.tvWorklistComment = Utils.findRequiredViewAsType(source, R.id.tv_worklist_comment, "field 'tvWorklistComment'", TextView.class);
    target.llWorklistComment = Utils.findRequiredViewAsType(source, R.id.ll_worklist_comment, "field 'llWorklistComment'", LinearLayout.class);
    target.ivWorklistFlower = Utils.findRequiredViewAsType(source, R.id.iv_worklist_flower, "field 'ivWorklistFlower'", ImageView.class);
    target.tvWorklistFlower = Utils.findRequiredViewAsType(source, R.id.tv_worklist_flower, "field 'tvWorklistFlower'", TextView.class);
    target.llWorklistFlower = Utils.findRequiredViewAsType(source, R.id.ll_worklist_flower, "field 'llWorklistFlower'", LinearLayout.class);
    // Checked as a LinearLayout, so the layout element under this id must be one or binding
    // throws.
    target.rlWorklistBottom = Utils.findRequiredViewAsType(source, R.id.rl_worklist_bottom, "field 'rlWorklistBottom'", LinearLayout.class);
    target.rlWorklistItem = Utils.findRequiredViewAsType(source, R.id.rl_worklist_item, "field 'rlWorklistItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkFragment target = this.target;
    // A null target means unbind already ran; throwing here makes a double unbind fail loudly
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    target.llMyworkSubmit = null;
    target.rlStudentworkContent = null;
    target.ivMyworkSubmit = null;
    target.tvMyworkSubmit = null;
    target.tvWorklistTitle = null;
    target.civWorklistHead = null;
    target.tvWorklistName = null;
    target.tvWorklistTime = null;
    target.rbReplylistCount = null;
    target.rlWorklistTop = null;
    target.tvWorklistContent = null;
    target.rvWorklistImage = null;
    target.btnWorklistWordcount = null;
    target.rvWorklistLabel = null;
    target.llWorklistTab = null;
    target.vWorklistLine = null;
    target.ivWorklistWatch = null;
    target.tvWorklistWatch = null;
    target.llWorklistWatch = null;
    target.ivWorklistComment = null;
    target.tvWorklistComment = null;
    target.llWorklistComment = null;
    target.ivWorklistFlower = null;
    target.tvWorklistFlower = null;
    target.llWorklistFlower = null;
    target.rlWorklistBottom = null;
    target.rlWorklistItem = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable.
    llMyworkSubmitView.setOnClickListener(null);
    llMyworkSubmitView = null;
    rlStudentworkContentView.setOnClickListener(null);
    rlStudentworkContentView = null;
  }
}
