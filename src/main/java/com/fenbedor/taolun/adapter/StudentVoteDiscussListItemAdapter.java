/*
 * Shows the entries of one vote option as rows of two layouts: TEXT rows carry a number, text and
 * selection check box, and IMG rows carry an image. convert binds the shared view fields to the
 * current row, then fills the layout chosen by the item's type. Toggling a text row's box marks
 * the option held by this adapter as selected or not. It then passes the box, option and new state
 * to the hosting activity's aloneVoteFragment. Outside that activity, or while its fragment is
 * null, a toggle changes only the box.
 */
package com.fenbedor.taolun.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.entity.VoteItemEntity;
import com.fenbedor.taolun.utils.ImageOptions;

public class StudentVoteDiscussListItemAdapter extends BaseMultiItemQuickAdapter<VoteItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Item type codes; each one must match a layout registered in addItemTypes.
     */
    public static final int TEXT = 0;
    public static final int IMG = 1;

    @BindView(R.id.tv_votelist_number)
    TextView tvVotelistNumber;
    @BindView(R.id.tv_votelist_content)
    TextView tvVotelistContent;
    @BindView(R.id.iv_votelist_content)
    ImageView ivVotelistContent;
    @BindView(R.id.cb_student_select)
    CheckBox cbStudentSelect;

    /**
     * The option that every entry in this list belongs to. Toggles write to it, not to the entry.
     */
    private VoteEntity.OptionsEntity optionsEntity;

    public StudentVoteDiscussListItemAdapter() {
        super(null);
        addItemTypes();
    }

    public StudentVoteDiscussListItemAdapter(VoteEntity.OptionsEntity optionsEntity) {
        super(null);
        addItemTypes();
        this.optionsEntity = optionsEntity;
    }

    /**
     * item类型
     */
    private void addItemTypes() {
        addItemType(TEXT, R.layout.activity_student_vote_list_text_item);
        addItemType(IMG, R.layout.activity_student_vote_list_img_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final VoteItemEntity item) {
        // The binding's lookups are optional, so on a TEXT row the image field is null and on an
        // IMG row the text fields are null. Only the fields of the current type are used below.
        ButterKnife.bind(this, holder.itemView);

        switch (item.getItemType()) {
            case TEXT:
                tvVotelistContent.setText(item.getText());
                tvVotelistNumber.setText(String.valueOf(item.getSort()));
                CheckBox textCheckBox = holder.getView(R.id.cb_student_select);
                // The listener is removed before the saved state is restored, so setting the box
                // on a recycled row does not report a toggle to the fragment.
                textCheckBox.setOnCheckedChangeListener(null);
                textCheckBox.setChecked(item.isSelected());
                textCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (getContext() instanceof AloneVoteActivty) {
                            if (((AloneVoteActivty) getContext()).aloneVoteFragment != null) {
                                optionsEntity.setSelected(isChecked);
                                ((AloneVoteActivty) getContext()).aloneVoteFragment.operateOptions((CheckBox) compoundButton, optionsEntity, isChecked);
                            }
                        }
                    }
                });
                // The box already holds this state, so this call changes nothing and the listener
                // just attached does not fire.
                if (item.isSelected()) {
                    cbStudentSelect.setChecked(true);
                } else {
                    cbStudentSelect.setChecked(false);
                }
                break;
            case IMG:
                // Stores the common_margin integer as the view's tag before fillContentImg loads
                // the entry's image into it.
                ivVotelistContent.setTag(getContext().getResources().getInteger(R.integer.common_margin));
                ImageOptions.fillContentImg(getContext(), ivVotelistContent, item.getImg());
                break;
        }
    }
}
