package com.fenbedor.taolun.view.inputview;

import com.fenbedor.taolun.entity.EditorDataEntity;

/**
 * The input bars' voice recording: hands the recorded file on as an audio editor entry.
 */
public class AudioFunc {
    public interface RecordListener {
        void onFinishRecord(EditorDataEntity editorDataEntity);
    }
}
