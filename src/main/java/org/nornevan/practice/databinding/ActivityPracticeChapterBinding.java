/*
 * Holds the LinearLayout root of activity_practice_chapter with two TextViews and a RecyclerView,
 * found once by bind so the screen code can use them directly. bind requires all three views. The
 * first id it cannot find, in the order tv_right_text, tv_book_name, recyclerview, is reported in
 * a NullPointerException.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.nornevan.practice.R;

/**
 * View binding for activity_practice_chapter.
 */
public final class ActivityPracticeChapterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvRightText;

  public final TextView tvBookName;

  public final RecyclerView recyclerview;

  private ActivityPracticeChapterBinding(LinearLayout rootView,
      TextView tvRightText,
      TextView tvBookName,
      RecyclerView recyclerview) {
    this.rootView = rootView;
    this.tvRightText = tvRightText;
    this.tvBookName = tvBookName;
    this.recyclerview = recyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPracticeChapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPracticeChapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here. Whether the root is attached
    // depends on attachToParent below, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_practice_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPracticeChapterBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged, so the message below names exactly that view.
    missingId: {
      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ActivityPracticeChapterBinding((LinearLayout) rootView, tvRightText, tvBookName, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
