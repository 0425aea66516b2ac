/*
 * Lists community posts in two layouts keyed by item type: 1 for a theme post and 4 for a vote.
 * Vote rows show the title, an optional intro, the author, the time and the reply count. Theme
 * rows add optional body text, audio and video markers, and a preview grid of up to three images.
 * Clicks on each layout's root are registered as child clicks for the host.
 */
package com.fenbedor.taolun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.utils.TimeUtil;

import java.util.List;

public class CommunityAdapter extends BaseMultiItemQuickAdapter<CommunityListEntity, BaseViewHolder> implements LoadMoreModule {
    public CommunityAdapter() {
        super(null);
        // Only types 1 and 4 have layouts registered here.
        addItemType(1, R.layout.fragment_theme_create_item);
        addItemType(4, R.layout.fragment_theme_vote_item);
        addChildClickViewIds(R.id.rl_theme_item, R.id.rl_vote_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityListEntity item) {
        // Branches on the holder's view type, which the multi-item base takes from the item's
        // type, so it matches the layout inflated for this row.
        switch (holder.getItemViewType()) {
            case 4:
                holder.setText(R.id.tv_vote_title, item.getTitle());
                // A null or empty intro hides its view. Visibility is set on both branches because
                // the view may come from a recycled row.
                if (TextUtils.isEmpty(item.getIntro())) {
                    holder.getView(R.id.tv_vote_content).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_vote_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_vote_content, item.getIntro());
                }
                holder.setText(R.id.tv_vote_author, item.getUserName());
                holder.setText(R.id.tv_vote_time, TimeUtil.getTimeText(item.getCreateTime()));
                TextView tvVoteReply = holder.getView(R.id.tv_vote_reply);
                // The reply count is passed as a string argument into the community_vote format
                // text.
                tvVoteReply.setText(getContext().getString(R.string.community_vote, String.valueOf(item.getRepliesCount())));
                break;
            case 1:
                holder.setText(R.id.tv_theme_title, item.getTitle());
                holder.setText(R.id.tv_theme_author, item.getUserName());
                holder.setText(R.id.tv_theme_time, TimeUtil.getTimeText(item.getCreateTime()));
                // Theme rows use a separate format string, community_reply, for the same reply
                // count.
                holder.setText(R.id.tv_theme_reply, getContext().getString(R.string.community_reply, String.valueOf(item.getRepliesCount())));

                TextView tvThemeContent = holder.getView(R.id.tv_theme_content);
                if (TextUtils.isEmpty(item.getContent())) {
                    tvThemeContent.setVisibility(View.GONE);
                } else {
                    tvThemeContent.setVisibility(View.VISIBLE);
                    tvThemeContent.setText(item.getContent());
                }
                showMediaView(item, holder);
                showImageList(item.getImageList(), holder);
                break;
        }
    }

    /**
     * Each marker's visibility is set either way, so a recycled row never keeps another post's
     * audio or video marker.
     */
    private void showMediaView(CommunityListEntity item, BaseViewHolder holder) {
        if (item.isHasAudio()) {
            holder.getView(R.id.rl_theme_audio).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_theme_audio).setVisibility(View.GONE);
        }
        if (item.isHasVideo()) {
            holder.getView(R.id.rl_theme_video).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_theme_video).setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the grid; otherwise a new three-column grid is built on every
     * bind. At most three images are handed to the adapter, but the full count is passed on.
     * Example: five images give subList(0, 3) as data and setCount("5"); two images pass the list
     * unchanged with count "2".
     */
    private void showImageList(List<EditorDataEntity> list, BaseViewHolder holder) {
        RecyclerView recyclerView = holder.getView(R.id.rv_theme_image);
        if (list == null) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                ItemImageAdapter itemImageAdapter;
                if (list.size() >= 3) {
                    itemImageAdapter = new ItemImageAdapter(list.subList(0, 3));
                } else {
                    itemImageAdapter = new ItemImageAdapter(list);
                }
                itemImageAdapter.setCount(String.valueOf(list.size()));
                recyclerView.setAdapter(itemImageAdapter);
                itemImageAdapter.notifyDataSetChanged();
            }
        }
    }
}
