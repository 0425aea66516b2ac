/*
 * Wires SpecialDiscussActivity to its layout. The constructor looks up the title, the create
 * button and the list into the activity's fields. It also attaches debounced click listeners to
 * the back and share views, and these forward to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the search root. unbind clears those fields and
 * listeners and may run only once.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class SpecialDiscussActivity_ViewBinding implements Unbinder {
  private SpecialDiscussActivity target;

  /**
   * Both views are kept so that unbind can detach their click listeners.
   */
  private View rlDiscussBackView;

  private View ivDiscussShareView;

  public SpecialDiscussActivity_ViewBinding(SpecialDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDiscussActivity_ViewBinding(final SpecialDiscussActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // mismatched layout shows up at bind time.
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
    target.btnCreateDiscuss = Utils.findRequiredViewAsType(source, R.id.btn_create_discuss, "field 'btnCreateDiscuss'", Button.class);
    target.trvDiscuss = Utils.findRequiredViewAsType(source, R.id.trv_discuss, "field 'trvDiscuss'", TRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_discuss_back, "method 'onClick'");
    rlDiscussBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discuss_share, "method 'onClick'");
    ivDiscussShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDiscussActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscussTitle = null;
    target.btnCreateDiscuss = null;
    target.trvDiscuss = null;

    rlDiscussBackView.setOnClickListener(null);
    rlDiscussBackView = null;
    ivDiscussShareView.setOnClickListener(null);
    ivDiscussShareView = null;
  }
}
