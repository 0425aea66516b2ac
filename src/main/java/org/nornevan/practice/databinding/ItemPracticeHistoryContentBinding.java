/*
 * Gives typed access to seven child views of the item_practice_history_content layout: a
 * CircleProgressBar, two ImageViews, a LinearLayout container and three TextViews. inflate builds
 * the tree and passes its root to bind. bind finds each child by id and returns a holder for a
 * RelativeLayout root, or throws with the first missing id. Fields are final, so the same views
 * are used each time a holder is read.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import org.nornevan.practice.R;

public final class ItemPracticeHistoryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final LinearLayout llSubjectTypeContainer;

  @NonNull
  public final TextView tvPracticeDuring;

  @NonNull
  public final TextView tvPracticeType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances exist only after bind has checked all seven children.
   */
  private ItemPracticeHistoryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull ImageView ivMedal,
      @NonNull ImageView ivSubject, @NonNull LinearLayout llSubjectTypeContainer,
      @NonNull TextView tvPracticeDuring, @NonNull TextView tvPracticeType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivMedal = ivMedal;
    this.ivSubject = ivSubject;
    this.llSubjectTypeContainer = llSubjectTypeContainer;
    this.tvPracticeDuring = tvPracticeDuring;
    this.tvPracticeType = tvPracticeType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent with false gives the root that container's layout params
    // without adding it. This suits containers that add the view themselves.
    View root = inflater.inflate(R.layout.item_practice_history_content, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the listed order, so the first absent id is the one reported. For example,
   * if iv_subject and tv_time are both missing, the message names iv_subject.
   */
  @NonNull
  public static ItemPracticeHistoryContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.ll_subject_type_container;
      LinearLayout llSubjectTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_practice_during;
      TextView tvPracticeDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDuring == null) {
        break missingId;
      }

      id = R.id.tv_practice_type;
      TextView tvPracticeType = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all seven
      // lookups succeed.
      return new ItemPracticeHistoryContentBinding((RelativeLayout) rootView, circleProgress,
          ivMedal, ivSubject, llSubjectTypeContainer, tvPracticeDuring, tvPracticeType, tvTime);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
