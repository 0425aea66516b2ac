/*
 * Shows the vote results for a writing discussion and opens the works behind an option when it is
 * tapped. initRecylerView reads the release id, sets up the list and the click handler, then asks
 * the base class for the title. requestData loads options from the page vote-list endpoint into
 * both the list and optionsEntities. A click passes the option at that position to
 * StuWorksActivity.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.VoteDetailListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.StuWorksActivity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示投票情况，点击选项查看对应作品
 */
public class WritingShowVoteFragment extends VoteFragment {
    @BindView(R.id.trv_votelist)
    TRecyclerView<VoteEntity.OptionsEntity> trvVotelist;
    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;

    /**
     * Total votes from the latest successful load; 0 until then.
     */
    public int totalVotedCount;
    /**
     * The click position is used directly as an index into this list, so it must line up with the
     * adapter's data. The list is replaced on every successful load.
     */
    private List<VoteEntity.OptionsEntity> optionsEntities = new ArrayList<>();

    public static WritingShowVoteFragment newInstance() {
        WritingShowVoteFragment newFragment = new WritingShowVoteFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_votelist;
    }

    @Override
    protected void initRecylerView() {
        // Only releaseId is read from the arguments; this fragment ignores type.
        releasId = getArguments().getString("releaseId");
        classEntity = new SelectClassEntity();
        classEntity.setReleaseId(releasId);
        trvVotelist.setAdapter(VoteDetailListAdapter.class);
        trvVotelist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(activity, StuWorksActivity.class);
                // The option is passed as a Serializable extra under "option", so OptionsEntity
                // must be Serializable or the cast throws.
                intent.putExtra("option", (Serializable) optionsEntities.get(position));
                startActivity(intent);
            }
        });
        requestTitle();
    }


    /**
     * 获取投票列表
     *
     * @param loadType
     */
    @Override
    protected void requestData(int loadType) {
        Observable<ResultEntity<VoteEntity>> chatVoteList = activity.obtainMainApi(MainApi.class).getPageVoteList(releasId);
        HttpManager.getInstance().doHttpRequest(activity, chatVoteList, new HttpOnNextListener<VoteEntity>() {
            @Override
            public void onNext(VoteEntity vote) {
                WritingShowVoteFragment.this.vote = vote;
                // optionsEntities is refilled before setData, so by the time the list shows the
                // new options, clicks already index into the matching entries.
                optionsEntities.clear();
                optionsEntities.addAll(vote.getOptions());
                totalVotedCount = vote.getTotalVotedCount();
                trvVotelist.setData(vote.getOptions());
                // Same hint as the other result view: mostOption 0 or less shows 1, mostOption 2
                // shows 2.
                tvVoteNum.setText(getString(R.string.vote_hint, String.valueOf(vote.getVoteInfo().getMostOption() > 0 ?
                        vote.getVoteInfo().getMostOption() : 1)));
            }
        });
    }
}
