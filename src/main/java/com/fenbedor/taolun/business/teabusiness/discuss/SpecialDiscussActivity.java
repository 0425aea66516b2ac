/*
 * Shows the discussions inside one special topic. The topic arrives as the "discussEntity" intent
 * extra. Its id and subject become the filters for every list request, and its title and intro
 * fill a header above the list. requestData builds the filter map and hands it to the presenter,
 * and responseList or responseError feed the result or a retry prompt back into trvDiscuss. Item
 * child clicks store the clicked entity in selectDiscussEntity and route to the presenter, which
 * calls back into toPublish, toAction, toPublishedClass or responseClass. The create button and
 * the empty view's button both open the MoreWindow, and the menu it shows depends on the
 * permission reported through responseAuth.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.SpecialAdapter;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.discussfragment.DiscussContract;
import com.fenbedor.taolun.business.discussfragment.DiscussModel;
import com.fenbedor.taolun.business.discussfragment.DiscussPresenter;
import com.fenbedor.taolun.business.teabusiness.create.CreateSpecialActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateThemeActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateVoteActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateWritingActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.business.teabusiness.publish.PublishThemeActivity;
import com.fenbedor.taolun.business.teabusiness.publish.PublishedClassesActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.DiscussTypeEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.morethemetype.MoreWindow;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialDiscussActivity extends BaseActivity<DiscussPresenter, DiscussModel> implements DiscussContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.btn_create_discuss)
    Button btnCreateDiscuss;
    @BindView(R.id.trv_discuss)
    TRecyclerView<DiscussEntity> trvDiscuss;
    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;

    /**
     * Created once in initView and then reused by toCreateActivity and responseClass, so both rely
     * on initView having run first.
     */
    private MoreWindow mwDiscuss;
    //当前筛选条件 : 科目、类型
    private String currentSubject = "0";
    /**
     * Never reassigned in this class, so every list request sends type "0"; currentSubject, by
     * contrast, is replaced by the topic's subject in initView.
     */
    private String currentType = "0";
    /**
     * Set on every item child click and read later by the class picker in responseClass and by
     * toUnPublishDiscuss, so those paths act on the last clicked item.
     */
    private DiscussEntity selectDiscussEntity;

    /**
     * Topic id held as a string; initView fills it from the intent entity and toEditThemeDiscuss
     * parses it back into a long.
     */
    private String currentspecial="0";
    private DiscussEntity intentEntity;
    /**
     * Stays false until responseAuth reports otherwise, so a tap on create before the permission
     * answer arrives opens the menu with type 2.
     */
    private boolean canCreateWriting=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialdiscuss;
    }

    @Override
    public void initView() {
        // Precondition: the intent must carry a "discussEntity" extra, because its id, subject,
        // title and intro are used straight away.
        intentEntity = (DiscussEntity) getIntent().getSerializableExtra("discussEntity");
        currentspecial = String.valueOf(intentEntity.getId());
        currentSubject = intentEntity.getSubjectId();
        tvDiscussTitle.setText(getString(R.string.speicial_text));
        // The null check keeps a single MoreWindow if initView runs again.
        if (mwDiscuss == null) {
            mwDiscuss = new MoreWindow(activity);
            mwDiscuss.init();
            mwDiscuss.setDiscussEntity(intentEntity);
        }
        // The list and header are set up before the first request. Request type 0 marks this
        // initial load, while refresh uses 1 and load-more uses 2.
        initRecylerView();
        requestData(0);
        // The answer arrives in responseAuth and decides which menu the create buttons open.
        presenter.getAuthOfCreateWriting();
    }

    @Override
    protected void initRecylerView() {
        trvDiscuss.setAdapter(SpecialAdapter.class);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_specialdiscuss_head,null);
        TextView tv_headline = view.findViewById(R.id.tv_discuss_headline);
        ImageView iv_sign = view.findViewById(R.id.iv_specialdiscuss_sign);
        tv_headline.setText(intentEntity.getTitle());
        TextView tv_content = view.findViewById(R.id.tv_specialdiscuss_content);
        tv_content.setText(intentEntity.getIntro());
        // TextUtils.isEmpty covers both a null and an empty intro, and in either case the sign
        // icon is hidden.
        if (TextUtils.isEmpty(intentEntity.getIntro())){
            iv_sign.setVisibility(View.GONE);
        }else {
            iv_sign.setVisibility(View.VISIBLE);
        }
        trvDiscuss.addHeaderView(view);
        trvDiscuss.addItemDecoration(true, true);
        trvDiscuss.setMiddleView(getEmptyView());
        trvDiscuss.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes every adapter item is a DiscussEntity, which matches the
                // TRecyclerView<DiscussEntity> field type.
                DiscussEntity entity = (DiscussEntity) adapter.getItem(position);
                selectDiscussEntity = entity;
                switch (view.getId()) {
                    case R.id.rl_discuss_item:
                        //需要根据已发布、未发布进行判断type，targetId是source_id
                        presenter.toDiscuss(view, entity);
                        break;
                    case R.id.btn_discuss_publish:
                        presenter.toPublish(entity);
                        break;
                    case R.id.rl_discuss_action:
                        presenter.toAction(entity);
                        break;
                    case R.id.tv_discuss_class:
                        presenter.toPublishedClass(entity);
                        break;
                }
            }
        });
        trvDiscuss.setOnLoadMoreListener(this);
        trvDiscuss.setOnRefreshListener(this);
        btnCreateDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateActivity(v);
            }
        });
    }

    private void toCreateActivity(View v) {
        // Example: after responseAuth("true") the window opens with type 3, and otherwise with
        // type 2. The "30" tag is set on the clicked view before the view is passed in.
        int type = canCreateWriting?3:2;
        v.setTag("30");
        mwDiscuss.showMoreWindow(v, type, null);
    }

    private View getEmptyView() {
        // This button and btnCreateDiscuss both go through toCreateActivity, so an empty topic
        // offers the same create menu.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_discuss, null);
        Button btnCreate = emptyView.findViewById(R.id.btn_discuss_create);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateActivity(v);
            }
        });
        return emptyView;
    }

    @Override
    protected void requestData(int requestType) {
        // Each call builds a fresh map holding the subject, type and topic id.
        // trvDiscuss.putPageNumber receives the request type and the map before the presenter
        // sends it, so any paging values it adds travel with the request.
        Map<String, Object> params = new HashMap<>();
        params.put("subjectId", currentSubject);
        params.put("type", currentType);
        params.put("specialId", currentspecial);
        trvDiscuss.putPageNumber(requestType, params);
        presenter.requestList(requestType, params);
    }


    @OnClick({R.id.rl_discuss_back, R.id.iv_discuss_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_discuss_back:
                finish();
                break;
            case R.id.iv_discuss_share:
                ToastUtil.show(activity,"分享");
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more uses request type 2, which responseList and responseError later hand back to
        // trvDiscuss.
        requestData(2);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Delegates so that the pull gesture and onResume share one refresh path with request type
        // 1.
        onRefresh();
    }

    public void onRefresh() {
        requestData(1);
    }

    @Override
    public void toUnPublishDiscuss(DiscussEntity entity) {
        // Types 1 and 2 open the same screen. Type 4 opens the vote screen and passes it
        // selectDiscussEntity, the last clicked item. Any other type does nothing.
        switch (entity.getType()) {
            case 1:
            case 2:
                Intent intent = new Intent(activity, UnpublishDiscussAcitivity.class);
                intent.putExtra("discussEntity", entity);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(activity, UnpublisVoteDiscussActivity.class);
                intent.putExtra("discussEntity", selectDiscussEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void toPublish(DiscussEntity discussEntity) {
        // A released discussion only gets a toast. Otherwise its type and its id, as a string, go
        // to the publish screen.
        if (discussEntity.isRelease()) {
            ToastUtil.show(activity, "该讨论已经发布");
        } else {
            //统一发布话题后跳转的activity
            Intent intent = new Intent(activity, PublishThemeActivity.class);
            intent.putExtra("publish_type", discussEntity.getType());
            intent.putExtra("discussId", "" + discussEntity.getId());
            startActivity(intent);
        }
    }

    @Override
    public void toAction(DiscussEntity discussEntity) {
        Bundle bundle=new Bundle();
        bundle.putString("dialog_text_top", "编辑");
        bundle.putString("dialog_text_bottom", "删除");

        // The first listener handles the top action, edit, and the second handles the bottom
        // action, delete, matching the bundle texts.
        VerticalDialog.newInstance(bundle,new VerticalDialog.ClickAction1Listener() {//编辑
            @Override
            public void click() {
                toEditThemeDiscuss(discussEntity);
            }
        },new VerticalDialog.ClickAction2Listener() { //删除
            @Override
            public void click() {
                // Long.parseLong throws NumberFormatException if the id is not a plain decimal
                // number.
                presenter.deleteDiscuss(discussEntity.getType(), Long.parseLong(discussEntity.getId()));
            }
        }).show(activity.getFragmentManager(),"DiscussFragment");
    }

    //编辑话题讨论，跳转到编辑页面
    private void toEditThemeDiscuss(DiscussEntity discussEntity) {
        // The entity is given this topic's id before any edit screen sees it. currentspecial came
        // from String.valueOf of the topic id, so parsing it back yields that same id. Types other
        // than 1, 2, 4 and 10 open nothing.
        discussEntity.setSpecialId(Long.parseLong(currentspecial));
        switch (discussEntity.getType()) {
            case 1:
                Intent intent = new Intent(activity, CreateThemeActivity.class);
                intent.putExtra("key","edit");
                intent.putExtra("discussEntity",discussEntity);
                startActivity(intent);
                break;
            case 2:
                intent=new Intent(activity, CreateWritingActivity.class);
                intent.putExtra("key","edit");
                intent.putExtra("discussEntity",discussEntity);
                startActivity(intent);
                break;
            case 4:
//              投票编辑
                intent=new Intent(activity, CreateVoteActivity.class);
                intent.putExtra("key","edit");
                intent.putExtra("discussEntity",discussEntity);
                startActivity(intent);
                break;
            case 10:
                intent = new Intent(activity, CreateSpecialActivity.class);
                intent.putExtra("key", "edit");
                intent.putExtra("discussEntity", discussEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void responseList(int requestType, ListEntity<DiscussEntity> listData) {
        // The request type is passed through so trvDiscuss can tell a first load, a refresh and a
        // load-more apart.
        trvDiscuss.onResponse(listData.getPage(), listData.getList(), requestType);
    }

    @Override
    public void responseError(final int requestType) {
        trvDiscuss.onError(new TRecyclerView.OnErrorListener() {
            @Override
            public void click() {
                // requestType is captured as final, so the retry repeats the same kind of request
                // that failed.
                requestData(requestType);
            }
        });
    }

    @Override
    public void responseSubject(List<DiscussSubjectEntity> list) {

    }

    @Override
    public void responseType(List<DiscussTypeEntity> list) {

    }

    @Override
    public void responseClass(View view, List<SelectClassEntity> list) {
        // Opens the MoreWindow in mode 5 with the class list and then sets the listener. The
        // choice is routed by the type of selectDiscussEntity, so this relies on an earlier item
        // click having stored it.
        view.setTag("30");
        mwDiscuss.showMoreWindow(view,5, list);
        mwDiscuss.setSelectListener(new MoreWindow.SelectClassListener() {
            @Override
            public void onSelect(SelectClassEntity classEntity) {
                //按讨论类型进入对应的讨论页面
                switch (selectDiscussEntity.getType()) {
                    case 1:
                    case 2:
                            toThemeWrite(classEntity);
                            break;
                    case 3:
                        Intent intent = new Intent(activity, GroupDiscussActivity.class);
                        intent.putExtra("classEntity", classEntity);
                        intent.putExtra("discussId", selectDiscussEntity.getId());
                        startActivity(intent);
                        break;
                    case 4:
                            intent = new Intent(activity, AloneVoteActivty.class);
                            // The extra is 1002 when the stored user type is "2", and 1001 for any
                            // other value.
                            if (SharePreUtil.getInstance().loadUserType().equals("2")) {
                                intent.putExtra("type", 1002);
                            } else {
                                intent.putExtra("type", 1001);
                            }
                        intent.putExtra("classEntity", classEntity);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void toPublishedClass(DiscussEntity entity) {
        Intent intent = new Intent(activity, PublishedClassesActivity.class);
        intent.putExtra("discussId", "" + entity.getId());
        startActivity(intent);
    }

    @Override
    public void responseAuth(String canCreateWriting) {
        // A null answer is treated as "false". Boolean.parseBoolean returns true only for "true",
        // ignoring case, so "TRUE" enables writing and "1" does not.
        this.canCreateWriting = Boolean.parseBoolean(canCreateWriting==null?"false":canCreateWriting);
    }

    /**
     * 跳转到文字、视频讨论模块
     */
    private void toThemeWrite(SelectClassEntity classEntity) {
        Intent intent;
        // Types 1 and 2 share this screen, and the type extra tells it which of the two the
        // selected discussion is.
        intent = new Intent(activity, WritingDiscussActivity.class);
        intent.putExtra("classEntity", classEntity);
        intent.putExtra("type", selectDiscussEntity.getType());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Every return to this screen reloads the list with request type 1, so changes made on the
        // create, edit or publish screens appear here.
        super.onResume();
        onRefresh();
    }
}
