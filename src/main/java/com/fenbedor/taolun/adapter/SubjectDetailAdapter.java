/*
 * Renders a mixed community list in which each CommunityListEntity picks a row layout by its item
 * type: 1 uses the theme layout, 2 the writing layout, 3 the group layout and 4 the vote layout.
 * convert fills the chosen layout's title, author, time and body views. For types 1 and 2 it also
 * calls showMediaView to toggle the audio and video panels, and showImageList to build a
 * three-column image grid. Each layout's container view is registered for child clicks, so the
 * screen that hosts this adapter receives taps on whole items.
 */
package com.fenbedor.taolun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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

public class SubjectDetailAdapter extends BaseMultiItemQuickAdapter<CommunityListEntity, BaseViewHolder> implements LoadMoreModule {


    public SubjectDetailAdapter() {
        super(null);
        // Only these four container ids report child clicks. A new item type needs its container
        // added here before taps on it reach the listener.
        addChildClickViewIds(R.id.rl_theme_item, R.id.rl_vote_item, R.id.rl_writing_item, R.id.rl_group_item);
        // These numbers must match what getItemType returns and the case labels in convert.
        addItemType(1, R.layout.fragment_theme_create_item);
        addItemType(4, R.layout.fragment_theme_vote_item);
        addItemType(2, R.layout.fragment_theme_writing_item);
        addItemType(3, R.layout.fragment_theme_group_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListEntity item) {
        // Each case sets VISIBLE and GONE explicitly because rows are recycled across items.
        // Setting only one state would leave an earlier item's visibility in place.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_theme_title, item.getTitle());
                // An empty or null user name hides the author view instead of showing blank text.
                if (!TextUtils.isEmpty(item.getUserName())) {
                    helper.getView(R.id.tv_theme_author).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_theme_author, item.getUserName());
                } else {
                    helper.getView(R.id.tv_theme_author).setVisibility(View.GONE);
                }
                // The time is formatted by TimeUtil.getTimeText. The reply count is inserted as a
                // string into the community_reply text.
                helper.setText(R.id.tv_theme_time, TimeUtil.getTimeText(item.getCreateTime()));
                helper.setText(R.id.tv_theme_reply, getContext().getString(R.string.community_reply,
                        String.valueOf(item.getRepliesCount())));
                TextView tvThemeContent = helper.getView(R.id.tv_theme_content);
                if (TextUtils.isEmpty(item.getContent())){
                    tvThemeContent.setVisibility(View.GONE);
                }else {
                    tvThemeContent.setVisibility(View.VISIBLE);
                    tvThemeContent.setText(item.getContent());
                }
                RecyclerView rvThemeImage = helper.getView(R.id.rv_theme_image);
                RelativeLayout rlThemeAudio = helper.getView(R.id.rl_theme_audio);
                RelativeLayout rlThemeVideo = helper.getView(R.id.rl_theme_video);
                // Media panels and images are reset on every bind, so a recycled row never keeps
                // another item's media state.
                showMediaView(item, rlThemeAudio, rlThemeVideo);
                showImageList(item.getImageList(), rvThemeImage);
                break;
            // Vote rows show the intro rather than the content and have no media or image views.
            // Their count is getRepliesCount formatted with community_vote.
            case 4:
                helper.setText(R.id.tv_vote_title, item.getTitle());
                if (TextUtils.isEmpty(item.getIntro())){
                    helper.getView(R.id.tv_vote_content).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.tv_vote_content).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_vote_content, item.getIntro());
                }
                if (!TextUtils.isEmpty(item.getUserName())) {
                    helper.getView(R.id.tv_vote_author).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_vote_author, item.getUserName());
                } else {
                    helper.getView(R.id.tv_vote_author).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_vote_time, TimeUtil.getTimeText(item.getCreateTime()));
                TextView tvVote = helper.getView(R.id.tv_vote_reply);
                tvVote.setText(getContext().getString(R.string.community_vote, String.valueOf(item.getRepliesCount())));
                break;
            // Writing rows follow the theme handling, but the body view has the id
            // et_writing_content and the count uses community_work.
            case 2:
                helper.setText(R.id.tv_writing_title, item.getTitle());
                if (!TextUtils.isEmpty(item.getUserName())) {
                    helper.getView(R.id.tv_writing_author).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_writing_author, item.getUserName());
                } else {
                    helper.getView(R.id.tv_writing_author).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_writing_time, TimeUtil.getTimeText(item.getCreateTime()));
                TextView tvWriting = helper.getView(R.id.tv_writing_reply);
                tvWriting.setText(getContext().getString(R.string.community_work, String.valueOf(item.getRepliesCount())));
                TextView tvWritingContent = helper.getView(R.id.et_writing_content);
                if (TextUtils.isEmpty(item.getContent())){
                    tvWritingContent.setVisibility(View.GONE);
                }else {
                    tvWritingContent.setVisibility(View.VISIBLE);
                    tvWritingContent.setText(item.getContent());
                }
                RecyclerView rvWritingImage = helper.getView(R.id.rv_writing_image);
                RelativeLayout rlWritingAudio = helper.getView(R.id.rl_writing_audio);
                RelativeLayout rlWritingVideo = helper.getView(R.id.rl_writing_video);
                showMediaView(item, rlWritingAudio, rlWritingVideo);
                showImageList(item.getImageList(), rvWritingImage);
                break;
            case 3:
                helper.setText(R.id.tv_group_title, item.getTitle());
                if (!TextUtils.isEmpty(item.getUserName())) {
                    helper.getView(R.id.tv_group_author).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_group_author, item.getUserName());
                } else {
                    helper.getView(R.id.tv_group_author).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_group_time, TimeUtil.getTimeText(item.getCreateTime()));
                // Group rows set only title, author, time and content. No count, media or images
                // are touched.
                TextView tvContent = helper.getView(R.id.tv_group_content);
                if (TextUtils.isEmpty(item.getContent())){
                    tvContent.setVisibility(View.GONE);
                }else {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(item.getContent());
                }

                break;
        }
    }

    /**
     * 设置讨论主题的音频，视频数据
     */
    private void showMediaView(CommunityListEntity item, RelativeLayout rlAudio, RelativeLayout rlVideo) {
        // These flags only switch visibility; no audio or video data is loaded here.
        if (item.isHasAudio()){
            rlAudio.setVisibility(View.VISIBLE);
        }
        else {
            rlAudio.setVisibility(View.GONE);
        }
        if (item.isHasVideo()){
            rlVideo.setVisibility(View.VISIBLE);
        }else {
            rlVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 设置讨论主题的图片数据
     */
    private void showImageList(List<EditorDataEntity>imageList, RecyclerView recyclerView) {
        // A null list and an empty list both hide the grid. The VISIBLE set just below is
        // overridden at once when the list is empty.
        if (imageList==null){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            if (imageList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                // A new GridLayoutManager and ItemImageAdapter are created on each bind, replacing
                // whatever the recycled view held.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ItemImageAdapter adapter;
                // At most three images go to the adapter, while setCount gets the full size. With
                // 5 images the adapter receives subList(0, 3), which holds indexes 0 to 2, and the
                // count "5". With 2 images it receives the whole list and "2". subList is a view
                // over imageList, not a copy.
                if (imageList.size() >= 3) {
                    adapter = new ItemImageAdapter(imageList.subList(0, 3));
                } else {
                    adapter = new ItemImageAdapter(imageList);
                }
                adapter.setCount(String.valueOf(imageList.size()));
                recyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();
            }
        }
    }
}
