/*
 * Binds the item_answer_result_view layout, a LinearLayout root with an image child and a text
 * child, to typed fields. Both inflate overloads funnel into bind, which looks up the two children
 * in order and throws NullPointerException naming the first id it cannot find.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

public final class ItemAnswerResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacherMarking;

  @NonNull
  public final TextView tvOptions;

  private ItemAnswerResultViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeacherMarking, @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.ivTeacherMarking = ivTeacherMarking;
    this.tvOptions = tvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the inflated layout root
    // rather than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_answer_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerResultViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_teacher_marking;
      // findChildViewById searches below the root, so the root's own id is never matched; a root
      // that is not a ViewGroup makes every lookup return null, so bind then fails on this first
      // id.
      ImageView ivTeacherMarking = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherMarking == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemAnswerResultViewBinding((LinearLayout) rootView, ivTeacherMarking, tvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
