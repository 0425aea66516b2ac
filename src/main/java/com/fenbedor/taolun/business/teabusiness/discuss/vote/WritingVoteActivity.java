/*
 * Hosts the work-voting flow for one release in R.id.fl_content, switching between
 * WritingShowVoteFragment for results and WritingVoteFragment for casting votes. initView takes
 * the type and classEntity extras and packs releaseId and type into one bundle shared by both
 * fragments. It then either shows results at once for AloneVoteActivty.TEACHER or calls
 * requestVoteState to decide. No back-press broadcast is sent from this screen.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.WritingShowVoteFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.WritingVoteFragment;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteStatus;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;

/**
 * 作品投票
 */
public class WritingVoteActivity extends BaseActivity {
   /**
    * Created on first use in replaceFragment and reused afterwards.
    */
   private WritingVoteFragment writingVoteFragment;
    public WritingShowVoteFragment writingShowVoteFragment;
    public static final int FRAGMENT_SHOW = 0;//评选结果
    public static final int FRAGMENT_VOTE = 1;//投票
    /**
     * The raw type extra, compared only against AloneVoteActivty.TEACHER, and FRAGMENT_SHOW (0)
     * when the extra is absent.
     */
    private int flag;

    private String releasId;
    public SelectClassEntity classEntity;
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote;
    }
    @Override
    public void initView() {
        flag = getIntent().getIntExtra("type",FRAGMENT_SHOW);
       classEntity = (SelectClassEntity) getIntent().getSerializableExtra("classEntity");
        // Requires the classEntity extra, since without it getReleaseId throws
        // NullPointerException before any fragment is shown.
        releasId = classEntity.getReleaseId();
        bundle = new Bundle();
        bundle.putString("releaseId",releasId);
        bundle.putInt("type",flag);
        // The teacher constant comes from AloneVoteActivty, so both vote screens share one value
        // for the teacher type.
        if (flag == AloneVoteActivty.TEACHER){
            replaceFragment(FRAGMENT_SHOW, bundle);
        }else {
            requestVoteState();
        }
    }

    /**
     * 请求投票情况
     */
    public  void requestVoteState() {
        Observable<ResultEntity<VoteStatus>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).requestVoteState(releasId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<VoteStatus>() {
            @Override
            public void onNext(VoteStatus entity) {
                // The voting fragment appears only when the user has not voted and the vote is not
                // over; either flag leads to results.
                if ( entity.isVoted() || entity.isOver()) {//如果已投票或评选结束，默认直接跳转展示界面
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
                if (writingVoteFragment == null) {
                    writingVoteFragment = WritingVoteFragment.newInstance();
                }
                // A null bundle keeps whatever arguments the reused fragment already has.
                if (bundle != null) {
                    writingVoteFragment.setArguments(bundle);
                }
                setSelectedFragment(writingVoteFragment);
                transaction.replace(R.id.fl_content, writingVoteFragment);
                break;
            case FRAGMENT_SHOW:
                if (writingShowVoteFragment == null) {
                    writingShowVoteFragment = WritingShowVoteFragment.newInstance();
                }
                if (bundle != null) {
                    writingShowVoteFragment.setArguments(bundle);
                }
                setSelectedFragment(writingShowVoteFragment);
                transaction.replace(R.id.fl_content, writingShowVoteFragment);
                break;
        }
        // Only FRAGMENT_VOTE and FRAGMENT_SHOW add a fragment, so any other index commits an empty
        // transaction.
        transaction.commit();
    }

}
