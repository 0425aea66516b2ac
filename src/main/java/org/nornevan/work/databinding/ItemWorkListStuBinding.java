/*
 * Binds the item_work_list_stu layout, a LinearLayout root with a nested LinearLayout and seven
 * text views, all held as final public fields. Instances come from bind, which both inflate
 * overloads call after inflating item_work_list_stu. bind looks up the eight children one after
 * another, recording each id before its lookup so the first absent child can be reported by
 * resource name. If all are present it returns a binding holding the root and the eight children.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

public final class ItemWorkListStuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkState;

  @NonNull
  public final TextView tvWorkSubject;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so every instance goes through bind and therefore has every field non-null.
   */
  private ItemWorkListStuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView tvDeadline,
      @NonNull TextView tvTeacher, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkState, @NonNull TextView tvWorkSubject, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.llTimeContainer = llTimeContainer;
    this.tvDeadline = tvDeadline;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWorkState = tvWorkState;
    this.tvWorkSubject = tvWorkSubject;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkListStuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkListStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_work_list_stu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkListStuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_time_container;
      // Lookups search the root's descendants, not the root itself; a root that is not a ViewGroup
      // yields null and fails at this first id.
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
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

      id = R.id.tv_work_state;
      TextView tvWorkState = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkState == null) {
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

      // Reached only when all eight lookups found a view; the root cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new ItemWorkListStuBinding((LinearLayout) rootView, llTimeContainer, tvDeadline,
          tvTeacher, tvTime, tvTitle, tvWorkState, tvWorkSubject, tvWorkType);
    }
    // id names the lookup that failed, for example tv_time when the first three children were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
