/*
 * Wraps the race-answer dialog layout, whose root is a RelativeLayout, with typed references to
 * its two image buttons and one image view. Callers either inflate the layout, which then hands
 * the new root to bind, or pass an existing tree to bind directly; bind resolves each child once
 * so later code reads fields instead of searching the tree.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;

public final class LayoutRaceanswerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton ibRaceAnswer;

  @NonNull
  public final ImageButton ibRaceAnswerClose;

  @NonNull
  public final ImageView ivRaceAnswer;

  /**
   * Holds the same RelativeLayout object as rootView_, since bind passes the one root view for
   * both constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  private LayoutRaceanswerDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageButton ibRaceAnswer, @NonNull ImageButton ibRaceAnswerClose,
      @NonNull ImageView ivRaceAnswer, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.ibRaceAnswer = ibRaceAnswer;
    this.ibRaceAnswerClose = ibRaceAnswerClose;
    this.ivRaceAnswer = ivRaceAnswer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutRaceanswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRaceanswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params resolve against it; attaching is never
    // done here but by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_raceanswer_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRaceanswerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on any null the break leaves id naming the
    // first missing view, which the code after the block turns into a resource name for the error.
    missingId: {
      id = R.id.ibRaceAnswer;
      ImageButton ibRaceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ibRaceAnswer == null) {
        break missingId;
      }

      id = R.id.ibRaceAnswerClose;
      ImageButton ibRaceAnswerClose = ViewBindings.findChildViewById(rootView, id);
      if (ibRaceAnswerClose == null) {
        break missingId;
      }

      id = R.id.ivRaceAnswer;
      ImageView ivRaceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivRaceAnswer == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutRaceanswerDialogBinding((RelativeLayout) rootView, ibRaceAnswer,
          ibRaceAnswerClose, ivRaceAnswer, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
