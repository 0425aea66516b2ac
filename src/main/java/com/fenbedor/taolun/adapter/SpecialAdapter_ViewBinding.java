/*
 * Connects a SpecialAdapter to one row view. The constructor finds seven views by id and stores
 * them in the adapter's fields, and unbind sets them back to null. ButterKnife.bind in
 * SpecialAdapter.convert creates one of these on every row bind.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class SpecialAdapter_ViewBinding implements Unbinder {
    private SpecialAdapter target;

    public SpecialAdapter_ViewBinding(SpecialAdapter target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws an
        // IllegalStateException. The row must therefore hold all seven, including btnDiscussAction
        // and rlDiscussAction, which convert never touches.
        target.tvDiscussType = Utils.findRequiredViewAsType(source, R.id.tv_discuss_type, "field 'tvDiscussType'", TextView.class);
        target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
        target.tvDiscussClass = Utils.findRequiredViewAsType(source, R.id.tv_discuss_class, "field 'tvDiscussClass'", TextView.class);
        target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
        target.btnDiscussAction = Utils.findRequiredViewAsType(source, R.id.btn_discuss_action, "field 'btnDiscussAction'", Button.class);
        target.rlDiscussAction = Utils.findRequiredViewAsType(source, R.id.rl_discuss_action, "field 'rlDiscussAction'", RelativeLayout.class);
        target.btnDiscussPublish = Utils.findRequiredViewAsType(source, R.id.btn_discuss_publish, "field 'btnDiscussPublish'", Button.class);
    }

    @Override
    public void unbind() {
        SpecialAdapter target = this.target;
        // Unbinding twice throws, because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscussType = null;
        target.tvDiscussTitle = null;
        target.tvDiscussClass = null;
        target.tvDiscussTime = null;
        target.btnDiscussAction = null;
        target.rlDiscussAction = null;
        target.btnDiscussPublish = null;
    }
}
