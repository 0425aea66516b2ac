/*
 * Binds the activity_work_answer layout, eight views below its LinearLayout root: tv_index and
 * tv_time, an AudioPlayer, the layout_body RelativeLayout, a ViewPager, a layout_bottom
 * LinearLayout and two Buttons, iv_work_left and iv_work_right. inflate produces the root and
 * defers to bind, which looks the ids up in that order and creates the binding only when all eight
 * exist, so callers can use every field without null checks.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import org.nornevan.work.R;
import org.nornevan.work.view.AudioPlayer;

/**
 * View binding for activity_work_answer.
 */
public final class ActivityWorkAnswerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvIndex;

  public final TextView tvTime;

  public final AudioPlayer audioPlayer;

  public final RelativeLayout layoutBody;

  public final ViewPager viewPager;

  public final LinearLayout layoutBottom;

  public final Button ivWorkLeft;

  public final Button ivWorkRight;

  private ActivityWorkAnswerBinding(LinearLayout rootView,
      TextView tvIndex,
      TextView tvTime,
      AudioPlayer audioPlayer,
      RelativeLayout layoutBody,
      ViewPager viewPager,
      LinearLayout layoutBottom,
      Button ivWorkLeft,
      Button ivWorkRight) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvTime = tvTime;
    this.audioPlayer = audioPlayer;
    this.layoutBody = layoutBody;
    this.viewPager = viewPager;
    this.layoutBottom = layoutBottom;
    this.ivWorkLeft = ivWorkLeft;
    this.ivWorkRight = ivWorkRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWorkAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWorkAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the root's layout params for that parent;
    // the addView below attaches it when asked, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_work_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWorkAnswerBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's id; the block otherwise ends by
    // returning, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.audio_player;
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.iv_work_left;
      // Typed as Button: the lookup throws ClassCastException if the view with this id is of
      // another class.
      Button ivWorkLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLeft == null) {
        break missingId;
      }

      id = R.id.iv_work_right;
      Button ivWorkRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkRight == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after all lookups, so a root of another type fails
      // only when every id was found.
      return new ActivityWorkAnswerBinding((LinearLayout) rootView, tvIndex, tvTime, audioPlayer, layoutBody, viewPager, layoutBottom, ivWorkLeft, ivWorkRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
