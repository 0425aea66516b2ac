/*
 * Holds references to the required views of the layout_subjective_view layout, which has a
 * LinearLayout root. The inflate overloads build the view tree and delegate to bind, and bind can
 * also be called directly on a tree that was inflated elsewhere. bind checks five ids in turn and
 * either builds the binding with all of them or throws for the first id with no matching
 * descendant.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

public final class LayoutSubjectiveViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutImageAnswer;

  @NonNull
  public final LinearLayout layoutMyAnswer;

  @NonNull
  public final RecyclerView rvImageAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvTextAnswer;

  /**
   * Only bind calls this, so the nested LinearLayout fields are never null when read.
   */
  private LayoutSubjectiveViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutImageAnswer, @NonNull LinearLayout layoutMyAnswer,
      @NonNull RecyclerView rvImageAnswer, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvTextAnswer) {
    this.rootView = rootView;
    this.layoutImageAnswer = layoutImageAnswer;
    this.layoutMyAnswer = layoutMyAnswer;
    this.rvImageAnswer = rvImageAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvTextAnswer = tvTextAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subjective_view, parent, false);
    // The root is added only after inflation, so it already carries layout params built from
    // parent; true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectiveViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_image_answer;
      // Nested layouts are found like leaf views; findChildViewById looks only below rootView, so
      // the root LinearLayout itself cannot match this id.
      LinearLayout layoutImageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAnswer == null) {
        break missingId;
      }

      id = R.id.layout_my_answer;
      LinearLayout layoutMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAnswer == null) {
        break missingId;
      }

      id = R.id.rv_image_answer;
      RecyclerView rvImageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvImageAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_text_answer;
      TextView tvTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAnswer == null) {
        break missingId;
      }

      return new LayoutSubjectiveViewBinding((LinearLayout) rootView, layoutImageAnswer,
          layoutMyAnswer, rvImageAnswer, tvMyAnswer, tvTextAnswer);
    }
    // Example: if the first three lookups succeed but tv_my_answer is missing, id still holds
    // R.id.tv_my_answer and the exception reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
