/*
 * Receives a saved recording's time, file path and name through onSave.
 */
package com.common.record.callback;

/**
 * 录音回调
 *
 */

public interface OnRecoderCallBack {

    void onSave(long time, String path, String name);
}
