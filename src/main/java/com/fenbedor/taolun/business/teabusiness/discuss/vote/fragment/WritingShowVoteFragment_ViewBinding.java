/*
 * Binds a WritingShowVoteFragment's vote list and vote-count label from its inflated layout, after
 * the parent VoteFragment_ViewBinding has bound its own fields, and clears both again on unbind.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class WritingShowVoteFragment_ViewBinding extends VoteFragment_ViewBinding {
    private WritingShowVoteFragment target;

    @UiThread
    public WritingShowVoteFragment_ViewBinding(WritingShowVoteFragment target, View source) {
        super(target, source);
        this.target = target;

        target.trvVotelist = Utils.findRequiredViewAsType(source, R.id.trv_votelist, "field 'trvVotelist'", TRecyclerView.class);
        target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    }

    @Override
    public void unbind() {
        WritingShowVoteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw. The subclass fields are nulled before
        // super.unbind releases the parent's fields.
        this.target = null;

        target.trvVotelist = null;
        target.tvVoteNum = null;

        super.unbind();
    }
}
