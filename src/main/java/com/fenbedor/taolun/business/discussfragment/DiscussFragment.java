/*
 * Shows a paged list of discussions behind two dropdown filters, subject and type, and sends taps
 * on list items to screens for viewing, publishing, editing, deleting or listing published
 * classes. initRecylerView builds the popups and the list, then asks the presenter for subject
 * options, type options and create permission, whose responses fill the dropdowns and
 * canCreateWriting. Every list load goes through requestData, which rebuilds the filter map from
 * currentSubject, currentType and currentspecial, so a filter pick stores its id before reloading.
 * Each item click stores selectDiscussEntity, which later class-picking and routing callbacks
 * read. Screens started with REQUEST_CREATE trigger a refresh when they return with any result
 * other than cancel.
 */
package com.fenbedor.taolun.business.discussfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.R2;
import com.fenbedor.taolun.adapter.DiscussAdapter;
import com.fenbedor.taolun.adapter.DropdownAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.MainTaolunActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateSpecialActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateThemeActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateVoteActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateWritingActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.GroupDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.SpecialDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.UnpublisVoteDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.UnpublishDiscussAcitivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.business.teabusiness.publish.PublishThemeActivity;
import com.fenbedor.taolun.business.teabusiness.publish.PublishedClassesActivity;
import com.fenbedor.taolun.dialog.UnReleaseDialog;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.DiscussTypeEntity;
import com.fenbedor.taolun.entity.DropDownEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.DropDownMenu;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.morethemetype.MoreWindow;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussFragment extends MListFragment<DiscussPresenter, DiscussModel> implements DiscussContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Request code for the create, edit and publish screens; onActivityResult reloads the list
     * only for this code.
     */
    public static final int REQUEST_CREATE = 0x63;

    /**
     * Tell setItemSelect which filter field to change; they match the order initPop adds the
     * popups, subject first and then type, and the order of headers.
     */
    private static final int SUBJECT = 0;
    private static final int TYPE = 1;

    /**
     * Tab labels, one per popup, in the same order as popupViews.
     */
    private String[] headers = {"学科", "全部类型"};

    /**
     * Not bound by ButterKnife: initPop finds it inside contentView, so it stays null until
     * initPop has run.
     */
    public TRecyclerView<DiscussEntity> trvDiscuss;

    private MoreWindow mwDiscuss;

    private List<TRecyclerView> popupViews = new ArrayList<>();
    private TRecyclerView subjectView, typeView;

    @BindView(R2.id.ddm_discuss)
    DropDownMenu ddmDiscuss;

    /**
     * Filter values sent with every list request. "0" matches the id of the entry that
     * responseSubject and responseType put first in each dropdown.
     */
    private String currentSubject = "0";
    private String currentType = "0";

    private String currentspecial = "0";

    /**
     * Stays false until responseAuth runs; it picks the count that toCreateActivity passes to the
     * create window.
     */
    private boolean canCreateWriting = false;

    /**
     * Last item whose child view was clicked; handleIntentEvent, toThemeWrite and parts of
     * toUnPublishDiscuss read it, so an item click must come first.
     */
    private DiscussEntity selectDiscussEntity;
    private View contentView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    protected void initRecylerView() {
        mwDiscuss = new MoreWindow(activity);
        mwDiscuss.init();
        // Must run before the next line, because initPop is what assigns trvDiscuss.
        initPop();
        trvDiscuss.setAdapter(DiscussAdapter.class);
        trvDiscuss.setMiddleView(getEmptyView());
        // The tapped item is stored before dispatching, so later callbacks that read
        // selectDiscussEntity see this item. Taps on other child ids only store it.
        trvDiscuss.setOnItemChildClickListener((adapter, view, position) -> {
            DiscussEntity discussEntity = (DiscussEntity) adapter.getItem(position);
            selectDiscussEntity = discussEntity;
            int viewId = view.getId();
            if (viewId == R.id.rl_discuss_item) {
                presenter.toDiscuss(view, discussEntity);
            } else if (viewId == R.id.btn_discuss_publish) {
                presenter.toPublish(discussEntity);
            } else if (viewId == R.id.btn_discuss_action) {
                presenter.toAction(discussEntity);
            } else if (viewId == R.id.tv_discuss_class) {
                presenter.toPublishedClass(discussEntity);
            }
        });
        trvDiscuss.setOnLoadMoreListener(this);
        trvDiscuss.setOnRefreshListener(this);
        // Hides the host's floating button while scrolling down (dy > 0) and shows it while
        // scrolling up, only when the activity is a MainTaolunActivity. With the threshold left at
        // 0, any nonzero dy counts and dy 0 changes nothing.
        trvDiscuss.rvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int mScrollThreshold;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    if (activity instanceof MainTaolunActivity) {
                        MainTaolunActivity homeActivity = (MainTaolunActivity) activity;
                        if (dy > 0) {
                            homeActivity.setFabVisibility(View.GONE);
                        } else {
                            homeActivity.setFabVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            public void setScrollThreshold(int scrollThreshold) {
                mScrollThreshold = scrollThreshold;
            }
        });

        // Three independent requests with no order between them; results come back in
        // responseSubject, responseType and responseAuth.
        presenter.requestSubject();
        presenter.requestType();
        presenter.getAuthOfCreateWriting();
    }

    /**
     * Opens the creation window anchored to the given view: 4 is passed when canCreateWriting is
     * true and 6 otherwise, and the view is tagged "30" before the call.
     */
    public void toCreateActivity(View view) {

        int coutList;
        if (canCreateWriting) {
            coutList = 4;
        } else
            coutList = 6;
        view.setTag("30");
        mwDiscuss.showMoreWindow(view, coutList, null);
    }

    /**
     * Shown by the list as its middle view; its create button opens the same window as
     * toCreateActivity.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.empty_discuss, null);
        @SuppressLint("CutPasteId")
        Button btnCreate = view.findViewById(R.id.btn_discuss_create);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toCreateActivity(view);
            }
        });
        return view;
    }

    /**
     * Subject is built before type so their positions in popupViews match SUBJECT, TYPE and
     * headers. The inflated content view, which holds the list, is then handed to DropDownMenu
     * along with the popups.
     */
    private void initPop() {
        initSubject();
        initType();
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_discuss_conventview, null, false);
        trvDiscuss = contentView.findViewById(R.id.trv_discuss_dropmenu);
        ddmDiscuss.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        ddmDiscuss.setMenuShowListner(isShow -> {

        });
    }

    /**
     * Builds a fresh map on each call, so retries and reloads always use the current filters. The
     * list view gets the map and requestType before the presenter sends it, so anything it adds
     * goes out with the filters. Request types used here: 0 after a filter pick, 1 on refresh and
     * on return from REQUEST_CREATE, 2 on load more.
     */
    @Override
    protected void requestData(int requestType) {
        Map params = new HashMap<>();
        params.put("subjectId", currentSubject);
        params.put("type", currentType);
        params.put("specialId", currentspecial);
        trvDiscuss.putPageNumber(requestType, params);
        presenter.requestList(requestType, params);
    }

    private void initSubject() {
        subjectView = new TRecyclerView(activity);
        subjectView.setAdapter(DropdownAdapter.class);
        subjectView.setOnItemClickListener((adapter, view, position) -> {
            setItemSelect(SUBJECT, adapter, position);
        });
        popupViews.add(subjectView);
    }

    private void initType() {
        typeView = new TRecyclerView(activity);
        typeView.setAdapter(DropdownAdapter.class);
        typeView.setOnItemClickListener((adapter, view, position) -> {
            setItemSelect(TYPE, adapter, position);
        });
        popupViews.add(typeView);
    }


    /**
     * Keeps a single selection. It clears every flag, marks the tapped entry and copies its id
     * into the filter for tab. It then redraws, shows the entry's name as the tab text, closes the
     * menu and reloads with request type 0. For example, tapping position 0 of the subject list
     * sets currentSubject back to "0".
     */
    private void setItemSelect(int tab, BaseQuickAdapter adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            DropDownEntity dropEntity = (DropDownEntity) adapter.getData().get(i);
            if (dropEntity.isSelect())
                dropEntity.setSelect(false);
        }
        DropDownEntity dropentity = (DropDownEntity) adapter.getData().get(position);
        dropentity.setSelect(true);
        if (tab == SUBJECT)
            currentSubject = dropentity.getId();
        else
            currentType = dropentity.getId();
        adapter.notifyDataSetChanged();
        ddmDiscuss.setTabText(dropentity.getName());
        ddmDiscuss.closeMenu();
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        requestData(2);
    }

    /**
     * Both refresh paths end in requestData(1).
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    public void onRefresh() {
        requestData(1);
    }

    /**
     * Routes by discussion type. 1 and 2 open UnpublishDiscussAcitivity with the given entity; 3
     * shows UnReleaseDialog; 4 and 10 open their screens with selectDiscussEntity, the last
     * clicked item. Any other type does nothing.
     */
    @Override
    public void toUnPublishDiscuss(DiscussEntity discussEntity) {
        switch (discussEntity.getType()) {
            case 1:
            case 2:
                Intent intent = new Intent(activity, UnpublishDiscussAcitivity.class);
                intent.putExtra("discussEntity", discussEntity);
                startActivity(intent);
                break;
            case 3:
                UnReleaseDialog.newInstance().show(activity.getFragmentManager(), "show");
                break;
            case 4:
                Intent intentVote = new Intent(activity, UnpublisVoteDiscussActivity.class);
                intentVote.putExtra("discussEntity", selectDiscussEntity);
                startActivity(intentVote);
                break;
            case 10:
                Intent intentspecial = new Intent(activity, SpecialDiscussActivity.class);
                intentspecial.putExtra("discussEntity", selectDiscussEntity);
                startActivity(intentspecial);

            default:
                break;
        }

    }

    @Override
    public void toPublish(DiscussEntity discussEntity) {
        // Asks for the classes this discussion is not yet published to. A null or empty list shows
        // a toast and stops without opening the publish screen.
        Observable<ResultEntity<List<SelectClassEntity.GradeEntity>>> observable =
                ((MainApi) activity.obtainMainApi(MainApi.class)).getUnpublishedClassList(discussEntity.getId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<SelectClassEntity.GradeEntity>>() {
            @Override
            public void onNext(List<SelectClassEntity.GradeEntity> o) {
                if (o == null || o.isEmpty()) {
                    ToastUtil.show(activity, "当前无可发布班级");
                    return;
                }
                // The id goes out as a string, and the screen is started for a result so that
                // finishing it reloads the list through onActivityResult.
                Intent intent = new Intent(activity, PublishThemeActivity.class);
                intent.putExtra("publish_type", discussEntity.getType());
                intent.putExtra("discussId", discussEntity.getId() + "");
                startActivityForResult(intent, REQUEST_CREATE);

            }
        });
    }

    /**
     * Opens the create screen for types 1, 2, 4 and 10 in edit mode ("key" = "edit") with the
     * entity, started for a result so the list reloads afterwards; any other type, such as 3,
     * opens nothing.
     */
    private void toEditThemeDiscuss(DiscussEntity discussEntity) {
        switch (discussEntity.getType()) {
            case 1:
                Intent intent = new Intent(activity, CreateThemeActivity.class);
                intent.putExtra("key", "edit");
                intent.putExtra("discussEntity", discussEntity);
                startActivityForResult(intent, REQUEST_CREATE);
                break;
            case 2:
                Intent writingIntent = new Intent(activity, CreateWritingActivity.class);
                writingIntent.putExtra("key", "edit");
                writingIntent.putExtra("discussEntity", discussEntity);
                startActivityForResult(writingIntent, REQUEST_CREATE);
                break;
            case 4:
                Intent voteIntent = new Intent(activity, CreateVoteActivity.class);
                voteIntent.putExtra("key", "edit");
                voteIntent.putExtra("discussEntity", discussEntity);
                startActivityForResult(voteIntent, REQUEST_CREATE);
                break;
            case 10:
                Intent specialIntent = new Intent(activity, CreateSpecialActivity.class);
                specialIntent.putExtra("key", "edit");
                specialIntent.putExtra("discussEntity", discussEntity);
                startActivityForResult(specialIntent, REQUEST_CREATE);
            default:
                break;
        }
    }

    /**
     * Two-button dialog: the top button edits and the bottom one deletes. Delete parses the id
     * with Long.parseLong, which throws NumberFormatException when the id is not a decimal number.
     */
    @Override
    public void toAction(DiscussEntity discussEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_text_top", "编辑");
        bundle.putString("dialog_text_bottom", "删除");
        VerticalDialog.newInstance(bundle, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                toEditThemeDiscuss(discussEntity);
            }
        }, new VerticalDialog.ClickAction2Listener() {
            @Override
            public void click() {
                presenter.deleteDiscuss(discussEntity.getType(), Long.parseLong(discussEntity.getId()));
            }
        }).show(activity.getFragmentManager(), "DiscussFragment");
    }

    /**
     * Hands the list view the page data, items and the same requestType the load began with.
     */
    @Override
    public void responseList(int requestType, ListEntity<DiscussEntity> discussEntityListEntity) {
        trvDiscuss.onResponse(discussEntityListEntity.getPage(), discussEntityListEntity.getList(), requestType);
    }

    /**
     * The retry callback reruns the same kind of load; since requestData rebuilds the map, filters
     * changed after the failure are used.
     */
    @Override
    public void responseError(int requestType) {
        trvDiscuss.onError(new TRecyclerView.OnErrorListener() {
            @Override
            public void click() {
                requestData(requestType);
            }
        });
    }

    /**
     * Puts an entry with id "0" first so position 0 means all subjects and matches the initial
     * currentSubject; server order follows. Three subjects give four entries, and an empty list
     * leaves only the first.
     */
    @Override
    public void responseSubject(List<DiscussSubjectEntity> list) {
        List<DropDownEntity> subjectList = new ArrayList<>();
        subjectList.add(new DropDownEntity("0", "全部学科"));
        for (int i = 0; i < list.size(); i++) {
            DiscussSubjectEntity entity = list.get(i);
            DropDownEntity dropDownEntity = new DropDownEntity(entity.getId(), entity.getName());
            subjectList.add(dropDownEntity);
        }
        subjectView.setData(subjectList);
    }

    /**
     * Same shape as responseSubject, but each entry's id is the type code from getType, which
     * becomes currentType when picked.
     */
    @Override
    public void responseType(List<DiscussTypeEntity> list) {
        List<DropDownEntity> typeList = new ArrayList<>();
        typeList.add(new DropDownEntity("0", "全部类型"));
        for (int i = 0; i < list.size(); i++) {
            DiscussTypeEntity entity = list.get(i);
            DropDownEntity dropDownEntity = new DropDownEntity(entity.getType(), entity.getTypeName());
            typeList.add(dropDownEntity);
        }
        typeView.setData(typeList);
    }

    /**
     * Exactly one class skips the picker and goes straight to handleIntentEvent. Any other count,
     * zero included, shows the window with 5 and the list, and a pick then goes to
     * handleIntentEvent.
     */
    @Override
    public void responseClass(View view, List<SelectClassEntity> selectClassEntities) {
        if (selectClassEntities.size() == 1) {
            SelectClassEntity selectClassEntity = selectClassEntities.get(0);
            handleIntentEvent(selectClassEntity);
            return;
        }
        mwDiscuss.showMoreWindow(view, 5, selectClassEntities);
        mwDiscuss.setSelectListener(new MoreWindow.SelectClassListener() {
            @Override
            public void onSelect(SelectClassEntity classEntity) {
                handleIntentEvent(classEntity);
            }
        });
    }

    /**
     * Routes by the type of selectDiscussEntity, so an item click must have set it. 1 and 2 go to
     * toThemeWrite; 3 opens GroupDiscussActivity with the class and discussion id; 4 opens
     * AloneVoteActivty with type 1002. Any other type, 10 included, opens nothing.
     */
    private void handleIntentEvent(SelectClassEntity selectClassEntity) {
        switch (selectDiscussEntity.getType()) {
            case 1:
            case 2:
                toThemeWrite(selectClassEntity);
                break;
            case 3:
                Intent groupIntent = new Intent(activity, GroupDiscussActivity.class);
                groupIntent.putExtra("classEntity", selectClassEntity);
                groupIntent.putExtra("discussId", selectDiscussEntity.getId());
                startActivity(groupIntent);
                break;
            case 4:
                Intent voteIntent = new Intent(activity, AloneVoteActivty.class);
                voteIntent.putExtra("type", 1002);
                voteIntent.putExtra("classEntity", selectClassEntity);
                startActivity(voteIntent);
                break;
            case 10:

            default:
                break;
        }
    }

    /**
     * Passes the selected discussion's type, which is 1 or 2 on the path from handleIntentEvent.
     */
    private void toThemeWrite(SelectClassEntity selectClassEntity) {
        Intent intent = new Intent(activity, WritingDiscussActivity.class);
        intent.putExtra("classEntity", selectClassEntity);
        intent.putExtra("type", selectDiscussEntity.getType());
        startActivity(intent);
    }

    @Override
    public void toPublishedClass(DiscussEntity discussEntity) {
        Intent intent = new Intent(activity, PublishedClassesActivity.class);
        // The empty-string concatenation makes the extra a String whatever getId returns.
        intent.putExtra("discussId", discussEntity.getId() + "");
        startActivity(intent);
    }

    /**
     * Null gives false. Otherwise Boolean.parseBoolean is true only for "true" in any letter case,
     * so "1" or "yes" also give false.
     */
    @Override
    public void responseAuth(String auth) {
        if (auth == null) {
            canCreateWriting = false;
        } else {
            canCreateWriting = Boolean.parseBoolean(auth);
        }
    }

    /**
     * super runs first. RESULT_CANCELED returns early; any other result for REQUEST_CREATE reloads
     * as a refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CREATE:
                requestData(1);
                break;
            default:
                break;
        }
    }
}
