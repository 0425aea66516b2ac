/*
 * Binds fragment_jieda: a LinearLayout root and the RecyclerView inside it. Both inflate overloads
 * end in bind, which looks up recyclerview among the root's descendants. If it is absent, bind
 * throws a NullPointerException with its resource name.
 */
package org.nornevan.sheetstu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.nornevan.sheetstu.R;

/**
 * View binding for fragment_jieda.
 */
public final class FragmentJiedaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerview;

  private FragmentJiedaBinding(LinearLayout rootView,
      RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentJiedaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentJiedaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root without attaching it. The addView below attaches
    // the root only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jieda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentJiedaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // A root view of any class other than LinearLayout fails this cast.
      return new FragmentJiedaBinding((LinearLayout) rootView, recyclerview);
    }
    // The message uses the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
