/*
 * Connects seven views in a reply list row to the matching fields of a GroupReplyListAdapter, and
 * later releases them. The constructor looks up each view by resource id inside the given source
 * view and assigns it to the field. unbind clears the same fields so the adapter no longer holds
 * the row views.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;

public class GroupReplyListAdapter_ViewBinding implements Unbinder {
  private GroupReplyListAdapter target;

  public GroupReplyListAdapter_ViewBinding(GroupReplyListAdapter target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the source view or the view has
    // another type; the quoted field name goes into that failure message.
    target.civReplylistHead = Utils.findRequiredViewAsType(source, R.id.civ_replylist_head, "field 'civReplylistHead'", CircleImageView.class);
    target.tvReplylistName = Utils.findRequiredViewAsType(source, R.id.tv_replylist_name, "field 'tvReplylistName'", TextView.class);
    target.tvReplylistTime = Utils.findRequiredViewAsType(source, R.id.tv_replylist_time, "field 'tvReplylistTime'", TextView.class);
    target.tvReplylistFloor = Utils.findRequiredViewAsType(source, R.id.tv_replylist_floor, "field 'tvReplylistFloor'", TextView.class);
    target.rvVotelistContent = Utils.findRequiredViewAsType(source, R.id.rv_votelist_content, "field 'rvVotelistContent'", RecyclerView.class);
    target.tvReplylistComment = Utils.findRequiredViewAsType(source, R.id.tv_replylist_comment, "field 'tvReplylistComment'", TextView.class);
    target.ivReplylistMore = Utils.findRequiredViewAsType(source, R.id.iv_replylist_more, "field 'ivReplylistMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupReplyListAdapter target = this.target;
    // Unbinding is allowed once: the reference is cleared right after this check, so a second call
    // reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civReplylistHead = null;
    target.tvReplylistName = null;
    target.tvReplylistTime = null;
    target.tvReplylistFloor = null;
    target.rvVotelistContent = null;
    target.tvReplylistComment = null;
    target.ivReplylistMore = null;
  }
}
