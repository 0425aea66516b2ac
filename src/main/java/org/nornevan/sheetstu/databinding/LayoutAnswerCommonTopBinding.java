/*
 * Gives typed access to the root RelativeLayout and the two TextViews of one inflated layout. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and either
 * builds the holder or throws for the first id it cannot find. All fields are final.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_answer_common_top
 */
public final class LayoutAnswerCommonTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvQuestionTitle;

  private LayoutAnswerCommonTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvQuestionNum, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerCommonTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerCommonTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, while still taking layout params from the parent. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.layout_answer_common_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerCommonTopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just searched, so the
    // error names the first missing view. For example, when only the title is absent, it names
    // package:id/tv_question_title.
    missingId: {
      id = R.id.tv_question_num;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new LayoutAnswerCommonTopBinding((RelativeLayout) rootView, tvQuestionNum,
          tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
