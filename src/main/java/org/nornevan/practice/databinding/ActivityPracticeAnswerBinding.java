/*
 * Binds activity_practice_answer: a LinearLayout root holding title, index and time TextViews, two
 * LinearLayouts and a ViewPager. bind checks the six ids in the order tv_title, layout_dtk,
 * layout_body, tv_index, tv_time, view_pager and stops at the first missing one. A binding it
 * returns therefore has every field set, and both inflate paths end in bind on the new root.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import org.nornevan.practice.R;

/**
 * View binding for activity_practice_answer.
 */
public final class ActivityPracticeAnswerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  public final LinearLayout layoutDtk;

  public final LinearLayout layoutBody;

  public final TextView tvIndex;

  public final TextView tvTime;

  public final ViewPager viewPager;

  private ActivityPracticeAnswerBinding(LinearLayout rootView,
      TextView tvTitle,
      LinearLayout layoutDtk,
      LinearLayout layoutBody,
      TextView tvIndex,
      TextView tvTime,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutDtk = layoutDtk;
    this.layoutBody = layoutBody;
    this.tvIndex = tvIndex;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPracticeAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPracticeAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params sized for that parent,
    // without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practice_answer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPracticeAnswerBinding bind(View rootView) {
    int id;
    // On a break, id still holds the failed lookup's id. For example, a layout lacking layout_body
    // reaches the throw with id equal to R.id.layout_body, after tv_title and layout_dtk were
    // found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_dtk;
      LinearLayout layoutDtk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDtk == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws.
      return new ActivityPracticeAnswerBinding((LinearLayout) rootView, tvTitle, layoutDtk, layoutBody, tvIndex, tvTime, viewPager);
    }
    // getResourceName turns the int id into its full resource name for the message. The failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
