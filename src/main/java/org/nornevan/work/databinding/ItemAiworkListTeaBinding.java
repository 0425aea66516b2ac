/*
 * Binds the item_aiwork_list_tea layout, whose root is a LinearLayout, to thirteen typed child
 * views: two ImageViews, two LinearLayouts and nine TextViews. The inflate overloads inflate the
 * layout without attaching it, attach by hand only when asked, and always end in bind. bind checks
 * the children in declaration order and builds the binding only when every one is present.
 * Otherwise it throws with the resource name of the first absent id. No state is kept beyond the
 * view references.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

/**
 * A view binding class for the layout file {@code res/layout/item_aiwork_list_tea.xml}.
 */
public final class ItemAiworkListTeaBinding implements ViewBinding {
  /**
   * Private root, handed back by getRoot. It is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMarkTip;

  @NonNull
  public final LinearLayout layoutSubmitInfo;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSubmitRate;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnsubmit;

  @NonNull
  public final TextView tvUptime;

  @NonNull
  public final TextView tvWorkMark;

  @NonNull
  public final TextView tvWorkSubject;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views, which is what
   * makes the NonNull field annotations hold.
   */
  private ItemAiworkListTeaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMarkTip, @NonNull LinearLayout layoutSubmitInfo,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView tvClass,
      @NonNull TextView tvSubmitRate, @NonNull TextView tvSubmitted, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUnsubmit, @NonNull TextView tvUptime,
      @NonNull TextView tvWorkMark, @NonNull TextView tvWorkSubject) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMarkTip = ivMarkTip;
    this.layoutSubmitInfo = layoutSubmitInfo;
    this.llTimeContainer = llTimeContainer;
    this.tvClass = tvClass;
    this.tvSubmitRate = tvSubmitRate;
    this.tvSubmitted = tvSubmitted;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnsubmit = tvUnsubmit;
    this.tvUptime = tvUptime;
    this.tvWorkMark = tvWorkMark;
    this.tvWorkSubject = tvWorkSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiworkListTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout params are then not produced for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiworkListTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root for bind. Passing a parent
    // only lets the inflater create layout params for it.
    View root = inflater.inflate(R.layout.item_aiwork_list_tea, parent, false);
    // Adding to the parent is done by hand, and it requires the parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiworkListTeaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming exactly the child that failed.
    // Later children are not checked once one is missing.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_mark_tip;
      ImageView ivMarkTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkTip == null) {
        break missingId;
      }

      id = R.id.layout_submit_info;
      LinearLayout layoutSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitInfo == null) {
        break missingId;
      }

      // Order matters for reporting. If both ll_time_container and tv_title were absent, only
      // ll_time_container would appear in the message, because it is checked earlier.
      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_submit_rate;
      TextView tvSubmitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitRate == null) {
        break missingId;
      }

      id = R.id.tv_submitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unsubmit;
      TextView tvUnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubmit == null) {
        break missingId;
      }

      id = R.id.tv_uptime;
      TextView tvUptime = ViewBindings.findChildViewById(rootView, id);
      if (tvUptime == null) {
        break missingId;
      }

      id = R.id.tv_work_mark;
      TextView tvWorkMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMark == null) {
        break missingId;
      }

      id = R.id.tv_work_subject;
      TextView tvWorkSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSubject == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even after all lookups succeed.
      return new ItemAiworkListTeaBinding((LinearLayout) rootView, ivDelete, ivMarkTip,
          layoutSubmitInfo, llTimeContainer, tvClass, tvSubmitRate, tvSubmitted, tvTime, tvTitle,
          tvUnsubmit, tvUptime, tvWorkMark, tvWorkSubject);
    }
    // Reached only through a break. For example, a missing tv_work_mark gives "Missing required
    // view with ID: <package>:id/tv_work_mark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
