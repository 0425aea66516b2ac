/*
 * Exposes six id-bearing children of the layout_chapter_node_item_3 layout through final, non-null
 * fields, with a RelativeLayout root. Inflation and binding are separate steps: both inflate
 * overloads build the tree from R.layout.layout_chapter_node_item_3 and end in bind. bind can also
 * be called on a view tree inflated elsewhere, and it fails as soon as a required id is absent.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.practice.R;

import per.wsj.library.AndRatingBar;

/**
 * A view binding class for the layout_chapter_node_item_3 layout file.
 * <p>
 * Provides direct access to views within the layout file. The views are accessed using the identifier of the view
 * set in the layout file.
 */
public final class LayoutChapterNodeItem3Binding implements ViewBinding {
  /**
   * Not public: callers obtain it via getRoot, whose RelativeLayout return type relies on the cast
   * done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private LayoutChapterNodeItem3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIcon, @NonNull LinearLayout layoutIcon,
      @NonNull AndRatingBar ratingbar, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.layoutIcon = layoutIcon;
    this.ratingbar = ratingbar;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterNodeItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterNodeItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout attributes resolve against
    // the parent without adding it; the following branch does the adding and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chapter_node_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterNodeItem3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_edit, iv_icon, layout_icon, ratingbar, tv_name, view_line; the first null
    // breaks out with id holding that view's id, e.g. a missing iv_icon means id is R.id.iv_icon
    // and only iv_edit was searched.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All six references are non-null here; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new LayoutChapterNodeItem3Binding((RelativeLayout) rootView, ivEdit, ivIcon, layoutIcon,
          ratingbar, tvName, viewLine);
    }
    // Every break lands here; the id is mapped to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
