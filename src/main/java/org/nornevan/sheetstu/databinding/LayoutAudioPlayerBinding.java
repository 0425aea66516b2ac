/*
 * Gives typed access to the root LinearLayout and to four children of one inflated layout: an
 * ImageView, a ProgressBar, and the begin and end TextViews. inflate delegates to bind, which
 * checks the four children in declaration order and stops at the first missing one. If several ids
 * are absent, only the earliest in that order is reported. All fields are final.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheetstu.R;

/**
 * View Binding для layout файла R.layout.layout_audio_player
 */
public final class LayoutAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  private LayoutAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlayPause, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBeginTime, @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.progressBar = progressBar;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs. When a
    // parent is given, it only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.layout_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw, with id holding the id being searched.
    // For example, if btn_play_pause and progress_bar resolve but tv_begin_time does not, the
    // message carries the tv_begin_time resource name and tv_end_time is never checked.
    missingId: {
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutAudioPlayerBinding((LinearLayout) rootView, btnPlayPause, progressBar,
          tvBeginTime, tvEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
