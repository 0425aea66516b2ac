/*
 * Binds the fragment_work_blank layout, whose root is a NestedScrollView, to a RecyclerView and
 * two TextViews. Inflating always goes through bind. bind returns a binding only when all three
 * ids resolve, and otherwise throws with the first missing id's resource name.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

/**
 * A view binding class for the layout file {@code res/layout/fragment_work_blank.xml}.
 */
public final class FragmentWorkBlankBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other fragment bindings, this root is a
   * NestedScrollView, and getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLabelRightanswer;

  @NonNull
  public final TextView tvRightanswer;

  private FragmentWorkBlankBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvLabelRightanswer,
      @NonNull TextView tvRightanswer) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvLabelRightanswer = tvLabelRightanswer;
    this.tvRightanswer = tvRightanswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout root that bind needs. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_work_blank, parent, false);
    // If attachToParent is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBlankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    // Three lookups run in order: recyclerview, tv_label_rightanswer, tv_rightanswer. The first
    // one missing ends the block.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_label_rightanswer;
      TextView tvLabelRightanswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRightanswer == null) {
        break missingId;
      }

      id = R.id.tv_rightanswer;
      TextView tvRightanswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightanswer == null) {
        break missingId;
      }

      // The root must actually be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentWorkBlankBinding((NestedScrollView) rootView, recyclerview,
          tvLabelRightanswer, tvRightanswer);
    }
    // For example, a missing tv_rightanswer produces "Missing required view with ID:
    // <package>:id/tv_rightanswer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
