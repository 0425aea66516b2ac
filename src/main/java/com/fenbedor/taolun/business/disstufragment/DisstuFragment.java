/*
 * Shows a paged, pull-to-refresh list of discussions fetched through
 * MainApi.queryEditSpecialDiscuss, and opens the matching screen when an entry is tapped. Refresh,
 * load-more, a retry tap after an error and an ACTION_REFRESH broadcast all end in requestData.
 * requestData gets the page parameters from the list view and hands the page info, the entries and
 * the loadType back to it. The broadcast receiver is registered while the list is set up and
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.fenbedor.taolun.business.disstufragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.DisstuAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.stubusiness.StudentGroupDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.entity.DisstuEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DisstuFragment extends MListFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.trv_disstu)
    TRecyclerView<DisstuEntity> trvDisstu;
    /**
     * Any component that sends a broadcast with this action makes this fragment call
     * requestData(1), the same load a pull-to-refresh starts.
     */
    public static final String ACTION_REFRESH = "actionRefresh";
    private RefreshReceiver refreshReceiver;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_disstu;
    }

    @Override
    protected void initRecylerView() {
        refreshReceiver = new RefreshReceiver();
        // This registration pairs with the unregister in onDestroyView. Moving one without the
        // other leaves a receiver registered, or makes unregisterReceiver throw for a receiver
        // that is not registered.
        activity.registerReceiver(refreshReceiver,new IntentFilter(ACTION_REFRESH));
        trvDisstu.setAdapter(DisstuAdapter.class);
        trvDisstu.setMiddleView(R.layout.empty_studiscuss);
        trvDisstu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                clickItem(trvDisstu.getData().get(position));
            }
        });
        trvDisstu.setOnLoadMoreListener(this);
        trvDisstu.setOnRefreshListener(this);
    }

    @Override
    protected void requestData(final int loadType) {
        HashMap<String,String> pageMap = new HashMap<>();
        // The list view writes the page number for this loadType into pageMap; the request carries
        // no other parameters.
        trvDisstu.putPageNumber(loadType,pageMap);
        Observable<ResultEntity<ListEntity<DisstuEntity>>> ob = activity.obtainMainApi(MainApi.class).queryEditSpecialDiscuss(pageMap);
        HttpManager.getInstance().doHttpRequest(activity, ob, new HttpOnNextListener<ListEntity<DisstuEntity>>() {
            @Override
            public void onNext(ListEntity<DisstuEntity> disstuEntityListEntity) {
                List<DisstuEntity> disList = disstuEntityListEntity.getList();
                // drop entries without a subject name
                Iterator<DisstuEntity> iterator = disList.iterator();
                // Removing through the iterator avoids the ConcurrentModificationException that a
                // remove inside a for-each loop would throw.
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next().getSubjectName())){
                        iterator.remove();
                    }
                }
                trvDisstu.onResponse(disstuEntityListEntity.getPage(
                ),disstuEntityListEntity.getList(),loadType);
            }

            @Override
            public void onError(Throwable e) {
                // The retry listener calls requestData with the same loadType that failed.
                trvDisstu.onError(new TRecyclerView.OnErrorListener() {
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
        // 2 is the loadType used for the next page; refresh and the broadcast use 1.
        requestData(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(1);
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /**
     * Builds the SelectClassEntity that the target screens read from the "classEntity" extra:
     * release id, discussion id, and a grade made from the class name and class id. classId must
     * be a numeric string, because Long.parseLong throws NumberFormatException otherwise. Types 1
     * and 2 open the writing screen with the type passed on, 3 opens the group detail screen, and
     * 4 opens the vote screen with type 1001. Any other type opens nothing.
     */
    public void clickItem(DisstuEntity disstuEntity) {
        SelectClassEntity classEntity = new SelectClassEntity();
        classEntity.setReleaseId(disstuEntity.getReleaseId());
        classEntity.setDiscussionId(disstuEntity.getDiscussionId());
        SelectClassEntity.GradeEntity grade = new SelectClassEntity.GradeEntity(disstuEntity.getClassName(),Long.parseLong(disstuEntity.getClassId()));
        grade.setId(Long.parseLong(disstuEntity.getClassId()));
        classEntity.setGrade(grade);
        switch (disstuEntity.getType()){
            case 1://书写讨论
            case 2:
                toThemeWrite(classEntity,disstuEntity.getType());
                break;
            case 3:
                Intent groupIntent = new Intent(activity, StudentGroupDetailActivity.class);
                groupIntent.putExtra("classEntity",classEntity);
                startActivity(groupIntent);
                break;
            case 4://独立投票
                Intent intent = new Intent(activity, AloneVoteActivty.class);
                intent.putExtra("type",1001);
                intent.putExtra("classEntity",classEntity);
                startActivity(intent);
                break;
        }
    }

    /**
     * The type from clickItem, 1 or 2, travels as the "type" extra, so one screen class serves
     * both values.
     */
    private void toThemeWrite(SelectClassEntity classEntity,int type) {
        Intent intent = new Intent(activity, WritingDiscussActivity.class);
        intent.putExtra("classEntity",classEntity);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    class RefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            requestData(1);
        }
    }
}
