/* Stand-in for the ZlwAudioRecorder library (not served here): the app's entry to the recorder:
 * settings (format, rate, bits, folder), listeners, start/stop and state (see RecordHelper). */
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

/**
 * Keeps one RecordConfig and passes start, stop, state and both listeners on to the RecordHelper
 * singleton; init sets the cache folder only when none is set and, unlike the library, ignores
 * showLog.
 */
public final class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private Application context;
    private RecordConfig config = new RecordConfig();

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** Files go to the app's cache folder until changeRecordDir. */
    public void init(Application application, boolean showLog) {
        context = application;
        if (config.getRecordDir() == null) {
            config.setRecordDir(application.getCacheDir().getAbsolutePath() + "/record/");
        }
    }

    public void start() {
        RecordHelper.getInstance().start(config);
    }

    public void stop() {
        RecordHelper.getInstance().stop();
    }

    public RecordHelper.RecordState getState() {
        return RecordHelper.getInstance().getState();
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        config = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }
}
