/*
 * Holds typed references to the three LinearLayout children layoutImage, layoutPdf and layoutWord
 * of pop_menu_file_layout, whose root is also a LinearLayout. inflate builds the view tree and
 * hands it to bind. bind resolves each child by ID and either returns a complete binding or
 * throws, naming the first missing ID.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.sheettea.R;

public final class PopMenuFileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final LinearLayout layoutWord;

  private PopMenuFileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutPdf,
      @NonNull LinearLayout layoutWord) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.layoutPdf = layoutPdf;
    this.layoutWord = layoutWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when asked. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_menu_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuFileLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view. The
    // three lookups run in field order, so layoutImage is checked first.
    int id;
    missingId: {
      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutPdf;
      LinearLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.layoutWord;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      return new PopMenuFileLayoutBinding((LinearLayout) rootView, layoutImage, layoutPdf,
          layoutWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
