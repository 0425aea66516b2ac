/*
 * Holds typed references to the views of the gesture cover layout: a RelativeLayout root plus
 * three groups, where brightness and volume each have a LinearLayout box with an icon and a text,
 * and fast-forward has a box with two texts. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up all nine required children by ID and only
 * then builds the instance through the private constructor. A missing child makes bind throw, so a
 * partly filled binding is never returned, and the final fields tie each binding to one fixed
 * tree.
 */
package com.common.res.databinding;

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

import com.common.res.R;

public final class ResPlayerLayoutGestureCoverBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coverPlayerGestureOperationBrightnessBox;

  @NonNull
  public final ImageView coverPlayerGestureOperationBrightnessIcon;

  @NonNull
  public final TextView coverPlayerGestureOperationBrightnessText;

  @NonNull
  public final LinearLayout coverPlayerGestureOperationFastForwardBox;

  @NonNull
  public final TextView coverPlayerGestureOperationFastForwardTextViewProgressTime;

  @NonNull
  public final TextView coverPlayerGestureOperationFastForwardTextViewStepTime;

  @NonNull
  public final LinearLayout coverPlayerGestureOperationVolumeBox;

  @NonNull
  public final ImageView coverPlayerGestureOperationVolumeIcon;

  @NonNull
  public final TextView coverPlayerGestureOperationVolumeText;

  private ResPlayerLayoutGestureCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coverPlayerGestureOperationBrightnessBox,
      @NonNull ImageView coverPlayerGestureOperationBrightnessIcon,
      @NonNull TextView coverPlayerGestureOperationBrightnessText,
      @NonNull LinearLayout coverPlayerGestureOperationFastForwardBox,
      @NonNull TextView coverPlayerGestureOperationFastForwardTextViewProgressTime,
      @NonNull TextView coverPlayerGestureOperationFastForwardTextViewStepTime,
      @NonNull LinearLayout coverPlayerGestureOperationVolumeBox,
      @NonNull ImageView coverPlayerGestureOperationVolumeIcon,
      @NonNull TextView coverPlayerGestureOperationVolumeText) {
    this.rootView = rootView;
    this.coverPlayerGestureOperationBrightnessBox = coverPlayerGestureOperationBrightnessBox;
    this.coverPlayerGestureOperationBrightnessIcon = coverPlayerGestureOperationBrightnessIcon;
    this.coverPlayerGestureOperationBrightnessText = coverPlayerGestureOperationBrightnessText;
    this.coverPlayerGestureOperationFastForwardBox = coverPlayerGestureOperationFastForwardBox;
    this.coverPlayerGestureOperationFastForwardTextViewProgressTime = coverPlayerGestureOperationFastForwardTextViewProgressTime;
    this.coverPlayerGestureOperationFastForwardTextViewStepTime = coverPlayerGestureOperationFastForwardTextViewStepTime;
    this.coverPlayerGestureOperationVolumeBox = coverPlayerGestureOperationVolumeBox;
    this.coverPlayerGestureOperationVolumeIcon = coverPlayerGestureOperationVolumeIcon;
    this.coverPlayerGestureOperationVolumeText = coverPlayerGestureOperationVolumeText;
  }

  /**
   * Narrows the return type of the interface method, so callers get the RelativeLayout without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResPlayerLayoutGestureCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params written on the root in the XML are not
    // resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPlayerLayoutGestureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, because true would make inflate return the
    // parent instead of the new root, and bind would then search the wrong view. The parent is
    // still passed so the root gets layout params made for it. Attaching happens in addView just
    // below.
    View root = inflater.inflate(R.layout.res_player_layout_gesture_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPlayerLayoutGestureCoverBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup that finds nothing breaks out of this block and skips the constructor. Lookups
    // run in field order, so only the first missing view is reported. For example, if the
    // brightness box is found but its icon is not, id holds the icon's ID when control reaches the
    // throw.
    missingId: {
      id = R.id.cover_player_gesture_operation_brightness_box;
      LinearLayout coverPlayerGestureOperationBrightnessBox = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationBrightnessBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_brightness_icon;
      ImageView coverPlayerGestureOperationBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_brightness_text;
      TextView coverPlayerGestureOperationBrightnessText = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationBrightnessText == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_box;
      LinearLayout coverPlayerGestureOperationFastForwardBox = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationFastForwardBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time;
      TextView coverPlayerGestureOperationFastForwardTextViewProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationFastForwardTextViewProgressTime == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_text_view_step_time;
      TextView coverPlayerGestureOperationFastForwardTextViewStepTime = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationFastForwardTextViewStepTime == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_box;
      LinearLayout coverPlayerGestureOperationVolumeBox = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationVolumeBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_icon;
      ImageView coverPlayerGestureOperationVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationVolumeIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_text;
      TextView coverPlayerGestureOperationVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerGestureOperationVolumeText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root given to bind to
      // be a RelativeLayout, and any other root type throws ClassCastException here.
      return new ResPlayerLayoutGestureCoverBinding((RelativeLayout) rootView,
          coverPlayerGestureOperationBrightnessBox, coverPlayerGestureOperationBrightnessIcon,
          coverPlayerGestureOperationBrightnessText, coverPlayerGestureOperationFastForwardBox,
          coverPlayerGestureOperationFastForwardTextViewProgressTime,
          coverPlayerGestureOperationFastForwardTextViewStepTime,
          coverPlayerGestureOperationVolumeBox, coverPlayerGestureOperationVolumeIcon,
          coverPlayerGestureOperationVolumeText);
    }
    // Turns the numeric ID into its resource name for the message. getResourceName itself throws
    // if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
