/*
 * Shows a ranking for one discussion release, with a header holding two tabs: a fire (popular)
 * ranking and an active ranking. Tapping a tab restyles both tabs, stores tabType and requests
 * that tab's ranking. Pull-to-refresh goes through onRefresh(), which re-runs the request for the
 * stored tab. Both requests send the release id and the host's type as a string. Both replace the
 * whole list and stop the refresh indicator, whether the request succeeds or fails.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.RankListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.discussfragment.DiscussModel;
import com.fenbedor.taolun.business.discussfragment.DiscussPresenter;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.entity.RankEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.List;

public class RankListFragment extends MListFragment<DiscussPresenter, DiscussModel> implements
    OnRefreshListener {
  /**
   * Tab keys stored in tabType. The default is TAB_FIRE, so a refresh before any tab tap loads the
   * popular ranking.
   */
  public static final int TAB_FIRE = 10;
  public static final int TAB_ACTIVE = 20;
  @BindView(R.id.trv_worklist)
  TRecyclerView<RankEntity> trvWorklist;
  /**
   * The host activity is cached because both rank requests read its type field, and releaseId
   * comes from its classEntity.
   */
  private WritingDiscussActivity writingActivity;
  private String releaseId;
  private int tabType = TAB_FIRE;
  /**
   * Header views are looked up by hand and kept, so each tab's click handler can restyle both
   * tabs.
   */
  LinearLayout llRanklistFire;
  ImageView ivRanklistFire;
  TextView tvRanklistFire;
  LinearLayout llRanklistActive;
  ImageView ivRanklistActive;
  TextView tvRanklistActive;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_worklist;
  }

  @Override
  protected void initRecylerView() {
    writingActivity = ((WritingDiscussActivity) activity);
    releaseId = writingActivity.classEntity.getReleaseId();
    trvWorklist.setOnRefreshListener(this);
    trvWorklist.setAdapter(RankListAdapter.class);
    setHeadView();
    trvWorklist.setMiddleView(R.layout.empty_ranklist);
  }

  /**
   * Each tab handler highlights its own tab, greys out the other, and stores tabType before
   * requesting. That way a later pull-to-refresh repeats the tab the user last chose.
   */
  private void setHeadView() {
    View headview = LayoutInflater.from(activity).inflate(R.layout.layout_ranklist_head, null);
    llRanklistFire = headview.findViewById(R.id.ll_ranklist_fire);
    ivRanklistFire = headview.findViewById(R.id.iv_ranklist_fire);
    tvRanklistFire = headview.findViewById(R.id.tv_ranklist_fire);
    llRanklistActive = headview.findViewById(R.id.ll_ranklist_active);
    ivRanklistActive = headview.findViewById(R.id.iv_ranklist_active);
    tvRanklistActive = headview.findViewById(R.id.tv_ranklist_active);

    llRanklistFire.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        llRanklistFire.setBackgroundResource(R.drawable.ranklist_head_shape);
        llRanklistActive.setBackground(null);

        ivRanklistFire.setImageResource(R.drawable.work_fire_pre);
        tvRanklistFire.setTextColor(getResources().getColor(R.color.colorBlue1));
        ivRanklistActive.setImageResource(R.drawable.work_day);
        tvRanklistActive.setTextColor(getResources().getColor(R.color.colorGray2));

        tabType = TAB_FIRE;
        requestPopularRank();
      }
    });
    llRanklistActive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        llRanklistFire.setBackground(null);
        llRanklistActive.setBackgroundResource(R.drawable.ranklist_head_shape);

        ivRanklistFire.setImageResource(R.drawable.work_fire);
        tvRanklistFire.setTextColor(getResources().getColor(R.color.colorGray2));
        ivRanklistActive.setImageResource(R.drawable.work_day_pre);
        tvRanklistActive.setTextColor(getResources().getColor(R.color.colorBlue1));

        tabType = TAB_ACTIVE;
        requestActiveRank();
      }
    });
    trvWorklist.addHeaderView(headview);
  }

  @Override
  public void requestData(int type) {

  }

  /**
   * Returns early when no host activity is attached, before any request is made.
   */
  private void requestPopularRank() {
    if (activity == null) {
      return;
    }
    Observable<ResultEntity<List<RankEntity>>> observable = activity.obtainMainApi(MainApi.class)
        .queryPopularRank(releaseId, String.valueOf(writingActivity.type));
    HttpManager.getInstance().doHttpRequest(activity, observable,
        new HttpOnNextListener<List<RankEntity>>() {
          @Override
          public void onNext(List<RankEntity> list) {
            // The ranking arrives as one plain list; setData replaces the rows and there is no
            // paging.
            trvWorklist.setData(list);
            trvWorklist.setRefreshing(false);
          }

          @Override
          public void onError(Throwable e) {
            // Keeps the base listener's error handling, then stops the refresh indicator so it
            // does not keep spinning.
            super.onError(e);
            trvWorklist.setRefreshing(false);
          }
        });
  }

  private void requestActiveRank() {
    Observable<ResultEntity<List<RankEntity>>> observable = activity.obtainMainApi(MainApi.class)
        .queryActiveRank(releaseId, String.valueOf(writingActivity.type));
    HttpManager.getInstance().doHttpRequest(activity, observable,
        new HttpOnNextListener<List<RankEntity>>() {
          @Override
          public void onNext(List<RankEntity> list) {
            trvWorklist.setData(list);
            trvWorklist.setRefreshing(false);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            trvWorklist.setRefreshing(false);
          }
        });
  }


  /**
   * The refresh layout's callback is passed to the public no-argument onRefresh, which can also be
   * called directly.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    onRefresh();
  }

  /**
   * Chooses the request from tabType; a value other than the two tab keys does nothing.
   */
  public void onRefresh() {
    switch (tabType) {
      case TAB_FIRE:
        requestPopularRank();
        break;
      case TAB_ACTIVE:
        requestActiveRank();
        break;
    }
  }
}
