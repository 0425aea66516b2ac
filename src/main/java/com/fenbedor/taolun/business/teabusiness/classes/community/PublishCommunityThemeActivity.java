/*
 * Drives a screen for composing a community theme: a title field, a rich text editor and toolbar
 * from the base class, a visibility scope, and a publish button. initText fills publishThemeEntity
 * with the class id, type and default visibility before the base setup runs. The title watcher and
 * setPublishStatus keep the button enabled only while both title and editor content are present. A
 * scope picked in SelectShareScopeActivity comes back through onActivityResult into both the label
 * and the entity. createThemeDiscuss sends the entity and closes the screen once the server
 * returns an id.
 */
package com.fenbedor.taolun.business.teabusiness.classes.community;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity;
import com.fenbedor.taolun.business.teabusiness.create.SelectShareScopeActivity;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.PublishThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.ShareScopeEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PublishCommunityThemeActivity extends BaseCreateActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_name_length)
    TextView tvNameLength;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.et_theme_name)
    EditText etThemeName;
    @BindView(R.id.tv_shared_scope)
    TextView tvSharedScope;

    /**
     * Request body built up across the screen's lifetime; created in initText, so it is null until
     * initView runs.
     */
    PublishThemeEntity publishThemeEntity;

    /**
     * Request code matched in onActivityResult to recognise the scope selector's reply.
     */
    private static final int REQUEST_SELECT_SCOPE = 999;

    /**
     * Currently chosen scope, passed to the selector so it opens with this choice and replaced by
     * the selector's result.
     */
    private ShareScopeEntity shareScopeEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_theme;
    }

    @Override
    public void initView() {
        initText();
        super.initView();
    }

    private void initText() {
        tvTitle.setText("发表主题");
        btnPublish.setText("发表");
        tvNameLength.setText("0/40");

        // The default scope id 1 matches the visibleRange of 1 set below, so the label, the scope
        // object and the request agree until the user picks another scope.
        shareScopeEntity = new ShareScopeEntity();

        publishThemeEntity = new PublishThemeEntity();
        publishThemeEntity.setClassId(SharePreUtil.getInstance().loadClassId());
        publishThemeEntity.setType(1);
        publishThemeEntity.setVisibleRange(1);
        shareScopeEntity.setCheck(true);
        shareScopeEntity.setId(1);
        shareScopeEntity.setName("全站可见");

        etThemeName.addTextChangedListener(textWatcher);

        tvSharedScope.setText("可见范围");
        tvShared.setText("全站可见");
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter shows the current character count through a string resource, e.g. typing
            // five characters passes "5"; the watcher itself does not cap the length.
            tvNameLength.setText(String.format(getString(R.string.theme_name_length), editable.length() + ""));
            publishThemeEntity.setTitle(etThemeName.getText().toString());

            // This branch is overridden straight away by setPublishStatus, which always sets both
            // the enabled flag and the background, additionally requiring editor content.
            if (editable.length() > 0) {
                btnPublish.setEnabled(true);
                btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
            } else {
                btnPublish.setEnabled(false);
                btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
            }

            setPublishStatus();
        }
    };

    @Override
    protected void setViewEnable(boolean enable) {
        etThemeName.setEnabled(enable);
    }

    @Override
    public void setPublishStatus() {
        // Publishing needs a non-empty title and at least one element from the editor; e.g. a
        // title with an empty body leaves the button grey.
        if (checkEditTextNotNull(etThemeName) && richTextEditor.buildEditData().size() > 0) {
            btnPublish.setEnabled(true);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
        } else {
            btnPublish.setEnabled(false);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
        }
    }

    private boolean checkEditTextNotNull(EditText editText) {
        return editText.getText() != null && !TextUtil.isEmpty(editText.getText().toString());
    }

    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.ll_richeditor,R.id.rl_shared_scope})
    public void onClick(View view) {
        // While the rich text toolbar reports it must be disabled, every click here is ignored,
        // cancel included.
        if (richbar.isNeedDisable()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.btn_publish) {
            // The request runs asynchronously, so the keyboard is hidden before any response
            // arrives.
            createThemeDiscuss();
            richbar.hideKeyboard();
        } else if (i == R.id.ll_richeditor) {
            richTextEditor.setEditTextFocus();
            richbar.showKeyboard();
        } else if (i == R.id.rl_shared_scope) {
            Intent intent = new Intent(PublishCommunityThemeActivity.this, SelectShareScopeActivity.class);
            intent.putExtra("shareScope", shareScopeEntity);
            // The selector receives both the current scope and a fixed scope type of 2.
            intent.putExtra("shareScopeType", 2);
            startActivityForResult(intent, REQUEST_SELECT_SCOPE);
        }
    }

    public void createThemeDiscuss() {
        List<String> contents = new ArrayList<>();
        // All editor content is merged into a single string, so the contents list always holds
        // exactly one element.
        contents.add(MediaUploadUtil.dealEditData(richTextEditor.buildEditData()));
        publishThemeEntity.setContents(contents);
        Observable<ResultEntity<DiscussEntity>> observable = obtainMainApi(MainApi.class).communityThemeDiscuss(publishThemeEntity);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussEntity>() {
            @Override
            public void onNext(DiscussEntity response) {
                // Success is judged only by a non-empty id in the response; otherwise the screen
                // stays open so the user can publish again.
                if (!TextUtils.isEmpty(response.getId())) {
                    ToastUtil.show(activity, "发表成功");
                    activity.finish();
                } else {
                    ToastUtil.show(activity, "发表失败，请重试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed selection leaves the previous scope untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_SCOPE) {
            // The returned scope replaces the stored one, so its name is shown and its id becomes
            // the request's visibleRange.
            shareScopeEntity = (ShareScopeEntity) data.getSerializableExtra("shareScope");
            tvShared.setText(shareScopeEntity.getName());
            publishThemeEntity.setVisibleRange(shareScopeEntity.getId());
        }
    }

    @Override
    protected void initHint() {

    }
}
