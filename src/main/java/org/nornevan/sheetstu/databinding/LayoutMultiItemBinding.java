/*
 * Gives typed access to the root LinearLayout, a TagFlowLayout and a TextView of one inflated
 * layout. Its fields match the radio and judge holders in this package, but inflate uses its own
 * layout resource. bind looks up flow_layout and then tv_question_pos, returning the holder or
 * throwing for the first missing id.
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

import com.zhy.view.flowlayout.TagFlowLayout;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_multi_item
 */
public final class LayoutMultiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvQuestionPos;

  private LayoutMultiItemBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView tvQuestionPos) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvQuestionPos = tvQuestionPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; addView below
    // performs the optional attach.
    View root = inflater.inflate(R.layout.layout_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the lookup that failed, so the message names that view. With
    // tv_question_pos absent, flow_layout resolves and the error carries the tv_question_pos
    // resource name.
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_question_pos;
      TextView tvQuestionPos = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPos == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LayoutMultiItemBinding((LinearLayout) rootView, flowLayout, tvQuestionPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
