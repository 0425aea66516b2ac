/*
 * Lists the votes for a class and discusser; tapping a row opens the vote screen for that row's
 * release. requestData(String, String) can be called before the view is bound. In that case the
 * arguments are stored in asked and replayed when initView first runs. The list is replaced whole
 * on each response.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.VoteListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.WritingVoteActivity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteListEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.util.List;

public class VoteListFragment extends MListFragment {
  @BindView(R.id.trv_worklist)
  TRecyclerView<VoteListEntity> trvWorklist;
  private String[] asked; // asked for before the view was made: sent from initView

  @Override
  public int getLayoutId() {
    return R.layout.fragment_worklist;
  }

  /**
   * Only the first run sets up the list and replays any stored request.
   */
  @Override
  public void initView() {
    if (isFirstRun) {
      initRecylerView();
      // asked holds the class id at index 0 and the discusser at index 1.
      if (asked != null) requestData(asked[0], asked[1]);
    }
  }

  @Override
  protected void initRecylerView() {
    trvWorklist.setAdapter(VoteListAdapter.class);
    trvWorklist.setMiddleView(R.layout.empty_votelist);
    trvWorklist.addItemDecoration(false, false);

    trvWorklist.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VoteListEntity entity = trvWorklist.getData().get(position);
        Intent intent = new Intent(activity, WritingVoteActivity.class);
        SelectClassEntity classEntity = new SelectClassEntity();
        classEntity.setReleaseId(entity.getReleaseId());
        // A stored user type of "2" opens the vote screen with type 1002; any other user type uses
        // 1001.
        if (SharePreUtil.getInstance().loadUserType().equals("2")) {
          intent.putExtra("type", 1002);
        } else {
          intent.putExtra("type", 1001);
        }
        intent.putExtra("classEntity", classEntity);

        startActivity(intent);
      }
    });
  }

  @Override
  protected void requestData(int type) {

  }

  public void requestData(String classId, String discusser) {
    // Before the view is bound the request is only stored. A later call overwrites an earlier one,
    // so only the last stored request is replayed.
    if (trvWorklist == null) { asked = new String[]{classId, discusser}; return; }
    Observable<ResultEntity<List<VoteListEntity>>> observable = activity.obtainMainApi
        (MainApi.class)
        .queryVoteList(classId, discusser);
    HttpManager.getInstance().doHttpRequest(activity, observable,
        new HttpOnNextListener<List<VoteListEntity>>() {
          @Override
          public void onNext(List<VoteListEntity> result) {
            trvWorklist.setData(result);
          }
        });
  }
}
