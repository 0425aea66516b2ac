/*
 * Binds the layout_input_dialog layout, a LinearLayout root holding an ImageView, a TextView and
 * an EditText found by id. Inflating and binding an existing view both go through bind, which
 * checks each child in turn and throws a NullPointerException naming the first missing id. The
 * three fields are therefore always non-null on a returned binding.
 */
package org.nornevan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.nornevan.main.R;

public final class LayoutInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smartShowClearInput;

  @NonNull
  public final TextView smartShowInputCountMark;

  @NonNull
  public final EditText smartShowInputEdt;

  private LayoutInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView smartShowClearInput, @NonNull TextView smartShowInputCountMark,
      @NonNull EditText smartShowInputEdt) {
    this.rootView = rootView;
    this.smartShowClearInput = smartShowClearInput;
    this.smartShowInputCountMark = smartShowInputCountMark;
    this.smartShowInputEdt = smartShowInputEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so it only supplies layout parameters. A
   * true attachToParent requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing:
   * smart_show_clear_input first, then smart_show_input_count_mark, then smart_show_input_edt.
   */
  @NonNull
  public static LayoutInputDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.smart_show_clear_input;
      ImageView smartShowClearInput = ViewBindings.findChildViewById(rootView, id);
      if (smartShowClearInput == null) {
        break missingId;
      }

      id = R.id.smart_show_input_count_mark;
      TextView smartShowInputCountMark = ViewBindings.findChildViewById(rootView, id);
      if (smartShowInputCountMark == null) {
        break missingId;
      }

      id = R.id.smart_show_input_edt;
      // The lookup's return type follows the assignment, so a view with this id that is not an
      // EditText throws ClassCastException here rather than taking the missing-id path.
      EditText smartShowInputEdt = ViewBindings.findChildViewById(rootView, id);
      if (smartShowInputEdt == null) {
        break missingId;
      }

      return new LayoutInputDialogBinding((LinearLayout) rootView, smartShowClearInput,
          smartShowInputCountMark, smartShowInputEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
