/*
 * Binds the five annotated views of UnpublisVoteDiscussActivity and routes taps on the back area
 * to its onClick method; unbind clears those fields and that listener, once. Header views the
 * activity finds by hand are not handled here.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class UnpublisVoteDiscussActivity_ViewBinding implements Unbinder {
  private UnpublisVoteDiscussActivity target;

  private View rlDiscussBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public UnpublisVoteDiscussActivity_ViewBinding(UnpublisVoteDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnpublisVoteDiscussActivity_ViewBinding(final UnpublisVoteDiscussActivity target,
      View source) {
    this.target = target;

    View view;
    target.trvVotelist = Utils.findRequiredViewAsType(source, R.id.trv_votelist, "field 'trvVotelist'", TRecyclerView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
    target.tvDiscussHeadline = Utils.findRequiredViewAsType(source, R.id.tv_discuss_headline, "field 'tvDiscussHeadline'", TextView.class);
    target.ivVoteShare = Utils.findRequiredViewAsType(source, R.id.iv_vote_share, "field 'ivVoteShare'", ImageView.class);
    // The back area has only a handler and no field, so the view is kept in rlDiscussBackView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.rl_discuss_back, "method 'onClick'");
    rlDiscussBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnpublisVoteDiscussActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvVotelist = null;
    target.tvVoteNum = null;
    target.tvDiscussTitle = null;
    target.tvDiscussHeadline = null;
    target.ivVoteShare = null;

    // Detaching the listener drops its captured reference to the activity.
    rlDiscussBackView.setOnClickListener(null);
    rlDiscussBackView = null;
  }
}
