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

import org.nornevan.practice.R;

/**
 * A view binding class for the layout_practice_result_item layout file.
 * <p>
 * Provides direct access to views within the layout file. The views are accessed using the identifier of the view
 * set in the layout file.
 */
public final class LayoutPracticeResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutIndex;

  @NonNull
  public final TextView tvIndex;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is ever null.
   */
  private LayoutPracticeResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutIndex, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching by hand keeps the returned root as the
    // inflated layout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_practice_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_index before tv_index, so if both are absent the exception names layout_index. A
   * root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static LayoutPracticeResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_index;
      RelativeLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new LayoutPracticeResultItemBinding((LinearLayout) rootView, layoutIndex, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
