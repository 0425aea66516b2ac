/*
 * Holds typed references to the views of the item_message_list layout, whose root is a
 * HorizontalScrollView. Callers either inflate the layout through an inflate overload or hand an
 * existing view tree to bind. Both paths end in bind, which resolves each required child by id and
 * passes them all to the private constructor. A failed lookup aborts with a NullPointerException
 * naming the missing resource, so any binding that is returned has every field non-null.
 */
package org.nornevan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.main.R;

/**
 * Instances come only from bind, and all fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ItemMessageListBinding implements ViewBinding {
  /**
   * Same object as hsvContainer, since bind uses the root view for both.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvContainer;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final LinearLayout llMessageType;

  /**
   * Found by id among the children, unlike rootView and hsvContainer, which are the root itself.
   */
  @NonNull
  public final LinearLayout rlRootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageEndTime;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ItemMessageListBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvContainer, @NonNull ImageView ivMessageTips,
      @NonNull ImageView ivMessageType, @NonNull LinearLayout llMessageType,
      @NonNull LinearLayout rlRootView, @NonNull TextView tvDelete,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageEndTime,
      @NonNull TextView tvMessageName, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.hsvContainer = hsvContainer;
    this.ivMessageTips = ivMessageTips;
    this.ivMessageType = ivMessageType;
    this.llMessageType = llMessageType;
    this.rlRootView = rlRootView;
    this.tvDelete = tvDelete;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageEndTime = tvMessageEndTime;
    this.tvMessageName = tvMessageName;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it only supplies layout
   * parameters, and attaching happens afterwards through addView. A true attachToParent with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stores each id in id before its lookup, so the
   * first null result breaks out of the labelled block with id naming that view. A root that is
   * not a HorizontalScrollView fails the first cast with ClassCastException before any lookup.
   */
  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      HorizontalScrollView hsvContainer = (HorizontalScrollView) rootView;

      id = R.id.iv_message_tips;
      ImageView ivMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTips == null) {
        break missingId;
      }

      id = R.id.iv_message_type;
      ImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.ll_message_type;
      LinearLayout llMessageType = ViewBindings.findChildViewById(rootView, id);
      if (llMessageType == null) {
        break missingId;
      }

      id = R.id.rl_root_view;
      LinearLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_end_time;
      TextView tvMessageEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEndTime == null) {
        break missingId;
      }

      id = R.id.tv_message_name;
      TextView tvMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageName == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new ItemMessageListBinding((HorizontalScrollView) rootView, hsvContainer, ivMessageTips,
          ivMessageType, llMessageType, rlRootView, tvDelete, tvMessageContent, tvMessageEndTime,
          tvMessageName, tvMessageTime, tvMessageTitle);
    }
    // Reached only through a break, this turns the failing id into its full resource name, for
    // example one ending in id/tv_delete when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
