/*
 * Binds the dialog_duoxuan layout. It uses the same six ids as dialog_danxuan (btnCancel,
 * btnConfirm, etOptionNum, etQuestionNum, etQuestionTitle, etScore) and adds etLxScore and
 * tvQuestionTitleChange. inflate creates the tree and passes its root to bind. bind finds all
 * eight children by id under a LinearLayout root, then either builds the instance or throws naming
 * the first id not found. Because ids are searched only under the given root, the shared names do
 * not clash with the other dialog.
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
 * Instances come only from bind. All eight view fields are final and non-null once built.
 */
public final class DialogDuoxuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * etLxScore is a second EditText next to etScore. They are separate views with separate ids, so
   * reading one never reflects the other.
   */
  @NonNull
  public final EditText etLxScore;

  /**
   * Bound as TextView, as in the other dialog, so EditText methods on it need a cast.
   */
  @NonNull
  public final TextView etOptionNum;

  @NonNull
  public final EditText etQuestionNum;

  @NonNull
  public final EditText etQuestionTitle;

  @NonNull
  public final EditText etScore;

  /**
   * tvQuestionTitleChange is a TextView, distinct from the editable etQuestionTitle.
   */
  @NonNull
  public final TextView tvQuestionTitleChange;

  /**
   * Five parameters share the EditText type, so argument order at the call in bind must match this
   * list exactly. A swap would compile but bind the wrong views.
   */
  private DialogDuoxuanBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etLxScore, @NonNull TextView etOptionNum,
      @NonNull EditText etQuestionNum, @NonNull EditText etQuestionTitle, @NonNull EditText etScore,
      @NonNull TextView tvQuestionTitleChange) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etLxScore = etLxScore;
    this.etOptionNum = etOptionNum;
    this.etQuestionNum = etQuestionNum;
    this.etQuestionTitle = etQuestionTitle;
    this.etScore = etScore;
    this.tvQuestionTitleChange = tvQuestionTitleChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, not the parent. Attachment, if
    // asked for, is done by the following addView.
    View root = inflater.inflate(R.layout.dialog_duoxuan, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDuoxuanBinding bind(@NonNull View rootView) {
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

      // etLxScore is checked before etOptionNum. If both are missing, the exception names
      // etLxScore.
      id = R.id.etLxScore;
      EditText etLxScore = ViewBindings.findChildViewById(rootView, id);
      if (etLxScore == null) {
        break missingId;
      }

      id = R.id.etOptionNum;
      TextView etOptionNum = ViewBindings.findChildViewById(rootView, id);
      if (etOptionNum == null) {
        break missingId;
      }

      id = R.id.etQuestionNum;
      EditText etQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionNum == null) {
        break missingId;
      }

      id = R.id.etQuestionTitle;
      EditText etQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionTitle == null) {
        break missingId;
      }

      id = R.id.etScore;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitleChange;
      TextView tvQuestionTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitleChange == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogDuoxuanBinding((LinearLayout) rootView, btnCancel, btnConfirm, etLxScore,
          etOptionNum, etQuestionNum, etQuestionTitle, etScore, tvQuestionTitleChange);
    }
    // The thrown message names the first missing view by full resource name, for example the form
    // ending in id/tvQuestionTitleChange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
