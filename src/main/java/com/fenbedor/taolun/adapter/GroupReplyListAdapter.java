/*
 * Fills each reply row with the author's avatar, name, time, floor number, comment count, and the
 * rich content shown through a nested EditorShowAdapter. convert first binds the shared fields to
 * the current row, then builds the nested list and sets the more icon according to the user's
 * role. Clicks on the comment area and the more icon go to the adapter's child click listener.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.GroupViewpointEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.NoScrollLayoutManager;

public class GroupReplyListAdapter extends BaseQuickAdapter<GroupViewpointEntity, BaseViewHolder> implements LoadMoreModule {

    @BindView(R.id.civ_replylist_head)
    CircleImageView civReplylistHead;
    @BindView(R.id.tv_replylist_name)
    TextView tvReplylistName;
    @BindView(R.id.tv_replylist_time)
    TextView tvReplylistTime;
    @BindView(R.id.tv_replylist_floor)
    TextView tvReplylistFloor;
    @BindView(R.id.rv_votelist_content)
    RecyclerView rvVotelistContent;
    @BindView(R.id.tv_replylist_comment)
    TextView tvReplylistComment;
    @BindView(R.id.iv_replylist_more)
    ImageView ivReplylistMore;

    public GroupReplyListAdapter() {
        super(R.layout.layout_grouplist_item, null);
        // Registering these ids sends their clicks to whatever child click listener the host sets.
        addChildClickViewIds(R.id.ll_replylist_comment, R.id.iv_replylist_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupViewpointEntity item) {
        // Binding must come first, because the annotated fields are shared and only point at this
        // row after this call.
        ButterKnife.bind(this, helper.itemView);
        rvVotelistContent.setLayoutManager(new NoScrollLayoutManager(getContext()));
        // A new nested adapter is created on every bind, and its data is parsed from the item
        // content each time.
        EditorShowAdapter editorShowAdapter = new EditorShowAdapter();
        rvVotelistContent.setAdapter(editorShowAdapter);
        editorShowAdapter.setNewData(MediaDataUtil.getEditorData(getContext(), item.getContent()));
        //设置图片
        GlideUtil.show(getContext(), R.drawable.def_head, item.getImageUrl(), civReplylistHead);
        tvReplylistName.setText(item.getUserName());
        // The numeric update time is turned into a string before TimeUtil formats it.
        tvReplylistTime.setText(TimeUtil.getTimeText(String.valueOf(item.getUpdateTime())));
        // The floor is the adapter position plus one, so the first reply reads 1楼.
        tvReplylistFloor.setText(String.valueOf(helper.getAdapterPosition() + 1) + "楼");
        tvReplylistComment.setText(String.valueOf(item.getCommentCount()));
        controlReplylistMore(item);
    }

    private void controlReplylistMore(GroupViewpointEntity item) {
        // User type "2" always sees the more icon; anyone else sees it only on replies whose user
        // id matches their own.
        if (SharePreUtil.getInstance().loadUserType().equals("2")) {
            ivReplylistMore.setVisibility(View.VISIBLE);
        } else {
            if (SharePreUtil.getInstance().loadUserId().equals(item.getUserId())) {
                ivReplylistMore.setVisibility(View.VISIBLE);
            } else ivReplylistMore.setVisibility(View.GONE);
        }
    }
}
