/*
 * Gives typed, non-null references to the views of the activity_work_text layout: a
 * NoMenuEditText, a CardView, four TextViews and two QuesWebViews under a LinearLayout root.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up each child
 * by ID in a fixed order and only then constructs the binding, so an instance exists only when
 * every view was found. Callers read the public final fields directly and use getRoot for the
 * whole tree.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;
import org.nornevan.work.view.NoMenuEditText;

public final class ActivityWorkTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayout type, which bind
   * enforces by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoMenuEditText etAnswerText;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QuesWebView wvQuestion;

  @NonNull
  public final QuesWebView wvQuestionSub;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field below
   * holds a view that was actually found.
   */
  private ActivityWorkTextBinding(@NonNull LinearLayout rootView,
      @NonNull NoMenuEditText etAnswerText, @NonNull CardView toolbar,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull TextView tvTextCount,
      @NonNull TextView tvTitle, @NonNull QuesWebView wvQuestion,
      @NonNull QuesWebView wvQuestionSub) {
    this.rootView = rootView;
    this.etAnswerText = etAnswerText;
    this.toolbar = toolbar;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
    this.wvQuestion = wvQuestion;
    this.wvQuestionSub = wvQuestionSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent but
    // still return the layout's own root rather than the parent. Attaching is done in the next
    // step, where a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTextBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_answer_text;
      NoMenuEditText etAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_question;
      QuesWebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      id = R.id.wv_question_sub;
      QuesWebView wvQuestionSub = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestionSub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the passed view to be a
      // LinearLayout, as this layout's root is.
      return new ActivityWorkTextBinding((LinearLayout) rootView, etAnswerText, toolbar, tvLeftText,
          tvRightText, tvTextCount, tvTitle, wvQuestion, wvQuestionSub);
    }
    // Here id holds the last ID assigned, the one whose lookup returned null. For example, if
    // tv_left_text is absent, the message ends with its name in package:id/tv_left_text form, and
    // the three views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
