/*
 * Binds the item_study_info_title layout, keeping only its root; with no child fields, bind just
 * checks the root for null and casts it.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.nornevan.work.R;

public final class ItemStudyInfoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemStudyInfoTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Coming from inflate the root is never null, so only the cast in bind can fail.
    return bind(root);
  }

  @NonNull
  public static ItemStudyInfoTitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStudyInfoTitleBinding((RelativeLayout) rootView);
  }
}
