/*
 * Binds ReplyThemeActivity's title, cancel, publish and content views, and routes clicks on
 * cancel, publish and the blank reply area to its onClick. The base binding is built first and
 * torn down last. As a result, fields from the shared create screen are bound before these and
 * released after them.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity_ViewBinding;

public class ReplyThemeActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
  private ReplyThemeActivity target;

  private View tvCancelView;
  private View btnPublishView;
  private View replyView;

  public ReplyThemeActivity_ViewBinding(ReplyThemeActivity target) {
    // With no explicit root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyThemeActivity_ViewBinding(final ReplyThemeActivity target, View source) {
    // Must run first, so the base class's fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvReplythemeContent = Utils.findRequiredViewAsType(source, R.id.rv_replytheme_content, "field 'rvReplythemeContent'", RecyclerView.class);
    // This element is bound only for clicks and no field holds it, so replyView is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_replytheme, "method 'onClick'");
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyThemeActivity target = this.target;
    // Throws on a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.btnPublish = null;
    target.rvReplythemeContent = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    replyView.setOnClickListener(null);
    replyView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
