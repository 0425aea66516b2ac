/*
 * Binds the res_layout_refresh_header layout, whose LinearLayout root holds one
 * LottieAnimationView. Both inflate overloads converge on the three-argument form, which inflates,
 * optionally attaches, and calls bind to resolve the animation view.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.res.R;

public final class ResLayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Lottie view found under animation_view, fixed at bind time for the life of this holder.
   */
  @NonNull
  public final LottieAnimationView animationView;

  private ResLayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResLayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new ResLayoutRefreshHeaderBinding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers catching other exception types
    // will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
