/*
 * Shows each option of a writing vote with its author, title, text, images, vote count and share
 * of all votes. convert rebinds this adapter's annotated fields to the current row on every call,
 * so the fields point at the row being bound until the next convert. The vote total comes from the
 * hosting WritingVoteActivity's writingShowVoteFragment, so any other context fails the cast at
 * bind time.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.WritingVoteActivity;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.view.CircleImageView;

public class VoteDetailListAdapter extends BaseQuickAdapter<VoteEntity.OptionsEntity, BaseViewHolder> implements LoadMoreModule {

    @BindView(R.id.tv_votelist_number)
    TextView tvVotelistNumber;
    @BindView(R.id.civ_votelist_head)
    CircleImageView civVotelistHead;
    @BindView(R.id.tv_votelist_name)
    TextView tvVotelistName;
    @BindView(R.id.tv_votelist_title)
    TextView tvVotelistTitle;
    @BindView(R.id.tv_worklist_content)
    TextView tvWorklistContent;
    @BindView(R.id.rv_worklist_image)
    RecyclerView rvWorklistImage;
    @BindView(R.id.pb_votelist)
    ProgressBar pbVotelist;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_percent_num)
    TextView tvPercentNum;

    RichTextEditorManager manager;

    public VoteDetailListAdapter() {
        super(R.layout.activity_vote_detail_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteEntity.OptionsEntity item) {
        // This must run before any field below is read, because it swaps the fields to this row's
        // views.
        ButterKnife.bind(this, holder.itemView);

        tvVotelistNumber.setText(String.valueOf(item.getSort()));
        tvPeopleNum.setText(String.valueOf(item.getCount())+"人");
        tvVotelistName.setText(item.getName());
        // Only an exact empty string hides the title; a null title takes the else branch.
        if ("".equals(item.getOpusTitle())){
            tvVotelistTitle.setVisibility(View.GONE);
        }else {
            tvVotelistTitle.setVisibility(View.VISIBLE);
            tvVotelistTitle.setText(item.getOpusTitle());
        }

        // The percentage uses integer division: 3 votes out of 8 gives 300 / 8 = 37, truncated.
        // When the total is 0, neither text nor progress is set, so a recycled row keeps its
        // previous item's values.
        int count = ((WritingVoteActivity) getContext()).writingShowVoteFragment.totalVotedCount;
        if (count != 0){
            tvPercentNum.setText(String.valueOf(item.getCount()*100 / count)+"%");
        }

        GlideUtil.show(getContext(), R.drawable.def_head, R.drawable.def_head, item.getUserImage(), civVotelistHead);
        if (count != 0){
            pbVotelist.setProgress(item.getCount()*100 / count);
        }
        // A new manager is made per bind. The image list is read from the same manager after the
        // text call has used it.
        manager = new RichTextEditorManager(getContext());
        MediaDataUtil.loadWritingItemTextContent(manager, item.getOpusContent(),
                tvWorklistContent, getContext());
        MediaDataUtil.loadWritingItemImageContent(manager.getEditorDataList(), rvWorklistImage,
                getContext(), 1);

    }
}
