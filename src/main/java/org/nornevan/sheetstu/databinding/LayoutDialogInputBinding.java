/*
 * Gives typed access to the root LinearLayout, a Button, a TextView and an EditText of one
 * inflated layout. Both inflate overloads end in bind, which resolves btnSave, ed_num and
 * etContent in that order and throws for the first one absent. All fields are final.
 */
package org.nornevan.sheetstu.databinding;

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

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_dialog_input
 */
public final class LayoutDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView edNum;

  @NonNull
  public final EditText etContent;

  private LayoutDialogInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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
  public static LayoutDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets attachToRoot false so it returns the layout root for bind. The parent
    // only contributes layout params, unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.layout_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // The ids here mix naming styles (btnSave, ed_num, etContent), and each must match the layout
    // exactly. A missing one breaks out with id set to it, so a layout without etContent reports
    // that id after the first two resolve.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      return new LayoutDialogInputBinding((LinearLayout) rootView, btnSave, edNum, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
