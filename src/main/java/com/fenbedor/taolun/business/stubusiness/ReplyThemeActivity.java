/*
 * Screen for writing a reply to a posted theme, or for editing an existing reply, built on the
 * shared create screen's rich-text editor. initView reads the theme from the "writeEntity" extra
 * and an existing reply from "ReplyEntity". The theme's content is shown read-only in a list above
 * the editor, and a reply that is present switches the screen into edit mode with its content
 * loaded into the editor. Publishing turns the editor content into a string and sends it through
 * one of three MainApi calls; on success the activity returns RESULT_OK and closes.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.WriteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.ToastUtil;

import io.reactivex.Observable;

public class ReplyThemeActivity extends BaseCreateActivity{

    @BindView(R.id.rv_replytheme_content)
    RecyclerView rvReplythemeContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Theme being replied to; its content fills the read-only list and its ids address new
     * replies.
     */
    private WriteEntity writeEntity;
    /**
     * Existing reply; non-null only when an earlier reply is being edited.
     */
    private ReplyThemeEntity replyThemeEntity;
    private boolean isEdit = false;//是否处于编辑状态




    @Override
    public int getLayoutId() {
        return R.layout.activity_replytheme;
    }

    @Override
    public void initView() {
        writeEntity = (WriteEntity) getIntent().getSerializableExtra("writeEntity");
        replyThemeEntity = getIntent().getParcelableExtra("ReplyEntity");

        tvTitle.setText(getString(R.string.reply_theme_title));
        btnPublish.setText(getString(R.string.reply));
        setContentRv();
        // Runs after the read-only list is set up and before the old reply is loaded into the
        // editor.
        super.initView();
        // isEdit ends up true exactly when a reply was passed in, so later checks of isEdit and
        // replyThemeEntity agree.
        if (replyThemeEntity != null) {
            isEdit = true;
            resetReplyContent(replyThemeEntity);
        }

    }
    private void  resetReplyContent(ReplyThemeEntity replyThemeEntity){

        // Loads the reply's stored content into the editor, then removes the input hint.
        editorManager.filterHtml(replyThemeEntity.getContent());
        editorManager.clearHint();

    }

    @Override
    protected void initHint() {
        richTextEditor.setEditHint("请输入回复内容");
        richTextEditor.setEditTextFocus();
    }

    @Override
    protected void setViewEnable(boolean isEnable) {
    }

    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.ll_replytheme})
    public void onClick(View view) {
        // While the rich-text bar reports it must be disabled, every click here, cancel included,
        // is ignored.
        if(richbar.isNeedDisable()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_publish:
                // The keyboard is hidden before the request starts.
                richbar.hideKeyboard();
                commitStudentWork();
                break;

            case R.id.ll_replytheme:
                //点击空白区域获取焦点，弹出键盘
                richTextEditor.setEditTextFocus();
                richbar.showKeyboard();
                break;

        }
    }


    private void setContentRv() {
        // If writeEntity is null the adapter is attached with no data and the list stays empty;
        // nested scrolling is turned off for this list.
        rvReplythemeContent.setLayoutManager(new LinearLayoutManager(activity));
        EditorShowAdapter whiteBoardAdapter = new EditorShowAdapter();
        if (writeEntity != null) {
            whiteBoardAdapter.setNewData(MediaDataUtil.getEditorData(activity, writeEntity.getContent()));
        }
        rvReplythemeContent.setNestedScrollingEnabled(false);
        rvReplythemeContent.setAdapter(whiteBoardAdapter);
    }


    /**
     * 提交编辑
     */
    private void commitStudentWork() {
        String editContent = MediaUploadUtil.dealEditData(richTextEditor.buildEditData());//处理编辑内容
        Observable<ResultEntity<ReplyThemeEntity>> observable = null;
        // Edit mode updates the reply by its id with a fixed 0 as third argument. Otherwise a
        // theme whose setting is "groupList" gets a group reply carrying the panel id, and any
        // other setting gets a plain theme reply.
        if (replyThemeEntity != null && isEdit) {//修改我的作业
            observable = ((MainApi)activity.obtainMainApi(MainApi.class)).replyUpdate(replyThemeEntity.getRepliesId(), editContent,0);
        } else if ("groupList".equals(writeEntity.getSetting())) {
            observable = ((MainApi)activity.obtainMainApi(MainApi.class)).replyGroup(writeEntity.getReleaseId(), editContent,writeEntity.getPanelId());
        } else {
            observable = ((MainApi)activity.obtainMainApi(MainApi.class)).replyTheme(writeEntity.getReleaseId(), editContent);
        }
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<ReplyThemeEntity>() {
            @Override
            public void onNext(ReplyThemeEntity resultEntity) {
                // Reached only on a successful response; RESULT_OK tells the caller that a reply
                // was saved.
                ToastUtil.show(activity, "提交成功！");
                setResult(Activity.RESULT_OK);
                finish();

            }
        },true);

    }


    @Override
    public void setPublishStatus() {
        //控制发表按钮的状态
        if(richTextEditor.buildEditData().size() > 0){
            btnPublish.setEnabled(true);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
        }else{
            btnPublish.setEnabled(false);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
        }
    }
 }
