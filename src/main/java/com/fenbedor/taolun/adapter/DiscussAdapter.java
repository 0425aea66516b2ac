/*
 * Binds discussion rows with a type label and icon, the title, the creation time, an optional
 * activity-category tag, and a count line. The count line reads a discussion count for type 10 and
 * a class count for every other type. ButterKnife binds the row's views into the adapter's own
 * fields at the start of each convert, so those fields refer to the row currently being bound.
 * Four child views are registered for clicks the host handles.
 */
package com.fenbedor.taolun.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.utils.TimeUtil;

public class DiscussAdapter extends BaseQuickAdapter<DiscussEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * These view fields are shared by all rows; each convert call rebinds them to the row being
     * bound.
     */
    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;
    @BindView(R.id.tv_discuss_class)
    TextView tvDiscussClass;
    @BindView(R.id.tv_discuss_time)
    TextView tvDiscussTime;
    @BindView(R.id.tv_discuss_activity)
    TextView tvDiscussActivity;
    @BindView(R.id.tv_discuss_type)
    TextView tvDiscussType;
    @BindView(R.id.btn_discuss_publish)
    Button btnDiscussPublish;
    @BindView(R.id.btn_discuss_action)
    Button btnDiscussAction;
    @BindView(R.id.rl_discuss_action)
    RelativeLayout rlDiscussAction;

    public DiscussAdapter() {
        super(R.layout.fragment_discuss_item, null);
        addChildClickViewIds(R.id.btn_discuss_action, R.id.btn_discuss_publish, R.id.tv_discuss_class, R.id.rl_discuss_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscussEntity item) {
        // Must run before setType and the setters below, or the fields would still point at the
        // previously bound row's views.
        ButterKnife.bind(this, holder.itemView);
        setType(item);
        tvDiscussTitle.setText(item.getTitle());
        tvDiscussTime.setText(TimeUtil.getTimeText(item.getCreateTime()));
        // The activity tag shows only when getActivity is 1. Any other value hides the tag and
        // clears its text so a recycled row shows nothing stale.
        if (item.getActivity() == 1) {
            tvDiscussActivity.setVisibility(View.VISIBLE);
            tvDiscussActivity.setText(item.getActivityCategoryName());
        } else {
            tvDiscussActivity.setVisibility(View.GONE);
            tvDiscussActivity.setText("");
        }
    }

    private void setStatus(DiscussEntity item) {
        if (item.isRelease()) {
            btnDiscussPublish.setBackground(getContext().getResources().getDrawable(R.drawable.btn_publish_gray));
            btnDiscussPublish.setEnabled(false);
        } else {
            btnDiscussPublish.setBackground(getContext().getResources().getDrawable(R.drawable.btn_publish_blue));
            btnDiscussPublish.setEnabled(true);
        }
    }

    /**
     * Types 1 (theme), 2 (writing) and 4 (vote) show the publish button; 3 (group) and 10
     * (special) hide it. Any other type leaves the label, icon and button as the recycled row had
     * them.
     */
    private void setType(DiscussEntity item) {
        switch (item.getType()) {
            case 1:
                tvDiscussType.setText(getContext().getString(R.string.theme_text));
                setIcon(R.drawable.type_theme_icon);
                btnDiscussPublish.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvDiscussType.setText(getContext().getString(R.string.writing_text));
                setIcon(R.drawable.type_writing_icon);
                btnDiscussPublish.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvDiscussType.setText(getContext().getString(R.string.group_text));
                setIcon(R.drawable.type_group_icon);
                btnDiscussPublish.setVisibility(View.GONE);
                break;
            case 4:
                tvDiscussType.setText(getContext().getString(R.string.vote_text));
                setIcon(R.drawable.type_vote_icon);
                btnDiscussPublish.setVisibility(View.VISIBLE);
                break;
            case 10:
                tvDiscussType.setText(getContext().getString(R.string.speicial_text));
                setIcon(R.drawable.type_speicial_icon);
                btnDiscussPublish.setVisibility(View.GONE);
                break;
        }
        // Example: type 10 with discussionCount 4 fills discuss_speicial with "4", while type 1
        // with classCount 2 fills discuss_class with "2".
        if (item.getType() == 10) {
            tvDiscussClass.setText(getContext().getString(R.string.discuss_speicial, String.valueOf(item.getDiscussionCount())));
        } else {
            tvDiscussClass.setText(getContext().getString(R.string.discuss_class, String.valueOf(item.getClassCount())));
        }
    }

    private void setIcon(int resourcesId) {
        Drawable drawable = getContext().getResources().getDrawable(resourcesId);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first or the icon could draw at zero size. The padding of 10 is in
        // pixels.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDiscussType.setCompoundDrawablePadding(10);
        tvDiscussType.setCompoundDrawables(drawable, null, null, null);
    }
}
