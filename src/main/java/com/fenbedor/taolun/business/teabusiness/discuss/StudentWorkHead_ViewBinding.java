/*
 * Binds the views of a StudentWorkHead to its fields from a source view tree, and sends clicks on
 * eight views to that object's single onClick(View) method. The constructor looks up each view by
 * resource id and casts it to the field's type. For clickable views it also installs a debouncing
 * listener and keeps the raw view in a private field. unbind later reverses both steps: it nulls
 * every bound field on the target, then detaches and forgets each stored listener view. The
 * constructor must run before unbind, and unbind may run only once per instance.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.Button;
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
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

/**
 * Holds one target; whether that reference is null is the only state that says whether the
 * bindings are still live.
 */
public class StudentWorkHead_ViewBinding implements Unbinder {
  private StudentWorkHead target;

  /**
   * Views that received click listeners are kept here because four of them (iv_studentwork_more,
   * ll_studentwork_comment, ll_studentwork_flower, ll_studentwork_share) have no field on the
   * target, so unbind could not otherwise reach them to detach their listeners.
   */
  private View llStudentworkTeacommentView;

  private View rlEditMyworkView;

  private View btnEditCommentView;

  private View rlStudentworkBackView;

  private View ivStudentworkMoreView;

  private View llStudentworkCommentView;

  private View llStudentworkFlowerView;

  private View llStudentworkShareView;

