/*
 * Shows a list of images, each loaded from its entry's URL, and puts a shadow overlay with a count
 * text on one chosen position. That position is 2 unless the second constructor passes another.
 * The text is built from count, which callers set through setCount before rows are bound.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.utils.ImageOptions;

import java.util.List;

public class ItemImageAdapter extends BaseQuickAdapter<EditorDataEntity, BaseViewHolder> implements LoadMoreModule {

    private String count;

    private int shadowPisition=2;

    public ItemImageAdapter(List<EditorDataEntity> list) {
        super(R.layout.layout_itemimage_item, list);
    }

    public ItemImageAdapter(List<EditorDataEntity> list, int pisition){
        super(R.layout.layout_itemimage_item, list);
        this.shadowPisition=pisition;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Replaces the whole list with newlist and redraws every row.
     */
    public void setData(List<EditorDataEntity> newlist) {
        setNewInstance(newlist);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorDataEntity item) {
        // Row views are reused, so every other row hides the overlay explicitly; without the else
        // branch a reused row would keep an earlier overlay. With the default of 2, only the third
        // row shows it.
        if (helper.getPosition() == shadowPisition) {
            helper.getView(R.id.iv_item_shadow).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_item_shadow).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_shadow, getContext().getString(R.string.image_count,count));
        } else {
            helper.getView(R.id.iv_item_shadow).setVisibility(View.GONE);
            helper.getView(R.id.tv_item_shadow).setVisibility(View.GONE);
        }
        final ImageView ImageView = helper.getView(R.id.iv_itemimage_item);
        ImageOptions.fillListImg(getContext(), ImageView, item.getUrl());
    }

}
