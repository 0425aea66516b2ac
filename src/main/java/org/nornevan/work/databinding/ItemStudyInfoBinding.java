/*
 * Binds the item_study_info layout, a LinearLayout root with six text views, to final fields so
 * callers can fill each view without lookups. Callers obtain an instance from one of the inflate
 * overloads or from bind on a root they already have. bind checks the six ids in a fixed order and
 * returns only when all are present. The first absent one is named in the thrown
 * NullPointerException, and later ones are not checked.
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

public final class ItemStudyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvCompleteRatio;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStudyTime;

  private ItemStudyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeginTime,
      @NonNull TextView tvCompleteRatio, @NonNull TextView tvEndTime,
      @NonNull TextView tvErrorCount, @NonNull TextView tvPosition, @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.tvBeginTime = tvBeginTime;
    this.tvCompleteRatio = tvCompleteRatio;
    this.tvEndTime = tvEndTime;
    this.tvErrorCount = tvErrorCount;
    this.tvPosition = tvPosition;
    this.tvStudyTime = tvStudyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below so that the
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_study_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_begin_time;
      // Returns null both when no descendant has this id and when the root is not a ViewGroup.
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_ratio;
      TextView tvCompleteRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRatio == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemStudyInfoBinding((LinearLayout) rootView, tvBeginTime, tvCompleteRatio,
          tvEndTime, tvErrorCount, tvPosition, tvStudyTime);
    }
    // Example: if tv_begin_time through tv_error_count are found but tv_position is not, id still
    // holds tv_position here and tv_study_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