  /**
   * Every lookup is required: if source lacks one of these ids, or a view's class does not match
   * its field, ButterKnife's Utils throws IllegalStateException and binding stops part way, with
   * earlier fields already set. The quoted strings only name the field or method in that error
   * message.
   */
  public StudentWorkHead_ViewBinding(final StudentWorkHead target, View source) {
    this.target = target;

    View view;
    target.tvDiscussHeadline = Utils.findRequiredViewAsType(source, R.id.tv_discuss_headline, "field 'tvDiscussHeadline'", TextView.class);
    target.civStudentworkHead = Utils.findRequiredViewAsType(source, R.id.civ_studentwork_head, "field 'civStudentworkHead'", CircleImageView.class);
    target.tvStudentworkName = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_name, "field 'tvStudentworkName'", TextView.class);
    target.tvStudentworkLasttime = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_lasttime, "field 'tvStudentworkLasttime'", TextView.class);
    target.btnStudentworkWordcount = Utils.findRequiredViewAsType(source, R.id.btn_studentwork_wordcount, "field 'btnStudentworkWordcount'", Button.class);
    target.tvStudentworkComment = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_comment, "field 'tvStudentworkComment'", TextView.class);
    target.tvStudentworkFlower = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_flower, "field 'tvStudentworkFlower'", TextView.class);
    target.rvStudentworkLabel = Utils.findRequiredViewAsType(source, R.id.rv_studentwork_label, "field 'rvStudentworkLabel'", RecyclerView.class);
    target.rlStudentworkMark = Utils.findRequiredViewAsType(source, R.id.rl_studentwork_mark, "field 'rlStudentworkMark'", RelativeLayout.class);
    target.rvRemarkList = Utils.findRequiredViewAsType(source, R.id.rv_remark_list, "field 'rvRemarkList'", RecyclerView.class);
    target.rvStudentworkContent = Utils.findRequiredViewAsType(source, R.id.rv_studentwork_content, "field 'rvStudentworkContent'", RecyclerView.class);
    target.flStudentworkTeashow = Utils.findRequiredViewAsType(source, R.id.fl_studentwork_teashow, "field 'flStudentworkTeashow'", TagFlowLayout.class);
    target.llStudentworkTeashow = Utils.findRequiredViewAsType(source, R.id.ll_studentwork_teashow, "field 'llStudentworkTeashow'", LinearLayout.class);
    target.rlStudentworkTeacomment = Utils.findRequiredViewAsType(source, R.id.rl_studentwork_teacomment, "field 'rlStudentworkTeacomment'", RelativeLayout.class);
    // One view backs both a typed field and a click handler, so it is fetched once as a plain
    // View, cast for the field, and kept as the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_studentwork_teacomment, "field 'llStudentworkTeacomment' and method 'onClick'");
    target.llStudentworkTeacomment = Utils.castView(view, R.id.ll_studentwork_teacomment, "field 'llStudentworkTeacomment'", LinearLayout.class);
    llStudentworkTeacommentView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls onClick once. All eight handlers call the same
    // method with the clicked view, so onClick must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvStudentworkTeashow = Utils.findRequiredViewAsType(source, R.id.rv_studentwork_teashow, "field 'rvStudentworkTeashow'", RecyclerView.class);
    target.rbStudentworkStar = Utils.findRequiredViewAsType(source, R.id.rb_studentwork_star, "field 'rbStudentworkStar'", XLHRatingBar.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_mywork, "field 'rlEditMywork' and method 'onClick'");
    target.rlEditMywork = Utils.castView(view, R.id.rl_edit_mywork, "field 'rlEditMywork'", RelativeLayout.class);
    rlEditMyworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_comment, "field 'btnEditComment' and method 'onClick'");
    target.btnEditComment = Utils.castView(view, R.id.btn_edit_comment, "field 'btnEditComment'", Button.class);
    btnEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStudentworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_title, "field 'tvStudentworkTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_studentwork_back, "field 'rlStudentworkBack' and method 'onClick'");
    target.rlStudentworkBack = Utils.castView(view, R.id.rl_studentwork_back, "field 'rlStudentworkBack'", RelativeLayout.class);
    rlStudentworkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the handler is bound here, with no field; afterwards this view can be reached only
    // through ivStudentworkMoreView.
    view = Utils.findRequiredView(source, R.id.iv_studentwork_more, "method 'onClick'");
    ivStudentworkMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_studentwork_comment, "method 'onClick'");
    llStudentworkCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_studentwork_flower, "method 'onClick'");
    llStudentworkFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_studentwork_share, "method 'onClick'");
    llStudentworkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first means a second unbind hits the null check
    // and throws, rather than nulling fields twice or touching views already released.
    StudentWorkHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 21 typed fields are cleared; the four click-only views never had fields on the
    // target.
    target.tvDiscussHeadline = null;
    target.civStudentworkHead = null;
    target.tvStudentworkName = null;
    target.tvStudentworkLasttime = null;
    target.btnStudentworkWordcount = null;
    target.tvStudentworkComment = null;
    target.tvStudentworkFlower = null;
    target.rvStudentworkLabel = null;
    target.rlStudentworkMark = null;
    target.rvRemarkList = null;
    target.rvStudentworkContent = null;
    target.flStudentworkTeashow = null;
    target.llStudentworkTeashow = null;
    target.rlStudentworkTeacomment = null;
    target.llStudentworkTeacomment = null;
    target.rvStudentworkTeashow = null;
    target.rbStudentworkStar = null;
    target.rlEditMywork = null;
    target.btnEditComment = null;
    target.tvStudentworkTitle = null;
    target.rlStudentworkBack = null;

    // The listeners must be removed because each anonymous listener captures the target, so a view
    // that outlives the target would otherwise keep it reachable.
    llStudentworkTeacommentView.setOnClickListener(null);
    llStudentworkTeacommentView = null;
    rlEditMyworkView.setOnClickListener(null);
    rlEditMyworkView = null;
    btnEditCommentView.setOnClickListener(null);
    btnEditCommentView = null;
    rlStudentworkBackView.setOnClickListener(null);
    rlStudentworkBackView = null;
    ivStudentworkMoreView.setOnClickListener(null);
    ivStudentworkMoreView = null;
    llStudentworkCommentView.setOnClickListener(null);
    llStudentworkCommentView = null;
    llStudentworkFlowerView.setOnClickListener(null);
    llStudentworkFlowerView = null;
    llStudentworkShareView.setOnClickListener(null);
    llStudentworkShareView = null;
  }
}
