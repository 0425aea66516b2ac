/*
 * Binds the fragment_work_view layout, rooted at a RelativeLayout, to a Button, a TagFlowLayout
 * and a ScrollView. Either inflate overload inflates the layout detached, optionally adds it to
 * the parent, then calls bind. bind creates the binding only when all three children are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package org.nornevan.work.databinding;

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

import org.nornevan.work.R;

/**
 * A view binding class for the layout file {@code res/layout/fragment_work_view.xml}.
 */
public final class FragmentWorkViewBinding implements ViewBinding {
  /**
   * The same RelativeLayout instance that bind received, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ScrollView scrollView;

  private FragmentWorkViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TagFlowLayout flowLayout, @NonNull ScrollView scrollView) {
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
  public static FragmentWorkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind receives the layout root itself. Attaching is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.fragment_work_view, parent, false);
    // This path calls addView on the parent without a null check, so the parent must be supplied
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    // The labeled block lets any of the three failed lookups jump to the error path, with id set
    // to the view that was not found.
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

      // Requires the root passed to bind to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new FragmentWorkViewBinding((RelativeLayout) rootView, btnSubmit, flowLayout,
          scrollView);
    }
    // A missing scrollView, for instance, is reported as "Missing required view with ID:
    // <package>:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
