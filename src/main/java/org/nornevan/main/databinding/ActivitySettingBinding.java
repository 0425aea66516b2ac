/*
 * Binds the six views of activity_setting: a back row, two radio buttons, a radio group, a logout
 * label and a view pager. inflate produces the view tree and delegates to bind, which searches for
 * each id in turn and constructs the binding once all six are present; otherwise it throws with
 * the name of the first missing id. The binding holds no state beyond these references.
 */
package org.nornevan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of activity_setting (the form the view binding generator writes).
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be one, or the assignment from
   * findChildViewById fails at run time with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutSettingBack;

  @NonNull
  public final RadioButton rbSettingPersonal;

  @NonNull
  public final RadioButton rbSettingSystem;

  @NonNull
  public final RadioGroup rgSettingTab;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSettingBack,
      @NonNull RadioButton rbSettingPersonal,
      @NonNull RadioButton rbSettingSystem,
      @NonNull RadioGroup rgSettingTab,
      @NonNull TextView tvLogout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutSettingBack = layoutSettingBack;
    this.rbSettingPersonal = rbSettingPersonal;
    this.rbSettingSystem = rbSettingSystem;
    this.rgSettingTab = rgSettingTab;
    this.tvLogout = tvLogout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached, ready for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the returned view is the layout root, which bind casts to LinearLayout;
    // attaching follows through addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id first, so falling out of this block identifies exactly which lookup
    // returned null.
    missingId: {
      id = R.id.layout_setting_back;
      LinearLayout layoutSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingBack == null) {
        break missingId;
      }

      id = R.id.rb_setting_personal;
      RadioButton rbSettingPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbSettingPersonal == null) {
        break missingId;
      }

      id = R.id.rb_setting_system;
      RadioButton rbSettingSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbSettingSystem == null) {
        break missingId;
      }

      id = R.id.rg_setting_tab;
      RadioGroup rgSettingTab = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingTab == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout throws ClassCastException
      // here, after every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, layoutSettingBack, rbSettingPersonal, rbSettingSystem, rgSettingTab, tvLogout, viewPager);
    }
    // getResourceName gives a readable name for the failed id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
