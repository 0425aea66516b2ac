/*
 * Binds GroupDiscussActivity's views and its class-button click after the base class binds its
 * own. Each view is looked up under the given root, and a missing one fails at once with the field
 * name in the message. unbind clears the same fields, detaches the listener and then lets the base
 * class clean up. A second unbind call throws.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class GroupDiscussActivity_ViewBinding extends BaseDiscussActivity_ViewBinding {
    private GroupDiscussActivity target;

    private View btnGroupClassView;

    public GroupDiscussActivity_ViewBinding(GroupDiscussActivity target) {
        // With no root given, lookups run against the window's decor view, so it covers the whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GroupDiscussActivity_ViewBinding(final GroupDiscussActivity target, View source) {
        super(target, source);
        this.target = target;

        target.trvVotelist = Utils.findRequiredViewAsType(source, R.id.trv_votelist, "field 'trvVotelist'", TRecyclerView.class);
        View view;
        // The message names both the field and the click method, so a missing button reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.btn_group_class, "field 'btnGroupClass' and method 'click'");
        target.btnGroupClass = Utils.castView(view, R.id.btn_group_class, "field 'btnGroupClass'", Button.class);
        // The button is kept so that unbind can remove the listener it sets.
        btnGroupClassView = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks before forwarding to
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.tvGroupClass = Utils.findRequiredViewAsType(source, R.id.tv_group_class, "field 'tvGroupClass'", TextView.class);
        target.rlWritingdiscusslasttime = Utils.findRequiredViewAsType(source, R.id.rl_writingdiscuss_lasttime, "field 'rlWritingdiscusslasttime'", RelativeLayout.class);
        target.ivDiscussShare = Utils.findRequiredViewAsType(source, R.id.iv_discuss_share, "field 'ivDiscussShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupDiscussActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.trvVotelist = null;
        target.btnGroupClass = null;
        target.tvGroupClass = null;
        target.rlWritingdiscusslasttime = null;
        target.ivDiscussShare = null;

        // The listener is removed so the button no longer holds a reference to the unbound
        // activity.
        btnGroupClassView.setOnClickListener(null);
        btnGroupClassView = null;

        super.unbind();
    }
}
