/*
 * Holds typed references to the views of a top bar layout whose root is a CardView: back and
 * right-hand images, left, right and title texts, and a LinearLayout container. Callers either
 * inflate, which creates the root and passes it to bind, or call bind on an existing root. bind
 * resolves each child by ID once and throws if any is absent, so a built instance always has every
 * field set.
 */
package org.nornevan.practice.databinding;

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

import org.nornevan.practice.R;

public final class LayoutPracticeTopCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout layoutDtk;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private LayoutPracticeTopCommonBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout layoutDtk, @NonNull CardView toolbar,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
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
  public static LayoutPracticeTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout's own CardView root,
    // which bind casts; attaching is done separately when asked.
    View root = inflater.inflate(R.layout.layout_practice_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeTopCommonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The id variable is reassigned before each search so that, after a break, getResourceName
    // below can name the view that was missing.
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

      id = R.id.layout_dtk;
      LinearLayout layoutDtk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDtk == null) {
        break missingId;
      }

      // The toolbar field is the root itself rather than a child, so no lookup or missing check
      // applies to it, and toolbar and getRoot() return the same object.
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

      // Runs only after all six child lookups succeed.
      return new LayoutPracticeTopCommonBinding((CardView) rootView, ivBack, ivRightImage, layoutDtk,
          toolbar, tvLeftText, tvRightText, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
