/*
 * Fills each row of a load-more list from one DisstuEntity: subject initial, type label, title,
 * author, time, participant count, a clock mark for unfinished items and an optional activity tag.
 * convert first binds the annotated fields to the current row's views, and only then do setType
 * and the later steps write into them. Because of that order, the fields always refer to the row
 * being drawn.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.DisstuEntity;
import com.fenbedor.taolun.utils.TimeUtil;

public class DisstuAdapter extends BaseQuickAdapter<DisstuEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * These fields are shared by all rows and only hold the views of the row that convert bound
     * last.
     */
    @BindView(R.id.tv_disstu_subject)
    TextView tvDisstuSubject;
    @BindView(R.id.tv_disstu_type)
    TextView tvDisstuType;
    @BindView(R.id.tv_disstu_title)
    TextView tvDisstuTitle;
    @BindView(R.id.tv_disstu_name)
    TextView tvDisstuName;
    @BindView(R.id.tv_disstu_time)
    TextView tvDisstuTime;
    @BindView(R.id.tv_disstu_people)
    TextView tvDisstuPeople;
    @BindView(R.id.tv_disstu_clock)
    TextView tvDisstuClock;
    @BindView(R.id.tv_disstu_activity)
    TextView tvDisstuActivity;

    public DisstuAdapter() {
        // The list starts with no data, and every row uses the fragment_disstu_item layout.
        super(R.layout.fragment_disstu_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisstuEntity item) {
        // This must run before any field is used; otherwise the fields still point at another
        // row's views, or are null on the first bind.
        ButterKnife.bind(this, helper.itemView);
        setType(item);
        if (item.isComplete()) {
            tvDisstuClock.setVisibility(View.GONE);
        } else {
            tvDisstuClock.setVisibility(View.VISIBLE);
        }
        // The subject name must hold at least one character, since substring(0, 1) keeps only the
        // first.
        tvDisstuSubject.setText(item.getSubjectName().substring(0, 1));
        tvDisstuTitle.setText(item.getTitle());
        tvDisstuName.setText(item.getUserName());
        tvDisstuTime.setText(TimeUtil.getTimeText(item.getCreateTime()));
        tvDisstuPeople.setText(getContext().getString(R.string.disstu_people, item.getTakeCount()));
        // Both visibility and text are set in each branch because row views are reused. An
        // activity value other than 1 hides the tag and clears any old text.
        if (item.getActivity() == 1) {
            tvDisstuActivity.setVisibility(View.VISIBLE);
            tvDisstuActivity.setText(item.getActivityCategoryName());
        } else {
            tvDisstuActivity.setVisibility(View.GONE);
            tvDisstuActivity.setText("");
        }
    }

    private void setType(DisstuEntity item) {
        // Only types 1 to 4 and 10 set a label. Any other type clears the view's text.
        switch (item.getType()) {
            case 1:
                tvDisstuType.setText(getContext().getString(R.string.theme_text));
                break;
            case 2:
                tvDisstuType.setText(getContext().getString(R.string.writing_text));
                break;
            case 3:
                tvDisstuType.setText(getContext().getString(R.string.group_text));
                break;
            case 4:
                tvDisstuType.setText(getContext().getString(R.string.vote_text));
                break;
            case 10:
                tvDisstuType.setText(getContext().getString(R.string.speicial_text));
                break;
            default:
                tvDisstuType.setText("");
                break;
        }
    }
}
