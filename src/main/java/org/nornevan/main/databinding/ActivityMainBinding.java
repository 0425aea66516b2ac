/*
 * Gives typed access to the twelve views of activity_main: three radio buttons and a radio group,
 * a view pager, an avatar image and six text labels. Callers inflate through either overload or
 * bind an existing tree. bind looks the views up in declaration order, keeping id on the current
 * one, and either constructs the binding or throws NullPointerException naming the first id not
 * found.
 */
package org.nornevan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.nornevan.main.R;

/**
 * View binding of activity_main (the form the view binding generator writes).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * rbHome, rbRoom and rbStudy are found independently of rgMainTab; the binding does not check
   * that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbRoom;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioGroup rgMainTab;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSetting;

  /**
   * Found last, so if it and an earlier view are both absent, the error names the earlier one.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull RadioButton rbHome,
      @NonNull RadioButton rbRoom,
      @NonNull RadioButton rbStudy,
      @NonNull RadioGroup rgMainTab,
      @NonNull TextView tvApp,
      @NonNull TextView tvClassname,
      @NonNull TextView tvFullname,
      @NonNull TextView tvLogout,
      @NonNull TextView tvMessage,
      @NonNull TextView tvSetting,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rbHome = rbHome;
    this.rbRoom = rbRoom;
    this.rbStudy = rbStudy;
    this.rgMainTab = rgMainTab;
    this.tvApp = tvApp;
    this.tvClassname = tvClassname;
    this.tvFullname = tvFullname;
    this.tvLogout = tvLogout;
    this.tvMessage = tvMessage;
    this.tvSetting = tvSetting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the view is returned detached, and its root layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout root; attaching happens afterwards
    // through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block instead of nested ifs: each break jumps to the error path with id already
    // set to the lookup that failed.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_room;
      RadioButton rbRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbRoom == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rg_main_tab;
      RadioGroup rgMainTab = ViewBindings.findChildViewById(rootView, id);
      if (rgMainTab == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the argument order must match the parameter list, since
      // several arguments share the TextView type and a swap would still compile.
      return new ActivityMainBinding((LinearLayout) rootView, ivAvatar, rbHome, rbRoom, rbStudy, rgMainTab, tvApp, tvClassname, tvFullname, tvLogout, tvMessage, tvSetting, viewPager);
    }
    // Example: if tv_logout is absent, id still holds R.id.tv_logout here, and the message ends
    // with its full resource name, of the form <package>:id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
