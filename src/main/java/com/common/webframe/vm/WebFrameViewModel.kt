/*
 * A view model that loads the user's details and uploads one file or many images, each result
 * delivered as LiveData. An upload first fetches an upload URL and adds the access token to it. It
 * then registers a progress listener under that exact URL, so byte progress reaches the caller's
 * block while the multipart request runs through the repository. On success the server's result
 * list is emitted. If the URL or the upload result is null, nothing is emitted and the block gets
 * a finished progress instead.
 */
package com.common.webframe.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.entity.UserEntity
import com.common.res.repository.CommonRepository
import com.common.res.utils.HttpPartUtil
import com.luck.picture.lib.entity.LocalMedia
import me.jessyan.progressmanager.ProgressListener
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.progressmanager.body.ProgressInfo
import okhttp3.MultipartBody

class WebFrameViewModel(private val repository: CommonRepository) : BaseViewModel() {
    //获取用户详情
    fun getUserDetail(): LiveData<UserEntity> = liveData {
        showLoadingDialog("修改中")
        // The user id is read when the LiveData block runs, not when this method is called.
        val userId = AppConfig.userId
        val result = repository.getUserDetail(userId, loadState)
        // A null result emits nothing, so observers get no value.
        result?.let {
            emit(result)
        }
    }

    fun uploadFile(filePath: String?, block: (info: ProgressInfo)->Unit): LiveData<List<ServerUploadResultEntity>> = liveData{
        // The token is joined with "&", adding one more query parameter to the returned URL. With
        // no URL, the block ends right after block is called.
        val uploadUrl = repository.getUploadUrl(loadState)?.let { it + "&accessToken=" + AppConfig.accessToken } ?: return@liveData block.invoke(failedProgress())
        // The key must equal the URL passed to uploadFile below, or no progress arrives.
        ProgressManager.getInstance().addRequestListener(uploadUrl,object : ProgressListener {
            override fun onProgress(progressInfo: ProgressInfo) {
                block.invoke(progressInfo)
            }

            // Errors are printed here; block's final call comes when the upload returns nothing.
            override fun onError(id: Long, e: Exception?) {
                e?.printStackTrace()
            }

        })
        uploadUrl?.let{
            val part = HttpPartUtil.getImagePart(filePath, "file")
            val result = repository.uploadFile(uploadUrl, part, loadState)
            result?.let { emit(result) } ?: block.invoke(failedProgress())
        }
    }

    fun uploadMutiImages(imageList: List<LocalMedia>, block: (info: ProgressInfo)->Unit): LiveData<List<ServerUploadResultEntity>> = liveData {
        val uploadUrl = repository.getUploadUrl(loadState)?.let { it + "&accessToken=" + AppConfig.accessToken } ?: return@liveData block.invoke(failedProgress())
        ProgressManager.getInstance().addRequestListener(uploadUrl,object : ProgressListener {
            override fun onProgress(progressInfo: ProgressInfo) {
                block.invoke(progressInfo)
            }

            override fun onError(id: Long, e: Exception?) {
                e?.printStackTrace()
            }

        })
        uploadUrl?.let{
            //转化为上传用的 Part
            val parts = mutableListOf<MultipartBody.Part>()
            // Each image's compressPath becomes one part, and every part is named "file".
            imageList.forEach {
                val part = HttpPartUtil.getImagePart(it.compressPath, "file")
                parts.add(part)
            }
            val result = repository.uploadMutiFiles(uploadUrl, parts, loadState)
            // A null result closes the caller's progress display instead of emitting.
            result?.let { emit(it) } ?: block.invoke(failedProgress())
        }
    }

    /** What block gets when an upload fails: a finished progress, so the caller's dialog closes. */
    private fun failedProgress() = object : ProgressInfo(0) {
        override fun isFinish() = true
    }
}
