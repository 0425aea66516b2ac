/*
 * Sets up the create screen as the writing variant: type 2 on the activity and on a new request
 * entity, a title chosen by edit mode, and hints for both the name field and the editor.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.widget.TextView;

import butterknife.BindView;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.CreateDiscussEntity;

public class CreateWritingActivity extends CreateSuperActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        super.initView();

        setActivityType(2);

        createDiscussEntity = new CreateDiscussEntity();
        createDiscussEntity.setType(2);

        // A literal hint string, while the editor hint below comes from a string resource.
        etThemeName.setHint("作品名称");
        editorManager.setEditorHint(getString(R.string.writing_content));

        // editType must be non-null here; any value other than "edit" shows the create title.
        if(editType.equals("edit")){
            tvTitle.setText(getText(R.string.edit_writing));
        }else{
            tvTitle.setText(getText(R.string.create_writing));
        }

    }

    @Override
    public void setDefaultSubject() {
        super.setDefaultSubject();

        // Same conversion as the theme screen: the String id must parse as an int, and a
        // non-numeric one throws NumberFormatException.
        createDiscussEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
        createDiscussEntity.setSharedRange(shareScopeEntity.getId());
    }
}
