/*
 * Binds the views of a student group-discussion detail screen to fields of its activity, and sends
 * clicks on nine views to the activity's single click(View) method. The constructor lets the
 * parent binding run its own lookups first. It then finds each view by id under the source root
 * and assigns it to the activity, attaching a debouncing listener to each clickable one. The
 * unbind method reverses this: it nulls the activity's fields, detaches every listener and then
 * delegates to the parent. It may run only once per instance.
 */
package com.fenbedor.taolun.business.stubusiness;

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
import com.fenbedor.taolun.business.teabusiness.discuss.BaseDiscussActivity_ViewBinding;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.XLHRatingBar;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

public class StudentGroupDetailActivity_ViewBinding extends BaseDiscussActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; it becomes null after the first unbind, and a
   * second call uses that to throw.
   */
  private StudentGroupDetailActivity target;

  /**
   * These keep each view that received a click listener so unbind can detach it. Three of them
   * (edit comment, flower, share) have no field on the activity, so this is the only reference to
   * them.
   */
  private View btnLeftView;
  private View btnRightView;
  private View llReplylistTeacommentView;
  private View ivEditCouclsionView;
  private View btnDiscusslistView;
  private View rlAddConclusionView;
  private View ivEditCommentView;
  private View llReplylistFlowerView;
  private View ivDiscussShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public StudentGroupDetailActivity_ViewBinding(StudentGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentGroupDetailActivity_ViewBinding(final StudentGroupDetailActivity target,
      View source) {
    // The parent is bound first, so views it owns are assigned before this subclass's fields.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the id is missing from the root or the view is not of the
    // given class; the quoted description is only used in that message.
    target.rvGroupContent = Utils.findRequiredViewAsType(source, R.id.rv_group_content, "field 'rvGroupContent'", RecyclerView.class);
    target.rvGroupConclion = Utils.findRequiredViewAsType(source, R.id.rv_group_conclion, "field 'rvGroupConclion'", RecyclerView.class);
    target.rvReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.rv_replylist_teashow, "field 'rvReplylistTeashow'", RecyclerView.class);
    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Found and cast in two steps because the same View instance must also be stored in
    // btnLeftView and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'click'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run, so a rapid double tap produces one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls the same method, so click must tell the views apart by the
        // clicked view's id.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'click'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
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
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.ll_replylist_teashow, "field 'llReplylistTeashow'", LinearLayout.class);
    target.ivReplylistShare = Utils.findRequiredViewAsType(source, R.id.iv_replylist_share, "field 'ivReplylistShare'", ImageView.class);
    target.trvComment = Utils.findRequiredViewAsType(source, R.id.trv_comment, "field 'trvComment'", TRecyclerView.class);
    target.flReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.fl_replylist_teashow, "field 'flReplylistTeashow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_couclsion, "field 'ivEditCouclsion' and method 'click'");
    target.ivEditCouclsion = Utils.castView(view, R.id.iv_edit_couclsion, "field 'ivEditCouclsion'", ImageView.class);
    ivEditCouclsionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discusslist, "field 'btnDiscusslist' and method 'click'");
    target.btnDiscusslist = Utils.castView(view, R.id.btn_discusslist, "field 'btnDiscusslist'", Button.class);
    btnDiscusslistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // These two are kept as plain View with no cast, so any view type in the layout under these
    // ids is accepted.
    target.vEmptyConclusion = Utils.findRequiredView(source, R.id.v_empty_conclusion, "field 'vEmptyConclusion'");
    target.vReplylistLine = Utils.findRequiredView(source, R.id.v_replylist_line, "field 'vReplylistLine'");
    target.rlReplylistTeacomment = Utils.findRequiredViewAsType(source, R.id.rl_replylist_teacomment, "field 'rlReplylistTeacomment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_conclusion, "field 'rlAddConclusion' and method 'click'");
    target.rlAddConclusion = Utils.castView(view, R.id.rl_add_conclusion, "field 'rlAddConclusion'", RelativeLayout.class);
    rlAddConclusionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlReplylistBottom = Utils.findRequiredViewAsType(source, R.id.rl_replylist_bottom, "field 'rlReplylistBottom'", LinearLayout.class);
    // Only a listener is bound here; the activity gets no field for this view, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_edit_comment, "method 'click'");
    ivEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replylist_flower, "method 'click'");
    llReplylistFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discuss_share, "method 'click'");
    ivDiscussShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the remaining clears can still reach the
    // activity.
    StudentGroupDetailActivity target = this.target;
    // A second unbind on the same binding fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the activity's references to the view hierarchy. Any
    // activity code that runs after unbind must expect these to be null.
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
    target.ivEditCouclsion = null;
    target.btnDiscusslist = null;
    target.vEmptyConclusion = null;
    target.vReplylistLine = null;
    target.rlReplylistTeacomment = null;
    target.rlAddConclusion = null;
    target.rlReplylistBottom = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity reference as
    // well. The stored views are then dropped too.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    llReplylistTeacommentView.setOnClickListener(null);
    llReplylistTeacommentView = null;
    ivEditCouclsionView.setOnClickListener(null);
    ivEditCouclsionView = null;
    btnDiscusslistView.setOnClickListener(null);
    btnDiscusslistView = null;
    rlAddConclusionView.setOnClickListener(null);
    rlAddConclusionView = null;
    ivEditCommentView.setOnClickListener(null);
    ivEditCommentView = null;
    llReplylistFlowerView.setOnClickListener(null);
    llReplylistFlowerView = null;
    ivDiscussShareView.setOnClickListener(null);
    ivDiscussShareView = null;

    // The parent is unbound last, mirroring the constructor, so its own fields and state are
    // cleared after this subclass's.
    super.unbind();
  }
}
