/*
 * Sets up the create screen as the theme-discussion variant: type 1 on both the activity and a new
 * request entity, its own editor hint, and a title that depends on edit mode.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.widget.TextView;

import butterknife.BindView;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.CreateDiscussEntity;

public class CreateThemeActivity extends CreateSuperActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        super.initView();

        setActivityType(1);
        editorManager.setEditorHint(getString(R.string.discuss_content));

        createDiscussEntity = new CreateDiscussEntity();
        createDiscussEntity.setType(1);
        // editType must be non-null here; any value other than "edit" shows the create title.
        if(editType.equals("edit")){
            tvTitle.setText(getText(R.string.edit_theme_discuss));
        }
        else{
            tvTitle.setText(getText(R.string.create_theme_discuss));
        }
    }

    @Override
    public void setDefaultSubject() {
        super.setDefaultSubject();

        // Writes into the entity that initView assigns. getId returns a String that must parse as
        // an int, e.g. "12" gives 12; a non-numeric id throws NumberFormatException.
        createDiscussEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
        createDiscussEntity.setSharedRange(shareScopeEntity.getId());
    }


}
