/*
 * Gives typed access to seven child views of the fragment_practice_answer layout, among them a
 * DragRelativeLayout, an ObjectiveView, a ViewPager and a QuesWebView. inflate creates the tree
 * from that layout and passes its root to bind. bind either wraps the root and all seven children
 * in a holder or throws with the first id that was not found. The final fields keep the same views
 * for the holder's lifetime.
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
import org.nornevan.work.view.DragRelativeLayout;
import org.nornevan.practice.view.ObjectiveView;

public final class FragmentPracticeAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragRelativeLayout layoutChildren;

  @NonNull
  public final ObjectiveView objectiveView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final LinearLayout viewDrag;

  @NonNull
  public final ViewPager viewPagerSub;

  @NonNull
  public final QuesWebView wwvStem;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentPracticeAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull DragRelativeLayout layoutChildren, @NonNull ObjectiveView objectiveView,
      @NonNull TextView tvIndex, @NonNull TextView tvTypeName, @NonNull LinearLayout viewDrag,
      @NonNull ViewPager viewPagerSub, @NonNull QuesWebView wwvStem) {
    this.rootView = rootView;
    this.layoutChildren = layoutChildren;
    this.objectiveView = objectiveView;
    this.tvIndex = tvIndex;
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
  public static FragmentPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_practice_answer, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding the seven ids. For example, if
   * objective_view and view_drag are both missing, the error names objective_view, because it is
   * checked earlier.
   */
  @NonNull
  public static FragmentPracticeAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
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

      // The cast to RelativeLayout throws ClassCastException for any other root type.
      return new FragmentPracticeAnswerBinding((RelativeLayout) rootView, layoutChildren,
          objectiveView, tvIndex, tvTypeName, viewDrag, viewPagerSub, wwvStem);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
