/*
 * Binds the discussion-detail activity's widgets to its fields through ButterKnife's Utils
 * lookups, and routes six clickable views to its single click(View) method through
 * DebouncingOnClickListener. The constructor looks up every id under one root view, casts each
 * view to the field's declared type and stores it on the target. Views that carry listeners are
 * also kept in this binding's own fields. unbind() undoes this work in reverse: it clears the
 * target's fields, detaches each listener and then hands over to the base binding, which super()
 * set up first.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.XLHRatingBar;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

/**
 * Extends the base discussion binding, so super binds the parent activity's shared widgets before
 * this class adds the group-discussion ones.
 */
public class GroupDiscussDetailActivity_ViewBinding extends BaseDiscussActivity_ViewBinding {
  /**
   * Set from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private GroupDiscussDetailActivity target;

  /**
   * Views that got a click listener, kept so unbind() can remove it. The flower and share views
   * have no field on the activity, so these are their only references here.
   */
  private View btnLeftView;
  private View btnRightView;
  private View llReplylistTeacommentView;
  private View ivEditCommentView;
  private View llReplylistFlowerView;
  private View llReplylistShareView;

  public GroupDiscussDetailActivity_ViewBinding(GroupDiscussDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDiscussDetailActivity_ViewBinding(GroupDiscussDetailActivity target, View source) {
    // The base binding runs first, so its fields are filled before any of the lookups below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type. A layout change that drops or retypes one of these ids
    // therefore fails at bind time.
    target.rvGroupContent = Utils.findRequiredViewAsType(source, R.id.rv_group_content, "field 'rvGroupContent'", RecyclerView.class);
    target.rvGroupConclion = Utils.findRequiredViewAsType(source, R.id.rv_group_conclion, "field 'rvGroupConclion'", RecyclerView.class);
    target.rvReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.rv_replylist_teashow, "field 'rvReplylistTeashow'", RecyclerView.class);
    // Reused for each clickable view: it is found once untyped, cast for the field when there is
    // one, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'click'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener ignores further debounced clicks until its posted re-enable runs, so
    // a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'click'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click(clickView);
      }
    });
    target.tvGroupdiscussName = Utils.findRequiredViewAsType(source, R.id.tv_groupdiscuss_name, "field 'tvGroupdiscussName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.nsvGroupdiscuss = Utils.findRequiredViewAsType(source, R.id.nsv_groupdiscuss, "field 'nsvGroupdiscuss'", NestedScrollView.class);
    target.tvGroupdiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_groupdiscuss_time, "field 'tvGroupdiscussTime'", TextView.class);
    target.tvGroupdiscussClass = Utils.findRequiredViewAsType(source, R.id.tv_groupdiscuss_class, "field 'tvGroupdiscussClass'", TextView.class);
    target.tvReplylistFlower = Utils.findRequiredViewAsType(source, R.id.tv_replylist_flower, "field 'tvReplylistFlower'", TextView.class);
    target.rbCount = Utils.findRequiredViewAsType(source, R.id.rb_count, "field 'rbCount'", XLHRatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_replylist_teacomment, "field 'llReplylistTeacomment' and method 'click'");
    target.llReplylistTeacomment = Utils.castView(view, R.id.ll_replylist_teacomment, "field 'llReplylistTeacomment'", LinearLayout.class);
    llReplylistTeacommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click(clickView);
      }
    });
    target.llReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.ll_replylist_teashow, "field 'llReplylistTeashow'", LinearLayout.class);
    target.ivReplylistShare = Utils.findRequiredViewAsType(source, R.id.iv_replylist_share, "field 'ivReplylistShare'", ImageView.class);
    target.trvComment = Utils.findRequiredViewAsType(source, R.id.trv_comment, "field 'trvComment'", TRecyclerView.class);
    target.flReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.fl_replylist_teashow, "field 'flReplylistTeashow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_comment, "field 'ivEditComment' and method 'click'");
    target.ivEditComment = Utils.castView(view, R.id.iv_edit_comment, "field 'ivEditComment'", ImageView.class);
    ivEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click(clickView);
      }
    });
    target.ivEditCouclsion = Utils.findRequiredViewAsType(source, R.id.iv_edit_couclsion, "field 'ivEditCouclsion'", ImageView.class);
    // Bound as a plain View, so these two ids accept any view type.
    target.vEmptyConclusion = Utils.findRequiredView(source, R.id.v_empty_conclusion, "field 'vEmptyConclusion'");
    target.vReplylistLine = Utils.findRequiredView(source, R.id.v_replylist_line, "field 'vReplylistLine'");
    target.rlReplylistTeacomment = Utils.findRequiredViewAsType(source, R.id.rl_replylist_teacomment, "field 'rlReplylistTeacomment'", RelativeLayout.class);
    target.rlReplylistBottom = Utils.findRequiredViewAsType(source, R.id.rl_replylist_bottom, "field 'rlReplylistBottom'", LinearLayout.class);
    target.btnDiscussList = Utils.findRequiredViewAsType(source, R.id.btn_discusslist, "field 'btnDiscussList'", Button.class);
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_replylist_flower, "method 'click'");
    llReplylistFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replylist_share, "method 'click'");
    llReplylistShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.click(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDiscussDetailActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the widgets be collected even if the activity object
    // outlives its layout.
    target.rvGroupContent = null;
    target.rvGroupConclion = null;
    target.rvReplylistTeashow = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvGroupdiscussName = null;
    target.tvGroupName = null;
    target.nsvGroupdiscuss = null;
    target.tvGroupdiscussTime = null;
    target.tvGroupdiscussClass = null;
    target.tvReplylistFlower = null;
    target.rbCount = null;
    target.llReplylistTeacomment = null;
    target.llReplylistTeashow = null;
    target.ivReplylistShare = null;
    target.trvComment = null;
    target.flReplylistTeashow = null;
    target.ivEditComment = null;
    target.ivEditCouclsion = null;
    target.vEmptyConclusion = null;
    target.vReplylistLine = null;
    target.rlReplylistTeacomment = null;
    target.rlReplylistBottom = null;
    target.btnDiscussList = null;

    // Removing each listener drops the anonymous class's reference to the target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llReplylistTeacommentView.setOnClickListener(null);
    llReplylistTeacommentView = null;
    ivEditCommentView.setOnClickListener(null);
    ivEditCommentView = null;
    llReplylistFlowerView.setOnClickListener(null);
    llReplylistFlowerView = null;
    llReplylistShareView.setOnClickListener(null);
    llReplylistShareView = null;

    // The base bindings are cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
