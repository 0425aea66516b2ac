/*
 * Gives typed access to the submit Button, TagFlowLayout and ScrollView of the
 * fragment_practice_view layout. inflate creates the tree and hands its root to bind, which
 * returns a holder only when all three children are found under a RelativeLayout root, and throws
 * otherwise.
 */
package org.nornevan.practice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.nornevan.practice.R;

public final class FragmentPracticeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; bind passes only views it has already found non-null.
   */
  private FragmentPracticeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull TagFlowLayout flowLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flowLayout = flowLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent and false, parent supplies layout params while the view stays unattached until
    // the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three ids are checked in order btn_submit, flowLayout, scrollView. If only scrollView is
   * absent, the first two lookups succeed and the message names scrollView.
   */
  @NonNull
  public static FragmentPracticeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPracticeViewBinding((RelativeLayout) rootView, btnSubmit, flowLayout,
          scrollView);
    }
    // id holds the value from the failed lookup, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
