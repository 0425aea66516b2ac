/*
 * Wraps the activity_work_videoplayer layout, a LinearLayout root holding one BaseVideoView. The
 * inflate methods build the layout and pass it to bind, which looks up that single view and throws
 * a NullPointerException naming its ID when it is absent.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.taurus.playerbase.widget.BaseVideoView;

import org.nornevan.work.R;

public final class ActivityWorkVideoplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind never creates a binding without it.
   */
  @NonNull
  public final BaseVideoView videoView;

  private ActivityWorkVideoplayerBinding(@NonNull LinearLayout rootView,
      @NonNull BaseVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root, which bind casts to
    // LinearLayout. Attaching to parent, which must then be non-null, is done afterwards.
    View root = inflater.inflate(R.layout.activity_work_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkVideoplayerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.videoView;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityWorkVideoplayerBinding((LinearLayout) rootView, videoView);
    }
    // Reached only when the videoView lookup returned null, so id always holds R.id.videoView
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
