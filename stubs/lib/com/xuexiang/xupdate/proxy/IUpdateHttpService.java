/* Stand-in for the XUpdate library (not served here): the HTTP side of the update check, given by
 * the app (XUpdate.setIUpdateHttpService): a GET or POST of the update URL with the parameters,
 * and the download of the new apk. Callbacks may come on any thread. */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into the folder path as fileName. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1, total in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
