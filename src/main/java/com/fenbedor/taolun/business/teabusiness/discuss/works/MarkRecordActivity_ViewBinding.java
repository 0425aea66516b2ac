/*
 * Connects a MarkRecordActivity to its back button, title, name label and pager, and sends
 * back-button clicks to onActionClick. unbind detaches that click listener and clears every bound
 * field.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.works;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class MarkRecordActivity_ViewBinding implements Unbinder {
  private MarkRecordActivity target;

  private View ivBackView;

  @UiThread
  public MarkRecordActivity_ViewBinding(MarkRecordActivity target) {
    // With only the activity given, the lookup starts from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkRecordActivity_ViewBinding(final MarkRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onActionClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that come before its re-enable post runs, so
    // rapid taps reach onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vpRemarkRecords = Utils.findRequiredViewAsType(source, R.id.vp_remark_records, "field 'vpRemarkRecords'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MarkRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.vpRemarkRecords = null;

    // The listener is removed through the kept view reference, because target.ivBack was already
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
