/*
 * Shows the results of a single-person vote. It reads the release id and page type from the
 * fragment arguments, builds a header that keeps only the intro line, then loads the title through
 * the base class and the vote options into the list. pageType 1001 picks the student vote-list
 * endpoint and hides the countdown row; any other value uses the general vote-list endpoint. A
 * failed load puts the list into an error state, and its retry click repeats the same request.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.VoteDiscussListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

/**
 * 单人讨论(显示投票情况)
 */
public class AloneShowVoteFragment extends VoteFragment {

    @BindView(R.id.trv_votelist)
    TRecyclerView<VoteEntity.OptionsEntity> trvVotelist;
    @BindView(R.id.rl_writingdiscuss_lasttime)
    RelativeLayout rlWritingdiscussLasttime;

    private int pageType;
    /**
     * Total votes from the latest successful load; it stays 0 until then.
     */
    public int totalVotedCount;
    private View headview;
    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;
    TextView tvVoteIntro;
    TextView tvNum;
    TextView tvIntro;

    public static AloneShowVoteFragment newInstance() {
        AloneShowVoteFragment newFragment = new AloneShowVoteFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_votediscuss;
    }

    @Override
    public void initView() {
        // newInstance supplies an empty bundle, so the caller must put "releaseId" and "type" into
        // the arguments first; a missing releaseId reads as null and a missing type as 0.
        // classEntity must be filled before requestTitle, which reads the id from it.
        releasId = getArguments().getString("releaseId");
        pageType = getArguments().getInt("type");
        classEntity = new SelectClassEntity();
        classEntity.setReleaseId(releasId);
        initRecylerView();
        requestTitle();
        requestData(0);
    }

    @Override
    protected void initRecylerView() {
        if (pageType == 1001) {
            rlWritingdiscussLasttime.setVisibility(View.GONE);
        }
        trvVotelist.setAdapter(VoteDiscussListAdapter.class);
        // The header is inflated without a parent and added to the list. Of its three views only
        // the intro line stays visible here, and after loading it is hidden again if the intro is
        // empty.
        headview = LayoutInflater.from(activity).inflate(R.layout.activity_alone_vote_headview, null);
        tvVoteIntro = headview.findViewById(R.id.tv_vote_intro);
        tvIntro = headview.findViewById(R.id.tv_intro);
        tvNum = headview.findViewById(R.id.tv_vote_num);
        tvVoteIntro.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        tvIntro.setVisibility(View.VISIBLE);
        trvVotelist.addHeaderView(headview);
    }

    @Override
    protected void requestData(int loadType) {
        Observable<ResultEntity<VoteEntity>> studentChat;
        if (pageType == 1001) {
            studentChat = activity.obtainMainApi(MainApi.class).getStudentVoteList(releasId);
        } else {
            studentChat = activity.obtainMainApi(MainApi.class).getVoteList(releasId);
        }
        HttpManager.getInstance().doHttpRequest(activity, studentChat, new HttpOnNextListener<VoteEntity>() {
            @Override
            public void onNext(VoteEntity vote) {
                AloneShowVoteFragment.this.vote = vote;
                totalVotedCount = vote.getTotalVotedCount();
                trvVotelist.setData(vote.getOptions());
                // The hint shows the maximum number of options, falling back to 1 when the server
                // sends 0 or less: mostOption 3 shows "3", mostOption 0 shows "1".
                tvVoteNum.setText(getString(R.string.vote_hint, String.valueOf(vote.getVoteInfo().getMostOption() > 0 ?
                        vote.getVoteInfo().getMostOption() : 1)));
                tvIntro.setText(vote.getVoteInfo().getIntro());
                tvIntro.setVisibility(TextUtils.isEmpty(vote.getVoteInfo().getIntro()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable throwable) {
                // Retry reruns requestData with the same loadType, so a later failure installs a
                // fresh retry in the same way.
                trvVotelist.onError(new TRecyclerView.OnErrorListener() {
                    @Override
                    public void click() {
                        requestData(loadType);
                    }
                });
            }
        });
    }
}
