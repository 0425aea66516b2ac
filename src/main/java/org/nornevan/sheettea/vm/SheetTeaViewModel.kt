/*
 * Uploads files in two steps: first fetch an upload address, then send multipart parts to it, with
 * the result exposed through a liveData builder. Both methods skip the upload when no address
 * comes back, and they emit only a non-null upload result.
 */
package org.nornevan.sheettea.vm

import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.repository.CommonRepository
import com.common.res.utils.HttpPartUtil
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MultipartBody

class SheetTeaViewModel constructor(
    private val repository: CommonRepository,
) : BaseViewModel() {

    /**
     * 获取上传文件地址，并上传文件
     */
    fun uploadFile(filePath: String?) = liveData<List<ServerUploadResultEntity>> {
        repository.getUploadUrl(loadState)?.run {
            // The part is named "file" and is built from filePath even when filePath is null.
            val imagePart = HttpPartUtil.getImagePart(filePath, "file")
            val uploadFile = repository.uploadFile(this, imagePart, loadState)
            uploadFile?.run { emit(uploadFile) }
        }
    }

    /**
     * 获取上传文件地址，并上传多个文件
     */
    fun uploadMutiImages(imageList: List<LocalMedia>) = liveData<List<ServerUploadResultEntity>> {
        repository.getUploadUrl(loadState)?.run {
            val parts = mutableListOf<MultipartBody.Part>()
            imageList.forEach {
                // Each item's compressPath is used, not its original path, and parts keep the
                // order of imageList.
                val imagePart = HttpPartUtil.getImagePart(it.compressPath, "file")
                parts.add(imagePart)
            }
            // All parts go to the one fetched address in a single request.
            val array = repository.uploadMutiFiles(this, parts, loadState)
            array?.run { emit(array) }
        }
    }
}
