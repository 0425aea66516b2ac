/*
 * Builds typed access to the res_activity_pdf layout. inflate produces the root, and bind resolves
 * a PDFView child and an included toolbar, wrapping the toolbar in its own
 * ResLayoutTopCommonBinding. The holder is then built around the LinearLayout root. Lookups run in
 * a fixed order, and the first missing view aborts with an exception.
 */
package com.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.res.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ResActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Nested binding for the included toolbar layout, giving access to its title, text and image
   * views.
   */
  @NonNull
  public final ResLayoutTopCommonBinding toolbar;

  private ResActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ResLayoutTopCommonBinding toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the nested binding does the typed work. That bind casts it
      // to CardView and throws its own missing-ID error if any of its children are absent.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ResLayoutTopCommonBinding binding_toolbar = ResLayoutTopCommonBinding.bind(toolbar);

      return new ResActivityPdfBinding((LinearLayout) rootView, pdfView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
