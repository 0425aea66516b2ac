/* Stand-in for the ZlwAudioRecorder library (not served here): recorder state changes and errors,
 * told on the main thread. */
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
