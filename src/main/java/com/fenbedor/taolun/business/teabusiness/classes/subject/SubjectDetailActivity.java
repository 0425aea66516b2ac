/*
 * Shows one subject's discussion list for a class, using the className, classId, subjectId and
 * subjectName extras from the launching intent. Refresh and load-more both go through requestData,
 * which builds the query, lets TRecyclerView add paging for the load type and asks the presenter.
 * The result returns in discussListBack, which filters out some item types and runs
 * MediaDataUtil.handleMediaData before handing the page to the list. Tapping an item opens a
 * screen chosen by the tapped row's id and the stored user type. A failed load shows a retry that
 * repeats the same load type.
 */
package com.fenbedor.taolun.business.teabusiness.classes.subject;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.SubjectDetailAdapter;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.stubusiness.StudentGroupDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.GroupDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.view.TRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectDetailActivity extends BaseActivity<SubjectPresenter, SubjectModel> implements SubjectContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.trv_subject_theme)
    TRecyclerView<CommunityListEntity> trvSubjectTheme;
    /**
     * Sent as the come_from extra when the group discussion screen is opened from here.
     */
    public static final String CLASS_STUDY = "class_study";

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    @Override
    protected void initRecylerView() {
        trvSubjectTheme.setAdapter(SubjectDetailAdapter.class);
        trvSubjectTheme.setSelection(0);
        trvSubjectTheme.addHeaderView(LayoutInflater.from(activity).inflate(R.layout.fragment_subject_detail_headview, null));
        trvSubjectTheme.setMiddleView(R.layout.empty_subjectlist);
        trvSubjectTheme.addItemDecoration(true, false);
        trvSubjectTheme.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommunityListEntity item = (CommunityListEntity) adapter.getItem(position);
                Intent intent = null;
                int id = view.getId();
                // The tapped child's id picks the target. The theme row opens the writing
                // discussion with type 1, the writing row with type 2, the group row depends on
                // user type, and the vote row opens the vote screen.
                if (id == R.id.rl_theme_item) {
                    intent = toWritingDiscuss(item, 1);
                } else if (id == R.id.rl_writing_item) {
                    intent = toWritingDiscuss(item, 2);
                } else if (id == R.id.rl_group_item) {
                    // A stored user type of "2" opens GroupDiscussActivity. Any other value opens
                    // the student group detail screen.
                    if (SharePreUtil.getInstance().loadUserType().equals("2")) {
                        intent = toGroupActivity(item);
                    } else {
                        intent = toStudentTaolunDetails(item);
                    }
                } else if (id == R.id.rl_vote_item) {
                    intent = toVoteActivity(item);
                }
                // Each of the four branches assigns intent. An id outside them leaves it null.
                startActivity(intent);
            }
        });
        trvSubjectTheme.setOnRefreshListener(this);
        trvSubjectTheme.setOnLoadMoreListener(this);
    }

    /**
     * The vote screen gets only a releaseId, plus "type" 1002 when the user type is "2" and 1001
     * otherwise.
     */
    private Intent toVoteActivity(CommunityListEntity item) {
        SelectClassEntity entity = new SelectClassEntity();
        entity.setReleaseId(item.getReleaseId());
        Intent intent = new Intent(activity, AloneVoteActivty.class);
        if (SharePreUtil.getInstance().loadUserType().equals("2")) {
            intent.putExtra("type", 1002);
        } else {
            intent.putExtra("type", 1001);
        }
        intent.putExtra("classEntity", entity);
        return intent;
    }

    /**
     * The classId extra is parsed with Long.valueOf, so it must be a decimal string. A missing or
     * non-numeric value throws NumberFormatException here, and the same applies in the two
     * builders below.
     */
    private Intent toGroupActivity(CommunityListEntity item) {
        Intent intent = new Intent(activity, GroupDiscussActivity.class);
        SelectClassEntity selectClassEntity = new SelectClassEntity();
        selectClassEntity.setGrade(new SelectClassEntity.GradeEntity(getIntent().getStringExtra("className"),
                Long.valueOf(getIntent().getStringExtra("classId"))));
        selectClassEntity.setReleaseId(String.valueOf(item.getReleaseId()));
        intent.putExtra("classEntity", selectClassEntity);
        intent.putExtra("discussId", item.getId());
        intent.putExtra("come_from", CLASS_STUDY);
        return intent;
    }

    /**
     * Used for any user type other than "2". It sends type 3 with the class and release ids, but
     * no discussion id.
     */
    public Intent toStudentTaolunDetails(CommunityListEntity item) {
        Intent intent = new Intent(activity, StudentGroupDetailActivity.class);
        SelectClassEntity classEntity = new SelectClassEntity();
        classEntity.setReleaseId(item.getReleaseId());
        classEntity.setGrade(new SelectClassEntity.GradeEntity(getIntent().getStringExtra("className"),
                Long.valueOf(getIntent().getStringExtra("classId"))));
        intent.putExtra("type", 3);
        intent.putExtra("classEntity", classEntity);
        return intent;
    }

    /**
     * type is 1 for theme rows and 2 for writing rows, as chosen in the item click listener.
     */
    private Intent toWritingDiscuss(CommunityListEntity item, int type) {
        SelectClassEntity selectClassEntity = new SelectClassEntity();
        selectClassEntity.setGrade(new SelectClassEntity.GradeEntity(getIntent().getStringExtra("className"),
                Long.valueOf(getIntent().getStringExtra("classId"))));
        selectClassEntity.setReleaseId(String.valueOf(item.getReleaseId()));
        Intent intent = new Intent(activity, WritingDiscussActivity.class);
        intent.putExtra("classEntity", selectClassEntity);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void requestData(int loadType) {
        Map<String, Object> params = new HashMap<>();
        params.put("subjectId", getIntent().getStringExtra("subjectId"));
        params.put("classId", getIntent().getStringExtra("classId"));
        // This must run before the request, because it writes the paging fields into the same
        // params map that is sent.
        trvSubjectTheme.putPageNumber(loadType, params);
        presenter.requestDiscussList(loadType, params);
    }

    private void initTitle() {
        tvClass.setText(getIntent().getStringExtra("className"));
        tvSubject.setText(getIntent().getStringExtra("subjectName"));
    }

    @Override
    public void onLoadMore() {
        requestData(2);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        requestData(1);
    }
    /**
     * Created at field initialisation on the thread that constructs the activity, so the delayed
     * scroll runs on that thread's looper.
     */
    Handler scrollHandler = new Handler();

    @Override
    public void discussListBack(int loadType, ListEntity<CommunityListEntity> list) {
        // Builds a new list. Items whose type parses to 10 or 5 are dropped, and every other item
        // gets its numeric type as item type. For example, types "1", "5", "3" yield two items
        // with item types 1 and 3. A non-numeric type makes parseInt throw.
        List<CommunityListEntity> discussEntities = new ArrayList<>();
        for (int i = 0; i < list.getList().size(); i++) {
            CommunityListEntity communityListEntity = list.getList().get(i);
            int itemType = Integer.parseInt(communityListEntity.getType());
            if (itemType != 10 && itemType != 5) {
                communityListEntity.setItemType(itemType);
                discussEntities.add(communityListEntity);
            }
        }
        // The page reaches the list only when handleMediaData calls onNext. Until then, nothing
        // from this response is shown.
        MediaDataUtil.handleMediaData(activity, 0, discussEntities, new MediaDataUtil.MediaDataListener() {
            @Override
            public void onNext() {
                // Paging data comes from the server response while the items are the filtered
                // list, so the page can carry fewer items than the server returned.
                trvSubjectTheme.onResponse(list.getPage(), discussEntities, loadType);
                // When the server reports page 1, the list scrolls smoothly back to the top 500 ms
                // later.
                if (list.getPage().getCurrentPage() == 1) {
                    scrollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trvSubjectTheme.rvRecycler.smoothScrollToPosition(0);
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void discussError(int loadType) {
        // The retry repeats the failed load type, so a failed load-more retries load-more rather
        // than refreshing.
        trvSubjectTheme.onError(new TRecyclerView.OnErrorListener() {
            @Override
            public void click() {
                requestData(loadType);
            }
        });
    }


    /**
     * Closes the screen. It is wired to the back icon by SubjectDetailActivity_ViewBinding with a
     * debounced listener.
     */
    @OnClick(R.id.iv_title_back)
    public void onClick() {
        activity.finish();
    }
}
