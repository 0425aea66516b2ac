/*
 * Binds ReplyDetailHead to its inflated layout. The constructor looks up each view in source,
 * casts it and assigns it to the target's fields, and sends clicks on seven views to
 * target.onClick. Each clickable view is also kept here so unbind can detach its listener. unbind
 * clears both the target's view fields and the listeners, and can succeed only once.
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

public class ReplyDetailHead_ViewBinding implements Unbinder {
  private ReplyDetailHead target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View viewStudentworkBack;

  private View viewEditComment;

  private View viewStudentworkMore;

  private View viewReplylistFlower;

  private View viewReplylistComment;

  private View viewReplylistTeacomment;

  private View viewReplylistShare;

  /**
   * Each required lookup fails when the id is absent from source or has another type; the
   * description string names the field or method in the error.
   */
  public ReplyDetailHead_ViewBinding(final ReplyDetailHead target, View source) {
    this.target = target;

    View view;
    target.civReplylistHead = Utils.findRequiredViewAsType(source, R.id.civ_replylist_head, "field 'civReplylistHead'", CircleImageView.class);
    target.tvReplylistName = Utils.findRequiredViewAsType(source, R.id.tv_replylist_name, "field 'tvReplylistName'", TextView.class);
    target.tvReplylistTime = Utils.findRequiredViewAsType(source, R.id.tv_replylist_time, "field 'tvReplylistTime'", TextView.class);
    target.tvReplylistFloor = Utils.findRequiredViewAsType(source, R.id.tv_replylist_floor, "field 'tvReplylistFloor'", TextView.class);
    target.tvReplylistComment = Utils.findRequiredViewAsType(source, R.id.tv_replylist_comment, "field 'tvReplylistComment'", TextView.class);
    target.tvReplylistFlower = Utils.findRequiredViewAsType(source, R.id.tv_replylist_flower, "field 'tvReplylistFlower'", TextView.class);
    target.flReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.fl_replylist_teashow, "field 'flReplylistTeashow'", TagFlowLayout.class);
    target.llReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.ll_replylist_teashow, "field 'llReplylistTeashow'", LinearLayout.class);
    target.rlReplylistTeacomment = Utils.findRequiredViewAsType(source, R.id.rl_replylist_teacomment, "field 'rlReplylistTeacomment'", RelativeLayout.class);
    // For views that are both a field and a click target, one lookup serves both: the view is cast
    // into the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_replylist_teacomment, "field 'llReplylistTeacomment' and method 'onClick'");
    target.llReplylistTeacomment = Utils.castView(view, R.id.ll_replylist_teacomment, "field 'llReplylistTeacomment'", LinearLayout.class);
    viewReplylistTeacomment = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled on the main thread, then forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStudentworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_studentwork_title, "field 'tvStudentworkTitle'", TextView.class);
    target.rvReplylistContent = Utils.findRequiredViewAsType(source, R.id.rv_replylist_content, "field 'rvReplylistContent'", RecyclerView.class);
    target.rvReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.rv_replylist_teashow, "field 'rvReplylistTeashow'", RecyclerView.class);
    target.rbReplylistCount = Utils.findRequiredViewAsType(source, R.id.rb_replylist_count, "field 'rbReplylistCount'", XLHRatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_replylist_share, "field 'llReplylistShare' and method 'onClick'");
    target.llReplylistShare = Utils.castView(view, R.id.ll_replylist_share, "field 'llReplylistShare'", LinearLayout.class);
    viewReplylistShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_comment, "field 'btnEditComment' and method 'onClick'");
    target.btnEditComment = Utils.castView(view, R.id.btn_edit_comment, "field 'btnEditComment'", Button.class);
    viewEditComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back, more, flower and comment views have no field in the target; they are looked up
    // only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_studentwork_back, "method 'onClick'");
    viewStudentworkBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_studentwork_more, "method 'onClick'");
    viewStudentworkMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replylist_flower, "method 'onClick'");
    viewReplylistFlower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replylist_comment, "method 'onClick'");
    viewReplylistComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyDetailHead target = this.target;
    // The target is cleared before anything else, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view references so it no longer holds the inflated views.
    target.civReplylistHead = null;
    target.tvReplylistName = null;
    target.tvReplylistTime = null;
    target.tvReplylistFloor = null;
    target.tvReplylistComment = null;
    target.tvReplylistFlower = null;
    target.flReplylistTeashow = null;
    target.llReplylistTeashow = null;
    target.rlReplylistTeacomment = null;
    target.llReplylistTeacomment = null;
    target.tvStudentworkTitle = null;
    target.rvReplylistContent = null;
    target.rvReplylistTeashow = null;
    target.rbReplylistCount = null;
    target.llReplylistShare = null;
    target.btnEditComment = null;

    // Removing the listeners stops the views from reaching the target through these anonymous
    // callbacks.
    viewReplylistTeacomment.setOnClickListener(null);
    viewReplylistTeacomment = null;
    viewReplylistShare.setOnClickListener(null);
    viewReplylistShare = null;
    viewEditComment.setOnClickListener(null);
    viewEditComment = null;
    viewStudentworkBack.setOnClickListener(null);
    viewStudentworkBack = null;
    viewStudentworkMore.setOnClickListener(null);
    viewStudentworkMore = null;
    viewReplylistFlower.setOnClickListener(null);
    viewReplylistFlower = null;
    viewReplylistComment.setOnClickListener(null);
    viewReplylistComment = null;
  }
}
