/*
 * Gives direct access to the single student text view, tv_student, in a row whose root is a
 * FrameLayout. bind checks for that one child and throws a NullPointerException carrying its
 * resource name when it is absent.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nornevan.hdkt.R;

/**
 * View binding for layout_discuss_vote_student_item.
 */
public final class LayoutDiscussVoteStudentItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvStudent;

  private LayoutDiscussVoteStudentItemBinding(FrameLayout rootView,
      TextView tvStudent) {
    this.rootView = rootView;
    this.tvStudent = tvStudent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutDiscussVoteStudentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDiscussVoteStudentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row, not the parent; when attachToParent is true
    // the row is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_discuss_vote_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDiscussVoteStudentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      return new LayoutDiscussVoteStudentItemBinding((FrameLayout) rootView, tvStudent);
    }
    // id can only be tv_student here, the sole lookup that breaks out of the block;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
