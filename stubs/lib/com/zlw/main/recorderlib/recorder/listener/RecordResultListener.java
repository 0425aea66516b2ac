/* Stand-in for the ZlwAudioRecorder library (not served here): the finished recording's file, told
 * on the main thread. */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
