/*
 * Binds the layout_work_labels_view layout, whose LinearLayout root must contain one LabelsView
 * with id lv_view; the inflate overloads load the layout and delegate to bind, which builds the
 * binding or throws when that view is missing.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;

import org.nornevan.work.R;

public final class LayoutWorkLabelsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView lvView;

  private LayoutWorkLabelsViewBinding(@NonNull LinearLayout rootView, @NonNull LabelsView lvView) {
    this.rootView = rootView;
    this.lvView = lvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkLabelsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkLabelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_work_labels_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkLabelsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_view;
      // The view found under lv_view must be a LabelsView or a subclass, otherwise this assignment
      // throws ClassCastException.
      LabelsView lvView = ViewBindings.findChildViewById(rootView, id);
      if (lvView == null) {
        break missingId;
      }

      return new LayoutWorkLabelsViewBinding((LinearLayout) rootView, lvView);
    }
    // Only lv_view can be missing at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
