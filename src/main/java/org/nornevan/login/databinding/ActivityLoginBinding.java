/*
 * Gives typed references to the views of the activity_login layout so callers avoid repeated
 * lookups. Either inflate overload creates the view tree and hands its root to bind. bind looks up
 * nine child views by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first missing id. Fields are set once in the private
 * constructor, so one binding always reflects one inflated tree.
 */
package org.nornevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.nornevan.login.R;

/**
 * View binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, which casts it to FrameLayout, so binding a tree with another
   * root type fails with ClassCastException.
   */
  private final FrameLayout rootView;

  public final View viewSwitch;

  public final ImageView ivLogo;

  public final EditText etUsername;

  public final EditText etPassword;

  public final TextView tvSite;

  public final CheckBox cbSavePwd;

  public final Button btnLogin;

  public final TextView tvSetting;

  public final TextView tvSyncTime;

  private ActivityLoginBinding(FrameLayout rootView,
      View viewSwitch,
      ImageView ivLogo,
      EditText etUsername,
      EditText etPassword,
      TextView tvSite,
      CheckBox cbSavePwd,
      Button btnLogin,
      TextView tvSetting,
      TextView tvSyncTime) {
    this.rootView = rootView;
    this.viewSwitch = viewSwitch;
    this.ivLogo = ivLogo;
    this.etUsername = etUsername;
    this.etPassword = etPassword;
    this.tvSite = tvSite;
    this.cbSavePwd = cbSavePwd;
    this.btnLogin = btnLogin;
    this.tvSetting = tvSetting;
    this.tvSyncTime = tvSyncTime;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without a parent to resolve its
    // layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent; attaching is done with addView instead, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the lookup
    // that failed; with two views missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.viewSwitch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.cbSavePwd;
      CheckBox cbSavePwd = ViewBindings.findChildViewById(rootView, id);
      if (cbSavePwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSyncTime;
      TextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, viewSwitch, ivLogo, etUsername, etPassword, tvSite, cbSavePwd, btnLogin, tvSetting, tvSyncTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
