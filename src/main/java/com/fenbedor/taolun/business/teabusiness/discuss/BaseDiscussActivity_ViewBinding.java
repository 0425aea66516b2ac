/*
 * Binds BaseDiscussActivity's title, headline and countdown views, and sends clicks on the back
 * and share views to its onClick. The one-argument constructor uses the window's decor view as the
 * search root, and each lookup throws when a view is missing or has the wrong type. Clicks go
 * through DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields,
 * detaches both click listeners, and throws if it is called twice.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TimeTextView;

public class BaseDiscussActivity_ViewBinding implements Unbinder {
  private BaseDiscussActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View rlDiscussBackView;
  private View ivDiscussShareView;

  public BaseDiscussActivity_ViewBinding(BaseDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseDiscussActivity_ViewBinding(final BaseDiscussActivity target, View source) {
    this.target = target;

    View view;
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
    target.tvDiscussHeadline = Utils.findRequiredViewAsType(source, R.id.tv_discuss_headline, "field 'tvDiscussHeadline'", TextView.class);
    target.tvWritingdiscussLasttime = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_lasttime, "field 'tvWritingdiscussLasttime'", TimeTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discuss_back, "method 'onClick'");
    rlDiscussBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same onClick, which tells the two views apart by their id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discuss_share, "method 'onClick'");
    ivDiscussShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseDiscussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscussTitle = null;
    target.tvDiscussHeadline = null;
    target.tvWritingdiscussLasttime = null;

    // The listeners are detached before the references are dropped, so the views no longer call
    // into the old target.
    rlDiscussBackView.setOnClickListener(null);
    rlDiscussBackView = null;
    ivDiscussShareView.setOnClickListener(null);
    ivDiscussShareView = null;
  }
}
