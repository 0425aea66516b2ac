/*
 * Binds the status dialog layout, a RelativeLayout root, to twenty-one typed child references:
 * five linear layouts, four buttons, ten text views and two plain views. inflate builds the tree
 * and passes its root to bind, which looks up each child by id in a fixed order and either returns
 * a fully populated binding or throws naming the first id it could not find. Every field is final
 * and set once in the private constructor, which only bind calls, so a binding never holds a
 * partial set of views.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;

public final class LayoutStatusDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnClearBeat;

  @NonNull
  public final Button btnClearCommand;

  @NonNull
  public final Button btnClearFile;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout layoutBeat;

  @NonNull
  public final LinearLayout layoutCommand;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvCurrCommand;

  @NonNull
  public final TextView tvCurrFile;

  @NonNull
  public final TextView tvCurrWifi;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentIp;

  @NonNull
  public final TextView tvTeacherIp;

  @NonNull
  public final TextView tvTrueName;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private so instances come only from bind after every argument was found; the parameter order
   * must match the call in bind exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private LayoutStatusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull LinearLayout bottomLayout,
      @NonNull Button btnClearBeat, @NonNull Button btnClearCommand, @NonNull Button btnClearFile,
      @NonNull Button btnClose, @NonNull LinearLayout layoutBeat, @NonNull LinearLayout layoutCommand,
      @NonNull LinearLayout layoutStatus, @NonNull TextView tvBeat, @NonNull TextView tvCommand,
      @NonNull TextView tvCurrCommand, @NonNull TextView tvCurrFile, @NonNull TextView tvCurrWifi,
      @NonNull TextView tvSpeed, @NonNull TextView tvStatus, @NonNull TextView tvStudentIp,
      @NonNull TextView tvTeacherIp, @NonNull TextView tvTrueName, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.bottomLayout = bottomLayout;
    this.btnClearBeat = btnClearBeat;
    this.btnClearCommand = btnClearCommand;
    this.btnClearFile = btnClearFile;
    this.btnClose = btnClose;
    this.layoutBeat = layoutBeat;
    this.layoutCommand = layoutCommand;
    this.layoutStatus = layoutStatus;
    this.tvBeat = tvBeat;
    this.tvCommand = tvCommand;
    this.tvCurrCommand = tvCurrCommand;
    this.tvCurrFile = tvCurrFile;
    this.tvCurrWifi = tvCurrWifi;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvStudentIp = tvStudentIp;
    this.tvTeacherIp = tvTeacherIp;
    this.tvTrueName = tvTrueName;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was inflated or passed to bind, already typed as RelativeLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root gets no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve against it; attaching is always left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.layout_status_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // missing view.
    int id;
    // Breaking out of this block is the single failure path and the return inside it the single
    // success path, so the code after the block runs only when a lookup came back null.
    missingId: {
      id = R.id.belowLayout;
      // Lookups run top to bottom in this order, so if, say, both tvSpeed and view1 are absent, id
      // holds R.id.tvSpeed at the break and that is the name reported.
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnClearBeat;
      Button btnClearBeat = ViewBindings.findChildViewById(rootView, id);
      if (btnClearBeat == null) {
        break missingId;
      }

      id = R.id.btnClearCommand;
      Button btnClearCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCommand == null) {
        break missingId;
      }

      id = R.id.btnClearFile;
      Button btnClearFile = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFile == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutBeat;
      LinearLayout layoutBeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeat == null) {
        break missingId;
      }

      id = R.id.layoutCommand;
      LinearLayout layoutCommand = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommand == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvBeat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvCurrCommand;
      TextView tvCurrCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCommand == null) {
        break missingId;
      }

      id = R.id.tvCurrFile;
      TextView tvCurrFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrFile == null) {
        break missingId;
      }

      id = R.id.tvCurrWifi;
      TextView tvCurrWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrWifi == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStudentIp;
      TextView tvStudentIp = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentIp == null) {
        break missingId;
      }

      id = R.id.tvTeacherIp;
      TextView tvTeacherIp = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIp == null) {
        break missingId;
      }

      id = R.id.tvTrueName;
      TextView tvTrueName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout raises
      // ClassCastException here, only after all twenty-one children were found.
      return new LayoutStatusDialogBinding((RelativeLayout) rootView, belowLayout, bottomLayout,
          btnClearBeat, btnClearCommand, btnClearFile, btnClose, layoutBeat, layoutCommand,
          layoutStatus, tvBeat, tvCommand, tvCurrCommand, tvCurrFile, tvCurrWifi, tvSpeed, tvStatus,
          tvStudentIp, tvTeacherIp, tvTrueName, view, view1);
    }
    // Converts the numeric id of the first null lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout lacking any required child can never yield a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
