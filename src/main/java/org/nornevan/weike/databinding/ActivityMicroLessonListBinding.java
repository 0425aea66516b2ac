/*
 * View binding for the activity_micro_lesson_list layout, exposing its views as typed final
 * fields. Callers either inflate the layout, optionally adding it to a parent, or bind an already
 * inflated root; both paths end in bind, which looks up every required child by id and only then
 * calls the private constructor. A missing child stops the lookups at the first absent id and
 * raises NullPointerException naming that id's resource, so a returned binding has every field
 * set.
 */
package org.nornevan.weike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.nornevan.weike.R;

public final class ActivityMicroLessonListBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Found by id anywhere under the root, like every other field except drawerLayout.
   */
  @NonNull
  public final TagFlowLayout flSubject;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutKnowledge;

  @NonNull
  public final LinearLayout layoutMicroLessonType;

  @NonNull
  public final LinearLayout layoutTeacher;

  @NonNull
  public final LinearLayout microList;

  @NonNull
  public final LinearLayout nothingLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvKnowledge;

  @NonNull
  public final LinearLayout stujectLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvMicroLessonCount;

  @NonNull
  public final TextView tvMicroLessonType;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private, so instances come only from bind after all views have been found.
   */
  private ActivityMicroLessonListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TagFlowLayout flSubject,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout layoutKnowledge,
      @NonNull LinearLayout layoutMicroLessonType, @NonNull LinearLayout layoutTeacher,
      @NonNull LinearLayout microList, @NonNull LinearLayout nothingLayout,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshlayout,
      @NonNull RecyclerView rvKnowledge, @NonNull LinearLayout stujectLayout,
      @NonNull TextView tvAll, @NonNull TextView tvEmpty, @NonNull TextView tvKnowledge,
      @NonNull TextView tvMicroLessonCount, @NonNull TextView tvMicroLessonType,
      @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flSubject = flSubject;
    this.ivEmpty = ivEmpty;
    this.layoutKnowledge = layoutKnowledge;
    this.layoutMicroLessonType = layoutMicroLessonType;
    this.layoutTeacher = layoutTeacher;
    this.microList = microList;
    this.nothingLayout = nothingLayout;
    this.recyclerview = recyclerview;
    this.refreshlayout = refreshlayout;
    this.rvKnowledge = rvKnowledge;
    this.stujectLayout = stujectLayout;
    this.tvAll = tvAll;
    this.tvEmpty = tvEmpty;
    this.tvKnowledge = tvKnowledge;
    this.tvMicroLessonCount = tvMicroLessonCount;
    this.tvMicroLessonType = tvMicroLessonType;
    this.tvTeacher = tvTeacher;
  }

  /**
   * Narrows the ViewBinding root type to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the root is then added by
    // hand, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_micro_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroLessonListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below; lookups run in
    // this order, so the first missing id is the one reported.
    missingId: {
      // The root itself serves as drawerLayout; a root of another type throws ClassCastException
      // before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flSubject;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type, so a view of another class with this id throws ClassCastException.
      TagFlowLayout flSubject = ViewBindings.findChildViewById(rootView, id);
      if (flSubject == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutKnowledge;
      LinearLayout layoutKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledge == null) {
        break missingId;
      }

      id = R.id.layoutMicroLessonType;
      LinearLayout layoutMicroLessonType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicroLessonType == null) {
        break missingId;
      }

      id = R.id.layoutTeacher;
      LinearLayout layoutTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeacher == null) {
        break missingId;
      }

      id = R.id.micro_list;
      LinearLayout microList = ViewBindings.findChildViewById(rootView, id);
      if (microList == null) {
        break missingId;
      }

      id = R.id.nothing_layout;
      LinearLayout nothingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.rvKnowledge;
      RecyclerView rvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledge == null) {
        break missingId;
      }

      id = R.id.stuject_layout;
      LinearLayout stujectLayout = ViewBindings.findChildViewById(rootView, id);
      if (stujectLayout == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvKnowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tvMicroLessonCount;
      TextView tvMicroLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLessonCount == null) {
        break missingId;
      }

      id = R.id.tvMicroLessonType;
      TextView tvMicroLessonType = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLessonType == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is passed both as the root and as
      // drawerLayout.
      return new ActivityMicroLessonListBinding((DrawerLayout) rootView, drawerLayout, flSubject,
          ivEmpty, layoutKnowledge, layoutMicroLessonType, layoutTeacher, microList, nothingLayout,
          recyclerview, refreshlayout, rvKnowledge, stujectLayout, tvAll, tvEmpty, tvKnowledge,
          tvMicroLessonCount, tvMicroLessonType, tvTeacher);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
