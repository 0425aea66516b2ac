/*
 * Gives typed access to nine child views of the fragment_practice_analyze layout, among them an
 * AnalyzeView, an ObjectiveView, a DragRelativeLayout, a ViewPager and a QuesWebView. The inflate
 * overloads create the tree and pass its root to bind. bind checks each child in a fixed order and
 * builds the holder only when all nine exist; otherwise it throws with the first missing id. Seven
 * of these ids are also required by FragmentPracticeAnswerBinding, and only analyze_view and
 * tv_score are extra here.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.res.view.QuesWebView;

import org.nornevan.practice.R;
import org.nornevan.practice.view.AnalyzeView;
import org.nornevan.work.view.DragRelativeLayout;
import org.nornevan.practice.view.ObjectiveView;

public final class FragmentPracticeAnalyzeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type, so getRoot can return it
   * without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalyzeView analyzeView;

  @NonNull
  public final DragRelativeLayout layoutChildren;

  @NonNull
  public final ObjectiveView objectiveView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final LinearLayout viewDrag;

  @NonNull
  public final ViewPager viewPagerSub;

  @NonNull
  public final QuesWebView wwvStem;

  /**
   * Private so that every instance comes from bind, after all nine children have been found
   * non-null.
   */
  private FragmentPracticeAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyzeView analyzeView, @NonNull DragRelativeLayout layoutChildren,
      @NonNull ObjectiveView objectiveView, @NonNull TextView tvIndex, @NonNull TextView tvScore,
      @NonNull TextView tvTypeName, @NonNull LinearLayout viewDrag,
      @NonNull ViewPager viewPagerSub, @NonNull QuesWebView wwvStem) {
    this.rootView = rootView;
    this.analyzeView = analyzeView;
    this.layoutChildren = layoutChildren;
    this.objectiveView = objectiveView;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.tvTypeName = tvTypeName;
    this.viewDrag = viewDrag;
    this.viewPagerSub = viewPagerSub;
    this.wwvStem = wwvStem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params while the attach
    // stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_practice_analyze, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are absent. If both
   * tv_score and wwv_stem are missing, the message names tv_score, because its check runs first
   * and breaks out.
   */
  @NonNull
  public static FragmentPracticeAnalyzeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.analyze_view;
      AnalyzeView analyzeView = ViewBindings.findChildViewById(rootView, id);
      if (analyzeView == null) {
        break missingId;
      }

      id = R.id.layout_children;
      DragRelativeLayout layoutChildren = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildren == null) {
        break missingId;
      }

      id = R.id.objective_view;
      ObjectiveView objectiveView = ViewBindings.findChildViewById(rootView, id);
      if (objectiveView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_drag;
      LinearLayout viewDrag = ViewBindings.findChildViewById(rootView, id);
      if (viewDrag == null) {
        break missingId;
      }

      id = R.id.view_pager_sub;
      ViewPager viewPagerSub = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSub == null) {
        break missingId;
      }

      id = R.id.wwv_stem;
      QuesWebView wwvStem = ViewBindings.findChildViewById(rootView, id);
      if (wwvStem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all nine lookups
      // succeed.
      return new FragmentPracticeAnalyzeBinding((RelativeLayout) rootView, analyzeView,
          layoutChildren, objectiveView, tvIndex, tvScore, tvTypeName, viewDrag, viewPagerSub,
          wwvStem);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
