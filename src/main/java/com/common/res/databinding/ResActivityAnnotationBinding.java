/*
 * View binding for the annotation screen layout. inflate creates the layout and passes its root to
 * bind. bind looks up each required child by id and hands the six views to the private
 * constructor. The root must be a LinearLayout, because bind casts it. If any child is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning a partly
 * filled binding.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.res.R;
import com.common.res.endorse.AnnotationView;

/**
 * View binding for res_activity_annotation.
 */
public final class ResActivityAnnotationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvAnnotationCancel;

  public final TextView tvAnnotationTitle;

  public final TextView tvAnnotationSave;

  public final AnnotationView annotationView;

  public final TextView tvAnnotationUndo;

  public final TextView tvAnnotationClear;

  private ResActivityAnnotationBinding(LinearLayout rootView,
      TextView tvAnnotationCancel,
      TextView tvAnnotationTitle,
      TextView tvAnnotationSave,
      AnnotationView annotationView,
      TextView tvAnnotationUndo,
      TextView tvAnnotationClear) {
    this.rootView = rootView;
    this.tvAnnotationCancel = tvAnnotationCancel;
    this.tvAnnotationTitle = tvAnnotationTitle;
    this.tvAnnotationSave = tvAnnotationSave;
    this.annotationView = annotationView;
    this.tvAnnotationUndo = tvAnnotationUndo;
    this.tvAnnotationClear = tvAnnotationClear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResActivityAnnotationBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  public static ResActivityAnnotationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the root view itself comes back. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.res_activity_annotation, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResActivityAnnotationBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing id, so the
    // code after the block can name it in the error.
    missingId: {
      id = R.id.tv_annotation_cancel;
      TextView tvAnnotationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationCancel == null) {
        break missingId;
      }

      id = R.id.tv_annotation_title;
      TextView tvAnnotationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationTitle == null) {
        break missingId;
      }

      id = R.id.tv_annotation_save;
      TextView tvAnnotationSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationSave == null) {
        break missingId;
      }

      id = R.id.annotation_view;
      AnnotationView annotationView = ViewBindings.findChildViewById(rootView, id);
      if (annotationView == null) {
        break missingId;
      }

      id = R.id.tv_annotation_undo;
      TextView tvAnnotationUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationUndo == null) {
        break missingId;
      }

      id = R.id.tv_annotation_clear;
      TextView tvAnnotationClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationClear == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ResActivityAnnotationBinding((LinearLayout) rootView, tvAnnotationCancel, tvAnnotationTitle, tvAnnotationSave, annotationView, tvAnnotationUndo, tvAnnotationClear);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.common.res:id/tv_annotation_save, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
