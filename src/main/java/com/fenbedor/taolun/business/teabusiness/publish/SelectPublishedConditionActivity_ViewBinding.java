/*
 * Binds SelectPublishedConditionActivity's back icon, title text and condition container through
 * Butter Knife, searching under the activity's decor view or a given root. Clicks on the back icon
 * reach onActionClick through a DebouncingOnClickListener. unbind may run once: it clears the
 * three fields, detaches that listener and throws on a second call.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class SelectPublishedConditionActivity_ViewBinding implements Unbinder {
  private SelectPublishedConditionActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity field is cleared.
   */
  private View ivBackView;

  public SelectPublishedConditionActivity_ViewBinding(SelectPublishedConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPublishedConditionActivity_ViewBinding(final SelectPublishedConditionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onActionClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    // These two have no listener, so each is found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llConditionRange = Utils.findRequiredViewAsType(source, R.id.ll_condition_range, "field 'llConditionRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectPublishedConditionActivity target = this.target;
    // target is nulled on the first unbind, so this check detects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llConditionRange = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
