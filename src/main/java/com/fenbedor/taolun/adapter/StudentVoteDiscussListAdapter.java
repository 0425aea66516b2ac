/*
 * Lists vote options, and each row hosts its own nested list of that option's entries. convert
 * binds rvStudentVoteList to the current row, then gives it a fresh layout manager and a fresh
 * StudentVoteDiscussListItemAdapter built with the option. It fills that adapter with the entries
 * MediaDataUtil.loadStudentVoteList derives from the option.
 */
package com.fenbedor.taolun.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.view.NoScrollLayoutManager;

public class StudentVoteDiscussListAdapter extends BaseQuickAdapter<VoteEntity.OptionsEntity, BaseViewHolder> implements LoadMoreModule {

    @BindView(R.id.rv_student_vote_list)
    RecyclerView rvStudentVoteList;

    public StudentVoteDiscussListAdapter() {
        super(R.layout.activity_student_vote_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteEntity.OptionsEntity item) {
        ButterKnife.bind(this, holder.itemView);

        NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(getContext());
        // Auto-measure lets the nested list size itself to its content inside the row.
        layoutManager.setAutoMeasureEnabled(true);
        rvStudentVoteList.setLayoutManager(layoutManager);
        // The item adapter keeps the option it was built with, so a new one per bind keeps that
        // option matched to this row.
        StudentVoteDiscussListItemAdapter itemAdapter = new StudentVoteDiscussListItemAdapter(item);
        rvStudentVoteList.setAdapter(itemAdapter);
        itemAdapter.setNewData(MediaDataUtil.loadStudentVoteList(getContext(), item));
    }
}
