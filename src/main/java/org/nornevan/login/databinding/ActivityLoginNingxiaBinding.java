/*
 * Binds the single WebView of the activity_login_ningxia layout: inflate creates the tree and
 * hands its root to bind, which returns the binding only if a child with the webView id exists and
 * otherwise throws with that id's resource name.
 */
package org.nornevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.nornevan.login.R;

/**
 * View binding for activity_login_ningxia.
 */
public final class ActivityLoginNingxiaBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  private ActivityLoginNingxiaBinding(FrameLayout rootView,
      WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginNingxiaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginNingxiaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root; a true flag with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_login_ningxia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginNingxiaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityLoginNingxiaBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
