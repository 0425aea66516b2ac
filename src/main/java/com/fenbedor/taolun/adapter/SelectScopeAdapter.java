/*
 * Shows a list of share-scope choices, one row per ShareScopeEntity, with its name and a check box
 * that mirrors the entity's check flag. Taps on a row's rl_scope view are reported as child clicks
 * to listeners on the adapter.
 */
package com.fenbedor.taolun.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.ShareScopeEntity;

public class SelectScopeAdapter extends BaseQuickAdapter<ShareScopeEntity, BaseViewHolder> implements LoadMoreModule {

    public SelectScopeAdapter() {
        super(R.layout.activity_selectsharescope_item, null);
        addChildClickViewIds(R.id.rl_scope);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareScopeEntity item) {
        holder.setText(R.id.tv_scope_name, item.getName());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_scope_check);
        // No toggle listener is set here, so a change of selection shows only after isCheck
        // changes and the row is bound again.
        checkBox.setChecked(item.isCheck());
    }
}
