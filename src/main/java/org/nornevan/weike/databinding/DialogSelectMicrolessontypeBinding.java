/*
 * View binding for dialog_select_microlessontype: bind finds two plain View children, two buttons,
 * a TagFlowLayout and a text view under a ConstraintLayout root, and the inflate overloads inflate
 * the layout and delegate to bind. Any missing child stops the lookups and raises
 * NullPointerException naming its resource.
 */
package org.nornevan.weike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.nornevan.weike.R;

public final class DialogSelectMicrolessontypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button cancleBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind once every view is found.
   */
  private DialogSelectMicrolessontypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull Button cancleBtn, @NonNull Button confirmBtn,
      @NonNull TagFlowLayout flowLayout, @NonNull View lineView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancleBtn = cancleBtn;
    this.confirmBtn = confirmBtn;
    this.flowLayout = flowLayout;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMicrolessontypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMicrolessontypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; attachToParent then adds
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_microlessontype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMicrolessontypeBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the failure message names the first missing view in lookup
    // order.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancleBtn;
      Button cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new DialogSelectMicrolessontypeBinding((ConstraintLayout) rootView, bottomLine,
          cancleBtn, confirmBtn, flowLayout, lineView, titleTv);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
