/*
 * Holds the three required child views of the layout_work_result_item layout beside its
 * LinearLayout root. inflate builds the tree, attaches it if asked, and calls bind. bind finds
 * each child by id in a fixed order, constructs the binding once all are present, and otherwise
 * throws naming the first absent id.
 */
package org.nornevan.work.databinding;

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

import org.nornevan.work.R;

public final class LayoutWorkResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutIndex;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller, so layoutIndex, tvIndex and tvType are always the views
   * found under their ids.
   */
  private LayoutWorkResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutIndex, @NonNull TextView tvIndex, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.tvIndex = tvIndex;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_work_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_index;
      // layout_index is checked before tv_index and tv_type, so if several are missing the error
      // names layout_index.
      RelativeLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutWorkResultItemBinding((LinearLayout) rootView, layoutIndex, tvIndex, tvType);
    }
    // Example: layout_index and tv_index found, tv_type absent, so id is R.id.tv_type here and
    // getResourceName turns it into a name ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
