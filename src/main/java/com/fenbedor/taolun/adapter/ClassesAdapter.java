/*
 * Renders selectable class rows: each row shows a class name and a checkbox that mirrors the
 * entity's check flag. When the host is PublishThemeActivity, the checkbox reports changes to that
 * activity's listener and carries the entity as its tag.
 */
package com.fenbedor.taolun.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.publish.PublishThemeActivity;
import com.fenbedor.taolun.entity.SelectClassEntity;

public class ClassesAdapter extends BaseQuickAdapter<SelectClassEntity.GradeEntity, BaseViewHolder> implements LoadMoreModule {
    public ClassesAdapter() {
        super(R.layout.activity_publishedclasses_item, null);
        addChildClickViewIds(R.id.rl_class_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectClassEntity.GradeEntity item) {
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.getView(R.id.rl_class_item).setTag(item);
        ((CheckBox) helper.getView(R.id.cb_class_check)).setOnCheckedChangeListener(null);
        if (item.isCheck()) {
            ((CheckBox) helper.getView(R.id.cb_class_check)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_class_check)).setChecked(false);
        }
        // Only PublishThemeActivity receives the listener; in any other host the checkbox keeps
        // the null listener set above.
        if (getContext() instanceof PublishThemeActivity) {
            ((CheckBox) helper.getView(R.id.cb_class_check)).setOnCheckedChangeListener(((PublishThemeActivity) getContext()).classChangeListener);
            helper.getView(R.id.cb_class_check).setTag(item);
        }
    }
}
