/*
 * Binds GroupReplyDetailHead's seven widgets under the header view and routes the back, more and
 * comment views to its onClick(View) through debouncing listeners. The header is a plain object
 * rather than an activity, so there is only a constructor that takes an explicit root. unbind()
 * clears the fields and listeners, and it can run only once.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;

/**
 * Implements Unbinder directly, so unbind has no base binding to delegate to.
 */
public class GroupReplyDetailHead_ViewBinding implements Unbinder {
  private GroupReplyDetailHead target;

  /**
   * Kept only so unbind can detach the listeners; none of these three views has a field on the
   * target.
   */
  private View ivStudentworkBackView;
  private View ivStudentworkMoreView;
  private View llReplylistCommentView;

  public GroupReplyDetailHead_ViewBinding(GroupReplyDetailHead target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // the root or the view has another type.
    target.civReplylistHead = Utils.findRequiredViewAsType(source, R.id.civ_replylist_head, "field 'civReplylistHead'", CircleImageView.class);
    target.tvReplylistName = Utils.findRequiredViewAsType(source, R.id.tv_replylist_name, "field 'tvReplylistName'", TextView.class);
    target.tvReplylistTime = Utils.findRequiredViewAsType(source, R.id.tv_replylist_time, "field 'tvReplylistTime'", TextView.class);
    target.tvReplylistFloor = Utils.findRequiredViewAsType(source, R.id.tv_replylist_floor, "field 'tvReplylistFloor'", TextView.class);
    target.rvVotelistContent = Utils.findRequiredViewAsType(source, R.id.rv_votelist_content, "field 'rvVotelistContent'", RecyclerView.class);
    target.tvReplylistComment = Utils.findRequiredViewAsType(source, R.id.tv_replylist_comment, "field 'tvReplylistComment'", TextView.class);
    target.tvStudentworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_title, "field 'tvStudentworkTitle'", TextView.class);
    // The three click views are looked up untyped, since only a listener is needed.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_studentwork_back, "method 'onClick'");
    ivStudentworkBackView = view;
    // All three listeners call the same onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_studentwork_more, "method 'onClick'");
    ivStudentworkMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replylist_comment, "method 'onClick'");
    llReplylistCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupReplyDetailHead target = this.target;
    // A second call throws, so the unbinder must be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civReplylistHead = null;
    target.tvReplylistName = null;
    target.tvReplylistTime = null;
    target.tvReplylistFloor = null;
    target.rvVotelistContent = null;
    target.tvReplylistComment = null;
    target.tvStudentworkTitle = null;

    // Clearing the listeners releases the anonymous classes' reference to the head.
    ivStudentworkBackView.setOnClickListener(null);
    ivStudentworkBackView = null;
    ivStudentworkMoreView.setOnClickListener(null);
    ivStudentworkMoreView = null;
    llReplylistCommentView.setOnClickListener(null);
    llReplylistCommentView = null;
  }
}
