/*
 * Binds and releases the fragment's DropDownMenu. The constructor looks up the required view by id
 * and assigns ddmDiscuss, failing if it is missing or of another type. unbind clears the stored
 * target before the field, so a second unbind throws IllegalStateException.
 */
package com.fenbedor.taolun.business.discussfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.DropDownMenu;

public class DiscussFragment_ViewBinding implements Unbinder {
  private DiscussFragment target;

  @UiThread
  public DiscussFragment_ViewBinding(DiscussFragment target, View source) {
    this.target = target;

    target.ddmDiscuss = Utils.findRequiredViewAsType(source, R.id.ddm_discuss, "field 'ddmDiscuss'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddmDiscuss = null;
  }
}
