/*
 * Connects the eight view fields of a DiscussAdapter to views found under a source view, and
 * clears them again. The constructor looks up each id and fails if a view is missing or of the
 * wrong type. unbind nulls the same fields and can run only once per binding.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class DiscussAdapter_ViewBinding implements Unbinder {
  private DiscussAdapter target;

  public DiscussAdapter_ViewBinding(DiscussAdapter target, View source) {
    this.target = target;

    target.tvDiscussType = Utils.findRequiredViewAsType(source, R.id.tv_discuss_type, "field 'tvDiscussType'", TextView.class);
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
    target.tvDiscussClass = Utils.findRequiredViewAsType(source, R.id.tv_discuss_class, "field 'tvDiscussClass'", TextView.class);
    target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
    target.btnDiscussAction = Utils.findRequiredViewAsType(source, R.id.btn_discuss_action, "field 'btnDiscussAction'", Button.class);
    target.rlDiscussAction = Utils.findRequiredViewAsType(source, R.id.rl_discuss_action, "field 'rlDiscussAction'", RelativeLayout.class);
    target.btnDiscussPublish = Utils.findRequiredViewAsType(source, R.id.btn_discuss_publish, "field 'btnDiscussPublish'", Button.class);
    target.tvDiscussActivity = Utils.findRequiredViewAsType(source, R.id.tv_discuss_activity, "field 'tvDiscussActivity'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscussAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees the cleared
    // state and takes the throw above.
    this.target = null;

    target.tvDiscussType = null;
    target.tvDiscussTitle = null;
    target.tvDiscussClass = null;
    target.tvDiscussTime = null;
    target.btnDiscussAction = null;
    target.rlDiscussAction = null;
    target.btnDiscussPublish = null;
    target.tvDiscussActivity = null;
  }
}
