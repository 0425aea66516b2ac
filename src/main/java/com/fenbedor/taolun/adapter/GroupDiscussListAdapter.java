/*
 * Draws each group discussion row with its name and its star, comment and flower counts, and shows
 * a submitted mark once the group has published.
 */
package com.fenbedor.taolun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.GroupDiscussListEntity;

public class GroupDiscussListAdapter extends BaseQuickAdapter<GroupDiscussListEntity, BaseViewHolder> implements LoadMoreModule {

    public GroupDiscussListAdapter() {
        super(R.layout.activity_vote_group_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDiscussListEntity item) {
        helper.setText(R.id.tv_group_title, item.getName());
        helper.setText(R.id.btn_start_num, String.valueOf(item.getStarCount()));
        helper.setText(R.id.btn_discuss_num, String.valueOf(item.getCommentCount()));
        helper.setText(R.id.btn_flower_num, String.valueOf(item.getFlowerCount()));
        // Any publish count above zero shows the mark; zero or below hides it.
        helper.setVisible(R.id.iv_submit_ok, item.getPublish() > 0);
    }
}
