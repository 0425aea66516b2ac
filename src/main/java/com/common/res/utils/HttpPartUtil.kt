package com.common.res.utils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLConnection

/**
 * 上传文件的 Part.
 */
object HttpPartUtil {

    /**
     * A form-data part named name holding the file at path, with its file name and a content type
     * guessed from the name (application/octet-stream when unknown).
     */
    fun getImagePart(path: String?, name: String): MultipartBody.Part {
        val file = File(path.orEmpty())
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val body = RequestBody.create(MediaType.parse(type), file)
        return MultipartBody.Part.createFormData(name, file.name, body)
    }
}
