/*
 * Binds SubjectDetailActivity's two title texts and its list by id, and wires the back icon to the
 * activity's onClick through a debounced click listener. Only the back icon keeps a separate
 * reference, because unbind must remove its listener. unbind nulls the three fields, detaches that
 * listener and throws IllegalStateException if called a second time.
 */
package com.fenbedor.taolun.business.teabusiness.classes.subject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  private View ivTitleBackView;

  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.trvSubjectTheme = Utils.findRequiredViewAsType(source, R.id.trv_subject_theme, "field 'trvSubjectTheme'", TRecyclerView.class);
    View view;
    // iv_title_back has no field on the activity, so only its View is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.tvSubject = null;
    target.trvSubjectTheme = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
