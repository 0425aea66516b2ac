/*
 * Shows ranking rows with an avatar, a rank number, a name and a count, plus a medal image for the
 * first three places.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.RankEntity;
import com.fenbedor.taolun.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class RankListAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> implements LoadMoreModule {

    public RankListAdapter(){
        super(R.layout.fragment_ranklist_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RankEntity item) {
        // R.drawable.def_head is passed to GlideUtil.show as the default head picture for the
        // avatar.
        GlideUtil.show(getContext(), R.drawable.def_head, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_ranklist_item));
        // The shown rank is the raw adapter position, not the position plus one.
        helper.setText(R.id.tv_ranklist_item, String.valueOf(helper.getAdapterPosition()));
        helper.setText(R.id.tv_ranklist_name,item.getUserName());
        helper.setText(R.id.tv_ranklist_num,item.getCount());
        ImageView ivRank = (ImageView)helper.getView(R.id.iv_ranklist_rank);
        // Positions 1, 2 and 3 get the three medal images. Every other row hides the medal with
        // INVISIBLE, which keeps its space in the layout.
        if (helper.getAdapterPosition()==1){
            ivRank.setImageResource(R.drawable.work_rank1);
            ivRank.setVisibility(View.VISIBLE);
        }else if (helper.getAdapterPosition()==2){
            ivRank.setImageResource(R.drawable.work_rank2);
            ivRank.setVisibility(View.VISIBLE);
        }else if (helper.getAdapterPosition()==3){
            ivRank.setImageResource(R.drawable.work_rank3);
            ivRank.setVisibility(View.VISIBLE);
        }else {
            ivRank.setVisibility(View.INVISIBLE);
        }
    }
}
