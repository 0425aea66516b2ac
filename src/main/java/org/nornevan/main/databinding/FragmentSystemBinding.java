/*
 * Holds typed references to the root LinearLayout of fragment_system and its seven TextViews, so
 * callers can read these views without looking them up again. Either inflate overload creates the
 * layout and passes the new root to bind. bind finds each view by id in a fixed order and builds
 * the binding only when every one is present; otherwise it throws, naming the first id it could
 * not find.
 */
package org.nornevan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.main.R;

/**
 * View binding of fragment_system (the form the view binding generator writes).
 */
public final class FragmentSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvFileip;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvServerip;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebip;

  private FragmentSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChannel,
      @NonNull TextView tvFileip,
      @NonNull TextView tvFullname,
      @NonNull TextView tvScreen,
      @NonNull TextView tvServerip,
      @NonNull TextView tvVersion,
      @NonNull TextView tvWebip) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
    this.tvFileip = tvFileip;
    this.tvFullname = tvFullname;
    this.tvScreen = tvScreen;
    this.tvServerip = tvServerip;
    this.tvVersion = tvVersion;
    this.tvWebip = tvWebip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it.
    // Attaching stays false here and is done below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.fragment_system, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was
    // missing. For example, if tv_fileip is absent, id is R.id.tv_fileip and the views after it
    // are never looked up.
    missingId: {
      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_fileip;
      TextView tvFileip = ViewBindings.findChildViewById(rootView, id);
      if (tvFileip == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_serverip;
      TextView tvServerip = ViewBindings.findChildViewById(rootView, id);
      if (tvServerip == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_webip;
      TextView tvWebip = ViewBindings.findChildViewById(rootView, id);
      if (tvWebip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other view type fails here with
      // a ClassCastException.
      return new FragmentSystemBinding((LinearLayout) rootView, tvChannel, tvFileip, tvFullname, tvScreen, tvServerip, tvVersion, tvWebip);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
