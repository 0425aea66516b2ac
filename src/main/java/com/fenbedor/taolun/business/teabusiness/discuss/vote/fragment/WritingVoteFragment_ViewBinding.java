/*
 * Looks up the required vote list and the last-time row in the fragment's view tree and assigns
 * them to a WritingVoteFragment, after the parent binding has bound its own fields; unbind
 * reverses this.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class WritingVoteFragment_ViewBinding extends VoteFragment_ViewBinding {
    private WritingVoteFragment target;

    @UiThread
    public WritingVoteFragment_ViewBinding(WritingVoteFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain both ids with these types.
        target.trvVotelist = Utils.findRequiredViewAsType(source, R.id.trv_votelist, "field 'trvVotelist'", TRecyclerView.class);
        target.rlWritingdiscussLasttime = Utils.findRequiredViewAsType(source, R.id.rl_writingdiscuss_lasttime, "field 'rlWritingdiscussLasttime'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WritingVoteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.trvVotelist = null;
        target.rlWritingdiscussLasttime = null;

        super.unbind();
    }
}
