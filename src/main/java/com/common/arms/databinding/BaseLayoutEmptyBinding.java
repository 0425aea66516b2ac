/*
 * Binds the root LinearLayout of the base_layout_empty layout. Both inflate overloads end in bind,
 * which rejects a null view and casts it, so a root of any other type throws ClassCastException.
 */
package com.common.arms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.common.arms.R;

import java.util.Objects;

public final class BaseLayoutEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private BaseLayoutEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseLayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseLayoutEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even though parent may supply layout params. Attaching happens
    // through addView only when asked, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.base_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseLayoutEmptyBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new BaseLayoutEmptyBinding((LinearLayout) rootView);
  }
}
