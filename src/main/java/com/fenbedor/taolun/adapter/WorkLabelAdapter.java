/*
 * Shows a list of label strings, each as the text of one row's btn_worklist_label_item view.
 */
package com.fenbedor.taolun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;

import java.util.List;

public class WorkLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * The list is raw-typed, so a non-String element only fails once convert receives it.
     */
    public WorkLabelAdapter(List data) {
        super(R.layout.fragment_worklist_label_item, data);
    }

    /**
     * Replaces the whole list through setNewInstance, then requests a full redraw.
     */
    public void setData(List<String> data){
        setNewInstance(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.btn_worklist_label_item, item);
    }
}
