/*
 * Binds the activity_work_analyze layout: a LinearLayout root with two TextViews (tv_index,
 * tv_score), an AudioPlayer, a RelativeLayout body and a ViewPager. The inflate overloads build
 * the root and pass it to bind, which resolves the five ids one by one in that order and
 * constructs the binding only when all are found; the first absent id ends the search and is
 * reported by name in a NullPointerException.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import org.nornevan.work.R;
import org.nornevan.work.view.AudioPlayer;

/**
 * View binding for activity_work_analyze.
 */
public final class ActivityWorkAnalyzeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvIndex;

  public final TextView tvScore;

  public final AudioPlayer audioPlayer;

  public final RelativeLayout layoutBody;

  public final ViewPager viewPager;

  private ActivityWorkAnalyzeBinding(LinearLayout rootView,
      TextView tvIndex,
      TextView tvScore,
      AudioPlayer audioPlayer,
      RelativeLayout layoutBody,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.audioPlayer = audioPlayer;
    this.layoutBody = layoutBody;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWorkAnalyzeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWorkAnalyzeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.activity_work_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWorkAnalyzeBinding bind(View rootView) {
    int id;
    // Lookups run in field order; on the first null, the break skips the rest and id names that
    // view.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.audio_player;
      // The generic lookup is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view error.
      AudioPlayer audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all five views found.
      return new ActivityWorkAnalyzeBinding((LinearLayout) rootView, tvIndex, tvScore, audioPlayer, layoutBody, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
