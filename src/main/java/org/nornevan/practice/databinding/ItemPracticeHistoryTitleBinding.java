/*
 * Gives typed access to the two TextViews of the item_practice_history_title layout. inflate
 * builds the tree and hands its root to bind, which returns a holder for a LinearLayout root and
 * both text views, or throws with the first id not found.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.practice.R;

public final class ItemPracticeHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountAndAccuracy;

  @NonNull
  public final TextView tvMouth;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private ItemPracticeHistoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountAndAccuracy, @NonNull TextView tvMouth) {
    this.rootView = rootView;
    this.tvCountAndAccuracy = tvCountAndAccuracy;
    this.tvMouth = tvMouth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching happens just below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_practice_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_count_and_accuracy is checked before tv_mouth, so if both are missing the message names
   * tv_count_and_accuracy.
   */
  @NonNull
  public static ItemPracticeHistoryTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.tv_count_and_accuracy;
      TextView tvCountAndAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAndAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPracticeHistoryTitleBinding((LinearLayout) rootView, tvCountAndAccuracy,
          tvMouth);
    }
    // id holds the value from the lookup that failed, and getResourceName turns it into the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
