/*
 * Holds direct references to the views of one vote-option row: a check box, index and content
 * texts, a picture, and a progress section with its bar and vote info, all under a LinearLayout
 * root. The inflate methods build the row from its layout and hand it to bind, which looks up each
 * child by id in a fixed order and fails on the first one absent, so a returned binding has every
 * field set.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nornevan.hdkt.R;

/**
 * View binding for layout_discuss_vote_option_item.
 */
public final class LayoutDiscussVoteOptionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a view found inside it by bind.
   */
  private final LinearLayout rootView;

  public final CheckBox cbSelect;

  public final TextView tvIndex;

  public final TextView tvContent;

  public final ImageView ivContent;

  public final LinearLayout layoutProgress;

  public final ProgressBar pbVote;

  public final TextView tvVoteInfo;

  private LayoutDiscussVoteOptionItemBinding(LinearLayout rootView,
      CheckBox cbSelect,
      TextView tvIndex,
      TextView tvContent,
      ImageView ivContent,
      LinearLayout layoutProgress,
      ProgressBar pbVote,
      TextView tvVoteInfo) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvIndex = tvIndex;
    this.tvContent = tvContent;
    this.ivContent = ivContent;
    this.layoutProgress = layoutProgress;
    this.pbVote = pbVote;
    this.tvVoteInfo = tvVoteInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDiscussVoteOptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDiscussVoteOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row itself, not the parent the inflater would return
    // when attaching; the row is added afterwards when asked, which needs a non-null parent, and
    // the one-argument inflate passes null with false.
    View root = inflater.inflate(R.layout.layout_discuss_vote_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDiscussVoteOptionItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out to the one shared error path below, and id still holds the id
    // that was being sought, e.g. R.id.pb_vote when the progress bar is absent.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.pb_vote;
      ProgressBar pbVote = ViewBindings.findChildViewById(rootView, id);
      if (pbVote == null) {
        break missingId;
      }

      id = R.id.tv_vote_info;
      TextView tvVoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteInfo == null) {
        break missingId;
      }

      return new LayoutDiscussVoteOptionItemBinding((LinearLayout) rootView, cbSelect, tvIndex, tvContent, ivContent, layoutProgress, pbVote, tvVoteInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
