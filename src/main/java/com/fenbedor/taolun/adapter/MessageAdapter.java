/*
 * Shows message rows whose content field holds JSON describing the sender and the message. Each
 * bind parses that JSON into a title and a description, and falls back to fixed placeholder texts
 * when either is empty. It also formats the creation time and marks unread rows with a dot and a
 * darker title.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.res.utils.GsonUtil;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.MessageEntity;
import com.fenbedor.taolun.entity.MsgContentEntity;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.google.gson.JsonSyntaxException;

import org.jetbrains.annotations.NotNull;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter() {
        super(R.layout.fragment_message_item, null);
        // Clicks on the row container are delivered to the adapter's child click listener.
        addChildClickViewIds(R.id.rl_container);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MessageEntity item) {
        String title=null,content=null;
        if (!TextUtil.isEmpty(item.getContent())) {
            MsgContentEntity msgContentEntity = null;
            // Only malformed JSON is caught; title and content then stay null and the placeholders
            // below are used. Example: sender name X, role id 2 and template T give the title X老师
            // T.
            try {
                msgContentEntity = GsonUtil.INSTANCE.fromJson(item.getContent(), MsgContentEntity.class);
                title = msgContentEntity.getSenderName()+ getRoleNameById(msgContentEntity.getSenderRoleId())+" "+msgContentEntity.getTemplate();
                content=msgContentEntity.getDescribe();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        helper.setText(R.id.tv_message_title, TextUtil.isEmpty(title) ? "收到一条消息" : title);
        helper.setText(R.id.tv_message_content, TextUtil.isEmpty(content) ? "..." : content);
        helper.setText(R.id.tv_message_time, TimeUtil.getTimeText(item.getCreateTime()));

        // Both branches set the dot and the colour because rows are reused for other messages.
        if (item.isRead()) {
            helper.getView(R.id.iv_unread).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_message_title)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorGray3));
        } else {
            helper.getView(R.id.iv_unread).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_message_title)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack1));
        }
    }
    /**
     * Maps role ids 1, 2 and 3 to student, teacher and parent labels; any other id adds an empty
     * string to the title.
     */
    private String getRoleNameById(int senderRoleId) {
        if (senderRoleId==1)
            return "学生";
        else if (senderRoleId==2)
            return "老师";
        else if (senderRoleId==3)
            return "家长";
        return "";
    }
}
