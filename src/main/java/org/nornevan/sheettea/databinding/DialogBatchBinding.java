/*
 * Binds the dialog_batch layout to a LinearLayout root plus two buttons, an EditText and a
 * TextView. inflate creates the tree and passes its root to bind, which finds each child by id and
 * returns an instance only when all four exist.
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
 * Only bind can construct this class. After that its fields are final and non-null.
 */
public final class DialogBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * etBatchAnswer is the editable field. tvBatchAnswer is bound as a plain TextView, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final EditText etBatchAnswer;

  @NonNull
  public final TextView tvBatchAnswer;

  private DialogBatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etBatchAnswer,
      @NonNull TextView tvBatchAnswer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etBatchAnswer = etBatchAnswer;
    this.tvBatchAnswer = tvBatchAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the inflated root instead of the parent.
    // Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_batch, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etBatchAnswer;
      EditText etBatchAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etBatchAnswer == null) {
        break missingId;
      }

      id = R.id.tvBatchAnswer;
      TextView tvBatchAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
      return new DialogBatchBinding((LinearLayout) rootView, btnCancel, btnConfirm, etBatchAnswer,
          tvBatchAnswer);
    }
    // The message carries the full resource name of the first missing id, such as the form ending
    // in id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
