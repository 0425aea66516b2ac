package com.fenbedor.taolun.business;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity's tab layout, pager and floating button from a root view and routes button
 * clicks to target.onClick. The one-argument constructor uses the window decor view as that root.
 * unbind clears the three fields and the click listener and may run only once; a second call
 * throws IllegalStateException.
 */
public class MainTaolunActivity_ViewBinding implements Unbinder {
  private MainTaolunActivity target;

  private View fabView;

  @UiThread
  public MainTaolunActivity_ViewBinding(MainTaolunActivity target) {
    // Requires the layout to be set already; a required view missing from the decor view makes the
    // lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTaolunActivity_ViewBinding(final MainTaolunActivity target, View source) {
    this.target = target;

    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    // Kept separately so unbind can detach the listener after target.mFab is cleared.
    fabView = view;
    // The debouncing listener turns rapid repeated taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainTaolunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.tlMain = null;
    target.vpMain = null;
    target.mFab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
