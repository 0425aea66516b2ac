/*
 * Wires VoteFragment to its layout. The constructor looks up the title, headline and countdown
 * views and attaches debounced click listeners for back and share, both of which call onClick. It
 * keeps the clicked views so unbind can detach the listeners; subclass bindings call this
 * constructor first and call unbind here last.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TimeTextView;

public class VoteFragment_ViewBinding implements Unbinder {
    private VoteFragment target;

    private View rlDiscussBackView;
    private View ivVoteShareView;

    public VoteFragment_ViewBinding(final VoteFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or has another type, so every layout
        // used by a subclass must include all three views and both buttons.
        target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
        target.tvDiscussHeadline = Utils.findRequiredViewAsType(source, R.id.tv_discuss_headline, "field 'tvDiscussHeadline'", TextView.class);
        target.tvWritingdiscussLasttime = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_lasttime, "field 'tvWritingdiscussLasttime'", TimeTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_discuss_back, "method 'onClick'");
        rlDiscussBackView = view;
        // Debouncing drops a second click that arrives right after the first, so a quick double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vote_share, "method 'onClick'");
        ivVoteShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VoteFragment target = this.target;
        // target is cleared before anything else, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscussTitle = null;
        target.tvDiscussHeadline = null;
        target.tvWritingdiscussLasttime = null;

        rlDiscussBackView.setOnClickListener(null);
        rlDiscussBackView = null;
        ivVoteShareView.setOnClickListener(null);
        ivVoteShareView = null;
    }
}
