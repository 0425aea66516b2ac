/*
 * Binds activity_practice_history: the LinearLayout root, a TextView, a SmartRefreshLayout and the
 * RecyclerView. bind fetches the views by id in that order and constructs the binding only after
 * all three are found. A missing view stops the search and is named in the thrown
 * NullPointerException.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.nornevan.practice.R;

/**
 * View binding for activity_practice_history.
 */
public final class ActivityPracticeHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvRightText;

  public final SmartRefreshLayout refreshlayout;

  public final RecyclerView recyclerview;

  private ActivityPracticeHistoryBinding(LinearLayout rootView,
      TextView tvRightText,
      SmartRefreshLayout refreshlayout,
      RecyclerView recyclerview) {
    this.rootView = rootView;
    this.tvRightText = tvRightText;
    this.refreshlayout = refreshlayout;
    this.recyclerview = recyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPracticeHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPracticeHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_practice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPracticeHistoryBinding bind(View rootView) {
    int id;
    // Each lookup searches every view below the root, so the RecyclerView is found wherever it
    // sits under it. id is set first so that a break reports the right view.
    missingId: {
      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new ActivityPracticeHistoryBinding((LinearLayout) rootView, tvRightText, refreshlayout, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
