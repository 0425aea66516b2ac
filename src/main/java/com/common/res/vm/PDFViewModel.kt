/*
 * Downloads a PDF from a URL to a local path with FileDownloader and reports the outcome through
 * LiveData. On success the path is posted to resultLiveData. On failure an error State with a
 * message is posted to loadState. A loading dialog is shown when the request starts.
 */
package com.common.res.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.state.State
import com.common.arms.base.state.StateType
import com.common.arms.utils.showLoadingDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PDFViewModel:BaseViewModel() {
    var resultLiveData:MutableLiveData<String> = MutableLiveData()

    /**
     * The coroutine only starts the download and then ends. The result arrives later through the
     * listener callbacks, so the returned Job does not track the download.
     */
    fun downlaodPdfFile(pdfUrl:String?, pdfPath:String) =viewModelScope.launch{
        showLoadingDialog("加载中")
        val file = File(pdfPath)
        // The if covers only the delete. A stale file at the path is removed first, and the
        // download starts whether or not one existed.
        if(file.exists())
            file.delete()
            FileDownloader.getImpl().create(pdfUrl)
                .setPath(pdfPath)
                .setListener(object :FileDownloadListener(){
                    // The progress, pause, retry and warning callbacks are empty, so callers see
                    // only completion or error.
                    override fun blockComplete(task: BaseDownloadTask) {
                    }

                    override fun completed(task: BaseDownloadTask) {
                        // postValue is used because FileDownloader callbacks are not assumed to
                        // run on the main thread. The value is the path that was passed in, not
                        // one read from the task.
                        resultLiveData.postValue(pdfPath)
                    }

                    override fun pending(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        // An HTTP 404 gets the file-missing message. Any other failure, including
                        // non-HTTP exceptions, gets the generic retry message.
                        val msg =if (e is FileDownloadHttpException && e.code == 404){
                            "文件不存在哦"
                        }else{
                            "加载失败，请重试"
                        }
                        loadState.postValue(State(StateType.ERROR,msg))
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun progress(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun connected(
                        task: BaseDownloadTask,
                        etag: String?,
                        isContinue: Boolean,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun retry(
                        task: BaseDownloadTask,
                        ex: Throwable,
                        retryingTimes: Int,
                        soFarBytes: Int
                    ) {
                    }

                    override fun warn(task: BaseDownloadTask) {
                    }

                })
                .start()

    }
}
