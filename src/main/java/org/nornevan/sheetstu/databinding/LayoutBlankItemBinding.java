/*
 * Gives typed access to the root LinearLayout, a nested LinearLayout and a TextView of one
 * inflated layout. inflate hands its result to bind, which resolves the two children by id and
 * builds the holder, or throws naming the first id not found.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_blank_item
 */
public final class LayoutBlankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvQuestionPos;

  private LayoutBlankItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvQuestionPos) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvQuestionPos = tvQuestionPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent; attaching,
    // if asked, happens in the next step.
    View root = inflater.inflate(R.layout.layout_blank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlankItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id unchanged. If layout_content is missing, the
    // message names it and tv_question_pos is never looked up.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_question_pos;
      TextView tvQuestionPos = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPos == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutBlankItemBinding((LinearLayout) rootView, layoutContent, tvQuestionPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
