/*
 * Gives typed access to the LinearLayout root of activity_practice_analyze and three of its
 * children: the body RelativeLayout, the index TextView and the ViewPager. inflate builds the
 * tree, and bind looks each child up in that order, returning a binding only when all three exist.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import org.nornevan.practice.R;

/**
 * View binding for activity_practice_analyze.
 */
public final class ActivityPracticeAnalyzeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout layoutBody;

  public final TextView tvIndex;

  public final ViewPager viewPager;

  private ActivityPracticeAnalyzeBinding(LinearLayout rootView,
      RelativeLayout layoutBody,
      TextView tvIndex,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBody = layoutBody;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPracticeAnalyzeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPracticeAnalyzeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and attaching happens below according to the caller's flag.
    View root = inflater.inflate(R.layout.activity_practice_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPracticeAnalyzeBinding bind(View rootView) {
    int id;
    // Setting id before each lookup lets the exception below name the first absent view. For
    // example, if tv_index is missing, view_pager is never searched.
    missingId: {
      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPracticeAnalyzeBinding((LinearLayout) rootView, layoutBody, tvIndex, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
