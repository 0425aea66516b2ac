/*
 * Binds the activity_teacher_sheet layout: 23 child views are looked up by id under a
 * RelativeLayout root and held as typed final fields. inflate builds the tree from the resource
 * and then calls bind. bind checks each id in a fixed order and either returns a fully populated
 * instance or throws naming the first id it could not find. The views come in two parallel sets
 * whose names end in Analysis and Stem, alongside five floating action buttons, their menu, two
 * outer layouts, a list and three text views. Code that uses the binding can rely on every field
 * being non-null.
 */
package org.nornevan.sheettea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.nornevan.sheettea.R;

/**
 * Instances exist only through bind, because the constructor is private. No field is ever
 * reassigned after construction.
 */
public final class ActivityTeacherSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * actionButton1 to actionButton5 are separate fields of the same FloatingActionButton type, each
   * bound to its own id. Swapping two of them in a caller compiles without error but wires the
   * wrong button.
   */
  @NonNull
  public final FloatingActionButton actionButton1;

  @NonNull
  public final FloatingActionButton actionButton2;

  @NonNull
  public final FloatingActionButton actionButton3;

  @NonNull
  public final FloatingActionButton actionButton4;

  @NonNull
  public final FloatingActionButton actionButton5;

  /**
   * The FloatingActionMenu is bound as its own field, separate from the five buttons, and bind
   * checks it after all five.
   */
  @NonNull
  public final FloatingActionMenu actionMenu;

  /**
   * btnAgainAnalysis, btnDeleteAnalysis, layoutAddFileAnalysis, rvImageFileAnalysis,
   * tvAddFileAnalysis and tvDocumentAnalysis match one for one with their Stem-named counterparts.
   * A change to one set usually needs the matching change in the other.
   */
  @NonNull
  public final Button btnAgainAnalysis;

  @NonNull
  public final Button btnAgainStem;

  @NonNull
  public final Button btnDeleteAnalysis;

  @NonNull
  public final Button btnDeleteStem;

  @NonNull
  public final RelativeLayout layoutAddFileAnalysis;

  @NonNull
  public final RelativeLayout layoutAddFileStem;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * layoutTop is the only LinearLayout field. The other layout fields, and the root, are
   * RelativeLayouts.
   */
  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Three RecyclerView fields are bound: recyclerView, rvImageFileAnalysis and rvImageFileStem.
   * Each has its own id, so they are distinct views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvImageFileAnalysis;

  @NonNull
  public final RecyclerView rvImageFileStem;

  @NonNull
  public final TextView tvAddFileAnalysis;

  @NonNull
  public final TextView tvAddFileStem;

  @NonNull
  public final TextView tvDocumentAnalysis;

  @NonNull
  public final TextView tvDocumentStem;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * The parameter order must match the argument order at the single call in bind. Many parameters
   * share a type, so a misordered edit would still compile.
   */
  private ActivityTeacherSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton actionButton1, @NonNull FloatingActionButton actionButton2,
      @NonNull FloatingActionButton actionButton3, @NonNull FloatingActionButton actionButton4,
      @NonNull FloatingActionButton actionButton5, @NonNull FloatingActionMenu actionMenu,
      @NonNull Button btnAgainAnalysis, @NonNull Button btnAgainStem,
      @NonNull Button btnDeleteAnalysis, @NonNull Button btnDeleteStem,
      @NonNull RelativeLayout layoutAddFileAnalysis, @NonNull RelativeLayout layoutAddFileStem,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvImageFileAnalysis,
      @NonNull RecyclerView rvImageFileStem, @NonNull TextView tvAddFileAnalysis,
      @NonNull TextView tvAddFileStem, @NonNull TextView tvDocumentAnalysis,
      @NonNull TextView tvDocumentStem, @NonNull TextView tvTip, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionMenu = actionMenu;
    this.btnAgainAnalysis = btnAgainAnalysis;
    this.btnAgainStem = btnAgainStem;
    this.btnDeleteAnalysis = btnDeleteAnalysis;
    this.btnDeleteStem = btnDeleteStem;
    this.layoutAddFileAnalysis = layoutAddFileAnalysis;
    this.layoutAddFileStem = layoutAddFileStem;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.rvImageFileAnalysis = rvImageFileAnalysis;
    this.rvImageFileStem = rvImageFileStem;
    this.tvAddFileAnalysis = tvAddFileAnalysis;
    this.tvAddFileStem = tvAddFileStem;
    this.tvDocumentAnalysis = tvDocumentAnalysis;
    this.tvDocumentStem = tvDocumentStem;
    this.tvTip = tvTip;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than the parent. The
    // parent, when given, still supplies layout params, and the root is attached just below if
    // requested.
    View root = inflater.inflate(R.layout.activity_teacher_sheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order, and the first missing id ends the search. If both
      // actionButton3 and tvTip are missing, the exception names actionButton3 only.
      id = R.id.actionButton1;
      FloatingActionButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      FloatingActionButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.actionButton3;
      FloatingActionButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.actionButton4;
      FloatingActionButton actionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = R.id.actionButton5;
      FloatingActionButton actionButton5 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton5 == null) {
        break missingId;
      }

      id = R.id.actionMenu;
      FloatingActionMenu actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.btnAgainAnalysis;
      Button btnAgainAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainAnalysis == null) {
        break missingId;
      }

      id = R.id.btnAgainStem;
      Button btnAgainStem = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainStem == null) {
        break missingId;
      }

      id = R.id.btnDeleteAnalysis;
      Button btnDeleteAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAnalysis == null) {
        break missingId;
      }

      id = R.id.btnDeleteStem;
      Button btnDeleteStem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteStem == null) {
        break missingId;
      }

      id = R.id.layoutAddFileAnalysis;
      RelativeLayout layoutAddFileAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFileAnalysis == null) {
        break missingId;
      }

      id = R.id.layoutAddFileStem;
      RelativeLayout layoutAddFileStem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFileStem == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvImageFileAnalysis;
      RecyclerView rvImageFileAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvImageFileAnalysis == null) {
        break missingId;
      }

      id = R.id.rvImageFileStem;
      RecyclerView rvImageFileStem = ViewBindings.findChildViewById(rootView, id);
      if (rvImageFileStem == null) {
        break missingId;
      }

      id = R.id.tvAddFileAnalysis;
      TextView tvAddFileAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFileAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAddFileStem;
      TextView tvAddFileStem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFileStem == null) {
        break missingId;
      }

      id = R.id.tvDocumentAnalysis;
      TextView tvDocumentAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentAnalysis == null) {
        break missingId;
      }

      id = R.id.tvDocumentStem;
      TextView tvDocumentStem = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStem == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      // The 23 views are passed in constructor parameter order.
      return new ActivityTeacherSheetBinding((RelativeLayout) rootView, actionButton1, actionButton2,
          actionButton3, actionButton4, actionButton5, actionMenu, btnAgainAnalysis, btnAgainStem,
          btnDeleteAnalysis, btnDeleteStem, layoutAddFileAnalysis, layoutAddFileStem, layoutBottom,
          layoutTop, recyclerView, rvImageFileAnalysis, rvImageFileStem, tvAddFileAnalysis,
          tvAddFileStem, tvDocumentAnalysis, tvDocumentStem, tvTip, tvTotalScore);
    }
    // getResourceName gives the full package:id/name form of the missing id, for example the form
    // ending in id/actionMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
