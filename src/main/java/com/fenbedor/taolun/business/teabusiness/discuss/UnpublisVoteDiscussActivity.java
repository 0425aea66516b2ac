/*
 * Shows a vote discussion that has not been published: its headline, an intro header and the list
 * of vote options, with the share icon and vote counts hidden. initRecylerView reads the
 * DiscussEntity passed in the intent and builds the list and its header. requestData then uses
 * that entity's id to fetch the options and intro, and fills the list and header when the response
 * arrives. Because requestData reads discussEntity, it must run after initRecylerView.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.UnpublishVoteDiscussListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.UnpublishVoteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

/**
 * 未发布独立投票交流
 */
public class UnpublisVoteDiscussActivity extends BaseActivity {
    /**
     * Comes from the launching intent's "discussEntity" extra and must be present, since the
     * headline and the request both read it.
     */
    private DiscussEntity discussEntity;
    @BindView(R.id.tv_discuss_headline)
    TextView tvDiscussHeadline;
    @BindView(R.id.trv_votelist)
    TRecyclerView<UnpublishVoteEntity.OptionsEntity> trvVotelist;
    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;
    private View headview;
    /**
     * These three header views are found by hand because the header layout is inflated separately
     * and is not part of the bound layout.
     */
    TextView tvVoteIntro;
    TextView tvIntro;
    TextView tvNum;

    @BindView(R.id.iv_vote_share)
    ImageView ivVoteShare;
    @Override
    public int getLayoutId() {
        return R.layout.activity_votediscuss;
    }

    @OnClick({R.id.rl_discuss_back})
    public void onClick(View view){
        // Only the back area is wired to this handler, so it ignores the view and closes the
        // screen.
        activity.finish();
    }

    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;


    @Override
    protected void initRecylerView() {
        // INVISIBLE rather than GONE keeps the share icon's space in the title bar.
        ivVoteShare.setVisibility(View.INVISIBLE);
        discussEntity = (DiscussEntity) getIntent().getSerializableExtra("discussEntity");
        tvDiscussTitle.setText(getString(R.string.vote_text));
        tvDiscussHeadline.setText(discussEntity.getTitle());
        tvVoteNum.setVisibility(View.GONE);
        trvVotelist.setAdapter(UnpublishVoteDiscussListAdapter.class);
        // Inflated with no parent because TRecyclerView attaches it as a list header afterwards.
        headview = LayoutInflater.from(activity).inflate(R.layout.activity_alone_vote_headview, null);
        tvVoteIntro = headview.findViewById(R.id.tv_vote_intro);
        tvIntro = headview.findViewById(R.id.tv_intro);
        tvNum = headview.findViewById(R.id.tv_vote_num);
        tvVoteIntro.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        // Starts visible; the response hides it again when the intro is empty.
        tvIntro.setVisibility(View.VISIBLE);
        trvVotelist.addHeaderView(headview);
    }

    @Override
    protected void requestData(int requestCode) {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        // 4: vote discussion type
        Observable<ResultEntity<UnpublishVoteEntity>> observable = mainApi.getUnpublishVoteList(String.valueOf(4), discussEntity.getId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<UnpublishVoteEntity>() {
            @Override
            public void onNext(UnpublishVoteEntity entity) {
                trvVotelist.setData(entity.getContentDTOs());
                tvIntro.setText(entity.getIntro());
                // A null or empty intro hides the header text, so a discussion without an intro
                // shows only its options.
                tvIntro.setVisibility(TextUtils.isEmpty(entity.getIntro())?View.GONE:View.VISIBLE);
            }
        });
    }
}
