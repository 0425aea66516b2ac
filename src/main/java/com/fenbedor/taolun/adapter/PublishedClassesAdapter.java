/*
 * Lists classes as rows, each with a name and a check box that mirrors the entry's selected flag.
 */
package com.fenbedor.taolun.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.PublishedClassEntity;

import org.jetbrains.annotations.NotNull;

public class PublishedClassesAdapter extends BaseQuickAdapter<PublishedClassEntity, BaseViewHolder> implements LoadMoreModule {

    public PublishedClassesAdapter() {
        super(R.layout.activity_publishedclasses_item, null);
        addChildClickViewIds(R.id.rl_class_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PublishedClassEntity item) {
        helper.setText(R.id.tv_class_name, item.getClassName());
        // Tagging the row with its entity lets the click registered in the constructor find which
        // class was tapped.
        helper.getView(R.id.rl_class_item).setTag(item);
        if (item.isSelected()) {
            ((CheckBox) helper.getView(R.id.cb_class_check)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_class_check)).setChecked(false);
        }
        // The check box is disabled so it only reflects isSelected; a change of selection has to
        // come from the row click followed by a rebind.
        helper.getView(R.id.cb_class_check).setEnabled(false);
    }
}
