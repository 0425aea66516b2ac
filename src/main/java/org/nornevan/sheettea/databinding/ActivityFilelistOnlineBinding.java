/*
 * Wraps the activity_filelist_online layout so callers get typed access to its views. inflate
 * builds the view tree from that resource and passes its root to bind. bind looks up five child
 * views by id and stores them, with the root, in final fields. A layout that lacks any of those
 * ids fails inside bind, not later when the view is first used.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.nornevan.sheettea.R;

/**
 * The constructor is private, so instances come only from bind. Each field is assigned once and is
 * non-null once construction finishes.
 */
public final class ActivityFilelistOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout layoutScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvAddress;

  private ActivityFilelistOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull RelativeLayout layoutScan, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.layoutScan = layoutScan;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilelistOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilelistOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching. The parent still supplies layout params,
    // and the inflater returns the inflated root rather than the parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.activity_filelist_online, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilelistOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      RelativeLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityFilelistOnlineBinding((LinearLayout) rootView, ivScan, layoutScan,
          recyclerView, refreshlayout, tvAddress);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/iv_scan, so the
    // message names the missing view. For example, a layout without iv_scan fails here before any
    // other id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
