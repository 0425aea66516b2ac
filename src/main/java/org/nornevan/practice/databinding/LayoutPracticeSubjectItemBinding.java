/*
 * Wraps an inflated subject-item layout whose root is a RelativeLayout and holds direct references
 * to its nested RelativeLayout and four TextViews, so callers skip repeated lookups. Both inflate
 * overloads funnel into bind, which resolves every child by ID once and builds the immutable
 * holder; getRoot hands back the same root that bind received.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.practice.R;

public final class LayoutPracticeSubjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llSubjectItem;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvSubjectPractice;

  private LayoutPracticeSubjectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSubjectItem, @NonNull TextView tvAccuracy,
      @NonNull TextView tvPracticeCount, @NonNull TextView tvSubjectName,
      @NonNull TextView tvSubjectPractice) {
    this.rootView = rootView;
    this.llSubjectItem = llSubjectItem;
    this.tvAccuracy = tvAccuracy;
    this.tvPracticeCount = tvPracticeCount;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectPractice = tvSubjectPractice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. Attachment is done by
    // hand afterwards because inflating with attachment on would return the parent rather than
    // this layout's root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_practice_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeSubjectItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each lookup writes its ID into id before searching, so after a break, id still names the
    // view that was not found. Views are checked in field order, so only the first absent one is
    // reported.
    missingId: {
      id = R.id.ll_subject_item;
      RelativeLayout llSubjectItem = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectItem == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_practice_count;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_subject_practice;
      TextView tvSubjectPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectPractice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the view
      // passed in is not a RelativeLayout.
      return new LayoutPracticeSubjectItemBinding((RelativeLayout) rootView, llSubjectItem,
          tvAccuracy, tvPracticeCount, tvSubjectName, tvSubjectPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
