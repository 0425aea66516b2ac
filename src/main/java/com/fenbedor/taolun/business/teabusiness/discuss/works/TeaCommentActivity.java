/*
 * Lets a user write or edit a teacher comment: rich-text content plus seal tags, capped at five
 * when picked by hand. The comment is sent to the server and then handed back to the caller.
 * initView reads the intent, wires the tag click handler and loads the seal list. In edit mode,
 * the stored comment is fetched only after that list arrives, because preselection indexes into
 * it. Tag clicks and server data fill selectedSealList, which createComment turns into ids and
 * saveTeaComment into names, and a comment the server reports as not editable blocks all changes.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.works;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SealEntity;
import com.fenbedor.taolun.entity.TeaCommentEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.flowlayout.FlowLayout;
import com.fenbedor.taolun.view.flowlayout.TagAdapter;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TeaCommentActivity extends BaseCreateActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_label)
    TagFlowLayout flLabel;
    /**
     * Tag labels, index-aligned with sealList; a tag's position in flLabel is an index into both
     * arrays.
     */
    private String[] mVals;
    private List<SealEntity> sealList = new ArrayList<>();
    /**
     * Seals currently chosen, in click order; the source of the sealId sent to the server and the
     * sealName returned to the caller.
     */
    private List<SealEntity> selectedSealList = new ArrayList<>();
    private TagAdapter tagAdapter;
    private boolean isEdit;
    private String appraiseId;
    private String objectId;
    /**
     * Set only from the server in requestEdit, so it stays false for new comments, which also
     * makes createComment add rather than update.
     */
    private boolean canEdit;
    public static final int WRITE_TYPE = 2;
    public static final int COMMENT_TYPE = 1;
    public static final int GROUP_TYPE = 3;
    /**
     * Sent as the type parameter; defaults to COMMENT_TYPE when the intent carries no type extra.
     */
    private int commentType;
    public static final int MEDIA_TYPE_IMAGE = 1001;
    public static final int MEDIA_TYPE_AUDIO = 1002;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacomment;
    }

    @Override
    public void initView() {
        // Extras are read first so isEdit, appraiseId and objectId are set before the seal request
        // whose callback relies on them.
        getData();
        tvTitle.setText(R.string.teacher_comment);
        super.initView();
        richbar.setType(12);
        setLabelListener();
        requestSealList();
    }

    private void getData() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        // appraiseId is read only in edit mode; otherwise it stays null until the add response
        // fills it.
        if (isEdit)
            appraiseId = intent.getStringExtra("appraiseId");
        commentType = intent.getIntExtra("type", COMMENT_TYPE);
        objectId = intent.getStringExtra("objectId");
    }

    @Override
    protected void initHint() {
        richTextEditor.setEditHint(getString(R.string.comment_hint));
        richTextEditor.setEditTextFocus();
    }

    @Override
    protected void setViewEnable(boolean enable){

    }

    private void setLabelListener() {
        flLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A comment the server marked as not editable ignores tag changes.
                if (isEdit && !canEdit)
                    return true;
                // Clicking toggles: an already chosen seal, matched by id, is removed; otherwise
                // the seal is added unless five are already chosen.
                if (selectedSealList.size() == 0) {
                    selectedSealList.add(sealList.get(position));
                    setPublishStatus();
                    return false;
                } else {
                    for (int i = 0; i < selectedSealList.size(); i++) {
                        if (selectedSealList.get(i).getId() == sealList.get(position).getId()) {
                            selectedSealList.remove(i);
                            setPublishStatus();
                            return false;
                        } else if (i == selectedSealList.size() - 1) {
                            if (i == 4) {
                                ToastUtil.show(activity, "最多只能选5个");
                                return false;
                            }
                            selectedSealList.add(sealList.get(position));
                            setPublishStatus();
                            return false;
                        }

                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.ll_richeditor})
    public void onClick(View view) {
        // While the rich-text bar reports it needs disabling, all three clicks are ignored.
        if (richbar.isNeedDisable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // A non-editable comment has nothing to save, so cancel closes at once instead of
                // asking.
                if (isEdit && !canEdit) {
                    finish();
                    return;
                }
                showVerticalDialog();
                break;
            case R.id.btn_publish:
                if (isEdit && !canEdit) {
                    ToastUtil.show(activity, "此结论不可编辑！");
                    return;
                }
                richbar.hideKeyboard();
                // This path needs only what setPublishStatus allowed, a seal or some content;
                // checkCanSave applies only to the dialog's publish choice.
                createComment();
                break;
            case R.id.ll_richeditor:
                if (isEdit && !canEdit)
                    return;
                richTextEditor.setEditTextFocus();
                richbar.showKeyboard();
                break;
        }

    }

    private void requestEdit() {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<TeaCommentEntity>> observable = mainApi.getAppraise(appraiseId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<TeaCommentEntity>() {
            @Override
            public void onNext(TeaCommentEntity entity) {
                // The server's objectId replaces the intent value, so the update request and the
                // returned result use the stored comment's object.
                objectId = String.valueOf(entity.getObjectId());
                canEdit = entity.isEditPhone();
                // When not editable, the editor and publish button are turned off and the button
                // is greyed; the stored content below is still shown.
                if (!entity.isEditPhone()) {
                    editorManager.setRichEditorStatus(false);
                    btnPublish.setEnabled(false);
                    btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
                }
                if (!TextUtils.isEmpty(entity.getSealName())) {
                    Set<Integer> mSelectedPos;
                    mSelectedPos = new HashSet<>();
                    String[] selectArr = entity.getSealName().split(",");
                    // Maps the comma-separated names to tag positions. Every position is checked,
                    // whatever the order of the stored names. Example: "A,B" against [A,B,C] gives
                    // {0,1}. Names absent from mVals are skipped.
                    for (int i = 0; i < mVals.length; i++) {
                        for (int j = 0; j < selectArr.length; j++) {
                            if (mVals[i].equals(selectArr[j])) {
                                mSelectedPos.add(i);
                                SealEntity entity1 = new SealEntity();
                                entity1.setName(selectArr[j]);
                                // The id comes from the seal at the same position, since mVals and
                                // sealList share indices.
                                entity1.setId(sealList.get(i).getId());
                                selectedSealList.add(entity1);
                            }

                        }
                    }
                    // Marks the matched positions as selected in the tag layout.
                    tagAdapter.setSelectedList(mSelectedPos);
                }
                // Loads the stored content into the editor and removes the placeholder hint.
                editorManager.filterHtml(entity.getContent());
                editorManager.clearHint();
            }

        });
    }

    //请求印章列表
    protected void requestSealList() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<List<SealEntity>>> observable = mainApi.getSealList();
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<SealEntity>>() {
            @Override
            public void onNext(List<SealEntity> list) {
                // sealList starts empty and this request is made once from initView, so its
                // indices line up with mVals.
                sealList.addAll(list);
                mVals = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    mVals[i] = list.get(i).getName();
                }
                // The layout also caps selection at five, the same limit the click handler checks.
                flLabel.setMaxSelectCount(5);
                tagAdapter = new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) mInflater.inflate(R.layout.layout_teacomment_item, flLabel, false);
                        textView.setText(s);
                        return textView;
                    }
                };
                flLabel.setAdapter(tagAdapter);
                // The stored comment is fetched only now because requestEdit reads mVals, sealList
                // and tagAdapter, all built above.
                if (isEdit)
                    requestEdit();
            }
        }, true);

    }

    // 监听返回键，弹出发布选择框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!richbar.isNeedDisable() && richbar.onBackPress()) {
                showVerticalDialog();
            }
            // Back is consumed, so it closes the screen only through the dialog or finish().
            return true;
        }
        // Other keys reach default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 发布  不发布
     */
    public void showVerticalDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_text_top", "发布");
        bundle.putString("dialog_text_bottom", "不发布");
        VerticalDialog verticalDialog = VerticalDialog.newInstance(bundle, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                // Saving from the dialog needs both a seal and non-empty content; otherwise this
                // choice does nothing.
                if (!checkCanSave())
                    return;
                createComment();
            }
        }, new VerticalDialog.ClickAction2Listener() {
            @Override
            public void click() {
                // The second choice leaves without saving.
                finish();
            }
        });
        verticalDialog.show(getFragmentManager(), "CreateSuperActivity");
    }



    /**
     * 从富文本编辑器获取贴子信息，并发起创建
     */
    public void createComment() {
        final String content = MediaUploadUtil.dealEditData(richTextEditor.buildEditData());
        // Joins the chosen seal ids with commas. For example, ids 3 and 7 give "3,7", and no seals
        // give an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedSealList.size(); i++) {
            builder.append(String.valueOf(selectedSealList.get(i).getId()));
            if (i != selectedSealList.size() - 1) {
                builder.append(",");
            }
        }
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("type", String.valueOf(commentType));
        params.put("content", content);
        params.put("sealId", builder.toString());
        params.put("editPhone", "true");


        // canEdit is true only for an editable existing comment, which is updated by its id; in
        // every other case a new comment is added.
        if (canEdit) {
            params.put("id", appraiseId);
            Observable<ResultEntity<String>> observable = mainApi.updateAppraise(params);
            HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String s) {
                    saveTeaComment(content);
                }
            });
        } else {
            Observable<ResultEntity<TeaCommentEntity>> observable = mainApi.addAppraise(params);
            HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<TeaCommentEntity>() {
                @Override
                public void onNext(TeaCommentEntity entity) {
                    // Keeps the new comment's id so the result intent carries it.
                    appraiseId = String.valueOf(entity.getId());
                    saveTeaComment(content);
                }

            });
        }
    }

    /**
     * Reports success, passes the saved comment back to the caller as the activity result, then
     * closes. Seal names are joined the same way as the ids in createComment, for example "A,B".
     */
    private void saveTeaComment(String content) {
        ToastUtil.show(activity, getString(R.string.comment_success));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedSealList.size(); i++) {
            builder.append(String.valueOf(selectedSealList.get(i).getName()));
            if (i != selectedSealList.size() - 1) {
                builder.append(",");
            }
        }
        Intent intent = new Intent();
        intent.putExtra("objectId", objectId);
        intent.putExtra("sealName", builder.toString());
        intent.putExtra("content", content);
        intent.putExtra("appraiseId", appraiseId);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 动态设置发布按钮状态
     */
    @Override
    public void setPublishStatus() {
        // The button is enabled when either a seal or some content exists, which is looser than
        // checkCanSave (it needs both). With one seal and empty text the button is enabled, yet
        // the dialog's publish choice does nothing.
        if (selectedSealList.size() == 0 && richTextEditor.buildEditData().size() <= 0) {
            btnPublish.setEnabled(false);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
        } else {
            btnPublish.setEnabled(true);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
        }
    }

    private boolean checkCanSave() {
        if (selectedSealList.size() == 0 || richTextEditor.buildEditData().size() <= 0) {
            return false;
        }
        return true;
    }
}
