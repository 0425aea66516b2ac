/*
 * Binds the shared top bar layout, whose root is a CardView, to its back icon, right-hand image
 * and that image's container, left and right text labels and title. inflate creates the tree and
 * passes it to bind, which resolves six children by id and treats the root itself as the toolbar;
 * a missing child ends in an exception naming its id.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;

public final class LayoutTopCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout layoutRightImage;

  /**
   * Same object as the private rootView, since bind casts the one root once for this field and
   * again for the constructor's first argument.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private LayoutTopCommonBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout layoutRightImage,
      @NonNull CardView toolbar, @NonNull TextView tvLeftText, @NonNull TextView tvRightText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
    this.layoutRightImage = layoutRightImage;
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
  public static LayoutTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here use snake_case resource names mapped to camelCase fields; the resource name, not
      // the field name, appears in any missing-view message.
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

      id = R.id.layout_right_image;
      LinearLayout layoutRightImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightImage == null) {
        break missingId;
      }

      // The toolbar is the root rather than a child, so it needs no lookup. Because this cast sits
      // between lookups, a non-CardView root with iv_back missing still ends in the missing-id
      // exception, while one whose first three children exist throws ClassCastException here.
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

      return new LayoutTopCommonBinding((CardView) rootView, ivBack, ivRightImage,
          layoutRightImage, toolbar, tvLeftText, tvRightText, tvTitle);
    }
    // Reached only through a break, when id holds the first of the six child ids whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
