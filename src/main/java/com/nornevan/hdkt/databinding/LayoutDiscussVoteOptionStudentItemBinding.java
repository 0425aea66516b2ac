/*
 * Gives direct access to the name and reason texts of one student row under a vote option, rooted
 * in a LinearLayout. inflate creates the row and passes it to bind, which finds tv_name and then
 * tv_reason and throws a NullPointerException naming the first id it cannot find.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nornevan.hdkt.R;

/**
 * View binding for layout_discuss_vote_option_student_item.
 */
public final class LayoutDiscussVoteOptionStudentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  public final TextView tvReason;

  private LayoutDiscussVoteOptionStudentItemBinding(LinearLayout rootView,
      TextView tvName,
      TextView tvReason) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReason = tvReason;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDiscussVoteOptionStudentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDiscussVoteOptionStudentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which would then return the parent so that bind would search
    // the wrong view; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_discuss_vote_option_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDiscussVoteOptionStudentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast to LinearLayout, the type the
      // getter returns.
      return new LayoutDiscussVoteOptionStudentItemBinding((LinearLayout) rootView, tvName, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
