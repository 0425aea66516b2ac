/*
 * Binds the activity_discuss layout: five buttons, three RelativeLayout sections, a forum title
 * TextView and a webview under a RelativeLayout root. inflate builds the tree, and bind resolves
 * each child by id in a fixed order, then passes all of them to the private constructor. The first
 * child not found stops the search, and its resource name goes into the thrown
 * NullPointerException, so later ids are never checked. The holder keeps only final references and
 * adds no listeners or state.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityDiscussBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnText;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvForumTitle;

  /**
   * This WebView is the imported SDK class, not the android.webkit.WebView used by the vote
   * layout.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, and only bind calls it after all ten children are found, so no field is null.
   */
  private ActivityDiscussBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAudio,
      @NonNull Button btnImage, @NonNull Button btnRefresh, @NonNull Button btnText,
      @NonNull Button btnVideo, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvForumTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnImage = btnImage;
    this.btnRefresh = btnRefresh;
    this.btnText = btnText;
    this.btnVideo = btnVideo;
    this.layoutBottom = layoutBottom;
    this.layoutToolbar = layoutToolbar;
    this.rlTitle = rlTitle;
    this.tvForumTitle = tvForumTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so the root joins the parent only
    // on request. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so an id set on the root itself would not
      // count.
      id = R.id.btnAudio;
      Button btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded.
      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnText;
      Button btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvForumTitle;
      TextView tvForumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForumTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise it throws ClassCastException.
      return new ActivityDiscussBinding((RelativeLayout) rootView, btnAudio, btnImage, btnRefresh,
          btnText, btnVideo, layoutBottom, layoutToolbar, rlTitle, tvForumTitle, webview);
    }
    // getResourceName gives the full name, such as com.nornevan.hdkt:id/btnAudio.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a layout mismatch rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
