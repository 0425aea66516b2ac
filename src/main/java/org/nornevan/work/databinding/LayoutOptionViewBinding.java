/*
 * Gives typed access to the children of the layout_option_view layout, whose root is a
 * FrameLayout. inflate loads the layout, attaches it only on request, and passes the root to bind.
 * bind resolves five required child views by id in order and fails on the first one that is
 * missing. Instances are built only there, so each field is non-null.
 */
package org.nornevan.work.databinding;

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

import org.nornevan.work.R;

public final class LayoutOptionViewBinding implements ViewBinding {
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

  @NonNull
  public final TextView vClick;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null
   * views.
   */
  private LayoutOptionViewBinding(@NonNull FrameLayout rootView, @NonNull QuesWebView ewvOption,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvNull, @NonNull TextView tvOption,
      @NonNull TextView vClick) {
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
  public static LayoutOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View equal to the FrameLayout root that bind needs; the optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionViewBinding bind(@NonNull View rootView) {
    int id;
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
      // vClick is typed as TextView, so the view with id v_click must be a TextView or a subclass;
      // the generic result is cast at this assignment.
      TextView vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      return new LayoutOptionViewBinding((FrameLayout) rootView, ewvOption, layoutItem, tvNull,
          tvOption, vClick);
    }
    // Example: with ewv_option and layout_item present but tv_null absent, the break leaves id at
    // R.id.tv_null, so the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
