/*
 * Wraps a layout whose root is a single TextView. There are no children to look up, so bind only
 * checks for null and casts the root, and getRoot returns that same TextView.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_blank_item_item
 */
public final class LayoutBlankItemItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBlankItemItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlankItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlankItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blank_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlankItemItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast silently, so it is rejected here with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView or this throws ClassCastException; no field exposes it other
    // than getRoot.
    TextView tvOption = (TextView) rootView;

    return new LayoutBlankItemItemBinding(tvOption);
  }
}
