/*
 * Reports upload progress as a current and a total byte count.
 */
package com.fenbedor.taolun.network.listener;

public interface UploadProgressListener {
    void onProgress(long currentBytesCount, long totalBytesCount);
}
