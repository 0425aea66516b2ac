/*
 * Shows one in-group reply with its comments, using GroupReplyDetailHead as the list header and
 * comment type "7" for the base comment screen.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.ReplyThemeEntity;

/**
 * 组内回复详情
 */
public class GroupReplyDetailActivity extends BaseCommentActivity {
    //组内回复Head
    private GroupReplyDetailHead replyDetailHead;
    //回复内容对象
    public ReplyThemeEntity replyThemeEntity;

    @Override
    protected View addHeader() {
        // The ReplyEntity extra is required, since it is dereferenced at once. The header's
        // constructor reads this field, so it must be set before the header is built.
        replyThemeEntity = getIntent().getParcelableExtra("ReplyEntity");
        sourceId = replyThemeEntity.getRepliesId();
        commentType = "7";
        replyDetailHead = new GroupReplyDetailHead(this);
        trvComment.addHeaderView(replyDetailHead.headview);
        return replyDetailHead.headview.findViewById(R.id.tv_replylist_comment);
    }


    @Override
    protected void initRecylerView() {
        super.initRecylerView();
        showKeyboard(true);//默认显示键盘
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while input is disabled. Otherwise a first press only hides the
        // keyboard, and the screen leaves when onBackPress reports it was not shown.
        if (inputComment.isNeedDisable())
            return;
        if (inputComment.onBackPress())//如果此时键盘不显示,直接返回
            replyDetailHead.back();//返回上个界面
    }
}
