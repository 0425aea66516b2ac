/*
 * Binds StuWorksActivity's content list field and routes clicks on R.id.rl_discuss_back to its
 * onClick method, then undoes both in unbind. The single-argument constructor binds against the
 * window's decor view. unbind throws IllegalStateException on a second call.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class StuWorksActivity_ViewBinding implements Unbinder {
    private StuWorksActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View rlDiscussBackView;

    public StuWorksActivity_ViewBinding(StuWorksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StuWorksActivity_ViewBinding(final StuWorksActivity target, View source) {
        this.target = target;

        View view;
        target.rvWritingdiscussContent = Utils.findRequiredViewAsType(source, R.id.rv_writingdiscuss_content, "field 'rvWritingdiscussContent'", TRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_discuss_back, "method 'onClick'");
        rlDiscussBackView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
        // been handled, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StuWorksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWritingdiscussContent = null;

        rlDiscussBackView.setOnClickListener(null);
        rlDiscussBackView = null;
    }
}
