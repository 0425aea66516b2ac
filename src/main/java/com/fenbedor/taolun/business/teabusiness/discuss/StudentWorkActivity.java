/*
 * Shows one student work with its comments. The work id, ownership, release and discussion ids and
 * an edit flag come from the intent, and a StudentWorkHead becomes the list header. A result from
 * the teacher-appraisal screen updates the header's entity in place, while a return from comment
 * creation reloads the work. Leaving goes through back, which reports the loaded work's counts to
 * the caller.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.utils.MediaDataUtil;

/**
 * 学生作品界面
 */
public class StudentWorkActivity extends BaseCommentActivity {

    /**
     * These public fields are filled in addHeader from intent extras, and both flags default to
     * false.
     */
    public boolean isMyWork;
    public String releaseId;
    public String discussionId;
    public boolean isEdit;

    private StudentWorkHead studentWorkHead;

    @Override
    protected View addHeader() {
        sourceId = getIntent().getStringExtra("opusId");
        isMyWork = getIntent().getBooleanExtra("mywork",false);//当前作品是否是当前学生的
        releaseId = getIntent().getStringExtra("releaseId");
        discussionId = getIntent().getStringExtra("discussionId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // commentType is set to "2" for this screen. The view returned below is the header's
        // tv_studentwork_comment, which the base class receives from addHeader.
        commentType = "2";
        studentWorkHead = new StudentWorkHead(this);
        trvComment.addHeaderView(studentWorkHead.headview);

        trvComment.setMiddleView(R.layout.empty_replylist,-2);

        return studentWorkHead.headview.findViewById(R.id.tv_studentwork_comment);
    }

    @Override
    protected void initRecylerView() {
        super.initRecylerView();
        showKeyboard(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early, so the extras below are read only for other result
        // codes.
        if (resultCode==Activity.RESULT_CANCELED){
            return;
        }
        if (requestCode == 101) {   //修改教师评价
            String appraise = data.getStringExtra("sealName");
            String content = data.getStringExtra("content");
            String appraiseId = data.getStringExtra("appraiseId");
            // The header's entity is patched locally from the returned extras and both edit flags
            // are set to true. The content is then parsed into the teacher content list through
            // MediaDataUtil before the header is redrawn, so no reload is made.
            studentWorkHead.stuWorkEntity.setTeacherComment(appraise);
            studentWorkHead.stuWorkEntity.setTeacherContent(content);
            studentWorkHead.stuWorkEntity.setEditPhone(true);
            studentWorkHead.stuWorkEntity.setAppraiseEditPhone(true);
            studentWorkHead.stuWorkEntity.setAppraiseId(appraiseId);
            studentWorkHead.stuWorkEntity.setTeacontentList(MediaDataUtil.getEditorData(activity, studentWorkHead.stuWorkEntity.getTeacherContent()));
            studentWorkHead.setTeaComment(studentWorkHead.stuWorkEntity);
            studentWorkHead.setBtnEditComment();
        } else if (requestCode == 11) { //创建评论返回
                studentWorkHead.requestDetail();
        }
    }

    public  void  back(){
        Intent intent = null;
        // Extras are attached only when isEdit is set and the work has loaded. They are the
        // opusId, the star count, the comment count as a string and the flower count.
        if (isEdit && studentWorkHead.stuWorkEntity != null) {
            intent = new Intent();
            String opusId = studentWorkHead.stuWorkEntity.getOpusId();
            intent.putExtra("stuworkStar",studentWorkHead.stuWorkEntity.getStarCount());
            intent.putExtra("opusId", opusId);
            intent.putExtra("reply_count", String.valueOf(commentCount));
            intent.putExtra("flower_count", studentWorkHead.stuWorkEntity.getFlowerCount());
        }
        activity.setResult(studentWorkHead.stuWorkEntity == null?Activity.RESULT_CANCELED:Activity.RESULT_OK, intent);//返回标准为，如果加载出数据，则为OK
        activity.finish();
    }
    @Override
    public void onBackPressed() {
        // back runs only when the input is not disabled and inputComment.onBackPress returns true.
        // Otherwise super.onBackPressed is never called and the activity stays open.
        if (!inputComment.isNeedDisable()) {
            if (inputComment.onBackPress()) {
              back();
            }
        }
    }
}
