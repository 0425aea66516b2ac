/*
 * Binds the dialog_input_layout layout: a LinearLayout root holding a Button, a TextView and an
 * EditText, found by id. inflate creates the tree and hands its root to bind, which returns an
 * instance only when all three exist and otherwise throws naming the first absent id.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheettea.R;

/**
 * bind is the only route to an instance, since the constructor is private. Each field is final and
 * non-null after construction.
 */
public final class DialogInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * edNum is bound as a TextView; its resource id is ed_num, not edNum.
   */
  @NonNull
  public final TextView edNum;

  @NonNull
  public final EditText etContent;

  private DialogInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView edNum, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edNum = edNum;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root rather than the parent. Layout
    // params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    // When attaching, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The lookup uses the underscored id ed_num, while the field is named edNum. Renaming either
      // the field or the id needs the other side checked.
      id = R.id.ed_num;
      TextView edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogInputLayoutBinding((LinearLayout) rootView, btnSave, edNum, etContent);
    }
    // Converts the failing id to its full resource name for the message, for example the form
    // ending in id/ed_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
