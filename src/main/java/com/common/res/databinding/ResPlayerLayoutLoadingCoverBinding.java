/*
 * Binds the loading cover layout: a RelativeLayout root holding one Lottie animation view. inflate
 * turns the layout into a view tree and hands its root to bind. bind looks up the animation view
 * by ID and throws if it is absent, so a returned binding always has both references set.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.res.R;

public final class ResPlayerLayoutLoadingCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView coverPlayerLoadingViewLoading;

  private ResPlayerLayoutLoadingCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView coverPlayerLoadingViewLoading) {
    this.rootView = rootView;
    this.coverPlayerLoadingViewLoading = coverPlayerLoadingViewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResPlayerLayoutLoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPlayerLayoutLoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the new root rather than the parent. When attaching is
    // asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.res_player_layout_loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPlayerLayoutLoadingCoverBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and leaves id set for the error message. Otherwise the root
    // is cast to RelativeLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.cover_player_loading_view_loading;
      LottieAnimationView coverPlayerLoadingViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerLoadingViewLoading == null) {
        break missingId;
      }

      return new ResPlayerLayoutLoadingCoverBinding((RelativeLayout) rootView,
          coverPlayerLoadingViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
