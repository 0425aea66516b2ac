/*
 * Gives callers one entry point for media actions: picking or shooting images and video,
 * compressing video, scanning codes, recording and playing audio, annotating images, previewing
 * pictures and playing video. The picker, compress and scan actions start MediaActivity with a
 * fixed code per action. They then store the caller's callback in a shared field of this
 * singleton, so each new call replaces the callback left by an earlier one. Audio actions go to
 * RecorderHelper, annotation goes through an ARouter service, and previews go to
 * PictureSelectorUtil. Video playback goes to the platform viewer or VideoPlayerActivity.
 */
package com.common.res.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.common.record.callback.OnRecoderCallBack
import com.common.record.utils.RecorderHelper
import com.common.res.entity.EndorseImageEntity
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.TakeAudioEntity
import com.common.res.entity.TakeVideoEntity
import com.common.res.entity.VideoSelectorEntity
import com.common.res.player.VideoPlayerActivity
import com.common.res.router.service.IEndorseCallBack
import com.common.res.router.service.IEndorseService
import com.common.res.utils.FastClickUtil
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.io.IOException

/**
 * 多媒体模块相关操作Api
 */
object MediaHelper {
    /**
     * Result callback for the image and video pick or shoot actions. It is written by
     * openSelectImage, openTakePicture, openSelectVideo and openTakeVideo, and nothing in this
     * object clears it.
     */
    @JvmField
    var resultCallback: OnResultCallback? = null
    /**
     * Only openSelectImage writes this field. It sets the field to null when no cancel callback is
     * given, while the other open methods leave whatever an earlier call stored.
     */
    @JvmField
    var cancelCallback : OnCancelCallback? = null
    /**
     * Shared by openCompressVideo and openScanQrcode, so a call to either one replaces the
     * callback stored by the other.
     */
    @JvmField
    var commonCallBack: OnCommonCallback? = null

    /**
     * 选择图片
     * @param activity
     * @param entity
     * @param resultCallback
     */
    @JvmOverloads
    fun openSelectImage(activity: Activity, entity: PictureSelectorEntity?, resultCallback: OnResultCallback, cancelCallback: OnCancelCallback? = null) {
        // Each open method passes its own code in the range 1000 to 1005 together with its entity
        // or value; this one uses 1001. The activity is started first and the callbacks are stored
        // afterwards.
        MediaActivity.start(activity, 1001, entity)
        this.resultCallback = resultCallback
        this.cancelCallback = cancelCallback
    }

    /**
     * 打开图片拍照
     * @param activity
     * @param entity
     * @param resultCallback
     */
    fun openTakePicture(activity: Activity, entity: PictureSelectorEntity?, resultCallback: OnResultCallback) {
        MediaActivity.start(activity, 1002, entity)
        this.resultCallback = resultCallback
    }

    /**
     * 选择视频
     * @param activity
     * @param entity
     * @param resultCallback
     */
    fun openSelectVideo(activity: Activity, entity: VideoSelectorEntity?, resultCallback: OnResultCallback) {
        MediaActivity.start(activity, 1003, entity)
        this.resultCallback = resultCallback
    }

    /**
     * 打开拍摄视频
     * @param activity
     * @param entity
     * @param resultCallback
     */
    fun openTakeVideo(activity: Activity, entity: TakeVideoEntity?, resultCallback: OnResultCallback) {
        MediaActivity.start(activity, 1004, entity)
        this.resultCallback = resultCallback
    }

    /**
     * 打开视频压缩
     * @param activity
     * @param videoPath
     * @param commonCallBack
     */
    fun openCompressVideo(activity: Activity, videoPath: String?, commonCallBack: OnCommonCallback) {
        MediaActivity.start(activity, 1005, videoPath)
        this.commonCallBack = commonCallBack
    }

    /**
     * 打开录音控制
     * @param activity
     * @param entity
     * @param recoderCallBack
     */
    fun openAudioRecord(activity: FragmentActivity?, entity: TakeAudioEntity?, recoderCallBack: OnRecoderCallBack?) {
        RecorderHelper.getInstance().showRecoderWindow(activity, recoderCallBack)
    }

