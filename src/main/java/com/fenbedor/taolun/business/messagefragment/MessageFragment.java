/*
 * Shows the user's messages in a paged list, with a header button that marks all of them read, and
 * turns a tapped message into an Intent for a detail screen. Except for load-more, every load
 * first fetches the unread count, stores it through SharePreUtil and only then requests the page;
 * this covers refresh, requestData, onResume and mark-all-read. A tap marks that message read,
 * maps its sourceType to a group key through groups, and picks the activity class from
 * activityMap. It then fills the extras from the activity type and category set for that group.
 * requestFlag limits reloads on resume to the first showing and to returns after a message was
 * opened.
 */
package com.fenbedor.taolun.business.messagefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.common.arms.integration.AppManager;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.MessageAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.stubusiness.StudentGroupDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.StudentWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.WritingVoteActivity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.MessageEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.view.TRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends MListFragment implements OnLoadMoreListener, OnRefreshListener{
    /**
     * In setUpIntent, the activity type decides which extras the Intent gets; NONE makes it start
     * nothing.
     */
    public static final int ACTIVITY_TYPE_NONE = -1;
    public static final int ACTIVITY_TYPE_WRITING_DISCUSS = 1;//书写讨论
    public static final int ACTIVITY_TYPE_GROUP_DISCUSS = 2;//分组讨论
    public static final int ACTIVITY_TYPE_VOTE_DISCUSS = 3;//投票讨论
    public static final int ACTIVITY_TYPE_STUDENT_WORK = 4;//学生作品
    public static final int ACTIVITY_TYPE_VOTE_LIST = 5;
    /**
     * These are the group keys of groups and activityMap. NONE is returned for a sourceType that
     * belongs to no group; it has no activity class, so tapping such a message opens nothing.
     */
    public static final int MESSAGE_TYPE_NONE = -1000;
    public static final int MESSAGE_TYPE_STUDENT_COMMUNITY_DISCUSS_DETAIL = 1000;
    public static final int MESSAGE_TYPE_DISCUSS_DETAIL = 1001;
    public static final int MESSAGE_TYPE_WORK_LIST = 1002;
    public static final int MESSAGE_TYPE_VOTE = 1003;
    public static final int MESSAGE_TYPE_WORK_DETAIL = 1004;
    public static final int MESSAGE_TYPE_GRUOP_DETAIL = 1005;
    public static final int MESSAGE_TYPE_VOTE_COMMON = 1006;
    @BindView(R.id.trv_message)
    TRecyclerView<MessageEntity> trvMessage;
    /**
     * Starts true so the first onResume loads the list. refreshMessageData clears it, and each
     * single-message read sets it again, so returning from an opened message reloads once.
     */
    public boolean requestFlag = true;
    private List<MessageEntity> messageEntityList;
    private Map<String,Class> activityMap;
    /**
     * Maps each group key to the sourceType values that belong to it; getMessageTypeList searches
     * it.
     */
    private SparseArray<int[]> groups;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // groups is built before the base onCreate runs. The null check stops a repeat onCreate on
        // the same instance from rebuilding it.
        filterGroup();
        super.onCreate(savedInstanceState);
    }

    private void filterGroup() {
        if(groups == null){
            groups = new SparseArray<>();
            // SparseArray.append is cheapest for keys in ascending order, and these keys run from
            // 1000 up to 1006, so each call adds at the end.
            groups.append(MESSAGE_TYPE_STUDENT_COMMUNITY_DISCUSS_DETAIL, new int[]{0, 100});
            groups.append(MESSAGE_TYPE_DISCUSS_DETAIL, new int[]{1, 12, 13, 14, 15, 20, 101, 112, 113, 114, 115, 120});
            groups.append(MESSAGE_TYPE_WORK_LIST, new int[]{2, 21, 102, 121});
            groups.append(MESSAGE_TYPE_VOTE, new int[]{24, 25, 124, 125});
            groups.append(MESSAGE_TYPE_WORK_DETAIL, new int[]{3, 7, 8, 9, 10, 11, 103, 107, 108, 109, 110, 111});
            groups.append(MESSAGE_TYPE_GRUOP_DETAIL, new int[]{4, 5, 16, 17, 18, 19, 22, 104, 105, 116, 117, 118, 119, 122});
            groups.append(MESSAGE_TYPE_VOTE_COMMON, new int[]{6, 23, 106, 123});
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshMessageData();
    }

    public void refreshMessageData() {
        // Reloads only while the flag is set, then clears it, so later resumes without a new
        // message read send no request.
        if(requestFlag){
            getUnreadedMessageCount(1);
            requestFlag = false;
        }
    }

    @Override
    protected void initRecylerView() {
        messageEntityList = new ArrayList<>();
        initActivityMap();
        trvMessage.setAdapter(MessageAdapter.class);
        // The header row holds the mark-all-read button and is added above the list items.
        View v = LayoutInflater.from(activity).inflate(R.layout.fragment_message_head,null);
        Button btn = v.findViewById(R.id.btn_message_head);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allMessageRead();
            }
        });
        trvMessage.addHeaderView(v);
        trvMessage.setMiddleView(R.layout.empty_message);
        trvMessage.addItemDecoration(true,true);
        trvMessage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                //获取当前点击的消息id
                singleMessageRead(trvMessage.getData().get(position).getId());
                // The single-read request has only been sent, not awaited, when navigation starts.
                // It also set requestFlag, so the list reloads when this fragment resumes.
                clickMessageItem(trvMessage.getData().get(position));
            }
        });
        trvMessage.setOnLoadMoreListener(this);
    }

    @Override
    protected void requestData(int loadType) {
        getUnreadedMessageCount(loadType);
    }

    @Override
    public void onLoadMore() {
        getMessageList(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUnreadedMessageCount(1);
    }

    /**
     * Searches every group in ascending key order and returns the key of the first group whose
     * array contains sourceType. For example, sourceType 21 is in the array under 1002, so the
     * result is MESSAGE_TYPE_WORK_LIST. A value found in no group gives MESSAGE_TYPE_NONE.
     */
    private int getMessageTypeList(MessageEntity messageEntity){
        int sourceType = messageEntity.getSourceType();

        for(int i = 0; i < groups.size(); i++){
            int[] INNER_GROUPS = groups.valueAt(i);
            int key = groups.keyAt(i);
            for (int INNER_GROUP : INNER_GROUPS) {
                if (INNER_GROUP == sourceType) {
                    return key;
                }
            }
        }

        return MESSAGE_TYPE_NONE;
    }

    public void clickMessageItem(MessageEntity entity){
        // toActivityIntent returns null for MESSAGE_TYPE_NONE. That case also sets
        // ACTIVITY_TYPE_NONE, so setUpIntent returns before it touches the null Intent.
        int messageTypeList = getMessageTypeList(entity);
        Intent intent = toActivityIntent(messageTypeList);
        // Each group fixes an activity type and a category; the category becomes the "type" extra
        // only for writing-discussion screens. Example: sourceType 21 gives group 1002, which
        // opens WritingDiscussActivity with activity type 1 and category 2, so the Intent carries
        // type 2.
        switch (messageTypeList) {
            case MESSAGE_TYPE_DISCUSS_DETAIL:
                entity.setActivityType(ACTIVITY_TYPE_WRITING_DISCUSS);
                entity.setCatagory(1);
                break;

            case MESSAGE_TYPE_WORK_LIST:
                entity.setActivityType(ACTIVITY_TYPE_WRITING_DISCUSS);
                entity.setCatagory(2);
                break;
            case MESSAGE_TYPE_GRUOP_DETAIL:
                entity.setActivityType(ACTIVITY_TYPE_GROUP_DISCUSS);
                entity.setCatagory(3);
                break;
            case MESSAGE_TYPE_WORK_DETAIL:
                entity.setActivityType(ACTIVITY_TYPE_STUDENT_WORK);
                entity.setCatagory(2);
                break;
            case MESSAGE_TYPE_VOTE_COMMON:
                entity.setActivityType(ACTIVITY_TYPE_VOTE_DISCUSS);
                entity.setCatagory(4);
                break;
            case MESSAGE_TYPE_VOTE:
                entity.setActivityType(ACTIVITY_TYPE_VOTE_LIST);
                entity.setCatagory(4);
                break;
            case MESSAGE_TYPE_STUDENT_COMMUNITY_DISCUSS_DETAIL:
                entity.setActivityType(ACTIVITY_TYPE_WRITING_DISCUSS);
                entity.setCatagory(1);
                break;
            case MESSAGE_TYPE_NONE:
                entity.setActivityType(ACTIVITY_TYPE_NONE);
                break;
        }
        setUpIntent(intent,entity);
    }

    private void initActivityMap() {
        // Keys are the group constants written as strings. Every key in groups has an entry here,
        // so only MESSAGE_TYPE_NONE finds no class.
        activityMap = new HashMap<>();
        activityMap.put(String.valueOf(MESSAGE_TYPE_DISCUSS_DETAIL), WritingDiscussActivity.class);
        activityMap.put(String.valueOf(MESSAGE_TYPE_GRUOP_DETAIL),StudentGroupDetailActivity.class);
        activityMap.put(String.valueOf(MESSAGE_TYPE_STUDENT_COMMUNITY_DISCUSS_DETAIL),WritingDiscussActivity.class);
        activityMap.put(String.valueOf(MESSAGE_TYPE_VOTE),WritingVoteActivity.class);
        activityMap.put(String.valueOf(MESSAGE_TYPE_WORK_DETAIL), StudentWorkActivity.class);//进入指定作品详情页面
        activityMap.put(String.valueOf(MESSAGE_TYPE_WORK_LIST), WritingDiscussActivity.class);//进入作品列表页面
        activityMap.put(String.valueOf(MESSAGE_TYPE_VOTE_COMMON), AloneVoteActivty.class);//进入独立投票的结果页面
    }
    
    /**
     * 根据消息不同跳转到不同页面
     */
    private Intent toActivityIntent(int diff){
        // Looks the number up as a string, matching how initActivityMap stores its keys.
        Class activityClass = activityMap.get(String.valueOf(diff));
        if (activityClass == null) {
            return null;
        }
        return new Intent(activity,activityClass);
    }

    private void setUpIntent(Intent intent, MessageEntity entity) {
        // Writing and group screens get a SelectClassEntity holding the message's sourceId as
        // release id and an empty-named grade. The student-work screen gets only the "opusId"
        // extra. Both vote types share setIntent.
        switch (entity.getActivityType()){
            case ACTIVITY_TYPE_NONE:
                return;
            case ACTIVITY_TYPE_WRITING_DISCUSS:
                SelectClassEntity classEntity = new SelectClassEntity();
                classEntity.setReleaseId(String.valueOf(entity.getSourceId()));
                //将班级置为空
                classEntity.setGrade( new SelectClassEntity.GradeEntity(""));
                intent.putExtra("classEntity",classEntity);
                intent.putExtra("type",entity.getCatagory());
                break;
            case ACTIVITY_TYPE_GROUP_DISCUSS:
                SelectClassEntity groupClassEntity = new SelectClassEntity();
                groupClassEntity.setReleaseId(String.valueOf(entity.getSourceId()));
                groupClassEntity.setGrade( new SelectClassEntity.GradeEntity(""));
                intent.putExtra("classEntity",groupClassEntity);
                break;
            case ACTIVITY_TYPE_STUDENT_WORK:
                intent.putExtra("opusId",String.valueOf(entity.getSourceId()));
                break;
            case ACTIVITY_TYPE_VOTE_DISCUSS:
                setIntent(intent, entity);
                break;
            case ACTIVITY_TYPE_VOTE_LIST:
                setIntent(intent, entity);
                break;
        }
        // The Intent is started from the app's top activity rather than from this fragment, and
        // nothing starts if AppManager has no top activity.
        Activity activity = AppManager.getAppManager().getTopActivity();
        if(activity != null){
            activity.startActivity(intent);
        }
    }

    private void setIntent(Intent intent, MessageEntity v) {
        SelectClassEntity classEntity = new SelectClassEntity();
        classEntity.setReleaseId(String.valueOf(v.getSourceId()));
        // The "type" extra depends on the stored user type: 1002 when it is "2", and 1001 for any
        // other value. loadUserType must not return null, since equals is called on its result.
        if(SharePreUtil.getInstance().loadUserType().equals("2")){
            intent.putExtra("type",1002);
        }else {
            intent.putExtra("type",1001);
        }
        intent.putExtra("classEntity",classEntity);
    }

    /**
     * 消息页面所有消息已读
     */
    public void allMessageRead(){
        Observable<ResultEntity<String>> ob = activity.obtainMainApi(MainApi.class).updateAllMessageStatus();
        HttpManager.getInstance().doHttpRequest(activity, ob, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // Reloads through the unread count with loadType 0, a value neither onRefresh (1)
                // nor onLoadMore (2) uses.
                requestData(0);
            }
        });
    }

    /**
     * 旧版本页面单条消息已读
     */
    public void singleMessageRead(long id){
        // The flag is set before the request, so the list reloads on the next resume even if this
        // update fails.
        requestFlag = true;
        Observable<ResultEntity<Long>> ob = activity.obtainMainApi(MainApi.class).updateMessageStatus(id);
        HttpManager.getInstance().doHttpRequest(activity,ob, new HttpOnNextListener<Long>() {
            @Override
            public void onNext(Long aLong) {

            }
        });
    }

    /**
     * 新版本消息页面单条消息已读
     */
    public void singleMessageReadNew(long id){
        // Follows the same flag rule as singleMessageRead, but calls updateMessageStatusNew.
        requestFlag = true;
        Observable<ResultEntity<Long>> ob = activity.obtainMainApi(MainApi.class).updateMessageStatusNew(id);
        HttpManager.getInstance().doHttpRequest(activity,ob, new HttpOnNextListener<Long>() {
            @Override
            public void onNext(Long aLong) {

            }
        });
    }

    public void getUnreadedMessageCount(final int mode){
        Observable<ResultEntity<Long>> ob = activity.obtainMainApi(MainApi.class).getUnreadedMessageCount();
        HttpManager.getInstance().doHttpRequest(activity, ob, new HttpOnNextListener<Long>() {
            @Override
            public void onNext(Long aLong) {
                // A null count is stored as 0. The list is fetched only from this callback, after
                // the count has been stored.
                SharePreUtil.getInstance().saveMessageCount(aLong == null ? 0 : aLong.intValue());
                getMessageList(mode);
            }
        });

    }

    public void getMessageList(final int loadType) {
        Map<String,String> map = new HashMap<>();
        // The list view puts the page number for loadType into map before the request is built.
        trvMessage.putPageNumber(loadType,map);
        Observable<ResultEntity<ListEntity<MessageEntity>>> ob = activity.obtainMainApi(MainApi.class).queryMessageList(map);
        HttpManager.getInstance().doHttpRequest(activity, ob, new HttpOnNextListener<ListEntity<MessageEntity>>() {
            @Override
            public void onNext(ListEntity<MessageEntity> messageEntityListEntity) {
                trvMessage.onResponse(messageEntityListEntity.getPage(),messageEntityListEntity.getList(),loadType);
            }

            @Override
            public void onError(Throwable e) {
                // The retry repeats getMessageList with the same loadType and does not fetch the
                // unread count again.
                trvMessage.onError(new TRecyclerView.OnErrorListener() {
                    @Override
                    public void click() {
                        getMessageList(loadType);
                    }
                });
            }
        });
    }
}
