/*
 * Shows a list of discussion subjects, one row per DiscussSubjectEntity, with its name and a check
 * box that mirrors its check flag. Taps on a row's rl_subject view are reported as child clicks to
 * listeners on the adapter.
 */
package com.fenbedor.taolun.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;

public class SelectSubjectAdapter extends BaseQuickAdapter<DiscussSubjectEntity, BaseViewHolder> implements LoadMoreModule {

    public SelectSubjectAdapter() {
        super(R.layout.activity_selectsubject_item, null);
        addChildClickViewIds(R.id.rl_subject);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscussSubjectEntity item) {
        holder.setText(R.id.tv_subject_name, item.getName());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_subject_check);
        // No toggle listener is set here, so a new selection shows only after isCheck changes and
        // the row is bound again.
        checkBox.setChecked(item.isCheck());
    }
}
