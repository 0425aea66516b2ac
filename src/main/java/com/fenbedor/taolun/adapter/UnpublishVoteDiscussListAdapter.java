/*
 * Lists the options of an unpublished vote. Each row shows the option's sort value as its number
 * and renders its content in a nested list. On every bind, convert gives the row's inner
 * RecyclerView a new LinearLayoutManager and EditorShowAdapter. It then feeds that adapter the
 * entries that MediaDataUtil.getEditorData builds from the option's content.
 */
package com.fenbedor.taolun.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.entity.UnpublishVoteEntity;
import com.fenbedor.taolun.utils.MediaDataUtil;

import java.util.List;

public class UnpublishVoteDiscussListAdapter extends BaseQuickAdapter<UnpublishVoteEntity.OptionsEntity, BaseViewHolder> implements LoadMoreModule {

    public UnpublishVoteDiscussListAdapter() {
        super(R.layout.activity_vote_discuss_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, UnpublishVoteEntity.OptionsEntity item) {

        holder.setText(R.id.tv_votelist_number, String.valueOf(item.getSort()));

        RecyclerView rv = holder.getView(R.id.rv_votelist_content);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Here getSort is parsed with Integer.parseInt, so a sort value that is not a decimal
        // integer throws NumberFormatException during binding.
        EditorShowAdapter editorShowAdapter = new EditorShowAdapter(Integer.parseInt(item.getSort()), 200);
        rv.setAdapter(editorShowAdapter);
        List<EditorDataEntity> editorData = MediaDataUtil.getEditorData(getContext(), item.getContent());
        editorShowAdapter.setNewData(editorData);

    }
}
