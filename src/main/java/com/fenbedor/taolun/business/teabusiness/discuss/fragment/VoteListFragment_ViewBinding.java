/*
 * Binds the fragment's trvWorklist field to the R.id.trv_worklist view found in the given root
 * view, and clears it again in unbind. A second unbind throws IllegalStateException because the
 * target reference is already null by then.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class VoteListFragment_ViewBinding implements Unbinder {
    private VoteListFragment target;

    public VoteListFragment_ViewBinding(VoteListFragment target, View source) {
        this.target = target;

        target.trvWorklist = Utils.findRequiredViewAsType(source, R.id.trv_worklist, "field 'trvWorklist'", TRecyclerView.class);
    }

    @Override
    public void unbind() {
        VoteListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trvWorklist = null;
    }
}
