/*
 * Connects GroupConclusionActivity's views and click handlers once the base create activity's
 * bindings are in place. The cancel view, publish button, reply-theme row and content area each
 * get a debouncing listener that calls the activity's single onClick, which tells them apart by
 * view id. Cancel, title and publish are also stored in the activity's fields. unbind reverses
 * every step, clearing those fields and the four listeners before the base bindings.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity_ViewBinding;

public class GroupConclusionActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
    private GroupConclusionActivity target;

    private View tvCancelView;
    private View btnPublishView;
    private View llReplythemeView;
    private View rlContentView;

    public GroupConclusionActivity_ViewBinding(GroupConclusionActivity target) {
        // With only the activity given, the window's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public GroupConclusionActivity_ViewBinding(final GroupConclusionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Every clickable view is kept here so that unbind can remove its listener later.
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The reply-theme row and the content area get only a click listener and are not stored in
        // an activity field.
        view = Utils.findRequiredView(source, R.id.ll_replytheme, "method 'onClick'");
        llReplythemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
        rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GroupConclusionActivity target = this.target;
        // Calling unbind a second time fails at this check, because the target is set to null
        // straight after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvTitle = null;
        target.btnPublish = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
        llReplythemeView.setOnClickListener(null);
        llReplythemeView = null;
        rlContentView.setOnClickListener(null);
        rlContentView = null;

        // The base bindings are released only after this class's own bindings.
        super.unbind();
    }
}
