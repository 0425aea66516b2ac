/*
 * View binding for activity_microlesson_player: bind looks up a video view, three MathJaxView
 * panels, a button, an image and a text view under a DrawerLayout root and hands them to the
 * private constructor. The inflate overloads inflate the layout and delegate to bind, and any
 * absent child makes bind throw NullPointerException naming that id's resource.
 */
package org.nornevan.weike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.taurus.playerbase.widget.BaseVideoView;

import org.nornevan.weike.R;
import org.nornevan.weike.view.MathJaxView;

public final class ActivityMicrolessonPlayerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final BaseVideoView videoView;

  @NonNull
  public final MathJaxView wvAnalysis;

  @NonNull
  public final MathJaxView wvAnswer;

  @NonNull
  public final MathJaxView wvQuestion;

  /**
   * Private, so instances come only from bind once all views are found.
   */
  private ActivityMicrolessonPlayerBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnDetails, @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivCollect,
      @NonNull TextView tvKnowledge, @NonNull BaseVideoView videoView,
      @NonNull MathJaxView wvAnalysis, @NonNull MathJaxView wvAnswer,
      @NonNull MathJaxView wvQuestion) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.drawerLayout = drawerLayout;
    this.ivCollect = ivCollect;
    this.tvKnowledge = tvKnowledge;
    this.videoView = videoView;
    this.wvAnalysis = wvAnalysis;
    this.wvAnswer = wvAnswer;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrolessonPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicrolessonPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added below when attachToParent is
    // set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_microlesson_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrolessonPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error below can name it.
    int id;
    missingId: {
      // btnDetails is looked up before the root cast, so a missing btnDetails is reported even
      // when the root is not a DrawerLayout.
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      // drawerLayout is the root itself, not a child lookup; a root of another type throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tvKnowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.videoView;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wvAnalysis;
      // The three MathJaxView fields differ only by id; the first missing one, in this order, is
      // the one reported.
      MathJaxView wvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (wvAnalysis == null) {
        break missingId;
      }

      id = R.id.wvAnswer;
      MathJaxView wvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wvAnswer == null) {
        break missingId;
      }

      id = R.id.wvQuestion;
      MathJaxView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView is passed both as the root and as
      // drawerLayout.
      return new ActivityMicrolessonPlayerBinding((DrawerLayout) rootView, btnDetails, drawerLayout,
          ivCollect, tvKnowledge, videoView, wvAnalysis, wvAnswer, wvQuestion);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
