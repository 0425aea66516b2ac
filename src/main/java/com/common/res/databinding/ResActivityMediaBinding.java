/*
 * Wraps the res_activity_media layout, whose binding holds only its LinearLayout root; inflate
 * inflates the layout, optionally attaches it, and passes the root to bind.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.res.R;

public final class ResActivityMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ResActivityMediaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityMediaBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only guard. A root that is not a
    // LinearLayout fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ResActivityMediaBinding((LinearLayout) rootView);
  }
}
