/*
 * Fills each row of a list of written works from a WorkEntity, paging in more items through
 * LoadMoreModule. Each convert call first binds the row's views into fields held on the adapter,
 * not on the holder. It then writes avatar, title, author, time, star rating, counters and word
 * count, builds a grid of genre labels, and passes the content to MediaDataUtil for a text preview
 * and an image grid. Since every row shares these fields, they refer only to the row most recently
 * bound, so each convert must bind before it touches any view.
 */
package com.fenbedor.taolun.adapter;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.WorkEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.XLHRatingBar;

import java.util.Arrays;

public class WorkListAdapter extends BaseQuickAdapter<WorkEntity, BaseViewHolder>
        implements LoadMoreModule {

    @BindView(R.id.civ_worklist_head)
    CircleImageView civWorklistHead;

    @BindView(R.id.tv_worklist_title)
    TextView tvWorklistTitle;

    @BindView(R.id.tv_worklist_name)
    TextView tvWorklistName;

    @BindView(R.id.tv_worklist_time)
    TextView tvWorklistTime;

    @BindView(R.id.rb_replylist_count)
    XLHRatingBar rbCount;

    @BindView(R.id.tv_worklist_content)
    TextView tvWorklistContent;

    @BindView(R.id.btn_worklist_wordcount)
    Button btnWorklistWordcount;

    @BindView(R.id.tv_worklist_watch)
    TextView tvWorklistWatch;

    @BindView(R.id.tv_worklist_comment)
    TextView tvWorklistComment;

    @BindView(R.id.tv_worklist_flower)
    TextView tvWorklistFlower;

    @BindView(R.id.rv_worklist_image)
    RecyclerView rvWorklistImage;

    @BindView(R.id.rv_worklist_label)
    RecyclerView rvWorklistLabel;

    /**
     * Replaced on every convert call, so it only reflects the content of the last row filled.
     */
    RichTextEditorManager manager;

    public WorkListAdapter() {
        // Passing null starts the adapter with no items; rows are supplied later through the base
        // adapter, and every row uses this one layout.
        super(R.layout.fragment_worklist_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkEntity item) {
        // Has to run before any view access, because the fields are shared by all rows and would
        // otherwise still point at the previously filled row.
        ButterKnife.bind(this, helper.itemView);
        GlideUtil.show(getContext(), R.drawable.def_head, item.getImageUrl(), civWorklistHead);
        tvWorklistTitle.setText(item.getTitle());
        tvWorklistName.setText(item.getUserName());
        tvWorklistTime.setText(TimeUtil.getTimeText(item.getUpdateTime()));
        // A star count of "3" selects three stars; a null or non-numeric value makes parseInt
        // throw NumberFormatException and abort the row.
        rbCount.setCountSelected(Integer.parseInt(item.getStarCount()));
        tvWorklistWatch.setText(item.getViewCount());
        tvWorklistComment.setText(item.getCommentCount());
        tvWorklistFlower.setText(item.getFlowerCount());
        btnWorklistWordcount.setText(getContext().getString(R.string.work_wordcount, item.getWordCount()));
        initLabelList(item);
        // A new manager per row keeps one item's parsed content out of the next one's rows.
        manager = new RichTextEditorManager(getContext());
        MediaDataUtil.loadWritingItemTextContent(manager, item.getContent(), tvWorklistContent, getContext());
        // Reads the editor data of the manager that the text call above was just given, so the two
        // calls must stay in this order.
        MediaDataUtil.loadWritingItemImageContent(manager.getEditorDataList(),
                rvWorklistImage, getContext(), 2);
    }

    /**
     * Shows the comma-separated genre ids as labels in a five-column grid, so "a,b,c" fills one
     * row with three labels and seven ids wrap onto two rows.
     */
    private void initLabelList(WorkEntity item) {
        // A null or empty genre string clears the label list and returns here.
        if (TextUtil.isEmpty(item.getGenreId())) {
            // Needed because row views are reused; without it a previous item's labels would stay
            // on screen.
            rvWorklistLabel.setAdapter(null);
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rvWorklistLabel.setLayoutManager(layoutManager);
        // split drops trailing empties, so "a,b," yields two labels, while "a,,b" keeps an empty
        // middle label.
        String[] labels = item.getGenreId().split(",");
        WorkLabelAdapter adapter = new WorkLabelAdapter(Arrays.asList(labels));
        // Keeps the label grid from scrolling on its own inside the outer list.
        rvWorklistLabel.setNestedScrollingEnabled(false);
        rvWorklistLabel.setAdapter(adapter);
    }
}
