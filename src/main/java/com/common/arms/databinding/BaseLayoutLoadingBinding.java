/*
 * Binds the base_layout_loading layout: a LinearLayout root and its required LottieAnimationView
 * child. Both inflate overloads end in bind. It looks the child up by ID and returns a binding
 * only when the child is found. Otherwise it throws NullPointerException, and the message names
 * the missing resource.
 */
package com.common.arms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.arms.R;

public final class BaseLayoutLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView animationView;

  private BaseLayoutLoadingBinding(LinearLayout rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseLayoutLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseLayoutLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens through addView only when asked, and then a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.base_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseLayoutLoadingBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block handles the missing-view case: a failed lookup breaks out with id still
    // set, so the code after the block can build the error message.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new BaseLayoutLoadingBinding((LinearLayout) rootView, animationView);
    }
    // Resolves the numeric ID to its resource name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
