/*
 * Gives typed access to the views of the activity_practice_result layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up nine child views
 * by id and wraps them, with the root, in a holder only when all nine are found; otherwise it
 * throws with the name of the first id it could not find. Every field is final and set once, so a
 * holder refers to the same views for its whole life.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.nornevan.practice.R;

/**
 * Instances come only from bind, so each public field refers to a view that was present under the
 * root when bind ran.
 */
public final class ActivityPracticeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnAnalyze;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvAvgdiff;

  @NonNull
  public final TextView tvPracticeUsetime;

  @NonNull
  public final View viewLine;

  /**
   * Private so that every instance passes through bind, which has already null-checked each
   * argument.
   */
  private ActivityPracticeResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnAnalyze, @NonNull CircleProgressBar circleProgress,
      @NonNull TagFlowLayout flowLayout, @NonNull RelativeLayout layoutBody,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvAvgdiff,
      @NonNull TextView tvPracticeUsetime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnAnalyze = btnAnalyze;
    this.circleProgress = circleProgress;
    this.flowLayout = flowLayout;
    this.layoutBody = layoutBody;
    this.layoutTop = layoutTop;
    this.tvAvgdiff = tvAvgdiff;
    this.tvPracticeUsetime = tvPracticeUsetime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() into a
   * hierarchy itself, for example by setting it as content.
   */
  @NonNull
  public static ActivityPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is turned off, so the inflater can use the parent to
    // resolve the root's layout params; the attach, when wanted, is done just below.
    View root = inflater.inflate(R.layout.activity_practice_result, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_analyze;
      Button btnAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyze == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_avgdiff;
      TextView tvAvgdiff = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgdiff == null) {
        break missingId;
      }

      id = R.id.tv_practice_usetime;
      TextView tvPracticeUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeUsetime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ActivityPracticeResultBinding((LinearLayout) rootView, btnAgain, btnAnalyze,
          circleProgress, flowLayout, layoutBody, layoutTop, tvAvgdiff, tvPracticeUsetime, viewLine);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if the
    // first six views exist but tv_avgdiff does not, id is R.id.tv_avgdiff, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
