package com.fenbedor.taolun.view.inputview;

import androidx.fragment.app.FragmentActivity;

import com.common.res.media.MediaHelper;
import com.fenbedor.taolun.entity.EditorDataEntity;

import java.io.File;

/**
 * The input bars' voice recording: hands the recorded file on as an audio editor entry.
 */
public class AudioFunc {
    /** Opens the app's record popup; a saved recording goes to listener as an "audioTag" entry. */
    public static void record(FragmentActivity activity, final RecordListener listener) {
        if (listener == null) {
            return;
        }
        // the popup hands on (seconds, seconds as text, file path)
        MediaHelper.INSTANCE.openAudioRecord(activity, null, (time, text, path) -> {
            EditorDataEntity entity = new EditorDataEntity();
            entity.setType("audioTag");
            entity.setUrl(path);
            entity.setName(new File(path).getName());
            listener.onFinishRecord(entity);
        });
    }

    public interface RecordListener {
        void onFinishRecord(EditorDataEntity editorDataEntity);
    }
}
