/*
 * Wraps a layout whose root is a single TextView. bind casts the root and passes it as both
 * rootView and tvOption, so the two are one object.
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
 * View Binding для layout файла R.layout.layout_radio_item_item
 */
public final class LayoutRadioItemItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOption;

  private LayoutRadioItemItemBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioItemItemBinding bind(@NonNull View rootView) {
    // A null root is turned into a NullPointerException with message rootView here, since the cast
    // below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no children to find; it must itself be a TextView, otherwise ClassCastException
    // is thrown.
    TextView tvOption = (TextView) rootView;

    // Setting text on tvOption therefore changes the root view too.
    return new LayoutRadioItemItemBinding(tvOption, tvOption);
  }
}
