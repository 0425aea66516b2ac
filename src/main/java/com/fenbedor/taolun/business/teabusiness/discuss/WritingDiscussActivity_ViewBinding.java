/*
 * Connects WritingDiscussActivity's view fields and click handlers to views under a root view,
 * after the base binding has handled its own. During construction each id is looked up in the
 * source view, and a missing view or one of the wrong type fails at that point. Debounced
 * listeners route the reply button to onClick() and the share icon to onClick(View). unbind clears
 * the fields and listeners, then calls the base unbind; calling it a second time throws.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class WritingDiscussActivity_ViewBinding extends BaseDiscussActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WritingDiscussActivity target;

  /**
   * Kept so unbind can detach the click listener from the view.
   */
  private View btnWritingdiscussView;

  private View ivDiscussShareView;

  public WritingDiscussActivity_ViewBinding(WritingDiscussActivity target) {
    // Uses the window's decor view as the root, so the activity's layout has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WritingDiscussActivity_ViewBinding(final WritingDiscussActivity target, View source) {
    // The base class binds its fields first, then the fields below are filled in.
    super(target, source);

    this.target = target;

    target.tlWritingdiscuss = Utils.findRequiredViewAsType(source, R.id.tl_writingdiscuss, "field 'tlWritingdiscuss'", TabLayout.class);
    target.ablWritingdiscuss = Utils.findRequiredViewAsType(source, R.id.abl_writingdiscuss, "field 'ablWritingdiscuss'", AppBarLayout.class);
    target.vpWritingdiscuss = Utils.findRequiredViewAsType(source, R.id.vp_writingdiscuss, "field 'vpWritingdiscuss'", ViewPager.class);
    target.nsvWritingdiscuss = Utils.findRequiredViewAsType(source, R.id.nsv_writingdiscuss, "field 'nsvWritingdiscuss'", NestedScrollView.class);
    target.tvWritingdiscussName = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_name, "field 'tvWritingdiscussName'", TextView.class);
    target.tvWritingdiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_time, "field 'tvWritingdiscussTime'", TextView.class);
    target.tvWritingdiscussClass = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_class, "field 'tvWritingdiscussClass'", TextView.class);
    target.rvWritingdiscussContent = Utils.findRequiredViewAsType(source, R.id.rv_writingdiscuss_content, "field 'rvWritingdiscussContent'", RecyclerView.class);
    View view;
    // Looked up as a plain View because it serves both as a field and as a click source, then cast
    // to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_writingdiscuss, "field 'btnWritingdiscuss' and method 'onClick'");
    target.btnWritingdiscuss = Utils.castView(view, R.id.btn_writingdiscuss, "field 'btnWritingdiscuss'", Button.class);
    btnWritingdiscussView = view;
    // A debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap does not open the reply screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // The share icon only gets a click handler and has no field on the target.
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
    WritingDiscussActivity target = this.target;
    // Guards against unbinding twice, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlWritingdiscuss = null;
    target.ablWritingdiscuss = null;
    target.vpWritingdiscuss = null;
    target.nsvWritingdiscuss = null;
    target.tvWritingdiscussName = null;
    target.tvWritingdiscussTime = null;
    target.tvWritingdiscussClass = null;
    target.rvWritingdiscussContent = null;
    target.btnWritingdiscuss = null;

    // Detaching the listeners keeps the views from still holding the target through their
    // callbacks.
    btnWritingdiscussView.setOnClickListener(null);
    btnWritingdiscussView = null;
    ivDiscussShareView.setOnClickListener(null);
    ivDiscussShareView = null;

    // The base class unbinds last, reversing the order used in the constructor.
    super.unbind();
  }
}
