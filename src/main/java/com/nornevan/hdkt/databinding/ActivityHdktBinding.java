/*
 * Binds the activity_hdkt layout: a LinearLayout root holding an ImageView ivEmpty and a ListView
 * lvTask. inflate builds the tree, and bind checks ivEmpty, then lvTask. The first one missing is
 * named in a NullPointerException.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;

public final class ActivityHdktBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ListView lvTask;

  /**
   * Reached only from bind, once both children are found.
   */
  private ActivityHdktBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ListView lvTask) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.lvTask = lvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdktBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to the parent only when asked. Passing attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_hdkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdktBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Checked only after ivEmpty was found, so when both are missing only ivEmpty is reported.
      id = R.id.lvTask;
      ListView lvTask = ViewBindings.findChildViewById(rootView, id);
      if (lvTask == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException.
      return new ActivityHdktBinding((LinearLayout) rootView, ivEmpty, lvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
