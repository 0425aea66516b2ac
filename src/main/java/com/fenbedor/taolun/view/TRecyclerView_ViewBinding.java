/*
 * Binds TRecyclerView's refresh layout and RecyclerView fields: each view is looked up by id under
 * the source, type-checked and stored in the target, and unbind nulls both fields.
 */
package com.fenbedor.taolun.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TRecyclerView_ViewBinding implements Unbinder {
    private TRecyclerView target;

    @UiThread
    public TRecyclerView_ViewBinding(TRecyclerView target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    @UiThread
    public TRecyclerView_ViewBinding(TRecyclerView target, View source) {
        this.target = target;

        target.prlRecycler = Utils.findRequiredViewAsType(source, R.id.prl_recycler, "field 'prlRecycler'", SmartRefreshLayout.class);
        target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TRecyclerView target = this.target;
        // A repeated unbind throws, because the target reference was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prlRecycler = null;
        target.rvRecycler = null;
    }
}
