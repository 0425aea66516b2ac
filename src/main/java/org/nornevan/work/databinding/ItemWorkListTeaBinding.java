/*
 * Binds the item_work_list_tea layout, a LinearLayout root with two images, two nested
 * LinearLayouts and ten text views, to final public fields. The inflate overloads inflate that
 * layout and pass the root to bind, and callers holding an already inflated root call bind
 * directly. bind resolves all fourteen children in a fixed order, setting id before each lookup.
 * It either returns a binding whose fields are all non-null or throws a NullPointerException
 * carrying the resource name of the first child it could not find. Nothing is cached between
 * calls, so each bind repeats every lookup.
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

public final class ItemWorkListTeaBinding implements ViewBinding {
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
  public final TextView tvDeadline;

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
  public final TextView tvWorkMark;

  @NonNull
  public final TextView tvWorkSubject;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private; bind is the only caller and passes only views it has already found, which keeps the
   * non-null annotations true.
   */
  private ItemWorkListTeaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMarkTip, @NonNull LinearLayout layoutSubmitInfo,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView tvClass, @NonNull TextView tvDeadline,
      @NonNull TextView tvSubmitRate, @NonNull TextView tvSubmitted, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUnsubmit, @NonNull TextView tvWorkMark,
      @NonNull TextView tvWorkSubject, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMarkTip = ivMarkTip;
    this.layoutSubmitInfo = layoutSubmitInfo;
    this.llTimeContainer = llTimeContainer;
    this.tvClass = tvClass;
    this.tvDeadline = tvDeadline;
    this.tvSubmitRate = tvSubmitRate;
    this.tvSubmitted = tvSubmitted;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnsubmit = tvUnsubmit;
    this.tvWorkMark = tvWorkMark;
    this.tvWorkSubject = tvWorkSubject;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkListTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkListTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater still creates layout params
    // from it while returning the layout root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_work_list_tea, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkListTeaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById walks the root's children, not the root, and returns null for a root
      // that is not a ViewGroup; in that case bind fails here on iv_delete.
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

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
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

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ItemWorkListTeaBinding((LinearLayout) rootView, ivDelete, ivMarkTip,
          layoutSubmitInfo, llTimeContainer, tvClass, tvDeadline, tvSubmitRate, tvSubmitted, tvTime,
          tvTitle, tvUnsubmit, tvWorkMark, tvWorkSubject, tvWorkType);
    }
    // Example: with the first six children present and tv_submit_rate absent, id still holds
    // tv_submit_rate, so that name appears in the message and the remaining seven ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, so the message ends with the
    // "package:id/name" string of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
