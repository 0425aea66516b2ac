/*
 * Shows one reply with its comments and lets the teacher's appraisal be edited. On start it reads
 * the reply entity and the isEdit flag from the intent, pre-parses reply and teacher content into
 * editor lists, and builds ReplyDetailHead as the list header with comment type "1". A result for
 * request 101 updates the appraisal on the entity and header and sets isEdit. back() then returns
 * the updated entity.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.content.Intent;
import android.view.View;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.utils.MediaDataUtil;

/**
 * 回复详情
 */

public class ReplyDetailActivity extends BaseCommentActivity {
    //回复详情Head
    private ReplyDetailHead replyDetailHead;
    //编辑回复
    public boolean isEdit;
    //回复内容对象
    public ReplyThemeEntity replyThemeEntity;

    @Override
    protected View addHeader() {
        replyThemeEntity = getIntent().getParcelableExtra("ReplyEntity");
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        sourceId = replyThemeEntity.getRepliesId();
        commentType = "1";
        // Both lists are filled before the header is created.
        replyThemeEntity.setContentList(MediaDataUtil.getEditorData(activity,replyThemeEntity.getContent()));
        replyThemeEntity.setTeacontentList(MediaDataUtil.getEditorData(activity,replyThemeEntity.getTeacherContent()));

        replyDetailHead = new ReplyDetailHead(this);
        trvComment.addHeaderView(replyDetailHead.headview);
        return replyDetailHead.headview.findViewById(R.id.tv_replylist_comment);
    }

    @Override
    protected void initRecylerView() {
        super.initRecylerView();
        showKeyboard(true);//默认显示键盘
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result is ignored, so data is read only on success.
        if(resultCode == RESULT_CANCELED)return;
        switch (requestCode) {
            case 101:
                String sealIdNew = data.getStringExtra("sealName");
                String contentNew = data.getStringExtra("content");
                String appraiseId = data.getStringExtra("appraiseId");
                replyThemeEntity.setSealName(sealIdNew);
                replyThemeEntity.setTeacherContent(contentNew);
                replyThemeEntity.setAppraiseId(appraiseId);
                replyThemeEntity.setAppraiseEditPhone("true");
                replyThemeEntity.setEditPhone("true");
                replyThemeEntity.setTeacontentList(MediaDataUtil.getEditorData(activity,replyThemeEntity.getTeacherContent()));
                replyDetailHead.setTeaComment(replyThemeEntity);
                replyDetailHead.setBtnEditComment();
                // Marks that the caller should receive the changed entity on back.
                isEdit = true;
                break;
        }
    }



    public void back(){
        Intent intent = new Intent();
        // The entity is attached only when edited. With no edit the result is RESULT_OK with an
        // empty intent. After an edit the entity goes back with the base class's commentCount
        // stored as text, so 3 comments becomes "3".
        if (isEdit && replyThemeEntity != null){
            replyThemeEntity.setCommentCount(String.valueOf(commentCount));
            intent.putExtra("ReplyEntity",replyThemeEntity);
        }

        activity.setResult(replyThemeEntity == null ? RESULT_CANCELED : RESULT_OK,intent);
        activity.finish();
    }


    @Override
    public void onBackPressed() {
        if (inputComment.isNeedDisable())return;
        if(inputComment.onBackPress())//如果此时键盘不显示,直接返回
            back();//返回上个界面
    }


}
