/*
 * Binds the index item layout: a LinearLayout root with a RelativeLayout and an index TextView
 * among its children. The one-argument inflate delegates with no parent. Both inflate paths end in
 * bind, which resolves the two children by id and builds the binding only when each is found.
 */
package org.nornevan.sheetstu.databinding;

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

import org.nornevan.sheetstu.R;

public final class LayoutSheetViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutIndex;

  @NonNull
  public final TextView tvIndex;

  private LayoutSheetViewItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSheetViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSheetViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches the view itself, so root is always this layout's top view. The
    // parent, when given, only supplies layout params, and a true attachToParent adds root to it
    // afterwards.
    View root = inflater.inflate(R.layout.layout_sheet_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSheetViewItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and reaches the exception with id still
    // set to the child whose lookup gave null: layout_index is checked first, then tv_index.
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

      return new LayoutSheetViewItemBinding((LinearLayout) rootView, layoutIndex, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
