/*
 * Resolves the res_layout_top_common layout: a CardView root that also fills the toolbar field,
 * plus back and right-side images and left, right and title texts. bind resolves the five children
 * in a fixed order, takes the root directly for toolbar, and throws naming the first child that is
 * missing. ResActivityPdfBinding also calls bind on an included copy of this layout, so the root
 * of that copy must be a CardView too.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.R;

public final class ResLayoutTopCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private ResLayoutTopCommonBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightImage, @NonNull CardView toolbar, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
    this.toolbar = toolbar;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResLayoutTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResLayoutTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params from parent still apply. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.res_layout_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResLayoutTopCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for errors. If several children are absent, the message names the first
      // in this sequence, so iv_back is reported before iv_right_image and the texts.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      // The root card itself is the toolbar.
      CardView toolbar = (CardView) rootView;

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, here and earlier for toolbar. A non-CardView root fails at that
      // earlier cast with ClassCastException, before the text lookups run.
      return new ResLayoutTopCommonBinding((CardView) rootView, ivBack, ivRightImage, toolbar,
          tvLeftText, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
