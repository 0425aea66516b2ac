/*
 * Gives typed access to the thirty-six required child views of the activity_subjective layout,
 * several of them custom widget types from this app or imported libraries. inflate builds the
 * tree, attaches it only when asked, and passes the root to bind. bind resolves each child in
 * field order and exits at the first absent one with a NullPointerException naming its id. Only a
 * full set reaches the private constructor, so no field is ever null. Several field names are
 * camelCase forms of underscore ids such as ll_tool and rg_size, which matters when matching a
 * field to its element in the layout.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ccpaintview.view.CcPaintView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.view.LabelGridView;
import com.nornevan.hdkt.view.PhotoViewPager;
import com.nornevan.hdkt.view.UnderlinePageIndicatorEx;
import com.nornevan.hdkt.view.ZoomImageView;
import com.nornevan.hdkt.view.viewpagerindicator.TabPageIndicator;

import uk.co.senab.photoview.PhotoView;

public final class ActivitySubjectiveBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot(); its RelativeLayout type follows from
   * the cast bind applies to the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FloatingActionMenu and the fab1 to fab3 FloatingActionButtons come from the imported
   * com.github.clans.fab package; all four are resolved independently, so the binding does not
   * check that the buttons sit inside the menu.
   */
  @NonNull
  public final FloatingActionMenu actionMenu;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnEraser;

  @NonNull
  public final ImageButton btnHideToolbar;

  /**
   * btnPoint1 to btnPoint3 and btnTool1 to btnTool3 are six separate RadioButton fields, and the
   * constructor receives them as positional arguments in this same order.
   */
  @NonNull
  public final RadioButton btnPoint1;

  @NonNull
  public final RadioButton btnPoint2;

  @NonNull
  public final RadioButton btnPoint3;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioButton btnTool1;

  @NonNull
  public final RadioButton btnTool2;

  @NonNull
  public final RadioButton btnTool3;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final RelativeLayout drawLayout;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final LabelGridView gvColor;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final ImageView ivDraftPaper;

  @NonNull
  public final RelativeLayout layoutColor;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final PhotoView mPhotoView;

  /**
   * Typed as this app's PhotoViewPager; tabIndicator and underlineIndicator are also app classes,
   * and the binding only looks them up and connects none of them to the pager.
   */
  @NonNull
  public final PhotoViewPager pager;

  /**
   * Typed as CcPaintView from an imported package; like every field it is set once and never
   * replaced, so a caller holding the binding always sees the instance bind found.
   */
  @NonNull
  public final CcPaintView paintView;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RadioGroup rgSize;

  @NonNull
  public final RadioGroup rgTool;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final UnderlinePageIndicatorEx underlineIndicator;

  /**
   * Private, so only bind can construct it. Many parameters share a type: six RadioButtons, three
   * FloatingActionButtons, three ImageButtons and seven RelativeLayouts counting the root.
   * Swapping two same-typed arguments would still compile but give fields the wrong views, so the
   * call in bind must keep the field order.
   */
  private ActivitySubjectiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionMenu actionMenu, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnEraser,
      @NonNull ImageButton btnHideToolbar, @NonNull RadioButton btnPoint1,
      @NonNull RadioButton btnPoint2, @NonNull RadioButton btnPoint3, @NonNull Button btnSubmit,
      @NonNull RadioButton btnTool1, @NonNull RadioButton btnTool2, @NonNull RadioButton btnTool3,
      @NonNull Chronometer chronometer, @NonNull RelativeLayout drawLayout,
      @NonNull EditText etAnswer, @NonNull FloatingActionButton fab1,
      @NonNull FloatingActionButton fab2, @NonNull FloatingActionButton fab3,
      @NonNull LabelGridView gvColor, @NonNull ZoomImageView imageView,
      @NonNull ImageView ivDraftPaper, @NonNull RelativeLayout layoutColor,
      @NonNull LinearLayout llTool, @NonNull PhotoView mPhotoView, @NonNull PhotoViewPager pager,
      @NonNull CcPaintView paintView, @NonNull LinearLayout photoLayout,
      @NonNull RadioGroup rgSize, @NonNull RadioGroup rgTool, @NonNull RelativeLayout rlColor,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull TabPageIndicator tabIndicator, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView tvTip, @NonNull UnderlinePageIndicatorEx underlineIndicator) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.bottomLayout = bottomLayout;
    this.btnClear = btnClear;
    this.btnEraser = btnEraser;
    this.btnHideToolbar = btnHideToolbar;
    this.btnPoint1 = btnPoint1;
    this.btnPoint2 = btnPoint2;
    this.btnPoint3 = btnPoint3;
    this.btnSubmit = btnSubmit;
    this.btnTool1 = btnTool1;
    this.btnTool2 = btnTool2;
    this.btnTool3 = btnTool3;
    this.chronometer = chronometer;
    this.drawLayout = drawLayout;
    this.etAnswer = etAnswer;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.gvColor = gvColor;
    this.imageView = imageView;
    this.ivDraftPaper = ivDraftPaper;
    this.layoutColor = layoutColor;
    this.llTool = llTool;
    this.mPhotoView = mPhotoView;
    this.pager = pager;
    this.paintView = paintView;
    this.photoLayout = photoLayout;
    this.rgSize = rgSize;
    this.rgTool = rgTool;
    this.rlColor = rlColor;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.toolbarLayout = toolbarLayout;
    this.tvTip = tvTip;
    this.underlineIndicator = underlineIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent can still provide layout parameters; a true
    // attachToParent then adds the root, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break on the first absent view leaves the labeled block and skips every later lookup; if
    // both fab2 and tvTip are missing, id still holds R.id.fab2 when control reaches the code
    // after the block, and only fab2 is reported.
    missingId: {
      id = R.id.actionMenu;
      FloatingActionMenu actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      // Every lookup follows one pattern: set id, search beneath the root, break if null. Adding a
      // view means adding a field, a step here in field order, and a matching constructor
      // parameter and argument.
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnEraser;
      ImageButton btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btnHideToolbar;
      ImageButton btnHideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnHideToolbar == null) {
        break missingId;
      }

      id = R.id.btnPoint1;
      RadioButton btnPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint1 == null) {
        break missingId;
      }

      id = R.id.btnPoint2;
      RadioButton btnPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint2 == null) {
        break missingId;
      }

      id = R.id.btnPoint3;
      RadioButton btnPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint3 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTool1;
      RadioButton btnTool1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool1 == null) {
        break missingId;
      }

      id = R.id.btnTool2;
      RadioButton btnTool2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool2 == null) {
        break missingId;
      }

      id = R.id.btnTool3;
      RadioButton btnTool3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool3 == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.drawLayout;
      RelativeLayout drawLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawLayout == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.gvColor;
      LabelGridView gvColor = ViewBindings.findChildViewById(rootView, id);
      if (gvColor == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The result is assigned to its declared type, here this app's ZoomImageView rather than the
      // platform ImageView, so an element of another class in the layout fails at this assignment
      // with ClassCastException rather than with the missing-view exception.
      ZoomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDraftPaper;
      ImageView ivDraftPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftPaper == null) {
        break missingId;
      }

      id = R.id.layoutColor;
      RelativeLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      // Bound from R.id.ll_tool; the underscore id becomes the camelCase field llTool, just as
      // rg_size, rg_tool, tab_indicator and underline_indicator become rgSize, rgTool,
      // tabIndicator and underlineIndicator.
      id = R.id.ll_tool;
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.mPhotoView;
      PhotoView mPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoView == null) {
        break missingId;
      }

      id = R.id.pager;
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.paintView;
      CcPaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // The two RadioGroups are found like any other view; the binding records no link between
      // them and the btnPoint or btnTool buttons, each of which is just an independent field.
      id = R.id.rg_size;
      RadioGroup rgSize = ViewBindings.findChildViewById(rootView, id);
      if (rgSize == null) {
        break missingId;
      }

      id = R.id.rg_tool;
      RadioGroup rgTool = ViewBindings.findChildViewById(rootView, id);
      if (rgTool == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabPageIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.underline_indicator;
      UnderlinePageIndicatorEx underlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (underlineIndicator == null) {
        break missingId;
      }

      // All thirty-six views are passed in the constructor's parameter order, and the root is cast
      // to RelativeLayout only now, so a missing child is always reported before a wrong root type
      // could raise ClassCastException.
      return new ActivitySubjectiveBinding((RelativeLayout) rootView, actionMenu, bottomLayout,
          btnClear, btnEraser, btnHideToolbar, btnPoint1, btnPoint2, btnPoint3, btnSubmit, btnTool1,
          btnTool2, btnTool3, chronometer, drawLayout, etAnswer, fab1, fab2, fab3, gvColor,
          imageView, ivDraftPaper, layoutColor, llTool, mPhotoView, pager, paintView, photoLayout,
          rgSize, rgTool, rlColor, rlTitle, scrollView, tabIndicator, toolbarLayout, tvTip,
          underlineIndicator);
    }
    // getResourceName gives the package:type/entry form, so a missing underline_indicator yields
    // "Missing required view with ID: <package>:id/underline_indicator", naming the id as written
    // in the layout rather than the field underlineIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
