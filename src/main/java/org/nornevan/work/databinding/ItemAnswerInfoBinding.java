/*
 * Holds direct references to the five child views of the item_answer_info layout so callers can
 * use them without repeated lookups. Both inflate overloads inflate that layout and end in bind,
 * and callers that already have an inflated root can call bind directly. bind looks each child up
 * once, in a fixed order, and builds the instance only if every lookup succeeds. Otherwise it
 * throws, naming the first missing id. The fields are final, so a binding stays tied to the views
 * it was built with.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;
import org.nornevan.work.view.ObjectiveView;

public final class ItemAnswerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ObjectiveView objectiveView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final QuesWebView wwvStem;

  private ItemAnswerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ObjectiveView objectiveView, @NonNull TextView tvAnalysis,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvTypeName, @NonNull QuesWebView wwvStem) {
    this.rootView = rootView;
    this.objectiveView = objectiveView;
    this.tvAnalysis = tvAnalysis;
    this.tvMyAnswer = tvMyAnswer;
    this.tvTypeName = tvTypeName;
    this.wwvStem = wwvStem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_answer_info, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.objective_view;
      ObjectiveView objectiveView = ViewBindings.findChildViewById(rootView, id);
      if (objectiveView == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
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

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemAnswerInfoBinding((RelativeLayout) rootView, objectiveView, tvAnalysis,
          tvMyAnswer, tvTypeName, wwvStem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
