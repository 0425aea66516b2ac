/*
 * Binds the activity_work_video layout to typed, non-null fields: two ImageViews, a
 * NestedScrollView, a RelativeLayout, two RecyclerViews and five TextViews under a LinearLayout
 * root. inflate builds the view tree and passes its root to bind. bind resolves eleven IDs one
 * after another, and any miss aborts with a NullPointerException naming that ID, so a returned
 * binding never holds a null view. The fields are final and public, so callers keep the binding
 * and reach the views through it instead of looking them up again.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

public final class ActivityWorkVideoBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root; getRoot returns it so callers can display or attach the whole
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlreadyStudy;

  @NonNull
  public final ImageView ivResourceImg;

  @NonNull
  public final NestedScrollView layoutBody;

  @NonNull
  public final RelativeLayout layoutVideoInfo;

  /**
   * This class only finds the two lists; it sets no adapter or layout manager on either of them.
   */
  @NonNull
  public final RecyclerView rvAnswerInfo;

  @NonNull
  public final RecyclerView rvStudyInfo;

  @NonNull
  public final TextView tvCompleteRatio;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvStudyNumber;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Only stores references, with no lookup or checking, relying on bind to pass eleven views
   * already known to be present.
   */
  private ActivityWorkVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlreadyStudy, @NonNull ImageView ivResourceImg,
      @NonNull NestedScrollView layoutBody, @NonNull RelativeLayout layoutVideoInfo,
      @NonNull RecyclerView rvAnswerInfo, @NonNull RecyclerView rvStudyInfo,
      @NonNull TextView tvCompleteRatio, @NonNull TextView tvErrorCount, @NonNull TextView tvIntro,
      @NonNull TextView tvStudyNumber, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivAlreadyStudy = ivAlreadyStudy;
    this.ivResourceImg = ivResourceImg;
    this.layoutBody = layoutBody;
    this.layoutVideoInfo = layoutVideoInfo;
    this.rvAnswerInfo = rvAnswerInfo;
    this.rvStudyInfo = rvStudyInfo;
    this.tvCompleteRatio = tvCompleteRatio;
    this.tvErrorCount = tvErrorCount;
    this.tvIntro = tvIntro;
    this.tvStudyNumber = tvStudyNumber;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to generate layout params from, so the root
    // is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated LinearLayout itself. With attach
    // true it would return parent instead, and bind's cast would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_work_video, parent, false);
    // A true attachToParent requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkVideoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments; the first one to come back
      // null decides which ID the error names.
      id = R.id.iv_already_study;
      ImageView ivAlreadyStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivAlreadyStudy == null) {
        break missingId;
      }

      id = R.id.iv_resource_img;
      ImageView ivResourceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceImg == null) {
        break missingId;
      }

      id = R.id.layout_body;
      NestedScrollView layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_video_info;
      RelativeLayout layoutVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoInfo == null) {
        break missingId;
      }

      id = R.id.rv_answer_info;
      RecyclerView rvAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerInfo == null) {
        break missingId;
      }

      id = R.id.rv_study_info;
      RecyclerView rvStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete_ratio;
      TextView tvCompleteRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRatio == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_study_number;
      TextView tvStudyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNumber == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A layout lacking only tv_use_time fails at
      // the eleventh check, after ten successful lookups.
      return new ActivityWorkVideoBinding((LinearLayout) rootView, ivAlreadyStudy, ivResourceImg,
          layoutBody, layoutVideoInfo, rvAnswerInfo, rvStudyInfo, tvCompleteRatio, tvErrorCount,
          tvIntro, tvStudyNumber, tvUseTime);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tv_error_count,
    // so the message identifies the view by its layout ID rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
