/*
 * Lists people who can receive a remark, showing each person's real name and class name.
 */
package com.fenbedor.taolun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.RemarkPeopleEntity;

import org.jetbrains.annotations.NotNull;

public class RemarkPeopleAdapter extends BaseQuickAdapter<RemarkPeopleEntity, BaseViewHolder> implements LoadMoreModule {

    public RemarkPeopleAdapter() {
        super(R.layout.appoint_people_item, null);
        // Clicks on the row go to the child click listener, which can read the entity from the tag
        // set in convert.
        addChildClickViewIds(R.id.rl_remark_people);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RemarkPeopleEntity item) {
        helper.setText(R.id.tv_name, item.getTrueName());
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.getView(R.id.rl_remark_people).setTag(item);
    }
}
