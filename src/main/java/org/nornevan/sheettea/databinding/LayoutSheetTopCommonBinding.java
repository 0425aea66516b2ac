/*
 * Holds typed references to the views of the layout_sheet_top_common layout: two ImageViews, one
 * LinearLayout and three TextViews inside a CardView root. The root card is also exposed as
 * toolbar. inflate builds the tree and passes its root to bind. bind resolves each child by ID and
 * either returns a complete binding or throws, naming the first ID it could not find.
 */
package org.nornevan.sheettea.databinding;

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

import org.nornevan.sheettea.R;

public final class LayoutSheetTopCommonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout layoutRightImage;

  /**
   * This is the same object as rootView, so toolbar and getRoot() are interchangeable. It is never
   * looked up by ID, so it can never be the cause of the missing-view error.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after all six lookups succeed.
   */
  private LayoutSheetTopCommonBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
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
  public static LayoutSheetTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSheetTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and then added to parent only on request. This means
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sheet_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSheetTopCommonBinding bind(@NonNull View rootView) {
    // Before each lookup id takes that lookup's ID, so when a break leaves the block it still
    // names the view that was missing. The getResourceName call below turns it into a readable
    // resource name for the message.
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

      id = R.id.layout_right_image;
      LinearLayout layoutRightImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightImage == null) {
        break missingId;
      }

      // The root card is itself the toolbar.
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

      // This cast and the toolbar cast above both need a CardView root. Any other root type throws
      // ClassCastException at the toolbar cast, before the remaining text views are looked up.
      return new LayoutSheetTopCommonBinding((CardView) rootView, ivBack, ivRightImage,
          layoutRightImage, toolbar, tvLeftText, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
