/*
 * Drives a screen that creates or edits either a theme discussion or a special, depending on the
 * int set through setActivityType (1 or 2 for a discussion, 10 for a special). The "key" intent
 * extra chooses the mode: "edit" loads the record from the server and later sends an update, and
 * any other value creates a new record. A title watcher, the subject and share-scope pickers and
 * the edit writeback keep three request objects in step: createDiscussEntity, createSpecialEntity
 * and uploadThemeDiscussEntity. Every server call goes through HttpManager and is handled in an
 * onNext callback, which on success sets RESULT_OK and finishes or moves on to the publish screen.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.publish.PublishThemeActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.entity.CreateDiscussEntity;
import com.fenbedor.taolun.entity.CreateSpecialEntity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.EditThemeDiscussEntity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.ShareScopeEntity;
import com.fenbedor.taolun.entity.UploadThemeDiscussEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CreateSuperActivity extends BaseCreateActivity {

    /**
     * Request codes that onActivityResult uses to tell the subject picker's result apart from the
     * share-scope picker's.
     */
    private static final int REQUEST_SELECT_SUBJECT = 888;
    private static final int REQUEST_SELECT_SCOPE = 999;
    /**
     * TYPE_SAVE makes a successful create finish with RESULT_OK, while TYPE_PUBLISH opens
     * PublishThemeActivity with the new id.
     */
    private static final int TYPE_SAVE = 600;
    private static final int TYPE_PUBLISH = 700;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.tv_name_length)
    TextView tvNameLength;
    @BindView(R.id.et_theme_name)
    EditText etThemeName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.iv_subject_arrow)
    ImageView ivSubjectArrow;
    @BindView(R.id.iv_scope_arrow)
    ImageView ivScopeArrow;
    @BindView(R.id.et_special_description)
    EditText etSpecialDescription;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.rl_discuss_title)
    RelativeLayout rlDiscussTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_publish)
    Button btnPublish;

    /**
     * Holds the starting intent, read once in initIntentData.
     */
    private Intent superIntent;
    /**
     * Neither create entity is assigned in this class; code paths that use createDiscussEntity
     * check it for null, but the type-10 paths use createSpecialEntity directly.
     */
    protected CreateDiscussEntity createDiscussEntity;
    protected CreateSpecialEntity createSpecialEntity;
    /**
     * Equals "edit" in edit mode; it is compared with equals, so the intent must carry the "key"
     * extra.
     */
    protected String editType;
    /**
     * Parent record passed as the "discussEntity" extra; edit mode reads its type and id, so that
     * mode needs the extra.
     */
    private DiscussEntity discussEntity;
    /**
     * Request body for updates, filled from the title watcher, the picker results and
     * writebackThemeData.
     */
    private UploadThemeDiscussEntity uploadThemeDiscussEntity;
    /**
     * Starts with no id; it gets one from the first server subject, the picker result, the parent
     * record or the edit writeback.
     */
    protected DiscussSubjectEntity currentSubject;
    protected ShareScopeEntity shareScopeEntity;
    private int activityType;
    /**
     * Set only by the watcher in type 10 and read by setPublishStatus for that type.
     */
    public Editable editableName;
    /**
     * Built by writebackThemeData from the first content item of the loaded record.
     */
    List<UploadThemeDiscussEntity.ContentUpdateForm> contentUpdateForms;

    /**
     * Every switch in this class reads this value, so set it before the user can type or pick.
     */
    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_createtheme;
    }


    public void setThemeNameHint(String hintText) {
        etThemeName.setHint(hintText);
    }

    @Override
    public void initView() {
        initText();
        initIntentData();
        if(editType.equals("edit")){
            btnPublish.setText(getString(R.string.save));
        }
        super.initView();
    }

    @Override
    protected void initHint() {
        richTextEditor.setEditHint("讨论内容");
    }

    /**
     * The default share scope has id 1, the same id that getShareRangeText maps to the total-share
     * label.
     */
    private void initText() {
        tvNameLength.setText("0/40");
        shareScopeEntity = new ShareScopeEntity();
        shareScopeEntity.setCheck(true);
        shareScopeEntity.setId(1);
        shareScopeEntity.setName("全站共享");
        etThemeName.addTextChangedListener(textWatcher);
        currentSubject = new DiscussSubjectEntity();
    }

    /**
     * Takes the first subject in the server list as the default; a null or empty list leaves
     * currentSubject without an id, so checkSubject later blocks saving.
     */
    private void requestSubjects() {
        Observable<ResultEntity<List<DiscussSubjectEntity>>> observable =
                activity.obtainMainApi(MainApi.class).queryDiscussSubject();
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<DiscussSubjectEntity>>() {
            @Override
            public void onNext(List<DiscussSubjectEntity> discussSubjectEntityList) {
                if(discussSubjectEntityList != null && discussSubjectEntityList.size() != 0){
                    currentSubject.setId(discussSubjectEntityList.get(0).getId());
                    currentSubject.setCheck(true);
                    currentSubject.setName(discussSubjectEntityList.get(0).getName());
                    tvSubject.setText(discussSubjectEntityList.get(0).getName());
                    setDefaultSubject();
                }
            }
        }, true);
    }

    /**
     * Empty hook, called after a default subject has been filled in from the server.
     */
    public void setDefaultSubject() {
    }

    /**
     * With a parent record the subject is fixed to the parent's, the subject row is hidden and no
     * subject request is sent; without one, subjects are fetched.
     */
    private void initIntentData() {
        superIntent = getIntent();
        uploadThemeDiscussEntity = new UploadThemeDiscussEntity();
        editType = superIntent.getStringExtra("key");
        if (superIntent.getSerializableExtra("discussEntity") != null) {
            discussEntity = (DiscussEntity) superIntent.getSerializableExtra("discussEntity");
            rlSubject.setVisibility(View.GONE);
            currentSubject.setId(discussEntity.getSubjectId());
        } else {
            requestSubjects();
        }
        // The edit check comes after discussEntity is assigned, because loadThemeDiscussContent
        // reads its type and id.
        if (editType.equals("edit")) {
            loadThemeDiscussContent();
        }
    }

    /**
     * Keeps the counter, the request titles or names and the publish button in step with the title
     * field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fills the theme_name_length format string with the current length, e.g. "12" for a
            // 12-character title.
            tvNameLength.setText(String.format(getString(R.string.theme_name_length), "" + s.length()));
            switch (activityType) {
                case 1:
                case 2:
                    // Types 1 and 2 guard createDiscussEntity against null, but type 10 below
                    // calls createSpecialEntity directly, so for a special it must exist before
                    // the first keystroke.
                    if(createDiscussEntity != null){
                        createDiscussEntity.setTitle(etThemeName.getText().toString());
                    }
                    uploadThemeDiscussEntity.setTitle(etThemeName.getText().toString());
                    break;
                case 10:
                    createSpecialEntity.setName(etThemeName.getText().toString());
                    uploadThemeDiscussEntity.setName(etThemeName.getText().toString());
                    editableName = s;
                    break;
            }
            // The button state is checked again after every title change.
            setPublishStatus();
        }
    };

    //检测是否选择了学科
    private boolean checkSubject() {
        if (TextUtils.isEmpty(currentSubject.getId())) {
            ToastUtil.show(activity, "请选择学科");
            return false;
        }
        return true;
    }

    /**
     * All of these clicks do nothing while richbar.isNeedDisable() is true.
     */
    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.rl_subject, R.id.iv_subject_arrow, R.id.iv_scope_arrow, R.id.rl_shared_scope, R.id.ll_richeditor})
    public void onClick(View view) {
        if(richbar.isNeedDisable()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel asks through the dialog when the title, the description or the editor
                // holds anything, and otherwise closes at once.
                if (checkEditTextNotNull(etThemeName) || checkEditTextNotNull(etSpecialDescription) || richTextEditor.buildEditData().size() > 0) {
                    showVerticalDialog();
                } else {
                    finish();
                }
                break;
            case R.id.btn_publish:
                if(!checkSubject()){
                    return;
                }
                // Edit mode always updates. In create mode a special goes through
                // createSpecial(TYPE_SAVE) and finishes, while a discussion uses TYPE_PUBLISH and
                // moves on to the publish screen.
                if (editType.equals("edit")) {
                    updateThemeDiscussContent();
                } else {
                    if(activityType == 10){
                        createSpecial(TYPE_SAVE);
                    }else{
                        createThemeDiscuss(TYPE_PUBLISH);
                        }
                    }
                break;
            case R.id.rl_subject:
            case R.id.iv_subject_arrow:
                // The current subject is passed along so the picker can start from it.
                Intent intentSubject = new Intent(this, SelectSubjectActivity.class);
                intentSubject.putExtra("subject", currentSubject);
                startActivityForResult(intentSubject, REQUEST_SELECT_SUBJECT);
                break;
            case R.id.rl_shared_scope:
            case R.id.iv_scope_arrow:
                Intent intentScope = new Intent(this, SelectShareScopeActivity.class);
                intentScope.putExtra("shareScope", shareScopeEntity);
                startActivityForResult(intentScope, REQUEST_SELECT_SCOPE);
                break;
            case R.id.ll_richeditor:
                // On the special screen, tapping the editor area neither focuses the editor nor
                // opens the keyboard.
                if(activity instanceof CreateSpecialActivity) return;
                richTextEditor.setEditTextFocus();
                richbar.showKeyboard();
                break;
        }
    }

    /**
     * Cancelled or failed picker results are ignored; only RESULT_OK updates the state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_SUBJECT) {
            currentSubject = (DiscussSubjectEntity) data.getSerializableExtra("subject");
            tvSubject.setText(currentSubject.getName());
            // The subject id is held as a string and parsed to an int, so a non-numeric id throws
            // NumberFormatException.
            uploadThemeDiscussEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
            switch (activityType){
                case 1:
                case 2:
                    if(createDiscussEntity != null){
                        createDiscussEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
                    }
                    break;
                case 10:
                    createSpecialEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
                    break;
            }

        } else if (requestCode == REQUEST_SELECT_SCOPE) {
            shareScopeEntity = (ShareScopeEntity) data.getSerializableExtra("shareScope");
            tvShared.setText(shareScopeEntity.getName());
            uploadThemeDiscussEntity.setSharedRange(shareScopeEntity.getId());
            switch (activityType){
                case 1:
                case 2:
                    if(createDiscussEntity != null){
                        createDiscussEntity.setSharedRange(shareScopeEntity.getId());
                    }
                    break;
                case 10:
                    // The special entity takes the range as a string, e.g. id 3 becomes "3", while
                    // the other entities take the int.
                    createSpecialEntity.setSharedRange(String.valueOf(shareScopeEntity.getId()));
                    break;
            }
        }
    }


    /**
     * super is never called, so back does not close the screen by itself; the dialog appears only
     * when richbar.onBackPress() returns true.
     */
    @Override
    public void onBackPressed() {
        if(richbar.isNeedDisable()){
            return;
        }
        if(richbar.onBackPress()){
            showVerticalDialog();
        }
    }

    @Override
    protected void setViewEnable(boolean enable) {
        etThemeName.setEnabled(enable);
    }

    /**
     * The top option saves and the bottom option leaves without saving.
     */
    public void showVerticalDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_text_top", "保存");
        bundle.putString("dialog_text_bottom", "不保存");

        VerticalDialog dialog = VerticalDialog.newInstance(bundle, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                // Saving from the dialog needs a subject first and then passes the title and
                // content checks in checkCanSave.
                if(!checkSubject()){
                    return;
                }
                if(!checkCanSave()){
                    return;
                }
                // Edit mode updates the existing record; in create mode discussions and specials
                // both save with TYPE_SAVE.
                if(editType.equals("edit")){
                    updateThemeDiscussContent();
                }else{
                    switch (activityType) {
                        case 1:
                        case 2:
                            createThemeDiscuss(TYPE_SAVE);
                            break;
                        case 10:
                            createSpecial(TYPE_SAVE);
                            break;
                    }
                }
            }
        }, new VerticalDialog.ClickAction2Listener() {
            @Override
            public void click() {
                finish();
            }
        });
        dialog.show(getFragmentManager(), "CreateSuperActivity");
    }

    /**
     * A title is always required, and editor content is required for every type except 10.
     */
    private boolean checkCanSave(){
        if(etThemeName.getText() == null || TextUtil.isEmpty(etThemeName.getText().toString())){
            ToastUtil.show(activity, "请填写标题");
            return false;
        }else if(activityType != 10){
            if(richTextEditor.buildEditData().size() <= 0){
                ToastUtil.show(activity, "请填写内容");
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when createDiscussEntity is null.
     */
    public void createThemeDiscuss(final int type) {
        if (createDiscussEntity != null) {
            // When opened under a parent record, the new discussion is linked to it through
            // specialId and uses the current subject.
            if (discussEntity != null) {
                createDiscussEntity.setSpecialId(Long.parseLong(discussEntity.getId()));
                createDiscussEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
            }
            // The whole editor output is packed into one string and sent as the single item of the
            // contents list.
            List<String> list = new ArrayList<>();
            list.add(MediaUploadUtil.dealEditData(richTextEditor.buildEditData()));
            createDiscussEntity.setContents(list);

            Observable<ResultEntity<DiscussEntity>> observable = activity.obtainMainApi(MainApi.class).createThemeDiscuss(createDiscussEntity);
            HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussEntity>() {
                @Override
                public void onNext(DiscussEntity discussEntity) {
                    // A response whose id is empty is ignored, so the screen stays open.
                    if (!TextUtil.isEmpty(discussEntity.getId())) {
                        switch (type) {
                            case TYPE_SAVE:
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case TYPE_PUBLISH:
                                toPublishActivity(String.valueOf(discussEntity.getId()));
                                break;
                        }
                    }
                }
            }, true);
        }
    }

    /**
     * Sends createSpecialEntity as the watcher and pickers left it.
     */
    public void createSpecial(final int type) {
        Observable<ResultEntity<DiscussEntity>> observable = activity.obtainMainApi(MainApi.class).createSpecial(createSpecialEntity);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussEntity>() {
            @Override
            public void onNext(DiscussEntity discussEntity) {
                if (!TextUtil.isEmpty(discussEntity.getId())) {
                    switch (type) {
                        case TYPE_SAVE:
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case TYPE_PUBLISH:
                            toPublishActivity(String.valueOf(discussEntity.getId()));
                            break;
                    }
                }
            }
        }, true);
    }

    private void loadThemeDiscussContent() {
        //初始化content
        Observable<ResultEntity<EditThemeDiscussEntity>> observable;
        // Specials (type 10) load through their own endpoint by id, while other types send both
        // the type and the id.
        if (discussEntity.getType() == 10) {
            observable = activity.obtainMainApi(MainApi.class).queryEditSpecialDiscuss(Long.parseLong(discussEntity.getId()));
        } else {
            observable = activity.obtainMainApi(MainApi.class).queryEditThemeDiscuss(discussEntity.getType(), Long.parseLong(discussEntity.getId()));
        }
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<EditThemeDiscussEntity>() {
            @Override
            public void onNext(EditThemeDiscussEntity editThemeDiscussEntity) {
                writebackThemeData(editThemeDiscussEntity);
            }
        }, true);
    }

    /**
     * The non-special branch needs writebackThemeData to have run first, so that at least one
     * content form exists to receive the edited text.
     */
    private void updateThemeDiscussContent() {
        if (discussEntity.getType() == 10) {
            updateSpecialContent();
        } else {
            List<EditorDataEntity> list = richTextEditor.buildEditData();
            // The edited content is processed by MediaUploadUtil and written into the first form
            // before contentUpdateForms is assigned to the request.
            uploadThemeDiscussEntity.getContentUpdateForms().get(0).setContent(MediaUploadUtil.dealEditData(list));
            uploadThemeDiscussEntity.setContentUpdateForms(contentUpdateForms);
            uploadThemeDiscussEntity.setSubjectId(Long.parseLong(currentSubject.getId()));
            Observable<ResultEntity<String>> observable = activity.obtainMainApi(MainApi.class).updateThemeDiscuss(uploadThemeDiscussEntity);
            HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String s) {
                    // Success is detected by comparing the returned string with the edit_success
                    // resource text.
                    if (s.equals(getString(R.string.edit_success))) {
                        ToastUtil.show(activity, getString(R.string.edit_success));
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }, true);
        }
    }

    /**
     * A null description is sent as an empty intro.
     */
    private void updateSpecialContent() {
        uploadThemeDiscussEntity.setIntro(etSpecialDescription.getText() == null ? "" : etSpecialDescription.getText().toString());
        Observable<ResultEntity<String>> observable = activity.obtainMainApi(MainApi.class).updateEditSpecialDiscuss(uploadThemeDiscussEntity);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // Here success is matched against update_success, while the toast shows
                // edit_success.
                if (s.equals(getString(R.string.update_success))) {
                    ToastUtil.show(activity, getString(R.string.edit_success));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, true);
    }

    /**
     * Only the first content item of a discussion is loaded and later updated.
     */
    private void writebackThemeData(EditThemeDiscussEntity editThemeDiscussEntity) {
        if (discussEntity.getType() != 10) {
            //编辑讨论内容回写
            contentUpdateForms = new ArrayList<>();
            UploadThemeDiscussEntity.ContentUpdateForm contentUpdateForm = new UploadThemeDiscussEntity.ContentUpdateForm();
            contentUpdateForm.setContent(editThemeDiscussEntity.getContentDTOs().get(0).getContent());
            contentUpdateForm.setId(editThemeDiscussEntity.getContentDTOs().get(0).getId());
            contentUpdateForms.add(contentUpdateForm);

            // Passes the stored HTML to editorManager.filterHtml to fill the rich editor.
            editorManager.filterHtml(editThemeDiscussEntity.getContentDTOs().get(0).getContent());
            uploadThemeDiscussEntity.setContentUpdateForms(contentUpdateForms);
            etThemeName.setText(editThemeDiscussEntity.getTitle());
        } else {
            //专题回写
            etSpecialDescription.setText(editThemeDiscussEntity.getIntro());
            uploadThemeDiscussEntity.setIntro(editThemeDiscussEntity.getIntro());
            etThemeName.setText(editThemeDiscussEntity.getName());
        }
        editorManager.clearHint();
        //公共回写
        //学科
        currentSubject.setId(editThemeDiscussEntity.getSubjectId() + "");
        currentSubject.setCheck(true);
        currentSubject.setName(editThemeDiscussEntity.getSubjectName());
        tvSubject.setText(currentSubject.getName());
        //共享文本
        shareScopeEntity.setCheck(true);
        shareScopeEntity.setId(editThemeDiscussEntity.getSharedRange());
        // The label comes from getShareRangeText, so an unknown range shows the total-share text.
        tvShared.setText(getShareRangeText(editThemeDiscussEntity.getSharedRange()));
        //传递给更新接口的bean
        uploadThemeDiscussEntity.setId(editThemeDiscussEntity.getId());
        uploadThemeDiscussEntity.setSharedRange(editThemeDiscussEntity.getSharedRange());
        uploadThemeDiscussEntity.setSubjectId(editThemeDiscussEntity.getSubjectId());
        uploadThemeDiscussEntity.setType(editThemeDiscussEntity.getType());
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes the publish screen's result back to whoever started this
     * screen, and finish removes this screen from the stack.
     */
    public void toPublishActivity(String discussId) {
        Intent intent = new Intent(this, PublishThemeActivity.class);
        intent.putExtra("publish_type", activityType);
        intent.putExtra("discussId", discussId);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * True only when the field has non-empty text.
     */
    private boolean checkEditTextNotNull(EditText editText) {
        return editText.getText() != null && !TextUtil.isEmpty(editText.getText().toString());
    }

    /**
     * Types 1 and 2 need a title and editor content, type 10 needs a non-empty name, and any other
     * type leaves the button enabled.
     */
    @Override
    public void setPublishStatus() {
        boolean hasContent;
        switch (activityType) {
            case 1:
            case 2:
                hasContent = checkEditTextNotNull(etThemeName) && richTextEditor.buildEditData().size() > 0;
                break;
            case 10:
                hasContent = editableName.length() > 0;
                break;
            default:
                hasContent = true;
                break;
        }
        // The button is styled blue when enabled and gray when disabled.
        if (hasContent) {
            btnPublish.setEnabled(true);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
        } else {
            btnPublish.setEnabled(false);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
        }
    }

    /**
     * Maps range ids 1 to 4 to their labels; any other value falls back to the total-share label,
     * the same as id 1.
     */
    private String getShareRangeText(int sharedRange) {
        switch (sharedRange) {
            case 1:
                return getString(R.string.total_share);
            case 2:
                return getString(R.string.area_share);
            case 3:
                return getString(R.string.school_share);
            case 4:
                return getString(R.string.no_share);
        }
        return getString(R.string.total_share);
    }
}
