/*
 * Binds a list-item layout whose root is a LinearLayout and exposes its index container and the
 * index and type TextViews. inflate builds the view tree and passes it to bind, which looks up the
 * three children by ID in order. bind either returns a holder with all of them set or throws,
 * naming the first one it could not find.
 */
package org.nornevan.practice.databinding;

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

import org.nornevan.practice.R;

public final class LayoutPracticeViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutIndex;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvType;

  private LayoutPracticeViewItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPracticeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that inflate returns the LinearLayout root itself,
    // which bind then casts and searches.
    View root = inflater.inflate(R.layout.layout_practice_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Children are searched among the root's descendants in field order; id tracks the one being
    // looked for so the exception below can name it.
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type fails with
      // ClassCastException here.
      return new LayoutPracticeViewItemBinding((LinearLayout) rootView, layoutIndex, tvIndex,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
