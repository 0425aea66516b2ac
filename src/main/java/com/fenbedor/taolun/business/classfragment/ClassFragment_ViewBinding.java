/*
 * Connects ClassFragment to its layout. The constructor finds the drop-down menu and the create
 * button in the source view, stores them in the fragment, and routes button clicks through a
 * debouncing listener to onClick, and unbind reverses this.
 */
package com.fenbedor.taolun.business.classfragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.DropDownMenu;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  private View ibCreateThemeView;

  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    target.ddmClass = Utils.findRequiredViewAsType(source, R.id.ddm_class, "field 'ddmClass'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.ib_create_theme, "field 'ibCreateTheme' and method 'onClick'");
    target.ibCreateTheme = Utils.castView(view, R.id.ib_create_theme, "field 'ibCreateTheme'", Button.class);
    ibCreateThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddmClass = null;
    target.ibCreateTheme = null;

    // Detaching the listener stops clicks from reaching the fragment once it is unbound.
    ibCreateThemeView.setOnClickListener(null);
    ibCreateThemeView = null;
  }
}
