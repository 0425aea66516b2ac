/*
 * Connects PublishThemeActivity's annotated fields to views found under a root view and routes
 * their clicks to its handlers. The constructor looks up each view by id and fails if a required
 * view is missing or of the wrong type. It stores the view on the activity and attaches a
 * debouncing listener: cancel and publish call onActionClick, and the six condition rows call
 * conditionSelect. Clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind clears the activity's view fields and all listeners, and it may run only once.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class PublishThemeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private PublishThemeActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener. The visible range, publish
   * time and finish time rows have no matching field on the activity and are kept only here.
   */
  private View viewTvCancel;

  private View viewBtnPublish;

  private View viewRlAccessManagement;

  private View viewRlRemarkPeople;

  private View viewRlVoteReason;

  private View viewRlVisibleRange;

  private View viewRlPublishTime;

  private View viewRlFinishTime;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * binding.
   */
  public PublishThemeActivity_ViewBinding(PublishThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishThemeActivity_ViewBinding(final PublishThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under the root, and the description string names
    // the field and method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onActionClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    // Views without a click handler are looked up and type-checked in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onActionClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", TRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_access_management, "field 'rlAccessManagement' and method 'conditionSelect'");
    target.rlAccessManagement = Utils.castView(view, R.id.rl_access_management, "field 'rlAccessManagement'", RelativeLayout.class);
    viewRlAccessManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark_people, "field 'rlRemarkPeople' and method 'conditionSelect'");
    target.rlRemarkPeople = Utils.castView(view, R.id.rl_remark_people, "field 'rlRemarkPeople'", RelativeLayout.class);
    viewRlRemarkPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vote_reason, "field 'rlVoteReason' and method 'conditionSelect'");
    target.rlVoteReason = Utils.castView(view, R.id.rl_vote_reason, "field 'rlVoteReason'", RelativeLayout.class);
    viewRlVoteReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionSelect(v);
      }
    });
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvAccess = Utils.findRequiredViewAsType(source, R.id.tv_access, "field 'tvAccess'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tvVote'", TextView.class);
    // This row has only a click handler, so the view is kept for unbind but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_visible_range, "method 'conditionSelect'");
    viewRlVisibleRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish_time, "method 'conditionSelect'");
    viewRlPublishTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish_time, "method 'conditionSelect'");
    viewRlFinishTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conditionSelect(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call finds null and throws
    // IllegalStateException.
    PublishThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.tvCancel = null;
    target.tvTitle = null;
    target.btnPublish = null;
    target.tvPublish = null;
    target.rvClasses = null;
    target.rlAccessManagement = null;
    target.rlRemarkPeople = null;
    target.rlVoteReason = null;
    target.tvVisible = null;
    target.tvFinish = null;
    target.tvAccess = null;
    target.tvRemark = null;
    target.tvVote = null;

    // Listeners are detached before the fields are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewRlAccessManagement.setOnClickListener(null);
    viewRlAccessManagement = null;
    viewRlRemarkPeople.setOnClickListener(null);
    viewRlRemarkPeople = null;
    viewRlVoteReason.setOnClickListener(null);
    viewRlVoteReason = null;
    viewRlVisibleRange.setOnClickListener(null);
    viewRlVisibleRange = null;
    viewRlPublishTime.setOnClickListener(null);
    viewRlPublishTime = null;
    viewRlFinishTime.setOnClickListener(null);
    viewRlFinishTime = null;
  }
}
