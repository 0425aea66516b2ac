/*
 * Shows one group of a class's group discussion to a student: it loads every group for the
 * release, picks the group that contains the current user (or else the first group), and then
 * loads that group's detail and its paged replies. Control runs requestData → requestMemberList
 * (only when the user's group is found) → requestGroupDetail → requestList(0). These asynchronous
 * callbacks share the fields panelId, releaseId, position and isGroupLeader. The left and right
 * buttons move position through the cached group list and rerun requestGroupDetail, and child
 * screens report back through onActivityResult.
 */
package com.fenbedor.taolun.business.stubusiness;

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
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.adapter.GroupReplyListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.discuss.BaseDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.GroupReplyDetailActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.GroupDetailEntity;
import com.fenbedor.taolun.entity.GroupDiscussListEntity;
import com.fenbedor.taolun.entity.GroupMenberEntity;
import com.fenbedor.taolun.entity.GroupViewpointEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.WriteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.ShareUtil;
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
 * Builds on BaseDiscussActivity, which supplies classEntity, titleEntity, isStuEdit, activity and
 * obtainMainApi. This class provides the layout, sets up the views in initRecylerView and
 * overrides requestData to start the group loading chain.
 */
public class StudentGroupDetailActivity extends BaseDiscussActivity {
    /**
     * Request code for GroupConclusionActivity in both add and edit mode. onActivityResult checks
     * it alongside the literal codes 103 (new reply) and 102 (reply detail).
     */
    public static final int REQUEST_CONCLUSION = 1001;

    @BindView(R.id.nsv_groupdiscuss) NestedScrollView nsvGroupdiscuss;
    @BindView(R.id.btn_left) Button btnLeft;
    @BindView(R.id.btn_right) Button btnRight;
    @BindView(R.id.tv_group_name) TextView tvGroupName;
    @BindView(R.id.tv_groupdiscuss_class) TextView tvGroupdiscussClass;
    @BindView(R.id.tv_groupdiscuss_name) TextView tvGroupdiscussName;
    @BindView(R.id.tv_groupdiscuss_time) TextView tvGroupdiscussTime;
    @BindView(R.id.rv_group_conclion) RecyclerView rvGroupConclion;
    @BindView(R.id.view_empty_conclusion) View vEmptyConclusion;
    @BindView(R.id.rl_add_conclusion) RelativeLayout rlAddConclusion;
    @BindView(R.id.view_replylist_line) View vReplylistLine;
    @BindView(R.id.rl_replylist_bottom) LinearLayout rlReplylistBottom;
    @BindView(R.id.rb_count) XLHRatingBar rbCount;
    @BindView(R.id.btn_discusslist) Button btnDiscusslist;
    @BindView(R.id.iv_replylist_share) ImageView ivReplylistShare;
    @BindView(R.id.rl_replylist_teacomment) RelativeLayout rlReplylistTeacomment;
    @BindView(R.id.rv_replylist_teashow) RecyclerView rvReplylistTeashow;
    @BindView(R.id.ll_replylist_teashow) LinearLayout llReplylistTeashow;
    @BindView(R.id.tv_replylist_flower) TextView tvReplylistFlower;
    @BindView(R.id.fl_replylist_teashow) TagFlowLayout flReplylistTeashow;
    @BindView(R.id.iv_edit_couclsion) ImageView ivEditCouclsion;
    @BindView(R.id.ll_replylist_teacomment) LinearLayout llReplylistTeacomment;
    @BindView(R.id.rv_group_content) RecyclerView rvGroupContent;
    /**
     * Paged reply list; putPageNumber writes the page key into each request map, and onResponse
     * hands the returned page back to it.
     */
    @BindView(R.id.trv_comment) TRecyclerView<GroupViewpointEntity> trvComment;