    /**
     * 打开音频播放器
     * @param activity
     * @param audioPath
     */
    fun openAudioPlayer(activity: FragmentActivity?, audioPath: String?) {
        RecorderHelper.getInstance().showPlayerWindow(activity, audioPath)
    }

    /**
     * 打开图片标注
     * @param entity
     * @param annotationCallBack
     */
    fun openAnnotationImage(entity: EndorseImageEntity?, annotationCallBack: IEndorseCallBack) {
        // If the ARouter lookup throws, the stack trace is printed and the service stays null. The
        // safe call below then does nothing, and the annotation callback is never invoked from
        // here.
        var endorseService: IEndorseService? = null
        try {
            endorseService = ARouter.getInstance().navigation(IEndorseService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endorseService?.openAnnotation(entity, annotationCallBack)
    }


    /**
     * 打开扫描二维码
     * @param activity
     * @param cameraId  Camera.CameraInfo.CAMERA_FACING_BACK
     * @param commonCallBack
     */
    fun openScanQrcode(activity: FragmentActivity?, cameraId: Int, commonCallBack: OnCommonCallback) {
        MediaActivity.start(activity, 1000, cameraId)
        this.commonCallBack = commonCallBack
    }

    interface OnResultCallback {

        /**
         * Return the selected result callback.
         *
         * @param result Selected results.
         */
        fun onSelected(result: List<LocalMedia>?)
    }

    /**
     * Cancel callback.
     */
    interface OnCancelCallback {
        /**
         * On cancel.
         */
        fun onCancel()
    }

    interface OnCommonCallback {
        /**
         * 通用回调
         * @param result
         */
        fun onSuccess(result: String?)
    }

    /**
     * 预览图片
     * @param activity
     * @param position
     * @param selectList: 选择的列表数据
     */
    fun picturePreview(activity: Activity?, position: Int?, selectList: List<LocalMedia>?) {
        // The preview opens only when FastClickUtil.isFastClick is true; otherwise the call
        // returns without effect.
        if (FastClickUtil.isFastClick) {
            PictureSelectorUtil.picturePreview(activity, position, selectList)
        }
    }

    /**
     * Wraps each path string in a LocalMedia that has only its path set, keeping the same order,
     * so position indexes straight into images. The same FastClickUtil check gates it.
     */
    fun previewPicture(activity: Activity?, position: Int, images: List<String>) {
        if (FastClickUtil.isFastClick) {
            val selectList = ArrayList<LocalMedia>()
            for (imagePath in images) {
                val media = LocalMedia()
                media.path = imagePath
                selectList.add(media)
            }
            PictureSelectorUtil.picturePreview(activity, position, selectList)
        }
    }

    /**
     * 播放视频文件
     * @param isSystemPlayer : true  调用系统播放器
     */
    fun openVideoFile(context: Context, videoPath: String, videoTitle: String? = "", isSystemPlayer: Boolean = false) {
        if (FastClickUtil.isFastClick) {
            if (isSystemPlayer) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    val uri: Uri = if (videoPath.contains("http://") or videoPath.contains("https://")) {
                        Uri.parse(videoPath)
                    } else {
                        val videoFile = File(videoPath)
                        try {
                            if (!videoFile.exists()) {
                                videoFile.createNewFile()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // From API 24 on, the file is exposed through FileProvider under the
                        // package name plus ".myFileProvider". For example, com.example.app
                        // becomes com.example.app.myFileProvider, and a provider with that
                        // authority must be declared. The read-grant flag lets the receiving
                        // player open the content URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            val videoUri = FileProvider.getUriForFile(
                                context,
                                context.applicationContext.packageName + ".myFileProvider",
                                videoFile
                            )
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            videoUri
                        } else {
                            // Below API 24 a file URI is passed directly, and the intent carries
                            // FLAG_ACTIVITY_NEW_TASK instead of a URI grant.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            Uri.fromFile(videoFile)
                        }
                    }
                    // The wildcard video type lets any installed app that handles video answer the
                    // ACTION_VIEW intent.
                    setDataAndType(uri, "video/*")
                }
                context.startActivity(intent)
            } else {
                // Default path: the in-app player receives the raw path and the title, with no URI
                // conversion.
                VideoPlayerActivity.start(context, videoPath, videoTitle)
            }
        }
    }
}
