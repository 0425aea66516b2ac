/*
 * Shows each vote option with its sort number, vote count, percentage bar and content, which a
 * nested EditorShowAdapter renders. The total for the percentage is read from the hosting
 * AloneVoteActivty's aloneShowVoteFragment. Any other context throws ClassCastException when a row
 * is bound.
 */
package com.fenbedor.taolun.adapter;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.view.NoScrollLayoutManager;

import java.util.List;

public class VoteDiscussListAdapter extends BaseQuickAdapter<VoteEntity.OptionsEntity, BaseViewHolder> implements LoadMoreModule {

    public VoteDiscussListAdapter() {
        super(R.layout.activity_vote_discuss_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteEntity.OptionsEntity item) {

        holder.setText(R.id.tv_votelist_number, String.valueOf(item.getSort()));
        holder.setText(R.id.tv_people_num, String.valueOf(item.getCount())+"人");

        int count = ((AloneVoteActivty) getContext()).aloneShowVoteFragment.totalVotedCount;
        // Integer division truncates: 5 of 6 votes gives 500 / 6 = 83. With a total of 0, neither
        // text nor progress is set, leaving a recycled row's old values.
        if (count != 0){
            holder.setText(R.id.tv_percent_num, String.valueOf(item.getCount() * 100 / count)+"%");
            ((ProgressBar)holder.getView(R.id.pb_votelist)).setProgress(item.getCount() * 100 / count);
        }
        RecyclerView rv = holder.getView(R.id.rv_votelist_content);
        // A new layout manager and adapter are built on each bind, replacing the recycled row's.
        // Here getSort is passed on as is, without parsing.
        rv.setLayoutManager(new NoScrollLayoutManager(getContext()));
        EditorShowAdapter editorShowAdapter = new EditorShowAdapter(item.getSort(), 200);
        rv.setAdapter(editorShowAdapter);
        List<EditorDataEntity> editorData = MediaDataUtil.getEditorData(getContext(), item.getContent());
        editorShowAdapter.setNewData(editorData);

    }
}
