/*
 * Shows a class page: a drop-down of the user's classes above one list that switches between a
 * three-column grid of course resources and a paged, pull-to-refresh list of discussions. initView
 * builds the views and adapters, then asks the presenter for classes. classListBack picks the
 * first class, builds the drop-down and requests both lists, and picking another class does the
 * same. Replies come back through subjectListBack and themeListBack, and load feeds discussion
 * pages into the adapter while pageNumber tracks the next page to fetch. The user type stored in
 * SharePreUtil decides whether the teacher or the student request methods are used.
 */
package com.fenbedor.taolun.business.classfragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.common.res.view.RefreshLottieHeader;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.CommunityAdapter;
import com.fenbedor.taolun.adapter.DropdownAdapter;
import com.fenbedor.taolun.adapter.SubjectAdapter;
import com.fenbedor.taolun.base.BaseFragment;
import com.fenbedor.taolun.business.teabusiness.classes.subject.SubjectDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.entity.ClassEntity;
import com.fenbedor.taolun.entity.ClassSubjectEntity;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.fenbedor.taolun.entity.DropDownEntity;
import com.common.res.entity.ListEntity;
import com.common.res.entity.PageEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.utils.DividerItemDecoration;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.view.DropDownMenu;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.morethemetype.MoreWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级页面--课程资源与课程讨论列表
 */
