/*
 * Binds fragment_personal, a LinearLayout-rooted tree with an avatar image and seven text labels.
 * Both inflate overloads lead into bind, which searches for each id in declared order and
 * constructs the binding only if every one is found. The first absent id is named in the thrown
 * NullPointerException.
 */
package org.nornevan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.main.R;

/**
 * View binding of fragment_personal (the form the view binding generator writes).
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvClassname;

  /**
   * tvFullnameBig and tvFullnameSmall are separate views with separate ids; the binding does not
   * link their contents.
   */
  @NonNull
  public final TextView tvFullnameBig;

  @NonNull
  public final TextView tvFullnameSmall;

  @NonNull
  public final TextView tvGendername;

  @NonNull
  public final TextView tvSchoolname;

  @NonNull
  public final TextView tvTermname;

  @NonNull
  public final TextView tvUsername;

  private FragmentPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvClassname,
      @NonNull TextView tvFullnameBig,
      @NonNull TextView tvFullnameSmall,
      @NonNull TextView tvGendername,
      @NonNull TextView tvSchoolname,
      @NonNull TextView tvTermname,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvClassname = tvClassname;
    this.tvFullnameBig = tvFullnameBig;
    this.tvFullnameSmall = tvFullnameSmall;
    this.tvGendername = tvGendername;
    this.tvSchoolname = tvSchoolname;
    this.tvTermname = tvTermname;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root rather than the parent; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so leaving the block leaves it on the lookup that failed;
    // for example, a missing tv_termname skips the tv_username lookup and reports tv_termname.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.tv_fullname_big;
      TextView tvFullnameBig = ViewBindings.findChildViewById(rootView, id);
      if (tvFullnameBig == null) {
        break missingId;
      }

      id = R.id.tv_fullname_small;
      TextView tvFullnameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvFullnameSmall == null) {
        break missingId;
      }

      id = R.id.tv_gendername;
      TextView tvGendername = ViewBindings.findChildViewById(rootView, id);
      if (tvGendername == null) {
        break missingId;
      }

      id = R.id.tv_schoolname;
      TextView tvSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolname == null) {
        break missingId;
      }

      id = R.id.tv_termname;
      TextView tvTermname = ViewBindings.findChildViewById(rootView, id);
      if (tvTermname == null) {
        break missingId;
      }

      // Looked up last; it is reached only when the seven earlier views were all found.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The argument order must match the constructor's; seven TextView parameters share a type,
      // so a swap compiles and binds the wrong labels.
      return new FragmentPersonalBinding((LinearLayout) rootView, ivAvatar, tvClassname, tvFullnameBig, tvFullnameSmall, tvGendername, tvSchoolname, tvTermname, tvUsername);
    }
    // Uses the root's resources to turn the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
