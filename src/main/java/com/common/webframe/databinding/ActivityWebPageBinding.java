/*
 * Binds the activity_web_page layout, whose only required child is a FrameLayout container.
 * inflate creates the root unattached and optionally adds it to the parent before bind. bind finds
 * the container by id or throws with its resource name.
 */
package com.common.webframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.webframe.R;

/**
 * View binding for activity_web_page.
 */
public final class ActivityWebPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flWebContainer;

  private ActivityWebPageBinding(LinearLayout rootView,
      FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    // parent must be non-null when attaching, since the root is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new ActivityWebPageBinding((LinearLayout) rootView, flWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
