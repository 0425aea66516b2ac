/*
 * Renders discussion entries as rows with a type label, title, class-count line, creation time and
 * publish button. For each row, convert first binds the annotated fields to that row's views with
 * ButterKnife. setStatus and setType then adjust the button and labels from the DiscussEntity. The
 * view fields live on the adapter rather than on the holder, so they refer to whichever row was
 * bound last. Taps on the action area, publish button, class line and whole item are delivered as
 * child clicks.
 */
package com.fenbedor.taolun.adapter;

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

public class SpecialAdapter extends BaseQuickAdapter<DiscussEntity, BaseViewHolder> implements LoadMoreModule {

    @BindView(R.id.tv_discuss_type)
    TextView tvDiscussType;
    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;
    @BindView(R.id.tv_discuss_class)
    TextView tvDiscussClass;
    @BindView(R.id.tv_discuss_time)
    TextView tvDiscussTime;
    @BindView(R.id.btn_discuss_action)
    Button btnDiscussAction;
    @BindView(R.id.rl_discuss_action)
    RelativeLayout rlDiscussAction;
    @BindView(R.id.btn_discuss_publish)
    Button btnDiscussPublish;

    public SpecialAdapter() {
        super(R.layout.activity_special_item, null);
        addChildClickViewIds(R.id.rl_discuss_action, R.id.btn_discuss_publish, R.id.tv_discuss_class, R.id.rl_discuss_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscussEntity item) {
        // Must run before the helpers below, which write through these fields; without it they
        // would still point at a previously bound row.
        ButterKnife.bind(this, holder.itemView);
        setStatus(item);
        setType(item);
        tvDiscussTitle.setText(item.getTitle());
        tvDiscussTime.setText(TimeUtil.getTimeText(item.getCreateTime()));
    }

    /**
     * A released entry gets a gray, disabled publish button and an unreleased one a blue, enabled
     * button. Both properties are reset on every bind, so a recycled row never keeps the old
     * state.
     */
    private void setStatus(DiscussEntity item) {
        if (item.isRelease()) {
            btnDiscussPublish.setBackground(getContext().getResources().getDrawable(R.drawable.btn_publish_gray_shape));
            btnDiscussPublish.setEnabled(false);
        } else {
            btnDiscussPublish.setBackground(getContext().getResources().getDrawable(R.drawable.btn_publish_blue_shape));
            btnDiscussPublish.setEnabled(true);
        }
    }

    /**
     * Types 1 to 4 and 10 each map to a string resource. Any other type leaves the label as it
     * was, so a recycled row would keep its previous text.
     */
    private void setType(DiscussEntity item) {
        switch (item.getType()) {
            case 1:
                tvDiscussType.setText(getContext().getString(R.string.theme));
                break;
            case 2:
                tvDiscussType.setText(getContext().getString(R.string.writing));
                break;
            case 3:
                tvDiscussType.setText(getContext().getString(R.string.group));
                break;
            case 4:
                tvDiscussType.setText(getContext().getString(R.string.vote));
                break;
            case 10:
                tvDiscussType.setText(getContext().getString(R.string.speicial));
                break;
        }
        // Type 10 uses the discuss_speicial format and hides the publish button; every other type,
        // matched or not, uses discuss_class and shows the button. Example: type 2 with classCount
        // 3 shows the writing label and passes "3" into discuss_class.
        if (item.getType() == 10) {
            tvDiscussClass.setText(getContext().getString(R.string.discuss_speicial, String.valueOf(item.getClassCount())));
            btnDiscussPublish.setVisibility(View.GONE);
        } else {
            tvDiscussClass.setText(getContext().getString(R.string.discuss_class, String.valueOf(item.getClassCount())));
            btnDiscussPublish.setVisibility(View.VISIBLE);
        }
    }
}
