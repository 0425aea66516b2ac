/*
 * Binds the dialog_danxuan layout: a LinearLayout root, two buttons, one TextView and three
 * EditTexts, looked up by id. inflate creates the tree from the resource and hands the root to
 * bind. bind returns a populated instance or throws naming the first absent id, so callers can
 * read etQuestionNum, etQuestionTitle and etScore without null checks.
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
 * The private constructor means bind is the only way to obtain an instance, and every field is
 * fixed from then on.
 */
public final class DialogDanxuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * etOptionNum is declared as TextView, not EditText. Code needing EditText methods on it would
   * have to cast, and the cast fails if the layout element is not an EditText.
   */
  @NonNull
  public final TextView etOptionNum;

  /**
   * The three EditText fields hold the input; reading their text gives whatever the user typed,
   * which may be empty.
   */
  @NonNull
  public final EditText etQuestionNum;

  @NonNull
  public final EditText etQuestionTitle;

  @NonNull
  public final EditText etScore;

  private DialogDanxuanBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView etOptionNum, @NonNull EditText etQuestionNum,
      @NonNull EditText etQuestionTitle, @NonNull EditText etScore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etOptionNum = etOptionNum;
    this.etQuestionNum = etQuestionNum;
    this.etQuestionTitle = etQuestionTitle;
    this.etScore = etScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root that bind must search.
    // The parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_danxuan, parent, false);
    // When attaching, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanxuanBinding bind(@NonNull View rootView) {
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

      // Lookup finds the view by id whatever its declared class. A mismatch between the layout
      // element and TextView surfaces as a ClassCastException at this assignment.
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new DialogDanxuanBinding((LinearLayout) rootView, btnCancel, btnConfirm, etOptionNum,
          etQuestionNum, etQuestionTitle, etScore);
    }
    // Reports the first missing id by its full resource name, for example the form ending in
    // id/etScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
