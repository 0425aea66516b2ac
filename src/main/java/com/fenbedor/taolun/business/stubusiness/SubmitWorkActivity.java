/*
 * Loads an existing work into the title field and the rich editor when opusId is non-zero. On
 * submit it fills the shared work entity with the trimmed title, the editor's entries turned into
 * markup by MediaUploadUtil.dealEditData, and releaseId, then sends it. The same work object
 * carries data from the load to the submit, so an edited work goes back with whatever fields the
 * server returned. opusId alone picks between adding and updating.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.entity.EditMyWorkEntity;
import com.fenbedor.taolun.entity.MyWorkEntity;
import com.fenbedor.taolun.entity.StuWorkEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.ToastUtil;

/**
 * A student writes or edits a work of a writing discussion: title and rich content. Extras:
 * opusId (long, 0 = a new work) and releaseId. Submitting sends opus/add4Phone or
 * opus/update4Phone and closes with RESULT_OK.
 */
public class SubmitWorkActivity extends BaseCreateActivity {
    private long opusId;
    private String releaseId;
    /**
     * Starts empty for a new work and is replaced by the server's record after a load.
     */
    private StuWorkEntity work = new StuWorkEntity();
    private EditText etTitle;
    private Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.taolun_activity_submitwork;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so both values are already set for any hook that call runs.
        opusId = getIntent().getLongExtra("opusId", 0);
        releaseId = getIntent().getStringExtra("releaseId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        etTitle = findViewById(R.id.et_submitwork_title);
        btnSubmit = findViewById(R.id.btn_submitwork_submit);
        btnSubmit.setOnClickListener(v -> submit());
        super.initView();
    }

    @Override
    protected void initHint() {
        richTextEditor.setEditHint("请输入作品内容");
    }

    @Override
    protected void requestData(int requestCode) {
        // A new work (opusId 0) has nothing to load, so the form stays empty.
        if (opusId == 0) {
            return;
        }
        MainApi api = (MainApi) obtainMainApi(MainApi.class);
        HttpManager.getInstance().doHttpRequest(activity, api.queryEditMyWork(opusId), new HttpOnNextListener<EditMyWorkEntity>() {
            @Override
            public void onNext(EditMyWorkEntity entity) {
                if (entity != null && entity.getMap() != null) {
                    // Keeping the returned entity lets submit send it back with its server fields;
                    // filterHtml splits the stored markup into text for the field and media
                    // entries for the editor.
                    work = entity.getMap();
                    etTitle.setText(work.getTitle());
                    editorManager.filterHtml(work.getContent());
                }
            }
        });
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String content = MediaUploadUtil.dealEditData(richTextEditor.buildEditData());
        // Both must be non-empty after processing; otherwise a toast is shown and nothing is sent.
        if (TextUtil.isEmpty(title) || TextUtil.isEmpty(content)) {
            ToastUtil.show(activity, "请填写标题和内容");
            return;
        }
        work.setTitle(title);
        work.setContent(content);
        work.setReleaseId(releaseId);
        MainApi api = (MainApi) obtainMainApi(MainApi.class);
        // opusId 0 adds a new work; any other value updates the loaded one.
        HttpManager.getInstance().doHttpRequest(activity, opusId == 0 ? api.commitSutdentWork(work) : api.updateEditMyWork(work),
                new HttpOnNextListener<MyWorkEntity>() {
                    @Override
                    public void onNext(MyWorkEntity myWorkEntity) {
                        ToastUtil.show(activity, "提交成功");
                        // RESULT_OK tells the caller that the submit succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
