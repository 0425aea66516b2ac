/*
 * Holds typed references to the views of the layout_analyze_view layout so callers need no
 * repeated id lookups. Both inflate overloads load the layout and pass its root to bind, which
 * finds fifteen required child views by id in a fixed order and only then calls the private
 * constructor. Because bind is the only caller of that constructor, every instance has all fields
 * set and non-null, and the layout's root must be a LinearLayout. A missing child stops the
 * lookups at the first gap and raises an exception naming that id.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;

public final class LayoutAnalyzeViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvMarking;

  @NonNull
  public final RecyclerView rvRightanswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvLabelAnalysis;

  @NonNull
  public final TextView tvLabelMarking;

  @NonNull
  public final TextView tvLabelMyanswer;

  @NonNull
  public final TextView tvLabelParsing;

  @NonNull
  public final TextView tvLabelRightanswer;

  @NonNull
  public final TextView tvRightanswer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final QuesWebView wwvAnalysis;

  @NonNull
  public final QuesWebView wwvParsing;

  @NonNull
  public final QuesWebView wwvRightanswer;

  /**
   * Stores views that were already found and does not check them; bind calls this only after each
   * lookup has succeeded, so the non-null annotations hold.
   */
  private LayoutAnalyzeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCorrect,
      @NonNull RecyclerView rvAnswer, @NonNull RecyclerView rvMarking,
      @NonNull RecyclerView rvRightanswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvLabelAnalysis, @NonNull TextView tvLabelMarking,
      @NonNull TextView tvLabelMyanswer, @NonNull TextView tvLabelParsing,
      @NonNull TextView tvLabelRightanswer, @NonNull TextView tvRightanswer,
      @NonNull TextView tvScore, @NonNull QuesWebView wwvAnalysis, @NonNull QuesWebView wwvParsing,
      @NonNull QuesWebView wwvRightanswer) {
    this.rootView = rootView;
    this.ivCorrect = ivCorrect;
    this.rvAnswer = rvAnswer;
    this.rvMarking = rvMarking;
    this.rvRightanswer = rvRightanswer;
    this.tvAnswer = tvAnswer;
    this.tvLabelAnalysis = tvLabelAnalysis;
    this.tvLabelMarking = tvLabelMarking;
    this.tvLabelMyanswer = tvLabelMyanswer;
    this.tvLabelParsing = tvLabelParsing;
    this.tvLabelRightanswer = tvLabelRightanswer;
    this.tvRightanswer = tvRightanswer;
    this.tvScore = tvScore;
    this.wwvAnalysis = wwvAnalysis;
    this.wwvParsing = wwvParsing;
    this.wwvRightanswer = wwvRightanswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyzeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a parent and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyzeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies the root's layout params and
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_analyze_view, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws a
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyzeViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    missingId: {
      id = R.id.iv_correct;
      // findChildViewById searches beneath rootView; a null result breaks out of the block and
      // skips all later lookups.
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_marking;
      RecyclerView rvMarking = ViewBindings.findChildViewById(rootView, id);
      if (rvMarking == null) {
        break missingId;
      }

      id = R.id.rv_rightanswer;
      RecyclerView rvRightanswer = ViewBindings.findChildViewById(rootView, id);
      if (rvRightanswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_label_analysis;
      TextView tvLabelAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_label_marking;
      TextView tvLabelMarking = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMarking == null) {
        break missingId;
      }

      id = R.id.tv_label_myanswer;
      TextView tvLabelMyanswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMyanswer == null) {
        break missingId;
      }

      id = R.id.tv_label_parsing;
      TextView tvLabelParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelParsing == null) {
        break missingId;
      }

      id = R.id.tv_label_rightanswer;
      TextView tvLabelRightanswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRightanswer == null) {
        break missingId;
      }

      id = R.id.tv_rightanswer;
      TextView tvRightanswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightanswer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.wwv_analysis;
      QuesWebView wwvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (wwvAnalysis == null) {
        break missingId;
      }

      id = R.id.wwv_parsing;
      QuesWebView wwvParsing = ViewBindings.findChildViewById(rootView, id);
      if (wwvParsing == null) {
        break missingId;
      }

      id = R.id.wwv_rightanswer;
      QuesWebView wwvRightanswer = ViewBindings.findChildViewById(rootView, id);
      if (wwvRightanswer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutAnalyzeViewBinding((LinearLayout) rootView, ivCorrect, rvAnswer, rvMarking,
          rvRightanswer, tvAnswer, tvLabelAnalysis, tvLabelMarking, tvLabelMyanswer, tvLabelParsing,
          tvLabelRightanswer, tvRightanswer, tvScore, wwvAnalysis, wwvParsing, wwvRightanswer);
    }
    // Example: if iv_correct and rv_answer are found but rv_marking is not, id equals
    // R.id.rv_marking here and the message ends with a name of the form package:id/rv_marking.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
