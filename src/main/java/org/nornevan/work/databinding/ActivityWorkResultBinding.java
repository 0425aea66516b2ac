/*
 * Binds the activity_work_result layout: under its LinearLayout root sit a RelativeLayout body, a
 * CircleProgressBar, seven TextViews (tv_ranking, tv_work_usetime, tv_highest_score with
 * tv_highest_score_label, tv_average_score with tv_average_score_label, tv_date_time), a
 * TagFlowLayout and the Button btn_view_analyze. inflate yields the root and passes it to bind,
 * which resolves the eleven ids one after another and calls the private constructor only once
 * every one is found. The first absent id ends the lookups and is reported by resource name in a
 * NullPointerException, so no partly filled binding can exist.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.zhy.view.flowlayout.TagFlowLayout;
import org.nornevan.work.R;

/**
 * View binding for activity_work_result.
 */
public final class ActivityWorkResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout layoutBody;

  public final CircleProgressBar circleProgress;

  public final TextView tvRanking;

  public final TextView tvWorkUsetime;

  public final TextView tvHighestScore;

  public final TextView tvHighestScoreLabel;

  public final TextView tvAverageScore;

  public final TextView tvAverageScoreLabel;

  public final TextView tvDateTime;

  public final TagFlowLayout flowLayout;

  public final Button btnViewAnalyze;

  private ActivityWorkResultBinding(LinearLayout rootView,
      RelativeLayout layoutBody,
      CircleProgressBar circleProgress,
      TextView tvRanking,
      TextView tvWorkUsetime,
      TextView tvHighestScore,
      TextView tvHighestScoreLabel,
      TextView tvAverageScore,
      TextView tvAverageScoreLabel,
      TextView tvDateTime,
      TagFlowLayout flowLayout,
      Button btnViewAnalyze) {
    this.rootView = rootView;
    this.layoutBody = layoutBody;
    this.circleProgress = circleProgress;
    this.tvRanking = tvRanking;
    this.tvWorkUsetime = tvWorkUsetime;
    this.tvHighestScore = tvHighestScore;
    this.tvHighestScoreLabel = tvHighestScoreLabel;
    this.tvAverageScore = tvAverageScore;
    this.tvAverageScoreLabel = tvAverageScoreLabel;
    this.tvDateTime = tvDateTime;
    this.flowLayout = flowLayout;
    this.btnViewAnalyze = btnViewAnalyze;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWorkResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWorkResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens in the addView below when
    // attachToParent is true, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_work_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWorkResultBinding bind(View rootView) {
    int id;
    // Each of the eleven lookups below breaks out of this block on null, leaving id at the view
    // just tried.
    missingId: {
      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_work_usetime;
      TextView tvWorkUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUsetime == null) {
        break missingId;
      }

      id = R.id.tv_highest_score;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      // A label and its value are separate required views: a layout with tv_highest_score but
      // without its label still fails here.
      id = R.id.tv_highest_score_label;
      TextView tvHighestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_average_score;
      TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_average_score_label;
      TextView tvAverageScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // A view with this id that is not a TagFlowLayout throws ClassCastException on assignment
      // rather than reaching the missing-view path.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.btn_view_analyze;
      Button btnViewAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnalyze == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; the
      // cast of rootView throws if the root is not a LinearLayout.
      return new ActivityWorkResultBinding((LinearLayout) rootView, layoutBody, circleProgress, tvRanking, tvWorkUsetime, tvHighestScore, tvHighestScoreLabel, tvAverageScore, tvAverageScoreLabel, tvDateTime, flowLayout, btnViewAnalyze);
    }
    // For example, a layout lacking only btn_view_analyze passes the first ten checks and reports
    // that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
