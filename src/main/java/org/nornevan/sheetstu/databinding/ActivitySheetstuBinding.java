/*
 * Binds activity_sheetstu: a LinearLayout root with a time TextView, an AudioPlayer view, a topic
 * TextView, a RelativeLayout body and a ViewPager. bind looks up these five ids in that order and
 * builds the binding only when all are present, so every public field is non-null. The first id
 * not found ends the search and is named in a NullPointerException.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import org.nornevan.sheetstu.R;
import org.nornevan.sheetstu.view.AudioPlayer;

/**
 * View binding for activity_sheetstu.
 */
public final class ActivitySheetstuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTime;

  public final AudioPlayer audioPlayer;

  public final TextView tvViewTopic;

  public final RelativeLayout layoutBody;

  public final ViewPager viewPager;

  private ActivitySheetstuBinding(LinearLayout rootView,
      TextView tvTime,
      AudioPlayer audioPlayer,
      TextView tvViewTopic,
      RelativeLayout layoutBody,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.audioPlayer = audioPlayer;
    this.tvViewTopic = tvViewTopic;
    this.layoutBody = layoutBody;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySheetstuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySheetstuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent decides the single addView below, and
    // when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sheetstu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySheetstuBinding bind(View rootView) {
    int id;
    // Because id is updated before every lookup, a missing audio_player breaks out with id equal
    // to R.id.audio_player, and the three later views are not searched.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.audio_player;
      // The lookup's generic result is cast on assignment, so a view with this id but of another
      // class fails here with a ClassCastException rather than returning null.
      AudioPlayer audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.tv_view_topic;
      TextView tvViewTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTopic == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySheetstuBinding((LinearLayout) rootView, tvTime, audioPlayer, tvViewTopic, layoutBody, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
