/*
 * Binds the fragment_work_analyze layout, whose root is a RelativeLayout, to ten typed child-view
 * fields. Both inflate overloads inflate the layout and pass its root to bind. Callers that
 * already have an inflated root call bind directly. bind resolves every child by id and calls the
 * private constructor only when all ten are found. The binding holds nothing but these references,
 * so it stays usable for as long as the view tree it was built from.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;
import org.nornevan.work.view.AnalyzeView;
import org.nornevan.work.view.DragRelativeLayout;
import org.nornevan.work.view.ObjectiveView;

/**
 * A view binding class for the layout file {@code res/layout/fragment_work_analyze.xml}.
 */
public final class FragmentWorkAnalyzeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalyzeView analyzeView;

  @NonNull
  public final DragRelativeLayout layoutChildren;

  @NonNull
  public final NestedScrollView layoutContent;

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
   * Only bind calls this, after it has checked every view against null, so each public field is
   * guaranteed non-null.
   */
  private FragmentWorkAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyzeView analyzeView, @NonNull DragRelativeLayout layoutChildren,
      @NonNull NestedScrollView layoutContent, @NonNull ObjectiveView objectiveView,
      @NonNull TextView tvIndex, @NonNull TextView tvScore, @NonNull TextView tvTypeName,
      @NonNull LinearLayout viewDrag, @NonNull ViewPager viewPagerSub,
      @NonNull QuesWebView wwvStem) {
    this.rootView = rootView;
    this.analyzeView = analyzeView;
    this.layoutChildren = layoutChildren;
    this.layoutContent = layoutContent;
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
  public static FragmentWorkAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any
    // container. Use the three-argument overload when those layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects. Attaching happens by hand below. A non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_work_analyze, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkAnalyzeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor call, and id still
    // holds the failing id. Only a pass in which all ten lookups succeed reaches the return.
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

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      // The cast assumes the view given to bind is this layout's RelativeLayout root. Any other
      // root type throws ClassCastException here.
      return new FragmentWorkAnalyzeBinding((RelativeLayout) rootView, analyzeView, layoutChildren,
          layoutContent, objectiveView, tvIndex, tvScore, tvTypeName, viewDrag, viewPagerSub,
          wwvStem);
    }
    // Converts the numeric id to its resource name for the message. For example, a missing
    // view_drag is reported as "Missing required view with ID: <package>:id/view_drag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
