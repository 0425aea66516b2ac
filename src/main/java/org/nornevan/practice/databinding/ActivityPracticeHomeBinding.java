/*
 * Gives direct handles to the LinearLayout root of activity_practice_home, its two TextViews and
 * its RecyclerView. Either inflate overload hands the new root to bind. bind resolves
 * tv_practive_info, tv_practive_history and recyclerView in that order and throws on the first one
 * that is absent.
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
import org.nornevan.practice.R;

/**
 * View binding for activity_practice_home.
 */
public final class ActivityPracticeHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvPractiveInfo;

  public final TextView tvPractiveHistory;

  public final RecyclerView recyclerView;

  private ActivityPracticeHomeBinding(LinearLayout rootView,
      TextView tvPractiveInfo,
      TextView tvPractiveHistory,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvPractiveInfo = tvPractiveInfo;
    this.tvPractiveHistory = tvPractiveHistory;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPracticeHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPracticeHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root gets layout params built for that parent while staying
    // detached until the flag check below.
    View root = inflater.inflate(R.layout.activity_practice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPracticeHomeBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so it always matches the view that failed. For example,
    // if only recyclerView is missing, both TextViews are found first and the message names
    // recyclerView.
    missingId: {
      id = R.id.tv_practive_info;
      TextView tvPractiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_practive_history;
      TextView tvPractiveHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiveHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new ActivityPracticeHomeBinding((LinearLayout) rootView, tvPractiveInfo, tvPractiveHistory, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