    /**
     * Replaced as a whole on each requestData response; position indexes into it and the
     * left/right buttons read panelId, releaseId and name from it.
     */
    private List<GroupDiscussListEntity> groupDiscussListEntities = new ArrayList<>();//小组列表
    private GroupDetailEntity groupEntity;
    private String groupName;
    /**
     * Group currently shown; set by requestData and the paging buttons, and read by every
     * group-level request and by writeEntity.
     */
    private long panelId;
    /**
     * Starts as the class entity's release id and is overwritten from the group entry whenever the
     * user pages to another group.
     */
    private String releaseId;
    /**
     * Written only in requestGroupDetail while isGroupLeader is true. Paging recomputes
     * isGroupLeader by comparing against it, and it holds 0 until then.
     */
    private long leaderPanelId; //自己登录账号所属的小组panelId
    /**
     * Index of the shown group in groupDiscussListEntities; the paging buttons keep it between 0
     * and size - 1.
     */
    private int position;
    private EditorShowAdapter contentAdapter,conclionAdapter,teashowAdapter;
    /**
     * Single instance passed to ReplyThemeActivity; requestGroupDetail refills it with the shown
     * group's release, content and panel, so it stays empty until a detail has loaded.
     */
    private WriteEntity writeEntity = new WriteEntity();
    private boolean isConclusionEdit; //控制结论编辑权限  true可编辑 false不可编辑
    private boolean isGroupLeader;; //控制是否是小组组长
    private boolean isHasCurrentUser; //控制回复权限  true可编辑 false不可编辑
    /**
     * Filled from the detail response or from the conclusion screen's result. The flower click
     * compares it with the stored user id and sends it to queryIsSendFlower.
     */
    private String conclusionId; //结论用户id
    /**
     * Base for the displayed count after a flower is sent (shown = flowerCount + count); the field
     * itself is only replaced by the next detail load.
     */
    private int flowerCount;//鲜花数量
    /**
     * Belongs to the empty view inflated in initRecylerView; requestList makes it visible when a
     * reply page comes back empty, as it does emptyBtn.
     */
    private TextView emptyText;
    private Button emptyBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_discuss;
    }

    /**
     * Requires the Intent to carry a SelectClassEntity under "classEntity", because its release id
     * and grade are read at once. It ends by building the lists and asking the base for the title.
     */
    @Override
    protected void initRecylerView() {
        rbCount.setRatingBarStatus(false);
        classEntity = (SelectClassEntity) getIntent().getSerializableExtra("classEntity");
        releaseId = String.valueOf(classEntity.getReleaseId());
        tvGroupdiscussClass.setText(classEntity.getGrade().getClassName());
        // The teacher comment input row stays hidden; requestGroupDetail also hides it again when
        // teacher content exists.
        llReplylistTeacomment.setVisibility(View.GONE);
        nsvGroupdiscuss.setFillViewport(true); //空白布局居中

        // Inflated without a parent because trvComment places it itself as its middle view.
        View view = LayoutInflater.from(activity).inflate(R.layout.empty_comment,null);
        emptyText = view.findViewById(R.id.tv_empty_hint);
        emptyBtn = view.findViewById(R.id.btn_empty_hint);
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ReplyThemeActivity.class);
                intent.putExtra("writeEntity",writeEntity);
                // Request code 103 makes onActivityResult mark isStuEdit and reload the first
                // reply page.
                startActivityForResult(intent,103);
            }
        });

        trvComment.setAdapter(GroupReplyListAdapter.class);
        trvComment.setMiddleView(view); // the empty view whose reply button is set up above
        trvComment.addFooterView(LayoutInflater.from(activity).inflate(R.layout.view_list_foot, null));
        trvComment.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int viewId = view.getId();
                // Only two child views react: the comment area opens the reply detail, and the
                // more icon opens the delete dialog.
                if (viewId == R.id.ll_replylist_comment){
                    // position is the adapter position and indexes the adapter's data, which holds
                    // every loaded page.
                    GroupViewpointEntity groupEntity = (GroupViewpointEntity) adapter.getItem(position);
                    ReplyThemeEntity replyThemeEntity = new ReplyThemeEntity();
                    replyThemeEntity.setRepliesId(groupEntity.getViewpointId());

                    // The floor label is the 1-based position; for example, position 0 gives "1楼".
                    replyThemeEntity.setFloor(String.valueOf(position + 1) + "楼");
                    replyThemeEntity.setImageUrl(groupEntity.getImageUrl());
                    replyThemeEntity.setUserName(groupEntity.getUserName());
                    replyThemeEntity.setUpdateTime(String.valueOf(groupEntity.getUpdateTime()));
                    replyThemeEntity.setCommentCount(String.valueOf(groupEntity.getCommentCount()));
                    replyThemeEntity.setContent(groupEntity.getContent());
                    Intent intent = new Intent(activity, GroupReplyDetailActivity.class);
                    intent.putExtra("ReplyEntity", replyThemeEntity);
                    // Request code 102 makes onActivityResult reload the first reply page once the
                    // detail screen returns with a result other than canceled.
                    startActivityForResult(intent, 102);
                }else if (viewId == R.id.iv_replylist_more){
                    GroupViewpointEntity groupEntity = (GroupViewpointEntity) adapter.getItem(position);
                    clickReplyMore(groupEntity);
                }

            }
        });

        initRv();
        // The title request lives in the base class; its result fills titleEntity, which the share
        // click requires.
        requestTitle(3);
    }

    /**
     * Three EditorShowAdapter lists, for topic content, conclusion and teacher commentary, each
     * filled in requestGroupDetail from MediaDataUtil.getEditorData output.
     */
    private void initRv(){
        //小组内容-话题
        rvGroupContent.setLayoutManager(new LinearLayoutManager(activity));
        contentAdapter = new EditorShowAdapter();
        rvGroupContent.setAdapter(contentAdapter);
        //小组结论
        rvGroupConclion.setLayoutManager(new LinearLayoutManager(activity));
        conclionAdapter = new EditorShowAdapter();
        rvGroupConclion.setAdapter(conclionAdapter);
        //老师点评
        rvReplylistTeashow.setLayoutManager(new LinearLayoutManager(activity));
        teashowAdapter = new EditorShowAdapter();
        // Marks the third adapter as showing teacher commentary rather than student content.
        teashowAdapter.isTeaComment(true);
        rvReplylistTeashow.setAdapter(teashowAdapter);
    }

    /**
     * Fetches all groups for releaseId and takes the first group whose hasCurrentUser is true. A
     * found group goes through requestMemberList for the leader check before the detail loads;
     * otherwise group 0 goes straight to the detail with isGroupLeader left as it was. For
     * example, with groups [A, B, C] and the user in B, position becomes 1 and panelId becomes B's
     * id. An empty list triggers neither request.
     */
    @Override
    protected void requestData(final int loadType) {
        Observable<ResultEntity<ListEntity<GroupDiscussListEntity>>> request = obtainMainApi(MainApi.class).getGroupDiscussList(String.valueOf(releaseId));
        HttpManager.getInstance().doHttpRequest(activity, request, new HttpOnNextListener<ListEntity<GroupDiscussListEntity>>() {
            @Override
            public void onNext(ListEntity<GroupDiscussListEntity> result) {
                groupDiscussListEntities.clear();
                groupDiscussListEntities.addAll(result.getList());
                boolean found = false;
                for (int i = 0; i < groupDiscussListEntities.size(); i++) {
                    if (groupDiscussListEntities.get(i).isHasCurrentUser()){ //判断自己在哪个组
                        // Inside this branch the value is true, so this records that the user
                        // belongs to the shown group.
                        isHasCurrentUser = groupDiscussListEntities.get(i).isHasCurrentUser();
                        groupName = groupDiscussListEntities.get(i).getName();
                        panelId = groupDiscussListEntities.get(i).getPanelId();
                        position = i;
                        requestMemberList();//判断是否是组长
                        found = true;
                        break;
                    }
                }
                // Fallback when the user is in no group: shows the first group, and
                // isHasCurrentUser keeps its previous value.
                if (!found && groupDiscussListEntities.size() > 0){
                    groupName = groupDiscussListEntities.get(0).getName(); //如果此用户不在小组则显示第一组
                    panelId = groupDiscussListEntities.get(0).getPanelId();
                    position = 0;
                    requestGroupDetail();
                }
                // With no groups there is no conclusion to edit, so the edit icon is hidden.
                if (result.getList().size() == 0){
                    ivEditCouclsion.setVisibility(View.GONE);
                }
                // The name is set right away from the chosen entry; with an empty list groupName
                // keeps its previous value.
                tvGroupName.setText(groupName);
            }
        });
    }

    /**
     * Callers pass 0 after a detail load or a returned child screen, and 1 after a delete;
     * putPageNumber turns loadModel into the page entry of the map next to panelId and releaseId.
     */
    protected void requestList(final int loadModel) {
        Map<String,String> map = new HashMap<>();
        map.put("panelId", String.valueOf(panelId));
        map.put("releaseId", String.valueOf(releaseId));
        trvComment.putPageNumber(loadModel,map);

        Observable<ResultEntity<ListEntity<GroupViewpointEntity>>> request = obtainMainApi(MainApi.class).getGroupViewpointList(map);
        HttpManager.getInstance().doHttpRequest(activity, request, new HttpOnNextListener<ListEntity<GroupViewpointEntity>>() {
            @Override
            public void onNext(ListEntity<GroupViewpointEntity> result) {
                // The title is refreshed here too, so after paging it follows the group whose
                // replies arrive.
                tvGroupName.setText(groupName);
                // trvComment gets the page info and load type separately.
                trvComment.onResponse(result.getPage(), result.getList(), loadModel);
                // An empty page reveals the hint text and reply button inside the middle view.
                if (result.getList().size() == 0){
                    emptyText.setVisibility(View.VISIBLE);
                    emptyBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Scans the shown group's members for an entry that matches the stored user id and has
     * isLeader set. Only then is isGroupLeader set to true; this method does not set it to false.
     */
    protected void requestMemberList(){
        Observable<ResultEntity<List<GroupMenberEntity>>> request = obtainMainApi(MainApi.class).getGroupMemberList(String.valueOf(panelId));
        HttpManager.getInstance().doHttpRequest(activity, request, new HttpOnNextListener<List<GroupMenberEntity>>() {
            @Override
            public void onNext(List<GroupMenberEntity> result) {
                for (int i = 0; i < result.size(); i++) {
                    // getId() must be non-null, since equals is called on it.
                    if(result.get(i).getId().equals(SharePreUtil.getInstance().loadUserId()) && result.get(i).isLeader()){
                        isGroupLeader = true; //用户是组长
                        break;
                    }
                }

                // The detail is requested only after the scan, so the conclusion section is chosen
                // with the leader flag already known.
                requestGroupDetail();
            }
        });
    }

    //获取小组详情
    protected void requestGroupDetail(){
        // Loads the detail for the current panelId and releaseId. The response is stored in
        // groupEntity for sharing, starts the first reply page, refills writeEntity and switches
        // the conclusion and teacher sections.
        Observable<ResultEntity<GroupDetailEntity>> request = activity.obtainMainApi(MainApi.class).getGroupDetail(String.valueOf(panelId),String.valueOf(releaseId));
        HttpManager.getInstance().doHttpRequest(activity, request, new HttpOnNextListener<GroupDetailEntity>() {
            @Override
            public void onNext(GroupDetailEntity result) {
                groupEntity = result;
                // The reply list request is started before the views are filled, so the list and
                // the detail update independently.
                requestList(0);
                // This flag only decides whether a click on the edit icon opens the editor or
                // shows a tip.
                isConclusionEdit = result.isAppraiseEditPhone();

                writeEntity.setReleaseId(String.valueOf(result.getReleaseId()));
                writeEntity.setContent(result.getContent());
                // The fixed "groupList" setting and the panel id go to ReplyThemeActivity inside
                // writeEntity.
                writeEntity.setSetting("groupList");
                writeEntity.setPanelId(String.valueOf(panelId));

                contentAdapter.setNewData(MediaDataUtil.getEditorData(activity, result.getContent()));
                tvGroupdiscussTime.setText(TimeUtil.getTimeText(String.valueOf(result.getUpdateTime())));
                rbCount.setCountSelected(result.getStarCount());
                // Uses the detail's class name only when the class entity's class name is exactly
                // the empty string.
                tvGroupdiscussClass.setText("".equals(classEntity.getGrade().getClassName()) ? result.getClassName() : classEntity.getGrade().getClassName());
                // With a conclusion present, the conclusion list, rating and bottom bar are shown.
                // Only a leader gets the edit icon, and the leader's panel is recorded in
                // leaderPanelId.
                if (result.getConclusion() != null){
                    rlAddConclusion.setVisibility(View.GONE);
                    vEmptyConclusion.setVisibility(View.GONE);
                    rvGroupConclion.setVisibility(View.VISIBLE);
                    vReplylistLine.setVisibility(View.VISIBLE);
                    rlReplylistBottom.setVisibility(View.VISIBLE);
                    rbCount.setVisibility(View.VISIBLE);
                    conclusionId = String.valueOf(result.getConclusionId());
                    if (isGroupLeader){  //如果是组长
                        ivEditCouclsion.setVisibility(View.VISIBLE);
                        leaderPanelId = panelId;
                    }else{
                        ivEditCouclsion.setVisibility(View.GONE);
                    }
                    conclionAdapter.setNewData(MediaDataUtil.getEditorData(activity,result.getConclusion()));
                }else{
                    // Without a conclusion, a leader sees the add-conclusion row and anyone else
                    // sees the empty placeholder. The teacher row hidden below can be shown again
                    // by the teacher-content check that follows.
                    if (isGroupLeader){  //如果是组长
                        leaderPanelId = panelId;
                        rlAddConclusion.setVisibility(View.VISIBLE);
                        vEmptyConclusion.setVisibility(View.GONE);
                    }else{
                        vEmptyConclusion.setVisibility(View.VISIBLE);
                        rlAddConclusion.setVisibility(View.GONE);
                    }
                    rvGroupConclion.setVisibility(View.GONE);
                    ivEditCouclsion.setVisibility(View.GONE);
                    rlReplylistTeacomment.setVisibility(View.GONE);
                    vReplylistLine.setVisibility(View.GONE);
                    rlReplylistBottom.setVisibility(View.GONE);
                    rbCount.setVisibility(View.GONE);
                }
                tvGroupdiscussName.setText(result.getUserName());
                flowerCount = result.getFlowerCount();
                tvReplylistFlower.setText(String.valueOf(result.getFlowerCount()));
                // Teacher content replaces the comment input row with the read-only commentary and
                // tags.
                if (result.getTeacherContent() != null){
                    rlReplylistTeacomment.setVisibility(View.VISIBLE);
                    llReplylistTeashow.setVisibility(View.VISIBLE);
                    llReplylistTeacomment.setVisibility(View.GONE);
                    teashowAdapter.setNewData(MediaDataUtil.getEditorData(activity,result.getTeacherContent()));
                    if (TextUtils.isEmpty(result.getTeacherComment())){
                        flReplylistTeashow.setVisibility(View.GONE);
                    }else{
                        flReplylistTeashow.setVisibility(View.VISIBLE);
                        // The tags are comma-separated; for example, "好,清楚" becomes two tags, "好"
                        // and "清楚".
                        String[] mVals = result.getTeacherComment().split(",");
                        flReplylistTeashow.setAdapter(new TagAdapter<String>(mVals)
                        {
                            @Override
                            public View getView(FlowLayout parent, int position, String s)
                            {
                                // Inflated with attachToRoot false because the flow layout adds
                                // the returned view itself.
                                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_teashow_item,
                                        flReplylistTeashow, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                    }
                }else{
                    rlReplylistTeacomment.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One click handler for every bound control, dispatched on the view id.
     */
    @OnClick({R.id.btn_left,R.id.btn_right,R.id.ll_replylist_teacomment,R.id.rl_group_teaeditor_save,R.id.btn_discusslist,R.id.rl_add_conclusion,
            R.id.iv_edit_couclsion,R.id.ll_replylist_flower,R.id.iv_discuss_share})
    void click(View view){
        int viewId = view.getId();
        // Stepping left, for example from position 2 to 1, reloads that group's detail.
        // isGroupLeader becomes true only when the new panelId equals the leaderPanelId recorded
        // by an earlier detail load.
        if (viewId == R.id.btn_left) {
            if (groupDiscussListEntities.size() == 0){
                ToastUtil.show(activity, "未获取到小组列表！");
            }else if(position == 0){
                ToastUtil.show(activity, "已经是第一组了！");
            }else {
                position--;
                panelId = groupDiscussListEntities.get(position).getPanelId();
                releaseId = String.valueOf(groupDiscussListEntities.get(position).getReleaseId());
                groupName = groupDiscussListEntities.get(position).getName();

                isGroupLeader = panelId == leaderPanelId;
                // The reply gate follows the group on screen, so replying is allowed only in a
                // group that contains the user.
                isHasCurrentUser = groupDiscussListEntities.get(position).isHasCurrentUser();
                requestGroupDetail();
            }

        } else if (viewId == R.id.btn_right) {
            if (groupDiscussListEntities.size() == 0){
                ToastUtil.show(activity, "未获取到小组列表！");
            }else if(position == groupDiscussListEntities.size() - 1){
                ToastUtil.show(activity, "已经是最后一组了！");
            }else {
                position++;
                panelId = groupDiscussListEntities.get(position).getPanelId();
                releaseId = String.valueOf(groupDiscussListEntities.get(position).getReleaseId());
                groupName = groupDiscussListEntities.get(position).getName();

                isGroupLeader = panelId == leaderPanelId;
                isHasCurrentUser = groupDiscussListEntities.get(position).isHasCurrentUser();
                requestGroupDetail();
            }

        } else if (viewId == R.id.btn_discusslist) {
            //小组回复
            if (!isHasCurrentUser){
                // Members of other groups get a tip instead of the reply screen.
                ToastUtil.show(activity, getString(R.string.group_memeber_reply_tip));
                return;
            }

            Intent intent = new Intent(activity, ReplyThemeActivity.class);
            intent.putExtra("writeEntity", writeEntity);
            startActivityForResult(intent, 103);
        }else if (viewId == R.id.rl_add_conclusion) {
            //添加结论
            Intent intent = new Intent(activity, GroupConclusionActivity.class);
            intent.putExtra("releaseId", releaseId);
            intent.putExtra("panelId", String.valueOf(panelId));
            // Add mode sends no ConclusionId; the result comes back under REQUEST_CONCLUSION.
            intent.putExtra("isEdit",false);
            startActivityForResult(intent, REQUEST_CONCLUSION);
        } else if (viewId == R.id.iv_edit_couclsion) {
            //编辑结论
            if (!isConclusionEdit){ //不可编辑
                ToastUtil.show(activity, getString(R.string.can_not_edit_tip));
            }else{
                Intent intent = new Intent(activity, GroupConclusionActivity.class);
                intent.putExtra("releaseId", releaseId);
                intent.putExtra("panelId", String.valueOf(panelId));
                intent.putExtra("ConclusionId", conclusionId);
                intent.putExtra("isEdit",true);
                startActivityForResult(intent, REQUEST_CONCLUSION);
            }
        } else if(viewId == R.id.ll_replylist_flower) {
            //不能给自己和组长送鲜花
            if (SharePreUtil.getInstance().loadUserId().equals(conclusionId)){
                ToastUtil.show(activity, getString(R.string.flower_me));
                return;
            }else if (isGroupLeader){
                ToastUtil.show(activity, getString(R.string.flower_me));
                return;
            }

            // The listener receives the number just sent, which is added to the count from the
            // last detail load.
            CommonRequest.queryIsSendFlower(activity, conclusionId ,3, new CommonRequest.SendFinishListener() {
                @Override
                public void sendFinish(int count) {
                    // For example, flowerCount 5 and count 1 show "6".
                    String flowNumber = String.valueOf(flowerCount + count);
                    tvReplylistFlower.setText(flowNumber);
                }
            });
        }else if(viewId == R.id.iv_discuss_share){
            // Nothing is shared until the title and the group detail have loaded.
            if(titleEntity == null || groupEntity == null){
                return;
            }
            // The first text of the group's rich content becomes the share summary.
            RichTextEditorManager manager = new RichTextEditorManager(activity);
            String subjectContent = manager.getFirstTextData(groupEntity.getContent());
            ShareUtil.shareGroup(activity, classEntity.getReleaseId(), classEntity.getDiscussionId(), titleEntity.getTitle(),
                    subjectContent);
        }
    }

    /**
     * Canceled results are ignored. Replies and reply details reload the first page, while a
     * conclusion result updates the views from its extras without fetching the detail again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        if (requestCode == 103 ) {
            isStuEdit = true;
            requestList(0);
        } else if (requestCode == 102) {
            requestList(0);
        } else if (requestCode == REQUEST_CONCLUSION){
            isStuEdit = true;
            // After a saved conclusion the edit icon is shown whatever isConclusionEdit holds; the
            // click handler still checks that flag.
            rlAddConclusion.setVisibility(View.GONE);
            rvGroupConclion.setVisibility(View.VISIBLE);
            ivEditCouclsion.setVisibility(View.VISIBLE);
            rlReplylistBottom.setVisibility(View.VISIBLE);
            rbCount.setVisibility(View.VISIBLE);

            // A result other than canceled must carry data with "content" and "ConclusionId",
            // because both are read directly.
            String content = data.getStringExtra("content");
            conclusionId = data.getStringExtra("ConclusionId");
            conclionAdapter.setNewData(MediaDataUtil.getEditorData(activity,content));
        }
    }

    /**
     * Opens a two-button dialog for one reply: the top button deletes the viewpoint on the server
     * and then reloads the list.
     */
    public void clickReplyMore( final GroupViewpointEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_text_top", "删除");
        bundle.putString("dialog_text_bottom", "取消");

        VerticalDialog.newInstance(bundle, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                Observable<ResultEntity<String>> request = activity.obtainMainApi(MainApi.class).delViewPoint(entity.getViewpointId());
                HttpManager.getInstance().doHttpRequest(activity, request, new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        ToastUtil.show(activity, getString(R.string.delete_success));
                        // Reloads with load mode 1 once the server confirms the delete.
                        requestList(1);
                    }
                });
            }
        }, new VerticalDialog.ClickAction2Listener() {
            // The cancel action does nothing here.
            @Override
            public void click() {

            }
        }).show(activity.getFragmentManager(), "StudentGroupDetailActivity");
    }
}
