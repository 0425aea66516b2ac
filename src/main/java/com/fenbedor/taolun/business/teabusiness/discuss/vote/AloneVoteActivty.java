/*
 * Hosts the voting flow for one release inside R.id.fl_content, choosing between a results
 * fragment and a voting fragment. initView reads the type and classEntity extras and builds one
 * bundle holding releaseId and type. A type of TEACHER goes straight to results, while any other
 * type first asks the server for the vote state. replaceFragment swaps the chosen fragment in, and
 * pressing back broadcasts a refresh for non-teacher types.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.AloneShowVoteFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.AloneVoteFragment;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteStatus;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;

public class AloneVoteActivty extends BaseActivity {
    public AloneVoteFragment aloneVoteFragment;
    public AloneShowVoteFragment aloneShowVoteFragment;
    /**
     * Index values for replaceFragment; FRAGMENT_SHOW also serves as the default type when the
     * intent carries none.
     */
    public static final int FRAGMENT_SHOW = 0;//评选结果
    public static final int FRAGMENT_VOTE = 1;//投票
    private int flag;
    /**
     * Values of the type extra; only TEACHER is tested here, deciding both the first screen and
     * the back-press broadcast.
     */
    public static final int OTHER = 1001;
    public static final int TEACHER = 1002;

    private String releasId;
    public SelectClassEntity classEntity;
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    public void initView() {
        flag = getIntent().getIntExtra("type", FRAGMENT_SHOW);
        // The classEntity extra is required, since a missing one makes getReleaseId throw
        // NullPointerException.
        classEntity = (SelectClassEntity) getIntent().getSerializableExtra("classEntity");
        releasId = classEntity.getReleaseId();
        bundle = new Bundle();
        bundle.putString("releaseId", releasId);
        bundle.putInt("type", flag);
        // For example, type 1002 shows results at once, while type 1001 or the default 0 waits for
        // requestVoteState.
        if (flag == TEACHER) {
            replaceFragment(FRAGMENT_SHOW, bundle);
        } else {
            requestVoteState();
        }
    }

    /**
     * 请求投票情况
     */
    public void requestVoteState() {
        Observable<ResultEntity<VoteStatus>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).requestVoteState(releasId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<VoteStatus>() {
            @Override
            public void onNext(VoteStatus entity) {
                // Either flag leads to results, so the voting fragment appears only when the user
                // has not voted and the vote is still open.
                if (entity.isVoted() || entity.isOver()) {//如果已投票或评选结束，默认直接跳转展示界面
                    replaceFragment(FRAGMENT_SHOW, bundle);
                } else {
                    replaceFragment(FRAGMENT_VOTE, bundle);
                }
            }
        });
    }


    public void replaceFragment(int index, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (index) {
            case FRAGMENT_VOTE://投票界面
                // Each fragment is created on first use and reused afterwards, and the bundle
                // passed in is attached as arguments when it is non-null.
                if (aloneVoteFragment == null) {
                    aloneVoteFragment = AloneVoteFragment.newInstance();
                }
                if (bundle != null) {
                    aloneVoteFragment.setArguments(bundle);
                }
                setSelectedFragment(aloneVoteFragment);
                transaction.replace(R.id.fl_content, aloneVoteFragment);
                break;
            case FRAGMENT_SHOW:
                if (aloneShowVoteFragment == null) {
                    aloneShowVoteFragment = AloneShowVoteFragment.newInstance();
                }
                if (bundle != null) {
                    aloneShowVoteFragment.setArguments(bundle);
                }
                setSelectedFragment(aloneShowVoteFragment);
                transaction.replace(R.id.fl_content, aloneShowVoteFragment);
                break;
        }
        // An index other than FRAGMENT_VOTE or FRAGMENT_SHOW matches no case and commits an empty
        // transaction.
        transaction.commit();
    }

    /**
     * 结束界面刷新
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The broadcast goes out after the default back handling, and only for non-teacher types,
        // which are the ones that went through requestVoteState.
        if (flag != TEACHER) {
            activity.sendBroadcast(new Intent("actionRefresh"));
        }
    }
}
