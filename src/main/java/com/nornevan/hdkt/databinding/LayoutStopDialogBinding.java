/*
 * Binds the stop dialog layout, whose whole tree is a single ImageView, so the binding holds only
 * that root and bind has no children to look up.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornevan.hdkt.R;

public final class LayoutStopDialogBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutStopDialogBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopDialogBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, so a null root would otherwise be
    // stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not an ImageView raises ClassCastException here.
    return new LayoutStopDialogBinding((ImageView) rootView);
  }
}
