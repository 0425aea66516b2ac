/*
 * Shows each vote as its title and its creation time, formatted by TimeUtil.getTimeText.
 */
package com.fenbedor.taolun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.VoteListEntity;
import com.fenbedor.taolun.utils.TimeUtil;

public class VoteListAdapter extends BaseQuickAdapter<VoteListEntity, BaseViewHolder> implements LoadMoreModule {


    /**
     * It starts with no data; items arrive through the base adapter's data methods.
     */
    public VoteListAdapter() {
        super(R.layout.fragment_votelist_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteListEntity item) {
        helper.setText(R.id.tv_votelist_title, item.getTitle());
        helper.setText(R.id.tv_votelist_date, TimeUtil.getTimeText(item.getCreateTime()));

    }
}
