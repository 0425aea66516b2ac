/*
 * Hosts the media-picking, video-capture and QR-scanning flows with no transition animations, then
 * passes each outcome to callbacks held in MediaHelper. A caller picks a flow with one of the
 * start overloads, which each put a request code and one parameter extra into the intent. initData
 * reads every extra and dispatches on the request code, and onActivityResult later sends the
 * returned data to one of three result handlers. Each result handler finishes the activity and
 * reads MediaHelper's callbacks only at that point, so the callbacks must be set before the flow
 * returns.
 */
package com.common.res.media

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.common.arms.base.BaseActivity
import com.common.arms.utils.PermissionUtil
import com.common.res.databinding.ResActivityMediaBinding
import com.common.res.entity.EndorseImageEntity
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.TakeVideoEntity
import com.common.res.entity.VideoSelectorEntity
import com.common.res.qrcode.QrCodeActivity
import com.common.res.utils.FastClickUtil
import com.common.res.utils.showShort
import com.luck.picture.lib.PictureSelector
import java.util.Locale

/**
 *
 * @Description:    图片选择器容器Activity
 */
class MediaActivity : BaseActivity<ResActivityMediaBinding>() {

    private var videoPath: String? = null

    /**
     * The default of -1 matches no branch in initData, so an intent without "requestcode" launches
     * nothing.
     */
    private var requestCode: Int = -1

    private var cameraId: Int = 0

    private var takeVideo: TakeVideoEntity? = null

    private var videoSelector: VideoSelectorEntity? = null

    private var pictureSelector: PictureSelectorEntity? = null

    private var annotationImage: EndorseImageEntity? = null

    companion object {

        /**
         * Each overload launches only when FastClickUtil.isFastClick returns true, and writes the
         * request code plus one extra whose key decides which field initData fills. The request
         * code must match the extra, for example 1001 or 1002 with a PictureSelectorEntity, or the
         * selector receives a null entity.
         */
        fun start(activity: Activity?, requestCode: Int, entity: PictureSelectorEntity?) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(activity, MediaActivity::class.java)
                intent.putExtra("requestcode", requestCode)
                intent.putExtra("picture_selector_params", entity)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }

        }

        fun start(activity: Activity?, requestCode: Int, entity: VideoSelectorEntity?) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(activity, MediaActivity::class.java)
                intent.putExtra("requestcode", requestCode)
                intent.putExtra("video_selector_params", entity)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }

        }

        fun start(activity: Activity?, requestCode: Int, entity: TakeVideoEntity?) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(activity, MediaActivity::class.java)
                intent.putExtra("requestcode", requestCode)
                intent.putExtra("take_video_params", entity)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }

        }

        fun start(activity: Activity?, requestCode: Int, videoPath: String?) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(activity, MediaActivity::class.java)
                intent.putExtra("requestcode", requestCode)
                intent.putExtra("video_path", videoPath)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }

        }

        /**
         * 打开二维码扫描页面
         */
        fun start(activity: Activity?, requestCode: Int, cameraId: Int) {
            if (FastClickUtil.isFastClick) {
                val intent = Intent(activity, MediaActivity::class.java)
                intent.putExtra("requestcode", requestCode)
                intent.putExtra("cameraId", cameraId)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        videoPath = intent.getStringExtra("video_path")
        requestCode = intent.getIntExtra("requestcode", -1)
        // With no "cameraId" extra the back-facing camera is used.
        cameraId = intent.getIntExtra("cameraId", Camera.CameraInfo.CAMERA_FACING_BACK)
        // The nullable casts turn absent extras into null rather than throwing.
        takeVideo = intent.getSerializableExtra("take_video_params") as TakeVideoEntity?
        videoSelector = intent.getSerializableExtra("video_selector_params") as VideoSelectorEntity?
        pictureSelector =
            intent.getSerializableExtra("picture_selector_params") as PictureSelectorEntity?
        annotationImage =
            intent.getSerializableExtra("annotation_image_params") as EndorseImageEntity?

        when (requestCode) {
            // Codes 1001 (select images) and 1002 (take picture) both read pictureSelector, 1003
            // reads videoSelector and 1004 reads takeVideo.
            1001 -> {
                PictureSelectorUtil.selectImage(this, pictureSelector, requestCode)
            }

            1002 -> {
                PictureSelectorUtil.takePicture(this, pictureSelector, requestCode)
            }

            1003 -> {
                PictureSelectorUtil.selectVideo(this, videoSelector, requestCode)
            }

            1004 -> {
                PictureSelectorUtil.takeVideo(this, takeVideo, requestCode)
            }

            1000 -> { // 二维码扫码
                // QrCodeActivity opens only after the permission is granted; a denial, including
                // "never ask again", closes this activity without calling any MediaHelper
                // callback.
                PermissionUtil.launchCamera(activity as FragmentActivity, object : PermissionUtil.PermissionCallBack{

                    override fun onSuccess() {
                        QrCodeActivity.start(getActivity() as FragmentActivity, requestCode = requestCode, cameraId = cameraId)
                    }

                    override fun onFailure(permissions: List<String>) {
                        getActivity().finish()
                    }

                    override fun onFailureWithAskNeverAgain(permissions: List<String>) {
                        getActivity().finish()
                    }

                })
            }
        }

    }

    /**
     * The request code comes back from the launched screen and picks the handler, so these codes
     * must match those used in initData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001, 1002, 1003, 1004 -> {
                    setMediaResult(data, requestCode)
                }

                // 1005 carries a converted video path under the key "convetedVideoPath", spelled
                // as written, which is passed to commonCallBack.
                1005 -> {
                    setCompressResult(data)
                }

                1000 -> {
                    setQrcodeResult(data)
                }
            }
        } else {
            // Any result other than RESULT_OK, such as the user backing out, closes this activity
            // and then calls cancelCallback if one is set.
            finish()
            MediaHelper.cancelCallback?.let {
                it.onCancel()
            }
        }
    }

    private fun setMediaResult(data: Intent?, requestCode: Int) {
        // finish runs before the callback, so the activity is already finishing when callers
        // receive the result.
        finish()
        if (MediaHelper.resultCallback != null) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // For video codes only the first item is checked. A path "CLIP.MP4" lowercases to
            // "clip.mp4" and is accepted, while an empty list or any other suffix shows a toast
            // and skips the callback.
            if (requestCode == 1003 || requestCode == 1004) {
                if (selectList.size > 0) {
                    // The !! throws if the first list element is null.
                    val media = selectList[0]!!
                    val path = media.realPath
                    val suffix = path.lowercase(Locale.getDefault())
                    if (suffix.endsWith(".mp4")) {
                        MediaHelper.resultCallback?.onSelected(selectList)
                        return
                    }
                }
                showShort("不支持的视频文件格式")
            } else {
                MediaHelper.resultCallback?.onSelected(selectList)
            }
        }
    }


    private fun setQrcodeResult(data: Intent?) {
        finish()
        // result is null when data is null or has no "result" extra, and commonCallBack still
        // receives it.
        val result = data?.getStringExtra("result")

        if (MediaHelper.commonCallBack != null) {
            MediaHelper.commonCallBack?.onSuccess(result)
        }

    }

    private fun setCompressResult(data: Intent?) {
        finish()
        val convertPath = data?.getStringExtra("convetedVideoPath")
        if (MediaHelper.commonCallBack != null) {
            MediaHelper.commonCallBack?.onSuccess(convertPath)
        }
    }


    /**
     * Overriding finish makes every close path, including those in the result handlers, skip the
     * exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
