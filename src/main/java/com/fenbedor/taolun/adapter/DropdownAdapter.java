/*
 * Draws each dropdown entry as a name on a background. The selected entry is shown as white text
 * on blue, and every other entry as black text on white.
 */
package com.fenbedor.taolun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.DropDownEntity;

public class DropdownAdapter extends BaseQuickAdapter<DropDownEntity, BaseViewHolder> implements LoadMoreModule {

    public DropdownAdapter() {
        super(R.layout.pop_dropdown_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DropDownEntity item) {
        helper.setText(R.id.tv_dropdown_item, item.getName());
        // Each branch sets both the background and the text colour, because a reused row may still
        // carry the other state's colours.
        if (item.isSelect()) {
            helper.getView(R.id.rl_dropdown_item).setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue1));
            helper.setTextColor(R.id.tv_dropdown_item, getContext().getResources().getColor(R.color.colorWhite1));
        } else {
            helper.getView(R.id.rl_dropdown_item).setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite1));
            helper.setTextColor(R.id.tv_dropdown_item, getContext().getResources().getColor(R.color.colorBlack1));
        }

    }
}
