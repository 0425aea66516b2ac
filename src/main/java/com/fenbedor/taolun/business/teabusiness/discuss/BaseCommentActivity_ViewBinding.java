/*
 * Binds BaseCommentActivity's list and input bar fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, and each lookup throws when a view is
 * missing or has the wrong type.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.inputview.EasyInputBar;

public class BaseCommentActivity_ViewBinding implements Unbinder {
  private BaseCommentActivity target;

  public BaseCommentActivity_ViewBinding(BaseCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCommentActivity_ViewBinding(BaseCommentActivity target, View source) {
    this.target = target;

    target.trvComment = Utils.findRequiredViewAsType(source, R.id.trv_comment, "field 'trvComment'", TRecyclerView.class);
    target.inputComment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'inputComment'", EasyInputBar.class);
  }

  @Override
  public void unbind() {
    BaseCommentActivity target = this.target;
    // unbind nulls both fields, and a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvComment = null;
    target.inputComment = null;
  }
}
