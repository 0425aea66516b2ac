/* Stand-in for the ProgressManager library (not served here): upload progress of one URL, told on
 * the main thread. */
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
