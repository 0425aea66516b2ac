/*
 * Binds the layout_main_top_common layout, whose root is a CardView that also serves as the
 * toolbar field. The inflate overloads inflate the layout, optionally attach it, and pass it to
 * bind. bind finds the two ImageViews and three TextViews by id and throws a NullPointerException
 * naming the first missing one, so a returned binding never holds null.
 */
package org.nornevan.main.databinding;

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

import org.nornevan.main.R;

public final class LayoutMainTopCommonBinding implements ViewBinding {
  /**
   * Same object as toolbar, since both come from the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  /**
   * Not looked up by id: bind assigns the root view itself, cast to CardView.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private LayoutMainTopCommonBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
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

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
   * attached.
   */
  @NonNull
  public static LayoutMainTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutMainTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // This cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // only after iv_back and iv_right_image were found. A missing one of those two is reported
      // first.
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

      return new LayoutMainTopCommonBinding((CardView) rootView, ivBack, ivRightImage, toolbar,
          tvLeftText, tvRightText, tvTitle);
    }
    // id holds the first id whose lookup failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
