/*
 * Binds the item_answer_histories layout, rooted at a LinearLayout, to its single TextView. The
 * inflate overloads inflate the layout and pass the root to bind, which throws a
 * NullPointerException naming tv_history if that view is absent.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.work.R;

/**
 * A view binding class for the layout file {@code res/layout/item_answer_histories.xml}.
 */
public final class ItemAnswerHistoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistory;

  private ItemAnswerHistoriesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not generated for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root; attaching to a non-null
    // parent happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_answer_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerHistoriesBinding bind(@NonNull View rootView) {
    // With only one required child, the check throws inline, so no labeled block is needed. The
    // message reads "Missing required view with ID: <package>:id/tv_history".
    int id = R.id.tv_history;
    TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
    if (tvHistory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemAnswerHistoriesBinding((LinearLayout) rootView, tvHistory);
  }
}
