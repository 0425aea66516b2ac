package com.fenbedor.taolun.business.teabusiness.create;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.editor.AudioPlayer;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.editor.RichTextEditor;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.view.inputview.RichInputBar;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * The screens that write rich content (create/edit a discussion, reply, conclusion, appraisal):
 * the editor, its tool bar and the voice player. Pictures and voices are uploaded to the address
 * fetched on start and then put into the editor; every change of the content re-runs
 * setPublishStatus.
 */
public abstract class BaseCreateActivity extends BaseActivity {
    RelativeLayout layoutTop;
    RelativeLayout rlContent;
    ScrollView svRich;
    public AudioPlayer audioPlayer;
    public RichInputBar richbar;
    public RichTextEditor richTextEditor;
    public RichTextEditorManager editorManager;

    @Override
    protected void initView() {
        editorManager = new RichTextEditorManager(this, richTextEditor);
        richTextEditor.setContentWatcherFor(this::setPublishStatus);
        MediaUploadUtil.getUploadUrl(this);
        final MediaUploadUtil.UploadSuccessListener onUploaded = (type, entity) -> richTextEditor.addMedia(entity);
        richbar.setPictureListener(list -> {
            for (LocalMedia media : list) {
                EditorDataEntity entity = new EditorDataEntity();
                entity.setType("imageTag");
                entity.setUrl(media.getPath());
                entity.setPath(media.getPath());
                MediaUploadUtil.uploadMediaFile(entity, MediaUploadUtil.MEDIA_TYPE_IMAGE, this, onUploaded);
            }
        });
        richbar.setRecordListener(entity -> MediaUploadUtil.uploadMediaFile(entity, MediaUploadUtil.MEDIA_TYPE_AUDIO, this, onUploaded));
        initHint();
        super.initView();
    }

    protected void initHint() {
    }

    protected void setViewEnable(boolean enable) {
        editorManager.setRichEditorStatus(enable);
    }

    public void setPublishStatus() {
    }
}
