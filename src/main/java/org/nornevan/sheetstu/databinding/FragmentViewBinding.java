/*
 * Holds the fragment_view layout's views by type: the LinearLayout root, the RecyclerView
 * recyclerview and the Button btn_submit. Each inflate overload ends in bind, which finds both
 * views in that order and builds the binding only when both exist.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.nornevan.sheetstu.R;

/**
 * View binding for fragment_view.
 */
public final class FragmentViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerview;

  public final Button btnSubmit;

  private FragmentViewBinding(LinearLayout rootView,
      RecyclerView recyclerview,
      Button btnSubmit) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false lets the inflater size the root for that parent, while
    // the next lines decide whether it is added.
    View root = inflater.inflate(R.layout.fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Checked after the list: if both were missing, the error names recyclerview, the first one
      // tried.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentViewBinding((LinearLayout) rootView, recyclerview, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
