/*
 * Extends the base binding for CreateSpecialActivity. The constructor lets the superclass bind its
 * views first and then binds three more, while unbind clears those three before handing off to the
 * superclass. Each class keeps its own private target, so each level has its own already-cleared
 * check.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class CreateSpecialActivity_ViewBinding extends CreateSuperActivity_ViewBinding {
  private CreateSpecialActivity target;

  public CreateSpecialActivity_ViewBinding(CreateSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSpecialActivity_ViewBinding(CreateSpecialActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSpecialDescription = Utils.findRequiredViewAsType(source, R.id.ll_special_description, "field 'llSpecialDescription'", RelativeLayout.class);
    target.tvDescriptionLength = Utils.findRequiredViewAsType(source, R.id.tv_description_length, "field 'tvDescriptionLength'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSpecialDescription = null;
    target.tvDescriptionLength = null;

    // Calling the superclass last also releases the base fields. A second unbind throws above,
    // before reaching this line.
    super.unbind();
  }
}
