/*
 * Connects AloneShowVoteFragment's list, countdown row and vote-count view to views in the
 * inflated layout, after the base binding has wired the shared title views and click handlers.
 * unbind releases these fields, then lets the base class release its own; a second unbind throws.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class AloneShowVoteFragment_ViewBinding extends VoteFragment_ViewBinding {
    private AloneShowVoteFragment target;

    public AloneShowVoteFragment_ViewBinding(AloneShowVoteFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type.
        target.trvVotelist = Utils.findRequiredViewAsType(source, R.id.trv_votelist, "field 'trvVotelist'", TRecyclerView.class);
        target.rlWritingdiscussLasttime = Utils.findRequiredViewAsType(source, R.id.rl_writingdiscuss_lasttime, "field 'rlWritingdiscussLasttime'", RelativeLayout.class);
        target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    }

    @Override
    public void unbind() {
        AloneShowVoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trvVotelist = null;
        target.rlWritingdiscussLasttime = null;
        target.tvVoteNum = null;

        super.unbind();
    }
}
