/*
 * Binds the layout_work_top_common layout, whose root is a CardView. Besides the child views
 * looked up by id, the binding exposes the root twice, through getRoot and through the toolbar
 * field, which hold the same object. inflate builds the tree and hands its root to bind. bind
 * resolves seven children in order, throws for the first missing id, and otherwise builds an
 * instance in which every field is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

public final class LayoutWorkTopCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivRightImage1;

  @NonNull
  public final LinearLayout layoutDtk;

  /**
   * Same instance as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private LayoutWorkTopCommonBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivRightImage1,
      @NonNull LinearLayout layoutDtk, @NonNull CardView toolbar, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
    this.ivRightImage1 = ivRightImage1;
    this.layoutDtk = layoutDtk;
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
  public static LayoutWorkTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View equal to the CardView root that bind casts; if attaching was
    // asked for, it happens on the next lines.
    View root = inflater.inflate(R.layout.layout_work_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkTopCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // iv_right_image1 is a separate id from iv_right_image, and both must be present.
      id = R.id.iv_right_image1;
      ImageView ivRightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage1 == null) {
        break missingId;
      }

      id = R.id.layout_dtk;
      LinearLayout layoutDtk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDtk == null) {
        break missingId;
      }

      // The root card itself is the toolbar.
      CardView toolbar = (CardView) rootView;

      // The toolbar cast above involves no lookup and cannot reach the error path; a root that is
      // not a CardView fails there with ClassCastException instead.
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

      // rootView is cast to CardView again for the root field; this cannot fail here, because the
      // same cast has already succeeded for toolbar.
      return new LayoutWorkTopCommonBinding((CardView) rootView, ivBack, ivRightImage,
          ivRightImage1, layoutDtk, toolbar, tvLeftText, tvRightText, tvTitle);
    }
    // Example: ivBack through layoutDtk are found but tv_right_text is missing, so id is
    // R.id.tv_right_text here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
