/*
 * Holds typed references to the views of the activity_config layout. inflate creates the layout
 * unattached, adds it to the parent only when asked, then hands the root to bind. bind looks up
 * the URL field, the open button and the list by id, and throws naming the first id it cannot
 * find.
 */
package com.common.webframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.webframe.R;

/**
 * View binding for activity_config.
 */
public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Cast from the inflated root, so the layout's top element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final EditText etUrlContent;

  public final Button btnOpenWeb;

  public final RecyclerView recyclerView;

  private ActivityConfigBinding(LinearLayout rootView,
      EditText etUrlContent,
      Button btnOpenWeb,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etUrlContent = etUrlContent;
    this.btnOpenWeb = btnOpenWeb;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityConfigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConfigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      // The root is inflated with attach false and added here, so parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConfigBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id holding the missing view's id,
    // which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.et_url_content;
      EditText etUrlContent = ViewBindings.findChildViewById(rootView, id);
      if (etUrlContent == null) {
        break missingId;
      }

      id = R.id.btn_open_web;
      Button btnOpenWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWeb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityConfigBinding((LinearLayout) rootView, etUrlContent, btnOpenWeb, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
