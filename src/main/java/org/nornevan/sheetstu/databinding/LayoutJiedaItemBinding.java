/*
 * Gives typed access to the root LinearLayout and five children of one inflated layout: a nested
 * LinearLayout, a RelativeLayout, a RecyclerView and two TextViews. Both inflate overloads end in
 * bind, which looks up the children in declaration order and either builds the holder or throws
 * naming the first missing id. All fields are final, so binding another root needs a new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_jieda_item
 */
public final class LayoutJiedaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutSelectImage;

  @NonNull
  public final RecyclerView rvAnswerImage;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvQuestionPos;

  private LayoutJiedaItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutSelectImage,
      @NonNull RecyclerView rvAnswerImage, @NonNull TextView tvAnswerText,
      @NonNull TextView tvQuestionPos) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutSelectImage = layoutSelectImage;
    this.rvAnswerImage = rvAnswerImage;
    this.tvAnswerText = tvAnswerText;
    this.tvQuestionPos = tvQuestionPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJiedaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJiedaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects. With a
    // non-null parent it still gets parent-based layout params before any addView below.
    View root = inflater.inflate(R.layout.layout_jieda_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJiedaItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this block, and the first null breaks out with id left on that view. So
    // a layout lacking both rv_answer_image and tv_answer_text reports only rv_answer_image, and
    // later ids are never searched.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_select_image;
      RelativeLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      id = R.id.rv_answer_image;
      RecyclerView rvAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerImage == null) {
        break missingId;
      }

      id = R.id.tv_answer_text;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_question_pos;
      TextView tvQuestionPos = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPos == null) {
        break missingId;
      }

      // The constructor takes the children in the same order they are looked up. The root must be
      // a LinearLayout or the cast throws ClassCastException.
      return new LayoutJiedaItemBinding((LinearLayout) rootView, layoutContent, layoutSelectImage,
          rvAnswerImage, tvAnswerText, tvQuestionPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
