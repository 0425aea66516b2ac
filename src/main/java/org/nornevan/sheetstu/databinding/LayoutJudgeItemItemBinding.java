/*
 * Wraps a layout whose root is a single ImageView. bind casts that root and passes it twice, so
 * getRoot and ivOption are the same object.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_judge_item_item
 */
public final class LayoutJudgeItemItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivOption;

  private LayoutJudgeItemItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivOption) {
    this.rootView = rootView;
    this.ivOption = ivOption;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJudgeItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJudgeItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_judge_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJudgeItemItemBinding bind(@NonNull View rootView) {
    // A null root would survive the cast, so it is rejected here with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself must be an ImageView, otherwise the cast throws
    // ClassCastException.
    ImageView ivOption = (ImageView) rootView;

    // Changing ivOption's state therefore changes the root view as well.
    return new LayoutJudgeItemItemBinding(ivOption, ivOption);
  }
}
