/*
 * Gives typed access to the views of the activity_media_player layout, so callers need no repeated
 * id lookups or casts. inflate builds the view tree, attaches it to a parent only when asked, and
 * hands the root to bind. bind resolves three required children and takes the root itself as
 * rootLayout. It then either returns a binding holding them or throws with the name of the first
 * id it could not find. Because rootLayout is the cast root, rootLayout and getRoot() return the
 * same object.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentevio.common.widget.AspectRatioFrameLayout;
import com.nornevan.hdkt.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout aspectLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextureView textureView;

  private ActivityMediaPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioFrameLayout aspectLayout, @NonNull TextView description,
      @NonNull FrameLayout rootLayout, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.aspectLayout = aspectLayout;
    this.description = description;
    this.rootLayout = rootLayout;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without attaching the
    // view yet; the add below does the attaching, and when attachToParent is true a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aspectLayout;
      AspectRatioFrameLayout aspectLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootLayout is the root cast rather than a lookup result, because findChildViewById
      // searches the root's descendants and not the root itself; a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new ActivityMediaPlayerBinding((FrameLayout) rootView, aspectLayout, description,
          rootLayout, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
