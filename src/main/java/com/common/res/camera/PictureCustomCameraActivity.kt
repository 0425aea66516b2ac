/*
 * Activity around CustomCameraView that reads the running PictureSelectionConfig and sets the
 * view's mode and recording limit from it. It turns the file the view reports into a
 * PictureSelector result. A picture or video path goes through finishWith, which builds one
 * LocalMedia, sets RESULT_OK with it and finishes. An error only shows a toast and keeps the
 * camera open. The close button finishes with RESULT_CANCELED.
 */
package com.common.res.camera

import android.app.Activity
import android.os.Bundle
import com.common.arms.base.BaseActivity
import com.common.res.databinding.ResActivityCameraBinding
import com.common.res.utils.showShort
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 自定义相机页面 (PictureSelectorUtil.takeVideo): records a video (or takes a picture, by the
 * running PictureSelectionConfig's chooseMode) and hands it back as PictureSelector's result
 * (PictureSelector.obtainMultipleResult gives one LocalMedia with path and realPath of the file).
 * Closing gives RESULT_CANCELED.
 */
class PictureCustomCameraActivity : BaseActivity<ResActivityCameraBinding>() {

    /**
     * Read when the activity object is created, so it reflects the config PictureSelector holds at
     * that moment.
     */
    private val config: PictureSelectionConfig = PictureSelectionConfig.getInstance()

    override fun initData(savedInstanceState: Bundle?) {
        val cameraView = vBinding.cameraView
        // Video mode only when the config asks for video. Any other chooseMode takes a picture.
        cameraView.isVideoMode = config.chooseMode == PictureMimeType.ofVideo()
        // Zero or less keeps the view's own default of 60 seconds.
        if (config.recordVideoSecond > 0) {
            cameraView.recordVideoMaxTime = config.recordVideoSecond
        }
        cameraView.setCameraListener(object : CustomCameraView.CameraListener {
            override fun onPictureSuccess(path: String) {
                finishWith(path, false)
            }

            override fun onRecordSuccess(path: String) {
                finishWith(path, true)
            }

            override fun onError(message: String) {
                showShort(message)
            }
        })
        cameraView.setOnCloseListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun finishWith(path: String, video: Boolean) {
        val file = File(path)
        val media = LocalMedia().apply {
            // The id is the current time in ms.
            id = System.currentTimeMillis()
            this.path = path
            realPath = path
            fileName = file.name
            parentFolderName = file.parentFile?.name
            // Videos get the generic video MIME type. Pictures get one derived from the path.
            mimeType = if (video) PictureMimeType.MIME_TYPE_VIDEO else PictureMimeType.getImageMimeType(path)
            chooseModel = if (video) PictureMimeType.ofVideo() else PictureMimeType.ofImage()
            // File.length() returns 0 for a missing file rather than throwing.
            size = file.length()
            if (video) duration = mediaDuration(path)
        }
        // putIntentResult wraps the one-item list in the Intent that obtainMultipleResult reads
        // back.
        setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        finish()
    }

    /** The length of the recorded video, ms (0 when it cannot be read). */
    private fun mediaDuration(path: String): Long = try {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // A missing duration key or a non-numeric value both give 0.
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } finally {
            // Released in finally, so the retriever is freed even when setDataSource throws.
            retriever.release()
        }
    } catch (e: RuntimeException) {
        // setDataSource throws IllegalArgumentException, a RuntimeException, for a path it cannot
        // open. That and any other runtime failure give 0.
        0L
    }
}
