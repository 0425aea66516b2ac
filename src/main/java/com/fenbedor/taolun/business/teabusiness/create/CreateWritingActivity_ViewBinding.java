/*
 * Binds the writing-creation screen's title TextView on top of the views its superclass binds, and
 * clears it again on unbind. The constructor runs the parent binding first; unbind nulls tvTitle
 * and then lets the parent clear its own fields.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class CreateWritingActivity_ViewBinding extends CreateSuperActivity_ViewBinding {

    private CreateWritingActivity target;

    public CreateWritingActivity_ViewBinding(CreateWritingActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CreateWritingActivity_ViewBinding(CreateWritingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateWritingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of running twice.
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
