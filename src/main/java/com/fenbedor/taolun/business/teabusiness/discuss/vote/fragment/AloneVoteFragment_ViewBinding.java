/*
 * Binds AloneVoteFragment's vote list to the layout after the base binding has done the shared
 * views. On unbind it clears that field before the base class clears its own; unbinding twice
 * throws.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class AloneVoteFragment_ViewBinding extends VoteFragment_ViewBinding {
    private AloneVoteFragment target;

    public AloneVoteFragment_ViewBinding(AloneVoteFragment target, View source) {
        super(target, source);

        this.target = target;

        target.trvVotelist = Utils.findRequiredViewAsType(source, R.id.trv_votelist, "field 'trvVotelist'", TRecyclerView.class);
    }

    @Override
    public void unbind() {
        AloneVoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trvVotelist = null;

        super.unbind();
    }
}
