/*
 * Fills and clears the two view fields of a RemakRecordListAdapter, looking each view up by id in
 * the given row view.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CustomBorderImageView;

public class RemakRecordListAdapter_ViewBinding implements Unbinder {
  private RemakRecordListAdapter target;

  public RemakRecordListAdapter_ViewBinding(RemakRecordListAdapter target, View source) {
    this.target = target;

    // A lookup fails if the id is missing or the view has another type.
    target.ivRemarkThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_remark_thumbnail, "field 'ivRemarkThumbnail'", CustomBorderImageView.class);
    target.tvRemarkedName = Utils.findRequiredViewAsType(source, R.id.tv_remarked_name, "field 'tvRemarkedName'", TextView.class);
  }

  @Override
  public void unbind() {
    RemakRecordListAdapter target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemarkThumbnail = null;
    target.tvRemarkedName = null;
  }
}
