/*
 * Shows a teacher the detail of one group in a group discussion: the group's content, its
 * conclusion, a star rating, the teacher's appraisal with tag chips, a flower count and a paged
 * list of member viewpoints. initRecylerView reads the launching intent, builds the adapters and
 * starts the requests. requestData fills the detail views, and requestList feeds pages of
 * viewpoints into trvComment. The left and right buttons move position through
 * groupDiscussListEntities, and replaceGroup reloads both requests for the new group. The detail
 * response sets conclusionId, which later serves as the objectId for comment, flower and star
 * requests, all sent with type 3.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.adapter.GroupReplyListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.discuss.works.TeaCommentActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.entity.GroupDetailEntity;
import com.fenbedor.taolun.entity.GroupDiscussListEntity;
import com.fenbedor.taolun.entity.GroupViewpointEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.XLHRatingBar;
import com.fenbedor.taolun.view.flowlayout.FlowLayout;
import com.fenbedor.taolun.view.flowlayout.TagAdapter;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnLoadMoreListener so that trvComment's paging calls back into onLoadMore on this
 * activity.
 */
public class GroupDiscussDetailActivity extends BaseDiscussActivity implements OnLoadMoreListener {
    @BindView(R.id.rbCount)
    XLHRatingBar rbCount;
    @BindView(R.id.rv_reply_theme)
    RecyclerView rvGroupContent;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupdiscussName)
    TextView tvGroupdiscussName;
    @BindView(R.id.tvGroupdiscussTime)
    TextView tvGroupdiscussTime;
    @BindView(R.id.tvGroupdiscussClass)
    TextView tvGroupdiscussClass;

    @BindView(R.id.nsv_groupdiscuss)
    NestedScrollView nsvGroupdiscuss;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    //老师点评列表
    @BindView(R.id.rv_reply_Teacherlist_show)
    RecyclerView rvReplylistTeashow;
    @BindView(R.id.iv_edit_couclsion)
    ImageView ivEditCouclsion;
    @BindView(R.id.iv_edit_comment)
    ImageView ivEditComment;
    @BindView(R.id.tv_replylist_flower)
    TextView tvReplylistFlower;
    @BindView(R.id.rv_reply_conclusion)
    RecyclerView rvGroupConclion;
    @BindView(R.id.ll_replylist_teashow)
    LinearLayout llReplylistTeashow;
    @BindView(R.id.btn_groupdiscuss_list)
    Button btnDiscussList;

    @BindView(R.id.rtv_comment)
    TRecyclerView<GroupViewpointEntity> trvComment;
    @BindView(R.id.ll_replylist_teacomment)
    LinearLayout llReplylistTeacomment;
    @BindView(R.id.iv_replylist_share)
    ImageView ivReplylistShare;
    @BindView(R.id.rl_replylist_teacomment)
    RelativeLayout rlReplylistTeacomment;
    @BindView(R.id.flReplylistTeashow)
    TagFlowLayout flReplylistTeashow;
    @BindView(R.id.view_replylist_line)
    View vReplylistLine;
    @BindView(R.id.ll_replylist_bottom)
    LinearLayout rlReplylistBottom;
    @BindView(R.id.view_empty_conclusion)
    View vEmptyConclusion;
    
    /**
     * The group on screen. It starts as the "groupEntity" extra and is replaced on each switch,
     * and its flower count is the base that the flower callback adds to.
     */
    private GroupDiscussListEntity groupDiscussListEntity;
    private EditorShowAdapter contentAdapter;
    private EditorShowAdapter conclionAdapter;
    private EditorShowAdapter teashowAdapter;

    /**
     * Index of the shown group in groupDiscussListEntities. It defaults to 0 when "groupPosition"
     * is absent, and the left and right handlers keep it between 0 and size-1.
     */
    private int position;
    private List<GroupDiscussListEntity> groupDiscussListEntities = new ArrayList<>();//组对象列表
    private long panelId;//讨论组父级ID
    private long releaseId;//当前讨论组ID
    private String groupName;
    /**
     * Filled only by the detail response, so it holds 0 until that arrives. Comment, flower and
     * star requests all send it as their object id.
     */
    private long conclusionId;//组总结ID
    /**
     * Compared with the logged-in user's id so that the user cannot send flowers to their own
     * conclusion.
     */
    private String studentId;//批改的学生ID

    /**
     * Kept as text because it is passed to TeaCommentActivity as a string extra. A successful
     * comment result replaces it.
     */
    private String appraiseId;//点评id
    /**
     * Server flag that gates the edit-comment icon. When false, editing only shows a toast.
     */
    private boolean appraiseEditPhone;//点评是否允许修改 参数三
    /**
     * Last star count known to be accepted, used to put the rating bar back when an update fails.
     */
    private int startsDefault;//默认分数
    /**
     * Request code for TeaCommentActivity. The reply detail screen uses the literal 102 instead.
     */
    public static final int REQUEST_COMMENT = 101;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_discuss;
    }

    /**
     * Reads extras, configures the views, then requests data. initRv runs before any request so
     * that the adapters exist when a response arrives. The "groupEntity", "groupList" and
     * "classEntity" extras are required, because dereferencing a missing one throws
     * NullPointerException.
     */
    @Override
    protected void initRecylerView() {
        //隐藏编辑组总结入口
        ivEditCouclsion.setVisibility(View.GONE);
        //去掉组讨论列表入口
        btnDiscussList.setVisibility(View.GONE);
        Intent intent = getIntent();
        position = intent.getIntExtra("groupPosition", 0);
        classEntity = (SelectClassEntity) intent.getSerializableExtra("classEntity");
        groupDiscussListEntity = (GroupDiscussListEntity) intent.getSerializableExtra("groupEntity");
        panelId = groupDiscussListEntity.getPanelId();
        releaseId = groupDiscussListEntity.getReleaseId();
        groupName = groupDiscussListEntity.getName();
        List<GroupDiscussListEntity> groupList = (List<GroupDiscussListEntity>) intent.getSerializableExtra("groupList");
        // Copies the whole group list so the prev and next buttons can index it with position.
        groupDiscussListEntities.addAll(groupList);
        tvGroupName.setText(groupName);
        //班级名称取传入的班级
        tvGroupdiscussClass.setText(classEntity.getGrade().getClassName());
        // Lets the scroll view's content stretch to the viewport height even when it is short.
        nsvGroupdiscuss.setFillViewport(true);
        // trvComment builds its GroupReplyListAdapter from the class, shows empty_comment when
        // there are no items, and ends with a footer view.
        trvComment.setAdapter(GroupReplyListAdapter.class);
        trvComment.setMiddleView(R.layout.empty_comment);
        trvComment.setOnLoadMoreListener(this);
        trvComment.addFooterView(LayoutInflater.from(activity).inflate(R.layout.view_list_foot, null));
        trvComment.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_replylist_comment://进入点评
                        // The position here is the adapter row, not the group index field. The
                        // floor label is 1-based, so row 2 is labeled floor 3.
                        GroupViewpointEntity item = trvComment.getData().get(position);
                        ReplyThemeEntity replyEntity = new ReplyThemeEntity();
                        replyEntity.setRepliesId(item.getViewpointId());//viewpointId
                        replyEntity.setFloor((position+1)+"楼");
                        replyEntity.setImageUrl(item.getImageUrl());
                        replyEntity.setUserName(item.getUserName());
                        replyEntity.setUpdateTime(String.valueOf(item.getUpdateTime()));
                        replyEntity.setCommentCount(String.valueOf(item.getCommentCount()));
                        replyEntity.setContent(item.getContent());
                        Intent intent = new Intent(activity,GroupReplyDetailActivity.class);
                        intent.putExtra("ReplyEntity",replyEntity);
                        // Code 102 makes onActivityResult reload the first page of viewpoints when
                        // the reply screen returns RESULT_OK.
                        startActivityForResult(intent, 102);
                        break;
                    // The more icon opens the delete dialog for that row's viewpoint.
                    case R.id.iv_replylist_more: {
                        GroupViewpointEntity viewpointEntity = trvComment.getData().get(position);
                        clickReplyMore(viewpointEntity);
                    }
                    break;
                }
            }
        });
        // Adapters are built first, then the title request and the first page (type 0) of
        // viewpoints.
        initRv();
        requestTitle();
        requestList(0);

        // The rating listener is attached last. From then on every change the user makes is sent
        // to the server.
        rbCount.setOnRatingChangeListener(onRaringChangeListener);
    }

    /**
     * The type argument is not used. It fetches the detail by panelId and releaseId and refreshes
     * every detail view, including the state the later click handlers depend on.
     */
    @Override
    protected void requestData(final int type) {
        MainApi mainApi = (MainApi) activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<GroupDetailEntity>> observable = mainApi.getGroupDetail(String.valueOf(panelId), String.valueOf(releaseId));
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<GroupDetailEntity>() {
            @Override
            public void onNext(GroupDetailEntity groupDetailEntity) {
                // 组讨论内容详情
                tvGroupName.setText(groupName);

                // Captures the ids and flags that the click handlers use later: the appraisal id
                // for editing, the student id for the self-flower check, and conclusionId for
                // every type-3 request.
                appraiseId = String.valueOf(groupDetailEntity.getAppraiseId());
                studentId = groupDetailEntity.getContentUserId();
                conclusionId = groupDetailEntity.getConclusionId();
                contentAdapter.setNewData(MediaDataUtil.getEditorData(activity, groupDetailEntity.getContent()));
                tvGroupdiscussTime.setText(TimeUtil.getTimeText(String.valueOf(groupDetailEntity.getUpdateTime())));
                // The server's star count is shown and also stored as the baseline that a failed
                // rating update reverts to.
                rbCount.setCountSelected(groupDetailEntity.getStarCount());
                startsDefault = groupDetailEntity.getStarCount();
                appraiseEditPhone = groupDetailEntity.isAppraiseEditPhone();
                //组总结数据
                if (groupDetailEntity.getConclusion() != null) {
                    //  有组结论
                    setConclusionAndCommentView(View.VISIBLE,View.GONE);
                    conclionAdapter.setNewData(MediaDataUtil.getEditorData(activity, groupDetailEntity.getConclusion()));
                }else {
                    //  没有组结论
                    setConclusionAndCommentView(View.GONE,View.VISIBLE);
                }

                //学生名字和班级变换时，显示详情里面的班级和名字
                tvGroupdiscussName.setText(groupDetailEntity.getUserName());
                // Prefers the class name of the class passed in. Only when that equals the empty
                // string does it fall back to the class name in the detail.
                tvGroupdiscussClass.setText("".equals(classEntity.getGrade().getClassName())?groupDetailEntity.getClassName():classEntity.getGrade().getClassName());
                //送花
                tvReplylistFlower.setText(String.valueOf(groupDetailEntity.getFlowerCount()));//设置送花之前的送花量
                if (groupDetailEntity.getTeacherComment() != null) {
                    // 老师评语
                    teashowAdapter.setNewData(MediaDataUtil.getEditorData(activity, groupDetailEntity.getTeacherContent()));
                }
                // Non-null teacher content means an appraisal exists. The appraisal list and edit
                // icon then show and the add-comment entry hides; otherwise the reverse applies.
                if (groupDetailEntity.getTeacherContent() != null) {
                    //老师已点评
                    llReplylistTeashow.setVisibility(View.VISIBLE);//更新点评列表可见
                    ivEditComment.setVisibility(View.VISIBLE);
                    llReplylistTeacomment.setVisibility(View.GONE);//评论不可见
                    //后台返回点评 更新点评列表  同学生端
                    teashowAdapter.setNewData(MediaDataUtil.getEditorData(activity, groupDetailEntity.getTeacherContent()));
                    if (TextUtils.isEmpty(groupDetailEntity.getTeacherComment())) {
                        flReplylistTeashow.setVisibility(View.GONE);
                    } else {
                        flReplylistTeashow.setVisibility(View.VISIBLE);
                        // Teacher comment tags arrive comma-separated, and each piece becomes one
                        // chip, so "a,b" gives two chips. TextUtils.isEmpty above treats both null
                        // and empty as no tags and hides the chip row.
                        final String[] teaComents = groupDetailEntity.getTeacherComment().split(",");
                        flReplylistTeashow.setAdapter(new TagAdapter<String>(teaComents) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Inflated with the flow layout as parent but not attached, so the
                                // item gets layout params without being added twice.
                                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_teashow_item, flReplylistTeashow, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                    }
                } else {
                    llReplylistTeashow.setVisibility(View.GONE);
                    ivEditComment.setVisibility(View.GONE);
                    llReplylistTeacomment.setVisibility(View.VISIBLE);//评论可见
                }
            }
        }, true);
    }

    /**
     * The first value goes to the conclusion list, comment entry, divider, bottom bar and rating
     * bar, and the second goes to the empty-conclusion view. Callers pass (VISIBLE, GONE) or
     * (GONE, VISIBLE), so exactly one of the conclusion or the placeholder shows.
     */
    private void setConclusionAndCommentView(int conclusionAndCommentView,int replyEmptyView) {
        rvGroupConclion.setVisibility(conclusionAndCommentView);
        //  没有组结论
        vEmptyConclusion.setVisibility(replyEmptyView);
        rlReplylistTeacomment.setVisibility(conclusionAndCommentView);
        vReplylistLine.setVisibility(conclusionAndCommentView);
        rlReplylistBottom.setVisibility(conclusionAndCommentView);
        rbCount.setVisibility(conclusionAndCommentView);
    }

    /**
     * 小组回复列表
     * @param type
     */
    protected void requestList(final int type) {

        // Builds the query from the current panelId and releaseId. trvComment.putPageNumber adds
        // the paging parameter for the given type. Callers pass 0 for a fresh load, 1 after a
        // delete and 2 for load more, and the same type goes back to onResponse along with the
        // page info and items.
        Map<String, String> params = new HashMap();
        params.put("panelId", String.valueOf(panelId));
        params.put("releaseId", String.valueOf(releaseId));
        trvComment.putPageNumber(type, params);
        MainApi mainApi = (MainApi) activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<ListEntity<GroupViewpointEntity>>> observable = mainApi.getGroupViewpointList(params);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<ListEntity<GroupViewpointEntity>>() {
            @Override
            public void onNext(ListEntity<GroupViewpointEntity> groupViewpointEntityListEntity) {
                trvComment.onResponse(groupViewpointEntityListEntity.getPage(), groupViewpointEntityListEntity.getList(), type);
            }

            @Override
            public void onError(Throwable e) {
                // On failure trvComment shows its error state, and its retry repeats the same
                // request with the same type.
                trvComment.onError(new TRecyclerView.OnErrorListener() {
                    @Override
                    public void click() {
                        requestList(type);
                    }
                });
            }
        });
    }

    /**
     * One handler for the prev and next buttons, the comment entry, the edit icon, flowers and
     * share.
     */
    @OnClick({R.id.btn_left, R.id.btn_right, R.id.ll_replylist_teacomment, R.id.iv_edit_comment, R.id.ll_replylist_flower, R.id.ll_replylist_share})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // At the first group it only toasts. Otherwise the pre-decrement changes the field
                // before replaceGroup reads it, so position 2 loads group 1.
                if (position == 0) {
                    ToastUtil.show(activity, "已经是第一组了！");
                    return;
                }
                replaceGroup(--position);
                break;
            case R.id.btn_right:
                // At the last index it only toasts. With 4 groups, position 3 stops here and
                // position 2 advances to 3.
                if (position == groupDiscussListEntities.size() - 1) {
                    ToastUtil.show(activity, "已经是最后一组了！");
                    return;
                }
                replaceGroup(++position);
                break;
            case R.id.ll_replylist_teacomment: //评论
                // A new appraisal of the group conclusion (type 3, isEdit false). The result
                // returns under REQUEST_COMMENT.
                Intent intent = new Intent(activity, TeaCommentActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("objectId", String.valueOf(conclusionId));
                intent.putExtra("isEdit", false);//新建点评
                startActivityForResult(intent, REQUEST_COMMENT);
                break;
            case R.id.iv_edit_comment://编辑点评 添加点评返回编辑
                // The edit path runs only when the server's appraiseEditPhone flag is true, and it
                // also sends the existing appraiseId.
                if (!appraiseEditPhone) {
                    ToastUtil.show(activity, getString(R.string.can_not_edit_tip));
                    return;
                }
                Intent intentEdit = new Intent(activity, TeaCommentActivity.class);
                intentEdit.putExtra("type", 3);
                intentEdit.putExtra("objectId", String.valueOf(conclusionId));
                intentEdit.putExtra("appraiseId", String.valueOf(appraiseId));
                intentEdit.putExtra("isEdit", true);//编辑点评
                startActivityForResult(intentEdit, REQUEST_COMMENT);
                break;
            case R.id.ll_replylist_flower://弹出送花对话框
                // String.valueOf turns a null studentId into the text "null", so the comparison
                // itself cannot throw on that field.
                if (SharePreUtil.getInstance().loadUserId().equals(String.valueOf(studentId))) {
                    ToastUtil.show(activity, getString(R.string.flower_me));//不能给自己送花
                    return;
                }
                // Flowers target the group conclusion through conclusionId with type 3. The
                // callback receives how many were sent.
                CommonRequest.queryIsSendFlower(activity, String.valueOf(conclusionId), 3, new CommonRequest.SendFinishListener() {
                    @Override
                    public void sendFinish(int sendNum) {
                        // The shown count is the current group entity's flower count plus the
                        // amount sent, for example 5 + 1 shows "6".
                        String sfFlowerCount = String.valueOf(groupDiscussListEntity.getFlowerCount() + sendNum);
                        tvReplylistFlower.setText(sfFlowerCount); //送花之后更新当前送花量
                    }
                });
                break;

            case R.id.ll_replylist_share: //分享
                break;
        }
    }

    /** * 讨论组切换*/
    private void replaceGroup(int position) {
        // Updates the ids, name and entity from the list at the given index, then reloads the
        // detail and the first page of viewpoints for that group.
        panelId = groupDiscussListEntities.get(position).getPanelId();//当前讨论组父级ID
        releaseId = groupDiscussListEntities.get(position).getReleaseId();//当前讨论组ID
        groupName = groupDiscussListEntities.get(position).getName();//当前组名
        groupDiscussListEntity = groupDiscussListEntities.get(position);
        requestData(0);
        requestList(0);
    }

    /**
     * Three separate EditorShowAdapter lists, for group content, conclusion and teacher appraisal.
     * Only the appraisal adapter is flagged as a teacher comment.
     */
    private void initRv() {
        rvGroupContent.setLayoutManager(new LinearLayoutManager(this.activity));
        contentAdapter = new EditorShowAdapter();
        rvGroupContent.setAdapter(contentAdapter);
        //组总结列表
        rvGroupConclion.setLayoutManager(new LinearLayoutManager(this.activity));
        conclionAdapter = new EditorShowAdapter();
        rvGroupConclion.setAdapter(conclionAdapter);
        //老师点评列表
        rvReplylistTeashow.setLayoutManager(new LinearLayoutManager(this.activity));
        teashowAdapter = new EditorShowAdapter();
        teashowAdapter.isTeaComment(true);
        rvReplylistTeashow.setAdapter(teashowAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed child screens change nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A returned comment updates the screen from the result extras without fetching the detail
        // again: "content" fills the appraisal list, "sealName" gives the comma-separated tags and
        // "appraiseId" is kept for later edits. Result code 102 instead reloads the first page of
        // viewpoints.
        if (requestCode == REQUEST_COMMENT) {
            data.getStringExtra("objectId");
            String comIDs = data.getStringExtra("sealName");
            String comContent = data.getStringExtra("content");
            appraiseId = data.getStringExtra("appraiseId");
            llReplylistTeashow.setVisibility(View.VISIBLE);//更新点评列表可见
            ivEditComment.setVisibility(View.VISIBLE);
            llReplylistTeacomment.setVisibility(View.GONE);//评论不可见
            teashowAdapter.setNewData(MediaDataUtil.getEditorData(activity, comContent));

            if (TextUtils.isEmpty(comIDs)) {
                flReplylistTeashow.setVisibility(View.GONE);
            } else {
                flReplylistTeashow.setVisibility(View.VISIBLE);
                final String[] teaComents = comIDs.split(",");
                flReplylistTeashow.setAdapter(new TagAdapter<String>(teaComents) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_teashow_item, flReplylistTeashow, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }

        } else if (requestCode == 102) {
            //刷新评论数据
            requestList(0);
        }
    }

    /**
     * Sends each new star count for conclusionId with type 3. For example, with a baseline of 3
     * and the user picking 5, a failure puts the bar back to 3.
     */
    XLHRatingBar.OnRatingChangeListener onRaringChangeListener = new XLHRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int count) {
            CommonRequest.requestSetUpStarts(activity, count, String.valueOf(conclusionId), 3, new CommonRequest.SetUpFinishListener() {
                @Override
                public void sendFinish(boolean isSuccess) {
                    if (!isSuccess) {
                        // Only a failed update reverts the bar. On success the new count stays
                        // shown and becomes startsDefault.
                        rbCount.setCountSelected(startsDefault);
                    } else {
                        startsDefault = count;
                    }
                }
            });
        }
    };

    /**
     * Paging asks for the next page with type 2.
     */
    @Override
    public void onLoadMore() {
        requestList(2);
    }


    /**
     * 弹出评论删除框
     *
     * */
    public void clickReplyMore(GroupViewpointEntity entity) {
        // Opens a two-button dialog. The first button deletes the viewpoint by its id and, once
        // that succeeds, shows a toast and reloads the list with type 1.
        Bundle bundle = new Bundle();
        bundle.putString("dialog_text_top", "删除");
        bundle.putString("dialog_text_bottom", "取消");
        VerticalDialog.newInstance(bundle, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                MainApi mainApi = (MainApi) activity.obtainMainApi(MainApi.class);
                Observable<ResultEntity<String>> observable = mainApi.delViewPoint(entity.getViewpointId());
                HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String statusValue) {
                        ToastUtil.show(activity, getString(R.string.delete_success));

                        // 刷新列表
                        requestList(1);
                    }
                });

            }
        }, new VerticalDialog.ClickAction2Listener() {
            // The second button has no action of its own.
            @Override
            public void click() {
            }
        }).show(activity.getFragmentManager(), "GroupDiscussDetailActivity");
    }

}
