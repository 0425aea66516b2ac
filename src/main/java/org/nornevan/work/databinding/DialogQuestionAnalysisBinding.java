/*
 * Holds typed references to the dialog_question_analysis layout: a RelativeLayout root, an
 * ImageView, an inner RelativeLayout, four TextViews and three QuesWebViews. inflate builds the
 * tree and passes the root to bind. bind finds all nine children by ID in order and returns a
 * binding only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent ID. The root here is a RelativeLayout, so getRoot and the cast in bind use that type.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;

public final class DialogQuestionAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A RelativeLayout found among the descendants by ID, separate from the root of the same type.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three QuesWebView fields are only located; this class loads no content into them.
   */
  @NonNull
  public final QuesWebView wwvAnalysis;

  @NonNull
  public final QuesWebView wwvDiscuss;

  @NonNull
  public final QuesWebView wwvParsing;

  /**
   * Does no checks, since the nine views arrive from bind already confirmed non-null.
   */
  private DialogQuestionAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layoutTop, @NonNull TextView tvAnswer,
      @NonNull TextView tvKnowledge, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull QuesWebView wwvAnalysis, @NonNull QuesWebView wwvDiscuss,
      @NonNull QuesWebView wwvParsing) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutTop = layoutTop;
    this.tvAnswer = tvAnswer;
    this.tvKnowledge = tvKnowledge;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.wwvAnalysis = wwvAnalysis;
    this.wwvDiscuss = wwvDiscuss;
    this.wwvParsing = wwvParsing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to that parent yet
    // returns the root itself. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_question_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // iv_close and layout_top are looked up first; if either is missing, none of the web views
      // is looked up at all.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wwv_analysis;
      QuesWebView wwvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (wwvAnalysis == null) {
        break missingId;
      }

      id = R.id.wwv_discuss;
      QuesWebView wwvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (wwvDiscuss == null) {
        break missingId;
      }

      id = R.id.wwv_parsing;
      QuesWebView wwvParsing = ViewBindings.findChildViewById(rootView, id);
      if (wwvParsing == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's RelativeLayout root; any other
      // root type fails here with ClassCastException even if all IDs were found.
      return new DialogQuestionAnalysisBinding((RelativeLayout) rootView, ivClose, layoutTop,
          tvAnswer, tvKnowledge, tvSource, tvTitle, wwvAnalysis, wwvDiscuss, wwvParsing);
    }
    // For example, a tree lacking only wwv_discuss passes seven checks and leaves id at
    // R.id.wwv_discuss. The message then ends with that resource's name in package:id/wwv_discuss
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
