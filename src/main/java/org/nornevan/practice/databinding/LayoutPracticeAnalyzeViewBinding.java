/*
 * Binds the layout_practice_analyze_view layout, a LinearLayout root holding four TextViews and
 * three QuesWebView instances, to typed final fields. Both inflate overloads create the tree and
 * finish in bind. bind finds the seven ids in a fixed order, returning a complete binding or
 * throwing for the first absent id, and it can be called on its own to wrap a tree inflated by
 * other code.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.practice.R;

/**
 * A view binding class for the layout_practice_analyze_view layout file.
 * <p>
 * Provides direct access to views within the layout file. The views are accessed using the identifier of the view
 * set in the layout file.
 */
public final class LayoutPracticeAnalyzeViewBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; its LinearLayout type depends on the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvLabelAnalysis;

  @NonNull
  public final TextView tvLabelParsing;

  @NonNull
  public final TextView tvLabelRightanswer;

  @NonNull
  public final QuesWebView wwvAnalysis;

  @NonNull
  public final QuesWebView wwvParsing;

  @NonNull
  public final QuesWebView wwvRightanswer;

  private LayoutPracticeAnalyzeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswer, @NonNull TextView tvLabelAnalysis,
      @NonNull TextView tvLabelParsing, @NonNull TextView tvLabelRightanswer,
      @NonNull QuesWebView wwvAnalysis, @NonNull QuesWebView wwvParsing,
      @NonNull QuesWebView wwvRightanswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvLabelAnalysis = tvLabelAnalysis;
    this.tvLabelParsing = tvLabelParsing;
    this.tvLabelRightanswer = tvLabelRightanswer;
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
  public static LayoutPracticeAnalyzeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it lacks layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeAnalyzeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_practice_analyze_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeAnalyzeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so the break carries the failing one: for instance, if
    // the four TextViews resolve but wwv_analysis does not, id is R.id.wwv_analysis, and
    // wwv_parsing and wwv_rightanswer are skipped.
    missingId: {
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

      id = R.id.wwv_analysis;
      // findChildViewById is generic, so a view with this id of another class surfaces as a
      // ClassCastException at this assignment rather than as a missing id.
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

      // Every field is non-null at this point; the root cast requires a LinearLayout.
      return new LayoutPracticeAnalyzeViewBinding((LinearLayout) rootView, tvAnswer,
          tvLabelAnalysis, tvLabelParsing, tvLabelRightanswer, wwvAnalysis, wwvParsing,
          wwvRightanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
