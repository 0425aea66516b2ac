/*
 * Builds the header of the group reply screen by inflating the header layout, binding its widgets
 * with ButterKnife and filling them from the ReplyThemeEntity the activity read from its intent.
 * MediaDataUtil converts the reply content into editor items, which are shown in a non-scrolling
 * RecyclerView. Clicks and touches are ignored while the activity's comment input reports
 * isNeedDisable(). back() returns the entity to the caller as the activity result.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.NoScrollLayoutManager;

public class GroupReplyDetailHead {

    //回复详情界面
    private GroupReplyDetailActivity activity;
    //头view
    public View headview;
    //组内回复对象
    private ReplyThemeEntity entity;


    //回复者头像
    @BindView(R.id.civ_replylist_head)
    CircleImageView civReplylistHead;
    //回复者名字
    @BindView(R.id.tv_replylist_name)
    TextView tvReplylistName;
    //发送时间
    @BindView(R.id.tv_replylist_time)
    TextView tvReplylistTime;
    //号码数
    @BindView(R.id.tv_replylist_floor)
    TextView tvReplylistFloor;
    //内容列表
    @BindView(R.id.rv_votelist_content)
    RecyclerView rvVotelistContent;
    //评论数
    @BindView(R.id.tv_replylist_comment)
    public TextView tvReplylistComment;
    //标题栏
    @BindView(R.id.tv_studentwork_title)
    TextView tvStudentworkTitle;



    /**
     * Binding must come before loadData, which writes to the bound fields, and the activity's
     * replyThemeEntity must already be set.
     */
    public GroupReplyDetailHead(GroupReplyDetailActivity activity){
        this.activity = activity;
        // Inflated without a parent, so the root's layout params are not applied until the list
        // adds it as a header.
        headview = LayoutInflater.from(activity).inflate(R.layout.layout_group_reply_head,null);
        ButterKnife.bind(this,headview);
        loadData();
    }


    /**
     * 加载数据到页面上
     */
    private void loadData() {
        // Kept in a field so back() can send this same object back to the caller.
        entity = activity.replyThemeEntity;
        GlideUtil.show(activity, R.drawable.def_head, this.entity.getImageUrl(),civReplylistHead);
        tvStudentworkTitle.setText(this.entity.getFloor());
        tvReplylistName.setText(this.entity.getUserName());
        tvReplylistTime.setText(TimeUtil.getTimeText(this.entity.getUpdateTime()));
        tvReplylistFloor.setText(this.entity.getFloor());
        tvReplylistComment.setText(this.entity.getCommentCount());

        //设置列表的内容数据
        rvVotelistContent.setLayoutManager(new NoScrollLayoutManager(activity));
        EditorShowAdapter editorShowAdapter = new EditorShowAdapter();
        rvVotelistContent.setAdapter(editorShowAdapter);
        editorShowAdapter.setNewData(MediaDataUtil.getEditorData(activity,this.entity.getContent()));
        //设置触摸事件
        rvVotelistContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(activity.inputComment.isNeedDisable())return true;
                return false;
            }
        });
    }

    @OnClick({R.id.iv_studentwork_back, R.id.iv_studentwork_more, R.id.ll_replylist_comment})
    public void onClick(View view) {
        // This guard covers all three buttons.
        if (activity.inputComment.isNeedDisable())return;
        switch (view.getId()){
            case R.id.iv_studentwork_back://返回按钮
                back();
                break;
            case R.id.iv_studentwork_more://更多按钮
                break;
            case R.id.ll_replylist_comment://评论图标
                activity.showKeyboard(true);
                break;
        }
    }


    /**
     * 返回
     */
    public void back(){
        Intent intent = new Intent();
        intent.putExtra("ReplyEntity",entity);
        // A null entity gives RESULT_CANCELED. Otherwise the result is RESULT_OK with the entity
        // under "ReplyEntity", the same key the activity reads on start.
        if(entity == null){
            activity.setResult(Activity.RESULT_CANCELED);
        }else{
            activity.setResult(Activity.RESULT_OK,intent);
        }
        activity.finish();
    }
}
