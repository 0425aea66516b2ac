/*
 * Provides the screen where a group conclusion is written, or an existing one is opened again for
 * editing, using the rich text editor from the base create activity. Intent extras decide the
 * mode. In edit mode, requestEdit loads the saved conclusion, and its editPhone flag sets canEdit,
 * which either unlocks the editor or makes the screen read-only. Publishing sends the editor
 * content to the update call when canEdit is true and to the add call otherwise. After either call
 * succeeds, saveGroupComment hands the content and conclusion id back as an OK result and closes.
 * Cancel and back close at once when there is nothing to keep; otherwise they offer save or
 * discard through a two-button dialog.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenbedor.taolun.entity.GroupConclusionEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.TeaCommentEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GroupConclusionActivity extends BaseCreateActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_publish)
    Button btnPublish;

    private boolean isEdit;// 是否是编辑
    private String conclusionId;// 小组结论ID
    private String panelId;
    private String releaseId;
    /**
     * Set only in requestEdit, from the loaded conclusion's editPhone flag, so it stays false for
     * a new conclusion. Combined with isEdit it marks read-only mode, and when it is true
     * commitConclusion takes the update path.
     */
    private boolean canEdit;// 是否可修改

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_conclusion;
    }

    @Override
    public void initView() {
        getData();
        tvTitle.setText(GroupConclusionActivity.this.getString(R.string.group_conclusion));
        super.initView();
    }

    /**
     * 获取传递过来的数据
     */
    private void getData() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        panelId = intent.getStringExtra("panelId");
        releaseId = intent.getStringExtra("releaseId");
        // In edit mode the publish button is relabelled as save, and the stored conclusion is
        // fetched asynchronously. The editor stays without that content until the response
        // arrives.
        if (isEdit) {
            conclusionId = intent.getStringExtra("ConclusionId");
            requestEdit();
            btnPublish.setText(getString(R.string.save));
        }
    }

    @Override
    protected void initHint() {
        richTextEditor.setEditHint("添加小组结论");
        richTextEditor.setEditTextFocus();
    }

    @Override
    protected void setViewEnable(boolean enable) {

    }

    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.ll_replytheme, R.id.rl_content})
    public void onClick(View view) {
        // Every click is ignored while the rich bar reports that it must be disabled.
        if (richbar.isNeedDisable()) return;
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // 编辑情况下只读不存在可修改
            if (isEdit && !canEdit) {
                finish();
                return;
            }
            // An editor with no items closes at once; any content makes the save-or-discard dialog
            // appear first.
            if (richTextEditor.buildEditData().size() <= 0) finish();
            else showVerticalDialog();
        } else if (id == R.id.btn_publish) {
            // Publishing is refused with a toast when an edited conclusion is locked.
            if (isEdit && !canEdit) {
                ToastUtil.show(activity, "此结论不可编辑！");
                return;
            }
            richbar.hideKeyboard();
            commitConclusion();
        } else if (id == R.id.rl_content) {
            // 编辑情况下只读不存在可修改
            if (isEdit && !canEdit) return;
            richTextEditor.setEditTextFocus();
            richbar.showKeyboard();
        }
    }

    /**
     * 提交小组结论
     */
    private void commitConclusion() {
        // dealEditData turns the editor items into the single string that is sent as "conclusion"
        // and also returned to the caller. The request always carries editPhone set to "true".
        final String content = MediaUploadUtil.dealEditData(richTextEditor.buildEditData());
        Map<String, String> map = new HashMap<>();
        map.put("conclusion", content);
        map.put("editPhone", "true");
        // canEdit is true only after an editable conclusion has loaded. That case updates by id;
        // every other case adds a new conclusion under the panel and release ids from the intent.
        if (canEdit) {
            map.put("id", conclusionId);
            Observable<ResultEntity<TeaCommentEntity>> observable = obtainMainApi(MainApi.class).updateConclusion(map);
            HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<TeaCommentEntity>() {
                @Override
                public void onNext(TeaCommentEntity entity) {
                    saveGroupComment(content);
                }
            });
        } else {
            map.put("panelId", panelId);
            map.put("releaseId", releaseId);
            Observable<ResultEntity<TeaCommentEntity>> observable = obtainMainApi(MainApi.class).addConclusion(map);
            HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<TeaCommentEntity>() {
                @Override
                public void onNext(TeaCommentEntity entity) {
                    // The id comes from the add response, so the caller receives the id of the new
                    // conclusion. On the update path, the id passed in the intent is returned
                    // instead.
                    conclusionId = String.valueOf(entity.getId());
                    saveGroupComment(content);
                }
            });
        }
    }

    /**
     * 保存小组结论
     */
    private void saveGroupComment(String content) {
        ToastUtil.show(activity, getString(R.string.comment_success));
        // The caller receives the submitted content under "content" and the id under
        // "ConclusionId", the same key that getData reads in edit mode.
        Intent intent = new Intent();
        intent.putExtra("content", content);
        intent.putExtra("ConclusionId", conclusionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取小组结论
     */
    private void requestEdit() {
        Observable<ResultEntity<GroupConclusionEntity>> observable = obtainMainApi(MainApi.class).getConclusion(conclusionId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<GroupConclusionEntity>() {
            @Override
            public void onNext(GroupConclusionEntity entity) {
                canEdit = entity.isEditPhone();
                // When the conclusion is locked, the editor and publish button are disabled, the
                // button is greyed and the keyboard is hidden. The content is still loaded below
                // so it can be read.
                if (!entity.isEditPhone()) {
                    editorManager.setRichEditorStatus(false);
                    btnPublish.setEnabled(false);
                    btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
                    richbar.hideKeyboard();
                } else {
                    editorManager.setRichEditorStatus(true);
                }
                editorManager.filterHtml(entity.getConclusion());
                editorManager.clearHint();
            }

        });
    }

    /**
     * 按钮状态设置
     */
    @Override
    public void setPublishStatus() {
        // The publish button is enabled and shown in blue only while the editor holds at least one
        // item; an empty editor makes it grey and disabled.
        if (richTextEditor.buildEditData().size() > 0) {
            btnPublish.setEnabled(true);
            btnPublish.setBackgroundResource((R.drawable.btn_publish_blue_shape));
        } else {
            btnPublish.setEnabled(false);
            btnPublish.setBackgroundResource((R.drawable.btn_publish_gray_shape));
        }
    }

    /**
     * 退出编辑
     */
    public void showVerticalDialog() {
        Bundle arguments = new Bundle();
        arguments.putString("dialog_text_top", "保存");
        arguments.putString("dialog_text_bottom", "不保存");
        VerticalDialog.newInstance(arguments, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                // "保存" submits the conclusion through the same path as the publish button and
                // closes only when the request succeeds. "不保存" closes without saving.
                commitConclusion();
            }
        }, new VerticalDialog.ClickAction2Listener() {
            @Override
            public void click() {
                finish();
            }
        }).show(getFragmentManager(), "CreateSuperActivity");
    }

    @Override
    public void onBackPressed() {
        if (richbar.isNeedDisable()) return;
        // When the rich bar's own back handling returns false, this back press ends here and the
        // screen stays open.
        if (!richbar.onBackPress()) return;
        // 编辑情况下只读不存在可修改
        if (isEdit && !canEdit) {
            finish();
            return;
        }
        // 内容为空时直接退出
        if (richTextEditor.buildEditData().size() <= 0) finish();
        else showVerticalDialog();
    }
}
