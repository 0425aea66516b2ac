/*
 * Adds the title view on top of the CreateSuperActivity bindings, binding the parent first and
 * clearing this class first.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class CreateThemeActivity_ViewBinding extends CreateSuperActivity_ViewBinding {
  private CreateThemeActivity target;

  public CreateThemeActivity_ViewBinding(CreateThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateThemeActivity_ViewBinding(CreateThemeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Only tvTitle is new; the parent constructor above binds every other field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Chains up through each parent binding after tvTitle is cleared.
    super.unbind();
  }
}
