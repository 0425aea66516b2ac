/*
 * Binds the res_player_layout_controller_cover layout: a RelativeLayout root holding ten required
 * views, namely two SeekBars, top and bottom LinearLayout containers, three ImageViews and three
 * TextViews. inflate creates the tree, and bind resolves each child in the order the fields are
 * declared. It stops at the first absent child and reports its resource name in a
 * NullPointerException. Every view is a final public field, so all ten are non-null once
 * construction succeeds.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.R;

public final class ResPlayerLayoutControllerCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held separately from coverPlayerControllerSeekBar. The two are found under different ids, so
   * callers must pick the right one.
   */
  @NonNull
  public final SeekBar coverBottomSeekBar;

  /**
   * Resolved from the root like every other field. The search covers all descendants, so whether
   * other views are nested inside this container does not affect their lookup.
   */
  @NonNull
  public final LinearLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final ImageView coverPlayerControllerImageViewBackIcon;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewSwitchScreen;

  @NonNull
  public final SeekBar coverPlayerControllerSeekBar;

  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewTotalTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewVideoTitle;

  @NonNull
  public final LinearLayout coverPlayerControllerTopContainer;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * argument order must match the call in bind, because several parameters share a type and a swap
   * would still compile.
   */
  private ResPlayerLayoutControllerCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar coverBottomSeekBar,
      @NonNull LinearLayout coverPlayerControllerBottomContainer,
      @NonNull ImageView coverPlayerControllerImageViewBackIcon,
      @NonNull ImageView coverPlayerControllerImageViewPlayState,
      @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
      @NonNull SeekBar coverPlayerControllerSeekBar,
      @NonNull TextView coverPlayerControllerTextViewCurrTime,
      @NonNull TextView coverPlayerControllerTextViewTotalTime,
      @NonNull TextView coverPlayerControllerTextViewVideoTitle,
      @NonNull LinearLayout coverPlayerControllerTopContainer) {
    this.rootView = rootView;
    this.coverBottomSeekBar = coverBottomSeekBar;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
    this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
    this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
    this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
    this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
    this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
    this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResPlayerLayoutControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPlayerLayoutControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given. The parent only supplies layout params, and
    // attaching is done by the check below.
    View root = inflater.inflate(R.layout.res_player_layout_controller_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPlayerLayoutControllerCoverBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a break leaves the block it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups proceed in declaration order, so if several views are absent only the earliest one
      // in this sequence is reported.
      id = R.id.cover_bottom_seek_bar;
      SeekBar coverBottomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (coverBottomSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_bottom_container;
      LinearLayout coverPlayerControllerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerBottomContainer == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_back_icon;
      ImageView coverPlayerControllerImageViewBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewBackIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_play_state;
      ImageView coverPlayerControllerImageViewPlayState = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewPlayState == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_image_view_switch_screen;
      ImageView coverPlayerControllerImageViewSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerImageViewSwitchScreen == null) {
        break missingId;
      }

      // The generic lookup casts whatever view carries this id. A view of another type under it
      // fails with ClassCastException rather than the missing-ID error.
      id = R.id.cover_player_controller_seek_bar;
      SeekBar coverPlayerControllerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_curr_time;
      TextView coverPlayerControllerTextViewCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTextViewCurrTime == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_total_time;
      TextView coverPlayerControllerTextViewTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTextViewTotalTime == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_text_view_video_title;
      TextView coverPlayerControllerTextViewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTextViewVideoTitle == null) {
        break missingId;
      }

      // Last lookup. The block's return is reached only after it succeeds, so a partly found set
      // of views never yields a binding.
      id = R.id.cover_player_controller_top_container;
      LinearLayout coverPlayerControllerTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTopContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. With three ImageViews and
      // three TextViews of matching types, the compiler cannot catch a transposed pair.
      return new ResPlayerLayoutControllerCoverBinding((RelativeLayout) rootView, coverBottomSeekBar,
          coverPlayerControllerBottomContainer, coverPlayerControllerImageViewBackIcon,
          coverPlayerControllerImageViewPlayState, coverPlayerControllerImageViewSwitchScreen,
          coverPlayerControllerSeekBar, coverPlayerControllerTextViewCurrTime,
          coverPlayerControllerTextViewTotalTime, coverPlayerControllerTextViewVideoTitle,
          coverPlayerControllerTopContainer);
    }
    // Example: if the first seven views are found but cover_player_controller_text_view_total_time
    // is missing, id holds that id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
