/*
 * Shows remark records as a bordered thumbnail with the remarked user's name.
 */
package com.fenbedor.taolun.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.RemarkRecordEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.view.CustomBorderImageView;

import org.jetbrains.annotations.NotNull;

public class RemakRecordListAdapter extends BaseQuickAdapter<RemarkRecordEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * ButterKnife.bind in convert fills these fields, and they point at the row bound most
     * recently, so they are valid only inside that call.
     */
    @BindView(R.id.iv_remark_thumbnail)
    CustomBorderImageView ivRemarkThumbnail;
    @BindView(R.id.tv_remarked_name)
    TextView tvRemarkedName;

    public RemakRecordListAdapter() {
        super(R.layout.activity_stuwork_remark_list_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RemarkRecordEntity item) {
        // Binding on every call retargets the fields to this row's views; without it, the writes
        // below would land in whichever row was bound before.
        ButterKnife.bind(this, helper.itemView);
        ivRemarkThumbnail.setColour(getContext().getResources().getColor(R.color.colorBlue6));
        ivRemarkThumbnail.setBorderWidth(3);
        GlideUtil.show(getContext(), R.drawable.bg_list_default, item.getThumbnailUrl(), ivRemarkThumbnail);
        tvRemarkedName.setText(item.getUserName());
    }
}
