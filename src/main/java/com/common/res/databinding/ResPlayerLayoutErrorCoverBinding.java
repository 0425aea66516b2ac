/*
 * Exposes an error-info TextView and a retry TextView under the RelativeLayout root of the
 * res_player_layout_error_cover layout. inflate produces the tree, and bind resolves tv_error_info
 * then tv_retry, throwing on the first one absent.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.R;

public final class ResPlayerLayoutErrorCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvErrorInfo;

  /**
   * Same type as tvErrorInfo. The constructor and bind keep the error text first and the retry
   * view second, and swapping them would compile without complaint.
   */
  @NonNull
  public final TextView tvRetry;

  private ResPlayerLayoutErrorCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvErrorInfo = tvErrorInfo;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResPlayerLayoutErrorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPlayerLayoutErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.res_player_layout_error_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPlayerLayoutErrorCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ResPlayerLayoutErrorCoverBinding((RelativeLayout) rootView, tvErrorInfo, tvRetry);
    }
    // Example: if both views are missing, the message reports tv_error_info, since the first
    // failed lookup breaks out before tv_retry is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
