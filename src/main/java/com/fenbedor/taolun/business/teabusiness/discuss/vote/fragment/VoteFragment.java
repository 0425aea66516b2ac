/*
 * Base for the vote fragments. It holds the release id, the loaded vote and the request entity
 * that subclasses fill, and it owns the shared header with title, headline, countdown, back and
 * share actions. Subclasses supply the layout, set classEntity and then call requestTitle, whose
 * result sets the title and the countdown. The share action does anything only after a subclass
 * has stored a loaded vote.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.entity.DiscussTitleEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.network.exception.ResultException;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ShareUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TimeTextView;

import io.reactivex.Observable;

public abstract class VoteFragment extends MListFragment {
    public String releasId;
    public int type;
    /**
     * Set by subclasses when their vote list loads; it is null until then, which the share handler
     * checks.
     */
    public VoteEntity vote;
    public SelectClassEntity classEntity;

    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;
    @BindView(R.id.tv_discuss_headline)
    TextView tvDiscussHeadline;
    @BindView(R.id.tv_writingdiscuss_lasttime)
    TimeTextView tvWritingdiscussLasttime;


    @Override
    public int getLayoutId() {
        // Returns 0; each subclass shown overrides this with its own layout.
        return 0;
    }


    /**
     * 设置标题
     *
     * @param data
     */
    public void setTitle(DiscussTitleEntity data) {
        // The title label is always the fixed vote text; only the headline comes from the
        // response.
        tvDiscussTitle.setText(getString(R.string.vote_text));
        tvDiscussHeadline.setText(data.getTitle());

    }


    /**
     * 设置讨论倒计时
     */
    private void setCountDown(DiscussTitleEntity data) {
        // When no countdown is set the row is hidden. Otherwise the row is shown with an over
        // message if the discussion is closed, or it counts down to endTime, which must parse as a
        // long or Long.parseLong throws.
        if (!data.isSetting()) {
            activity.findViewById(R.id.rl_writingdiscuss_lasttime).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.rl_writingdiscuss_lasttime).setVisibility(View.VISIBLE);
            if (data.isClose()) {
                tvWritingdiscussLasttime.setText(getString(R.string.discuss_countdown_over));
            } else {
                tvWritingdiscussLasttime.setTimes(Long.parseLong(data.getEndTime()));
            }
        }
    }

    @OnClick({R.id.rl_discuss_back, R.id.iv_vote_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_discuss_back:
                activity.finish();
                break;
            case R.id.iv_vote_share:
                // Before the vote list has loaded there is nothing to share, so the click is
                // ignored.
                if (vote == null || vote.getVoteInfo() == null) {
                    return;
                }
                ShareUtil.shareVote(activity, releasId, vote.getVoteInfo().getTitle(), vote.getVoteInfo().getIntro());
                break;
            default:
                break;
        }
    }

    public void requestTitle() {
        // Reads the id from classEntity, so subclasses must create it first or this throws.
        Observable<ResultEntity<DiscussTitleEntity>> studentChat = activity.obtainMainApi(MainApi.class).queryDiscussTitle(classEntity.getReleaseId());
        HttpManager.getInstance().doHttpRequest(activity, studentChat, new HttpOnNextListener<DiscussTitleEntity>() {
            @Override
            public void onNext(DiscussTitleEntity data) {
                setTitle(data);
                setCountDown(data);

            }

            @Override
            public void onError300(ResultException e) {
                // The four listed subclasses all get the same not-found message; any other
                // subclass shows nothing for this result.
                if (VoteFragment.this instanceof AloneVoteFragment || VoteFragment.this instanceof AloneShowVoteFragment) {
                    ToastUtil.show(requireActivity(), getResources().getString(R.string.details_not_find));
                } else if (VoteFragment.this instanceof WritingVoteFragment || VoteFragment.this instanceof WritingShowVoteFragment) {
                    ToastUtil.show(requireActivity(), getResources().getString(R.string.details_not_find));
                }
            }
        });
    }

}
