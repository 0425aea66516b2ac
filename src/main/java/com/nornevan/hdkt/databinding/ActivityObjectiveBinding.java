/*
 * Gives typed access to the views of the activity_objective layout. inflate builds the tree from
 * that layout, attaches it only when asked, and passes the root to bind. bind looks up thirteen
 * required children in a fixed order and stops at the first one that is absent. A complete set
 * goes to the private constructor, so every binding holds non-null views; an incomplete set ends
 * in a NullPointerException that names the missing id. The fields are final, so a binding keeps
 * the views it was built with for its whole life.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityObjectiveBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot(); its RelativeLayout type comes from the cast
   * bind applies to the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivDraftPaper;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so instances come only from bind, which has already checked every argument; each
   * argument is stored in the field of the same name.
   */
  private ActivityObjectiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnSubmit,
      @NonNull Chronometer chronometer, @NonNull ImageView ivCut, @NonNull ImageView ivDraftPaper,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llSelect, @NonNull PhotoView photoView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAnswer, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.chronometer = chronometer;
    this.ivCut = ivCut;
    this.ivDraftPaper = ivDraftPaper;
    this.ivStatus = ivStatus;
    this.llSelect = llSelect;
    this.photoView = photoView;
    this.rlTitle = rlTitle;
    this.tvAnswer = tvAnswer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent adds the root afterwards and so
    // needs a non-null parent, while the single-argument inflate passes null and false and returns
    // a detached tree.
    View root = inflater.inflate(R.layout.activity_objective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported:
    // with both ivCut and tvTip missing, the block exits at ivCut and id still holds R.id.ivCut.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.ivCut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.ivDraftPaper;
      ImageView ivDraftPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftPaper == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new ActivityObjectiveBinding((RelativeLayout) rootView, bottomLayout, btnSubmit,
          chronometer, ivCut, ivDraftPaper, ivStatus, llSelect, photoView, rlTitle, tvAnswer, tvTip,
          tvTitle, tvTitle1);
    }
    // getResourceName yields the package:type/entry form, so a missing tvTip produces the message
    // "Missing required view with ID: <package>:id/tvTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
