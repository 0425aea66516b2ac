/*
 * Binds the fragment_web_page layout, a FrameLayout root holding one DWebView. inflate creates the
 * root unattached, adds it to parent only on request and passes it to bind. bind finds the
 * DWebView by id and throws naming that id when it is absent.
 */
package com.common.webframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.webframe.R;
import com.common.webframe.view.DWebView;

/**
 * View binding for fragment_web_page.
 */
public final class FragmentWebPageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final DWebView webView;

  private FragmentWebPageBinding(FrameLayout rootView,
      DWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentWebPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      // The result is assigned as a DWebView, so the view with id web_view must be one, or the
      // assignment fails with a cast error.
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentWebPageBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
