/*
 * Connects the activity's annotated fields and handler methods to the views of its layout. The
 * constructor looks up each view by id and stores it in the activity's field. It installs
 * listeners that forward check changes to onCheckChanged, and clicks on the cancel button and the
 * back icon to onActionClick. It keeps its own references to those three views so unbind can
 * detach the listeners and null the activity's fields, which may happen only once.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class PublishedClassesActivity_ViewBinding implements Unbinder {
  private PublishedClassesActivity target;

  private View cbSelectAllView;

  private View btnCancelPublishView;

  private View ivBackView;

  public PublishedClassesActivity_ViewBinding(PublishedClassesActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content or the lookup fails with the given description.
    this(target, target.getWindow().getDecorView());
  }

  public PublishedClassesActivity_ViewBinding(final PublishedClassesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onCheckChanged'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_publish, "field 'btnCancelPublish' and method 'onActionClick'");
    target.btnCancelPublish = Utils.castView(view, R.id.btn_cancel_publish, "field 'btnCancelPublish'", Button.class);
    btnCancelPublishView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on cancel does
    // not fire onActionClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onActionClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishedClassesActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClasses = null;
    target.cbSelectAll = null;
    target.btnCancelPublish = null;

    ((CompoundButton) cbSelectAllView).setOnCheckedChangeListener(null);
    cbSelectAllView = null;
    btnCancelPublishView.setOnClickListener(null);
    btnCancelPublishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
