/*
 * Binds comment rows in three layouts chosen by item type: emoji-aware text, a three-column image
 * grid, or a tap-to-play audio clip. Every row first gets the avatar, name, flower count and
 * relative time. The type-specific branch then fills the content area. Clicks on the flower area
 * and the more icon are registered as child clicks for the host to handle.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.emoji.EmojiUtil;
import com.common.res.config.AppConfig;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.discuss.BaseCommentActivity;
import com.fenbedor.taolun.editor.AudioPlayer;
import com.fenbedor.taolun.entity.CommentEntity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.utils.TimeUtil;

import java.util.List;

public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Item type codes; the value from CommentEntity.getItemType selects which layout registered in
     * the constructor gets inflated.
     */
    public static final int TEXT = 0;
    public static final int IMG = 1;
    public static final int AUDIO = 2;

    public CommentAdapter() {
        super(null);
        addItemType(CommentAdapter.TEXT, R.layout.layout_comment_text);
        addItemType(CommentAdapter.IMG, R.layout.layout_comment_img);
        addItemType(CommentAdapter.AUDIO, R.layout.layout_comment_audio);
        addChildClickViewIds(R.id.ll_comment_item_flower, R.id.iv_comment_item_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        RequestOptions options = new RequestOptions();
        // Glide shows the default head drawable until the avatar loads, and also when the load
        // fails to replace it.
        options.placeholder(R.drawable.def_head);
        Glide.with(getContext()).load(item.getImageUrl()).apply(options).into((ImageView) helper.getView(R.id.civ_comment_item_head));
        helper.setText(R.id.tv_comment_item_name, item.getUserName());
        helper.setText(R.id.tv_comment_item_flower, item.getCount());
        helper.setText(R.id.tv_comment_item_lasttime, TimeUtil.getTimeText(item.getCreateTime()));
        // Any other type value gets only the shared header fields set above.
        switch (item.getItemType()) {
            case CommentAdapter.IMG:
                RecyclerView rvItemContent = helper.getView(R.id.rv_comment_item_content);
                initImageList(rvItemContent, item.getImageList());
                break;
            case CommentAdapter.TEXT:
                EmojiUtil.fitEmojiText((TextView) helper.getView(R.id.tv_comment_item_content), item.getContent(), getContext());
                break;
            case CommentAdapter.AUDIO:
                helper.getView(R.id.image_close).setVisibility(View.GONE);
                final AudioPlayer view = helper.getView(R.id.ap_comment_item_audio);
                FrameLayout flItemContent = helper.getView(R.id.layout_comment_item_content);
                // The audio path is set only at click time, so binding never loads media. The
                // stored media path is prefixed with the file server URL and "/nor/".
                flItemContent.setOnClickListener((v) -> {
                    // Playback is skipped only when the host is BaseCommentActivity and its
                    // comment input reports isNeedDisable; in any other host a tap always plays.
                    if (!(getContext() instanceof BaseCommentActivity) || !((BaseCommentActivity) getContext()).inputComment.isNeedDisable()) {
                        view.setRecordPath(AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + item.getMediaPath());
                        view.play();
                    }
                });
                break;
        }
    }

    /**
     * Each bind builds a fresh grid and CommentImageAdapter, so a recycled row never keeps the
     * previous comment's images. An empty list hides the grid and returns before any adapter is
     * created.
     */
    private void initImageList(RecyclerView recyclerView, List<EditorDataEntity> list) {
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        CommentImageAdapter itemImageAdapter = new CommentImageAdapter(list);
        recyclerView.setAdapter(itemImageAdapter);
        itemImageAdapter.notifyDataSetChanged();
    }
}
