/*
 * Binds the layout_practice_option_view layout, whose root is a FrameLayout, to five typed child
 * fields: one QuesWebView, one RelativeLayout and three TextViews. The inflate overloads produce
 * the tree and call bind. bind resolves the ids in order and either returns the binding or throws
 * naming the first id it could not find.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.practice.R;

/**
 * A view binding class for the layout_practice_option_view layout file.
 * <p>
 * Provides direct access to views within the layout file. The views are accessed using the identifier of the view
 * set in the layout file.
 */
public final class LayoutPracticeOptionViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuesWebView ewvOption;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvOption;

  /**
   * Declared as a TextView, so the v_click view in the layout must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView vClick;

  private LayoutPracticeOptionViewBinding(@NonNull FrameLayout rootView,
      @NonNull QuesWebView ewvOption, @NonNull RelativeLayout layoutItem, @NonNull TextView tvNull,
      @NonNull TextView tvOption, @NonNull TextView vClick) {
    this.rootView = rootView;
    this.ewvOption = ewvOption;
    this.layoutItem = layoutItem;
    this.tvNull = tvNull;
    this.tvOption = tvOption;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; only the branch below attaches, and it requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_practice_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeOptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still naming it: a missing tv_null after ewv_option and
    // layout_item resolve leaves id at R.id.tv_null, and tv_option and v_click are not searched.
    missingId: {
      id = R.id.ewv_option;
      QuesWebView ewvOption = ViewBindings.findChildViewById(rootView, id);
      if (ewvOption == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.v_click;
      TextView vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // Reached once all five views are found; a root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutPracticeOptionViewBinding((FrameLayout) rootView, ewvOption, layoutItem,
          tvNull, tvOption, vClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