public class ClassFragment extends BaseFragment<ClassPresenter, ClassModel> implements ClassContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * Key for the page number in the discussion request map built by requestCommunity.
     */
    private static final String CURRENT_PAGE = "currentPage";
    @BindView(R.id.ddm_class)
    DropDownMenu ddmClass;

    @BindView(R.id.ib_create_theme)
    Button ibCreateTheme;
    /**
     * One tab title, matching the single popup view in popupViews, because setDropDownMenu pairs
     * the two lists.
     */
    private String[] headers = new String[1];
    private List<TRecyclerView> popupViews = new ArrayList<>();
    TRecyclerView classView;
    /**
     * Body under the drop-down menu, inflated once in initPop. It holds rvClass and prlRecycler,
     * which both adapters share.
     */
    private View contentView;
    private SubjectAdapter subjectAdapter;
    private CommunityAdapter communityAdapter;

    private String myClassId;

    private String myClassName;
    List<ClassSubjectEntity> subjectList;
    ListEntity<CommunityListEntity> communityList;
    /**
     * Divider used only in discussion mode. It is removed before it is added, so switching tabs
     * repeatedly never stacks copies.
     */
    private DividerItemDecoration itemDecoration;
    SmartRefreshLayout prlRecycler;
    RecyclerView rvClass;
    private Button btnStudy;
    private Button btnCommunity;
    /**
     * Current tab, SUBJECT or COMMUNITY. initRecyclerView reads it to choose the layout manager
     * and adapter, and onResponse reads it to decide on the create button.
     */
    private String TYPE = SUBJECT;


    /**
     * Resource last tapped in the grid. It is set before presenter.toSubjectDetail, so
     * toSubjectDetail can read its name and id.
     */
    private ClassSubjectEntity subjectEntity;

    private CommunityListEntity communityListEntity;
    private MoreWindow mwDiscuss;
    private static final String COMMUNITY = "community";
    private static final String SUBJECT = "subject";

    /**
     * Load types passed through the presenter and back to onResponse. LOAD_NORMAL replaces the
     * list starting from page 1, and LOAD_LOADMORE appends the page held in pageNumber.
     */
    public static final int LOAD_NORMAL = 0;
    public static final int LOAD_LOADMORE = 1;
    /**
     * Next page to request. A normal load resets it to 1, and load advances it while more pages
     * remain.
     */
    public int pageNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }


    @Override
    public void initView() {
        // Order matters here. initRecyclerView needs rvClass from initPop and both adapters from
        // initAdapter, and the class request comes last because its reply fills classView and uses
        // contentView.
        initClass();
        initPop();
        //初始化adapter
        initAdapter();
        //初始化recyclerView
        initRecyclerView();
        // User type "2" uses the teacher request, and every other value uses the student one.
        if (SharePreUtil.getInstance().loadUserType().equals("2"))
            presenter.requestTeacherClass();
        else
            presenter.requestStudentClass();
    }


    private void initPop() {
        // Inflated without a parent. setDropDownMenu in classListBack later places it under the
        // menu.
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_class_conventview, null, false);
        rvClass = contentView.findViewById(R.id.trv_class_dropmenu);
        prlRecycler = contentView.findViewById(R.id.prl_recycler);
        prlRecycler.setRefreshHeader(new RefreshLottieHeader(activity));
        itemDecoration = new DividerItemDecoration(activity, 1, true, false);

    }

    /*
     初始化班级
     */
    private void initClass() {
        // The single popup list holding the classes. A tap on an entry goes to setItemSelect.
        classView = new TRecyclerView(activity);
        classView.setAdapter(DropdownAdapter.class);
        classView.setOnItemClickListener((adapter, view, position) -> setItemSelect(adapter, position));
        popupViews.add(classView);
    }

    /*
    选择条目
     */
    private void setItemSelect(BaseQuickAdapter adapter, int position) {
        // Clears every selection first, so only the tapped entry stays marked.
        for (int i = 0; i < adapter.getData().size(); i++) {
            DropDownEntity itemEntity = (DropDownEntity) adapter.getData().get(i);
            if (itemEntity.isSelect()) {
                itemEntity.setSelect(false);
            }
        }
        DropDownEntity entity = (DropDownEntity) adapter.getData().get(position);
        entity.setSelect(true);
        adapter.notifyDataSetChanged();
        // The tab title, the stored name and id, and the saved class id all switch to the new
        // class before both lists are reloaded, discussions from page 1.
        ddmClass.setTabText(entity.getName());
        ddmClass.closeMenu();
        myClassName = entity.getName();
        myClassId = entity.getId();
        SharePreUtil.getInstance().saveClassId(myClassId);
        requestSubject(myClassId);
        requestCommunity(LOAD_NORMAL, myClassId);

    }


    /*
    //初始化recyclerView
     */
    private void initRecyclerView() {
        // Runs again each time a header tab button is tapped. The shared RecyclerView gets a new
        // layout manager and adapter, while each list keeps its data in its own adapter.
        if (SUBJECT.equals(TYPE)) {
            rvClass.setLayoutManager(new GridLayoutManager(activity, 3));
            rvClass.removeItemDecoration(itemDecoration);
            rvClass.setAdapter(subjectAdapter);
            // Pull-to-refresh is off for resources, so only discussions reload this way.
            prlRecycler.setEnabled(false);
            //条目点击事件
            subjectAdapter.setOnItemClickListener((adapter, view, position) -> {
                subjectEntity = (ClassSubjectEntity) adapter.getItem(position);
                presenter.toSubjectDetail();
            });
            ibCreateTheme.setVisibility(View.GONE);
        } else {
            // The button is shown here, but onResponse hides it again when a first page of
            // discussions comes back empty.
            ibCreateTheme.setVisibility(View.VISIBLE);
            rvClass.setLayoutManager(new LinearLayoutManager(activity));
            prlRecycler.setEnabled(true);
            prlRecycler.setOnRefreshListener(this);
            rvClass.removeItemDecoration(itemDecoration);
            rvClass.addItemDecoration(itemDecoration);
            // With an empty list, the header and its tab buttons still show above the empty view,
            // which offers its own create button.
            communityAdapter.setHeaderWithEmptyEnable(true);
            communityAdapter.setEmptyView(getEmptyView());
            rvClass.setAdapter(communityAdapter);
            communityAdapter.setOnItemClickListener((adapter, view, position) -> {
                        communityListEntity = (CommunityListEntity) adapter.getItem(position);
                        Intent intent = null;
                        // Branches on the id of the tapped item's view, which differs by item
                        // layout. Any other id leaves intent null, and the tap does nothing.
                        switch (view.getId()) {
                            case R.id.rl_theme_item:
                                SelectClassEntity selectClassEntity = new SelectClassEntity();
                                // myClassId must hold a number here, because Long.valueOf parses
                                // it.
                                selectClassEntity.setGrade(new SelectClassEntity.GradeEntity(myClassName, Long.valueOf(myClassId)));
                                selectClassEntity.setReleaseId(communityListEntity.getReleaseId());
                                intent = new Intent(activity, WritingDiscussActivity.class);
                                intent.putExtra("classEntity", selectClassEntity);
                                intent.putExtra("type", 1);
                                break;
                            case R.id.rl_vote_item:
                                SelectClassEntity selectClassEntity1 = new SelectClassEntity();
                                selectClassEntity1.setReleaseId(communityListEntity.getReleaseId());
                                intent = new Intent(activity, AloneVoteActivty.class);
                                if (SharePreUtil.getInstance().loadUserType().equals("2"))
                                    intent.putExtra("type", 1002);
                                else
                                    intent.putExtra("type", 1001);
                                intent.putExtra("classEntity", selectClassEntity1);
                                break;
                        }
                        if (intent == null) return;
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
            );
        }
    }

    private View getEmptyView() {
        // Empty-state view for discussions. Its button opens the same create window as
        // ib_create_theme.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_discuss, null);
        Button btnDiscussCreate = emptyView.findViewById(R.id.btn_discuss_create);
        btnDiscussCreate.setOnClickListener(v -> showMoreWindow(v));
        return emptyView;
    }

    private void initAdapter() {
        //课程资源adapter
        subjectAdapter = new SubjectAdapter();
        // Each adapter gets its own header with the tab buttons, since an Android view can have
        // only one parent.
        subjectAdapter.addHeaderView(getHeaderView());
        //课程讨论adapter
        communityAdapter = new CommunityAdapter();
        communityAdapter.setAnimationEnable(true);
        communityAdapter.setHeaderWithEmptyEnable(true);
        // Only the discussion list is paged, and its load-more callback is onLoadMore.
        communityAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        communityAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        communityAdapter.addHeaderView(getHeaderView());
    }


    private View getHeaderView() {
        // This is called once per adapter, so the btnStudy and btnCommunity fields end up holding
        // the buttons of the last header built, which is the discussion adapter's.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_study_headview, null);
        btnStudy = headerView.findViewById(R.id.btn_study);
        btnCommunity = headerView.findViewById(R.id.btn_community);
        // Each button sets TYPE, swaps the highlight style between the two buttons, and rebuilds
        // the list for the new tab.
        btnStudy.setOnClickListener(v -> {
            TYPE = SUBJECT;
            btnStudy.setBackgroundResource(R.drawable.btn_300_60);
            btnStudy.setTextColor(getResources().getColor(R.color.colorBlue1));
            btnCommunity.setBackground(null);
            btnCommunity.setTextColor(getResources().getColor(R.color.colorGray2));
            initRecyclerView();
        });
        btnCommunity.setOnClickListener(v -> {
            TYPE = COMMUNITY;
            btnStudy.setBackground(null);
            btnStudy.setTextColor(getResources().getColor(R.color.colorGray2));
            btnCommunity.setBackgroundResource(R.drawable.btn_300_60);
            btnCommunity.setTextColor(getResources().getColor(R.color.colorBlue1));
            initRecyclerView();
        });
        return headerView;
    }

    @OnClick({R.id.ib_create_theme})
    public void onClick(View view) {
        showMoreWindow(view);
    }

    private void showMoreWindow(View view) {
        // The window is built and initialised on first use, then reused.
        if (mwDiscuss == null) {
            mwDiscuss = new MoreWindow(activity);
            mwDiscuss.init();
        }
        // The tag is set on the anchor view before the window is shown from that view.
        view.setTag(String.valueOf(20));
        mwDiscuss.showMoreWindow(view, 2, null);
    }


    private void requestSubject(String classId) {
        // User type "1" uses the student request, and any other value uses the teacher one.
        if (SharePreUtil.getInstance().loadUserType().equals("1"))
            presenter.requestStudentSubjectList(classId);
        else
            presenter.requestTeacherSubjectList(classId);
    }

    private void requestCommunity(int loadType, String classId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        // A normal load restarts at page 1, and a load-more sends pageNumber as advanced by the
        // previous load. For example, after page 1 of 3 arrives pageNumber is 2, so the next
        // load-more asks for page 2.
        if (loadType != LOAD_LOADMORE)
            pageNumber = 1;
        map.put(CURRENT_PAGE, pageNumber);
        // The request is skipped when no presenter is attached.
        if (presenter != null) {
            if (SharePreUtil.getInstance().loadUserType().equals("1"))
                presenter.requestStudentCommunityList(loadType, map);
            else
                presenter.requestTeacherCommunityList(loadType, map);
        }
    }

    /*
    跳转课程资源详情页
     */
    @Override
    public void toSubjectDetail() {
        // subjectEntity comes from the grid tap that led here.
        Intent intent = new Intent(activity, SubjectDetailActivity.class);
        intent.putExtra("className", myClassName);
        intent.putExtra("classId", myClassId);
        intent.putExtra("subjectName", subjectEntity.getName());
        intent.putExtra("subjectId", subjectEntity.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /*
      班级列表返回
    */
    @Override
    public void classListBack(List<ClassEntity> list) {
        List<DropDownEntity> dropDownEntities = new ArrayList<>();
        // An empty reply returns before the menu is built, so no class is chosen and no lists are
        // requested.
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            dropDownEntities.add(new DropDownEntity(list.get(i).getId(), list.get(i).getClassName()));
        }
        classView.setData(dropDownEntities);
        // The first class is chosen by default and its id saved, just as when a user picks one.
        myClassName = dropDownEntities.get(0).getName();
        myClassId = dropDownEntities.get(0).getId();
        SharePreUtil.getInstance().saveClassId(myClassId);
        // Stops only when both the id and the name are empty.
        if (TextUtils.isEmpty(myClassId) && TextUtils.isEmpty(myClassName)) return;
        headers[0] = myClassName;
        ddmClass.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        requestSubject(myClassId);
        requestCommunity(LOAD_NORMAL, myClassId);

    }

    /*
    课程资源列表返回
     */
    @Override
    public void subjectListBack(List<ClassSubjectEntity> subjectList) {
        // Replaces the grid's data as a whole, because resources are not paged.
        this.subjectList = subjectList;
        subjectAdapter.setNewData(subjectList);
    }

    /*
   课程讨论列表返回
    */
    @Override
    public void themeListBack(int loadType, ListEntity<CommunityListEntity> communityList) {
        this.communityList = communityList;
        // Ends any pull-to-refresh spinner as soon as the reply arrives, before the items are
        // processed.
        prlRecycler.finishRefresh(true);
        // MediaDataUtil works over the items first, and the list reaches the adapter only when it
        // calls onNext.
        MediaDataUtil.handleMediaData(activity, 0, communityList.getList(), new MediaDataUtil.MediaDataListener() {
            @Override
            public void onNext() {
                onResponse(communityList.getPage(), communityList.getList(), loadType);
            }
        });
    }


    /*
    请求后处理列表中的数据
     */
    public void onResponse(PageEntity page, List<CommunityListEntity> mData, int loadType) {
        switch (loadType) {
            case LOAD_LOADMORE://加载更多
                load(page, mData, true);
                break;
            case LOAD_NORMAL://首次加载
                // On a first load, the create button is shown only when the page has items and the
                // discussion tab is open.
                if (mData.size() != 0 && TYPE.equals(COMMUNITY)) {
                    ibCreateTheme.setVisibility(View.VISIBLE);
                } else {
                    ibCreateTheme.setVisibility(View.GONE);
                }
                load(page, mData, false);
                break;
        }
    }

    /*
     请求成功后数据处理
     */

    private void load(PageEntity page, List<CommunityListEntity> list, boolean isLoadMore) {
        // Each item's view type comes from its type string, which must parse as an integer or
        // parseInt throws.
        List<CommunityListEntity> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommunityListEntity item = list.get(i);
            item.setItemType(Integer.parseInt(list.get(i).getType()));
            data.add(item);
        }
        // The last page has been reached, so the data is added and load-more is ended. A single
        // page with fewer than 5 items in total passes true, which in this adapter library hides
        // the end-of-list footer. In every other case the footer stays visible.
        if (page.getCurrentPage() >= page.getPageCount()) {
            if (isLoadMore) {
                communityAdapter.addData(data);
            } else {
                communityAdapter.setNewData(data);
            }
            if (page.getPageCount() == 1 && page.getTotalCount() < 5) {
                communityAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                communityAdapter.getLoadMoreModule().loadMoreEnd(false);

            }
        } else {
            // More pages remain, so pageNumber moves on and load-more is re-armed. For example,
            // with currentPage 1 and pageCount 3, pageNumber goes from 1 to 2.
            pageNumber++;
            if (isLoadMore) {
                communityAdapter.addData(data);
            } else {
                communityAdapter.setNewData(data);
            }
            communityAdapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads discussions from page 1 for the current class.
        requestCommunity(LOAD_NORMAL, myClassId);
    }

    @Override
    public void onLoadMore() {
        requestCommunity(LOAD_LOADMORE, myClassId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads the first page of discussions, and other results are ignored.
        switch (requestCode) {
            case 1:
                requestCommunity(LOAD_NORMAL, myClassId);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
