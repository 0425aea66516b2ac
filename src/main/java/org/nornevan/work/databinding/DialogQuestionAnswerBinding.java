/*
 * Binds the dialog_question_answer layout to typed fields: three Buttons, two ImageViews, two
 * inner RelativeLayouts, a LinearLayout, an ObjectiveView, three TextViews and a QuesWebView under
 * a RelativeLayout root. inflate builds the tree and hands its root to bind, which checks thirteen
 * IDs in turn. The binding is created only after all of them are found, so callers can use any
 * field without null checks. Any lookup that fails ends bind with a NullPointerException carrying
 * that ID's resource name.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;
import org.nornevan.work.view.ObjectiveView;

public final class DialogQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three buttons are exposed as plain fields; this class attaches no click listeners.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivAnswerState;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutAnswerInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * ObjectiveView comes from this app's view package and is looked up by ID in the same way as the
   * platform widgets.
   */
  @NonNull
  public final ObjectiveView objectiveView;

  @NonNull
  public final TextView tvAnswerInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final QuesWebView wwvStem;

  /**
   * Takes fourteen parameters, root first, in the order bind passes them. Swapping two of the same
   * type, such as btnNext and btnPre, would still compile and bind the wrong views.
   */
  private DialogQuestionAnswerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPre, @NonNull Button btnSubmit, @NonNull ImageView ivAnswerState,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layoutAnswerInfo,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ObjectiveView objectiveView, @NonNull TextView tvAnswerInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeName, @NonNull QuesWebView wwvStem) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSubmit = btnSubmit;
    this.ivAnswerState = ivAnswerState;
    this.ivClose = ivClose;
    this.layoutAnswerInfo = layoutAnswerInfo;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.objectiveView = objectiveView;
    this.tvAnswerInfo = tvAnswerInfo;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.wwvStem = wwvStem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value stays the layout's own root, which bind needs for
    // its cast. The addView below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionAnswerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id at exactly the ID that was not
      // found. A view with a matching ID but another type, such as a TextView under btn_next,
      // passes the null check and fails with ClassCastException at the assignment instead.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_answer_state;
      ImageView ivAnswerState = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerState == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_answer_info;
      RelativeLayout layoutAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.objective_view;
      ObjectiveView objectiveView = ViewBindings.findChildViewById(rootView, id);
      if (objectiveView == null) {
        break missingId;
      }

      id = R.id.tv_answer_info;
      TextView tvAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.wwv_stem;
      QuesWebView wwvStem = ViewBindings.findChildViewById(rootView, id);
      if (wwvStem == null) {
        break missingId;
      }

      // Reached after all thirteen checks; the root is cast to RelativeLayout, matching the type
      // getRoot declares.
      return new DialogQuestionAnswerBinding((RelativeLayout) rootView, btnNext, btnPre, btnSubmit,
          ivAnswerState, ivClose, layoutAnswerInfo, layoutBottom, layoutTop, objectiveView,
          tvAnswerInfo, tvTitle, tvTypeName, wwvStem);
    }
    // For a tree missing only tv_type_name, twelve checks pass and id stays at R.id.tv_type_name.
    // The exception text is then the prefix followed by its name in package:id/tv_type_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
