/*
 * Binds the fragment_work_answer layout, with a RelativeLayout root, to eleven typed child views,
 * among them an ImageView and a SubjectiveView. Each inflate overload inflates the layout and
 * forwards the detached root to bind, which can also be called on an already inflated root. bind
 * constructs the binding only after every child id has been found. Otherwise it throws a
 * NullPointerException naming the first missing id. The object holds only view references and no
 * other state.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.res.view.QuesWebView;

import org.nornevan.work.R;
import org.nornevan.work.view.DragRelativeLayout;
import org.nornevan.work.view.ObjectiveView;
import org.nornevan.work.view.SubjectiveView;

/**
 * A view binding class for the layout file {@code res/layout/fragment_work_answer.xml}.
 */
public final class FragmentWorkAnswerBinding implements ViewBinding {
  /**
   * The layout root is stored privately and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final DragRelativeLayout layoutChildren;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ObjectiveView objectiveView;

  @NonNull
  public final SubjectiveView subjectiveView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final LinearLayout viewDrag;

  @NonNull
  public final ViewPager viewPagerSub;

  @NonNull
  public final QuesWebView wwvStem;

  /**
   * Private, so bind's null checks are the only path to an instance, and all eleven fields are set
   * exactly once.
   */
  private FragmentWorkAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectImage, @NonNull DragRelativeLayout layoutChildren,
      @NonNull NestedScrollView layoutContent, @NonNull ObjectiveView objectiveView,
      @NonNull SubjectiveView subjectiveView, @NonNull TextView tvIndex, @NonNull TextView tvScore,
      @NonNull TextView tvTypeName, @NonNull LinearLayout viewDrag,
      @NonNull ViewPager viewPagerSub, @NonNull QuesWebView wwvStem) {
    this.rootView = rootView;
    this.ivSelectImage = ivSelectImage;
    this.layoutChildren = layoutChildren;
    this.layoutContent = layoutContent;
    this.objectiveView = objectiveView;
    this.subjectiveView = subjectiveView;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.tvTypeName = tvTypeName;
    this.viewDrag = viewDrag;
    this.viewPagerSub = viewPagerSub;
    this.wwvStem = wwvStem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout params then come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout root and not the parent.
    // That root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_work_answer, parent, false);
    // Attaching needs a non-null parent here, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    // The id variable is assigned before each lookup, so breaking from this block leaves it naming
    // the view that was not found.
    missingId: {
      id = R.id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.layout_children;
      DragRelativeLayout layoutChildren = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildren == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.objective_view;
      ObjectiveView objectiveView = ViewBindings.findChildViewById(rootView, id);
      if (objectiveView == null) {
        break missingId;
      }

      id = R.id.subjective_view;
      // Lookups run in field order. If both subjective_view and tv_score were absent, only
      // subjective_view would be reported, because it is checked first.
      SubjectiveView subjectiveView = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_drag;
      LinearLayout viewDrag = ViewBindings.findChildViewById(rootView, id);
      if (viewDrag == null) {
        break missingId;
      }

      id = R.id.view_pager_sub;
      ViewPager viewPagerSub = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSub == null) {
        break missingId;
      }

      id = R.id.wwv_stem;
      QuesWebView wwvStem = ViewBindings.findChildViewById(rootView, id);
      if (wwvStem == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout. A root of another type fails here with
      // ClassCastException, even after all child lookups have succeeded.
      return new FragmentWorkAnswerBinding((RelativeLayout) rootView, ivSelectImage, layoutChildren,
          layoutContent, objectiveView, subjectiveView, tvIndex, tvScore, tvTypeName, viewDrag,
          viewPagerSub, wwvStem);
    }
    // Reached only through a break. getResourceName yields the full "<package>:id/<name>" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
