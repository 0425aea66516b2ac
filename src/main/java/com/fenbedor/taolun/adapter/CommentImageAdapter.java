/*
 * Shows comment images in a grid cell layout with both shadow overlays hidden. Tapping any image
 * opens a preview of every image in the adapter, starting at the tapped position. Each preview
 * path is the stored URL prefixed with the file server base and "/nor/".
 */
package com.fenbedor.taolun.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.res.config.AppConfig;
import com.common.res.media.MediaHelper;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.utils.ImageOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends BaseQuickAdapter<EditorDataEntity, BaseViewHolder> implements LoadMoreModule {
    public CommentImageAdapter(List<EditorDataEntity> data) {
        super(R.layout.layout_itemimage_item, data);
    }

    /**
     * Replaces the backing list through setNewInstance and then forces a full rebind.
     */
    public void setData(List<EditorDataEntity> data) {
        setNewInstance(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorDataEntity item) {
        helper.getView(R.id.iv_item_shadow).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_shadow).setVisibility(View.GONE);
        ImageView imageView = helper.getView(R.id.iv_itemimage_item);
        ImageOptions.fillListImg(getContext(), imageView, item.getUrl());
        // The preview list is built at click time from getData(), so it reflects any list passed
        // to setData after binding. Example: with three items, tapping the second opens the
        // preview at index 1 of three paths.
        imageView.setOnClickListener(v -> {
            List<LocalMedia> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + getData().get(i).getUrl());
                list.add(localMedia);
            }
            MediaHelper.INSTANCE.picturePreview((Activity) getContext(), helper.getAdapterPosition(), list);
        });
    }
}
