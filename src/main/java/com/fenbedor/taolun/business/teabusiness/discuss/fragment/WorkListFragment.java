/*
 * Shows the paged list of student works for the release held by the hosting
 * WritingDiscussActivity, under a header that shows the total count and reloads when tapped. Every
 * request goes through requestData. It is called with load type 1 for header taps and refresh
 * results, and with 2 for load-more, and each success feeds TRecyclerView.onResponse. Tapping an
 * item opens StudentWorkActivity for a result. That result either reloads the list or patches the
 * returned work's counts in place.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.WorkListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.StudentWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.WorkEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The host must be a WritingDiscussActivity, since both setup and the item click listener cast the
 * activity to it.
 */
public class WorkListFragment extends MListFragment implements OnLoadMoreListener {
    @BindView(R.id.trv_worklist)
    TRecyclerView <WorkEntity> trvWorklist;
    private WritingDiscussActivity writingActivity;
    public static final int REQUEST_STUWORK = 104;
    /**
     * Result code that makes onActivityResult reload the list instead of patching one item,
     * whatever the request code was.
     */
    public static final int RESULT_REFRESH = 11;
    private View headview;
    private TextView tvWorksHead;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_worklist;
    }

    @Override
    protected void initRecylerView() {
        this.writingActivity = (WritingDiscussActivity) activity;
        trvWorklist.setAdapter(WorkListAdapter.class);
        // The header is added hidden, and requestData shows it only after a successful response,
        // so a failed first load shows no count.
        trvWorklist.addHeaderView(getHeadView());

        trvWorklist.setMiddleView(R.layout.empty_worklist);
        trvWorklist.addItemDecoration(true, true);

        trvWorklist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The release and discussion ids come from the activity's writeEntity at click
                    // time, while requestData reads the release id from classEntity.
                    String releasId = ((WritingDiscussActivity) activity).writeEntity.getReleaseId();
                    String discussId = ((WritingDiscussActivity) activity).writeEntity.getDiscussionId();
                    Intent intent = new Intent(activity, StudentWorkActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("opusId", trvWorklist.getData().get(position).getOpusId());
                    intent.putExtra("releaseId", releasId);
                    intent.putExtra("discussionId", discussId);
                    startActivityForResult(intent, REQUEST_STUWORK);
            }
        });
        //打开加载更多
        trvWorklist.setOnLoadMoreListener(this);

    }


    private View getHeadView() {
        this.headview = LayoutInflater.from(activity).inflate(R.layout.layout_worklist_head, null);
        headview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(1);
            }
        });
        headview.setVisibility(View.GONE);
        this.tvWorksHead = (TextView) headview.findViewById(R.id.tv_works_head);
        return headview;
    }

    @Override
    protected void requestData(int loadType) {
        Map<String, String> params = new HashMap<>();
        params.put("releaseId", writingActivity.classEntity.getReleaseId());
        params.put("sortType", "0");
        params.put("descend", "false");
        trvWorklist.putPageNumber(loadType, params);
        Observable<ResultEntity<ListEntity<WorkEntity>>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).queryWorkList(params);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<ListEntity<WorkEntity>>() {
            @Override
            public void onNext(ListEntity<WorkEntity> entity) {
                // loadType is captured from the call that started this request, so each response
                // is handed to the list with the type that started it.
                trvWorklist.onResponse(entity.getPage(), entity.getList(), loadType);
                headview.setVisibility(View.VISIBLE);
                // Fills the worklist_head format with the server's total count; for example, a
                // total of 23 is inserted into that text as the string "23".
                tvWorksHead.setText(getString(R.string.worklist_head, String.valueOf(entity.getPage().getTotalCount())));
            }

            @Override
            public void onError(Throwable t) {
                // On failure the list shows its error state, and its retry click repeats the
                // request with the same loadType.
                trvWorklist.onError(new TRecyclerView.OnErrorListener() {
                    @Override
                    public void click() {
                        requestData(loadType);
                    }
                });
            }

        });
    }

    @Override
    public void onLoadMore() {
        requestData(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED (0) stops here, before the refresh and patch checks.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_REFRESH) {
          requestData(1);
            return;
        }
        // Only results for REQUEST_STUWORK that carry an intent are patched, and their string
        // extras are passed through unchanged.
        if (requestCode == REQUEST_STUWORK && data != null) {
            setStarCount(data.getStringExtra("opusId"), data.getStringExtra("stuworkStar"), data.getStringExtra("flower_count"), data.getStringExtra("reply_count"));
        }
    }

    private void setStarCount(String opusId, String starCount, String flower_count, String reply_count) {
        for (int i = 0; i < trvWorklist.getData().size(); i++) {
            WorkEntity entity = trvWorklist.getData().get(i);
            // Stops at the first item whose opus id matches; if none matches, the list is left as
            // it is.
            if (opusId.equals(entity.getOpusId())) {
                entity.setStarCount(starCount);
                entity.setFlowerCount(flower_count);
                entity.setCommentCount(reply_count);
                //看过加1
                entity.setViewCount(String.valueOf(Integer.parseInt(entity.getViewCount())+1));
                trvWorklist.notifyDataSetChanged();
            return;
            }
        }
    }
}
