/*
 * Sets up the shared create screen for a special. After the base setup it picks the title and
 * button text by whether editType is "edit", hides the rich editor and its input bar, and shows a
 * description box whose text is mirrored into a new CreateSpecialEntity. setDefaultSubject then
 * fills that same entity with the subject, share range and parent id.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.CreateSpecialEntity;

/**
 * 创建专题
 */

public class CreateSpecialActivity extends CreateSuperActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.ll_special_description)
  RelativeLayout llSpecialDescription;

  @BindView(R.id.tv_description_length)
  TextView tvDescriptionLength;

  @Override
  public void initView() {
    super.initView();
    setActivityType(10);
    setThemeNameHint(getString(R.string.special_name));
    if (editType.equals("edit")) {
      tvTitle.setText(getText(R.string.edit_special));
    } else {
      tvTitle.setText(getText(R.string.create_special));
    }
    btnPublish.setText(getText(R.string.complete));
    llSpecialDescription.setVisibility(View.VISIBLE);
    richTextEditor.setVisibility(View.GONE);
    richbar.setVisibility(View.GONE);

    tvDescriptionLength.setText("0/200");
    createSpecialEntity = new CreateSpecialEntity();
    etSpecialDescription.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // On every edit the counter is updated with the current length (typing three characters
        // passes "3" to the format), and the whole text is copied into the entity's intro.
        tvDescriptionLength.setText(
            String.format(getString(R.string.theme_desc_length), s.length() + ""));
        createSpecialEntity.setIntro(etSpecialDescription.getText().toString());
      }
    });
    if (editType.equals("edit")) {
      // This runs after the label was set to complete above, so in edit mode the button ends up
      // showing save.
      btnPublish.setText(getString(R.string.save));
    }
  }

  @Override
  public void setDefaultSubject() {
    super.setDefaultSubject();

    // The subject id is held as a string and parsed here, so a non-numeric id throws
    // NumberFormatException.
    createSpecialEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
    createSpecialEntity.setSharedRange(String.valueOf(shareScopeEntity.getId()));
    createSpecialEntity.setParentId("0");
  }
}
