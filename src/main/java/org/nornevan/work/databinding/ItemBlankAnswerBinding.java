/*
 * Gives typed access to the item_blank_answer layout: a RelativeLayout root holding an image, a
 * LinearLayout container and two text views. bind resolves the four children in order and stops at
 * the first missing one, throwing with its resource name. rlRoot is not looked up but is the root
 * itself, so rlRoot and getRoot() refer to the same object.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

public final class ItemBlankAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final LinearLayout layoutUseranswer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvUseranswer;

  private ItemBlankAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCorrect,
      @NonNull LinearLayout layoutUseranswer, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvIndex, @NonNull TextView tvUseranswer) {
    this.rootView = rootView;
    this.ivCorrect = ivCorrect;
    this.layoutUseranswer = layoutUseranswer;
    this.rlRoot = rlRoot;
    this.tvIndex = tvIndex;
    this.tvUseranswer = tvUseranswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlankAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlankAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get the parent's layout params;
    // attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blank_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlankAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.layout_useranswer;
      LinearLayout layoutUseranswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseranswer == null) {
        break missingId;
      }

      // The root is taken as rlRoot directly because findChildViewById only searches the root's
      // descendants and would not find the root itself; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_useranswer;
      TextView tvUseranswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUseranswer == null) {
        break missingId;
      }

      return new ItemBlankAnswerBinding((RelativeLayout) rootView, ivCorrect, layoutUseranswer,
          rlRoot, tvIndex, tvUseranswer);
    }
    // Reached only through a break, with id holding the lookup that failed, for example tv_index
    // when the first two children were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
