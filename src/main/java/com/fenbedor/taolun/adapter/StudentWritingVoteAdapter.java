/*
 * Lists writing entries for a student vote, one row per option. Each row shows the option's
 * number, author name and head image, optional title, selection box, and the entry's text and
 * images. convert rebinds the adapter-level view fields to the current row and fills them from the
 * option. It then builds a RichTextEditorManager to split the opus content into the text view and
 * the image list. Taps on the check box and option area go out as child clicks, and the box itself
 * only shows isSelected.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.view.CircleImageView;

public class StudentWritingVoteAdapter extends BaseQuickAdapter<VoteEntity.OptionsEntity, BaseViewHolder> implements LoadMoreModule {

    @BindView(R.id.cb_student_select)
    CheckBox cbStudentSelect;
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
    @BindView(R.id.rl_option)
    RelativeLayout rlOption;

    /**
     * Replaced on every bind, so after binding it refers to the manager of the last row that was
     * bound.
     */
    RichTextEditorManager manager;

    public StudentWritingVoteAdapter() {
        super(R.layout.activity_student_vote_writing_item, null);
        addChildClickViewIds(R.id.cb_student_select, R.id.rl_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteEntity.OptionsEntity item) {
        ButterKnife.bind(this, holder.itemView);
        tvVotelistNumber.setText(String.valueOf(item.getSort()));
        tvVotelistName.setText(item.getName());
        // Only an exactly empty title hides the view; any other value, including blank spaces, is
        // shown.
        if ("".equals(item.getOpusTitle())) {
            tvVotelistTitle.setVisibility(View.GONE);
        } else {
            tvVotelistTitle.setVisibility(View.VISIBLE);
            tvVotelistTitle.setText(item.getOpusTitle());
        }
        // The state is set on every bind, so a recycled row never shows the previous option's
        // selection.
        if (item.isSelected()) {
            cbStudentSelect.setChecked(true);
        } else {
            cbStudentSelect.setChecked(false);
        }
        GlideUtil.show(getContext(), R.drawable.def_head, item.getUserImage(), civVotelistHead);

        // The manager is handed to the text loader first, and its editor data list is read only
        // afterwards for the image list.
        manager = new RichTextEditorManager(getContext());
        MediaDataUtil.loadWritingItemTextContent(manager, item.getOpusContent(), tvWorklistContent, getContext());
        MediaDataUtil.loadWritingItemImageContent(manager.getEditorDataList(), rvWorklistImage, getContext(), 1);
    }
}
