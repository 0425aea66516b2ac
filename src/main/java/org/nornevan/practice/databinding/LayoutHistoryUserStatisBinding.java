/*
 * Binds the four TextViews of the layout_history_user_statis layout, held under a RelativeLayout
 * root, to final fields. The inflate overloads produce the tree and call bind. bind resolves the
 * four ids in order and returns a binding only if all are found, otherwise throwing a
 * NullPointerException that names the first missing one.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.practice.R;

/**
 * A view binding class for the layout_history_user_statis layout file.
 * <p>
 * Provides direct access to views within the layout file. The views are accessed using the identifier of the view
 * set in the layout file.
 */
public final class LayoutHistoryUserStatisBinding implements ViewBinding {
  /**
   * Read through getRoot; its type matches the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeDuring;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRightCount;

  private LayoutHistoryUserStatisBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPracticeCount, @NonNull TextView tvPracticeDuring,
      @NonNull TextView tvRanking, @NonNull TextView tvRightCount) {
    this.rootView = rootView;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeDuring = tvPracticeDuring;
    this.tvRanking = tvRanking;
    this.tvRightCount = tvRightCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryUserStatisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryUserStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so attaching happens only in the branch below, which
    // dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_user_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryUserStatisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is set before each search so a break reports the right view: with
    // tv_practice_count and tv_practice_during present but tv_ranking absent, id ends as
    // R.id.tv_ranking and tv_right_count is never checked.
    missingId: {
      id = R.id.tv_practice_count;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tv_practice_during;
      TextView tvPracticeDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDuring == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views; throws ClassCastException if the root
      // is not a RelativeLayout.
      return new LayoutHistoryUserStatisBinding((RelativeLayout) rootView, tvPracticeCount,
          tvPracticeDuring, tvRanking, tvRightCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
