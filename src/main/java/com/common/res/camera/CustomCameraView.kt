package com.common.res.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.res.R
import device.MediaDevice

/**
 * 自定义相机视图: the preview, the shutter (a tap: picture in picture mode, video in video mode)
 * and a close button. It tells its CameraListener the saved file.
 *
 * The camera is a device: here device.MediaDevice (stubs/lib) stands in for it, so the preview
 * area only says so and the shutter hands back the stand-in camera's picture / video.
 */
class CustomCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface CameraListener {
        fun onPictureSuccess(path: String)
        fun onRecordSuccess(path: String)
        fun onError(message: String)
    }

    private var cameraListener: CameraListener? = null
    private var closeListener: (() -> Unit)? = null

    /** true: the shutter records a video; false: it takes a picture */
    var isVideoMode = false
        set(value) {
            field = value
            shutter.text = if (value) "录像" else context.getString(R.string.res_camera_record)
        }

    /** longest recording, seconds */
    var recordVideoMaxTime = 60

    val preview: TextView
    val shutter: TextView
    val close: TextView

    init {
        setBackgroundColor(Color.BLACK)
        preview = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "相机预览（本机没有摄像头，使用示例画面）"
        }
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = (72 * resources.displayMetrics.density).toInt()
        shutter = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = context.getString(R.string.res_camera_record)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#E53935"))
            }
            setOnClickListener { capture() }
        }
        addView(shutter, LayoutParams(size, size).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
            bottomMargin = size / 2
        })
        close = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = context.getString(R.string.res_media_close)
            setOnClickListener { closeListener?.invoke() }
        }
        addView(close, LayoutParams(size, size).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(ALIGN_PARENT_LEFT)
        })
    }

    fun setCameraListener(listener: CameraListener?) {
        cameraListener = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /** The shutter: takes a picture or records a video and tells the listener the file. */
    fun capture() {
        try {
            if (isVideoMode) {
                cameraListener?.onRecordSuccess(MediaDevice.recordVideo(context).absolutePath)
            } else {
                cameraListener?.onPictureSuccess(MediaDevice.takePicture(context).absolutePath)
            }
        } catch (e: RuntimeException) {
            cameraListener?.onError(e.message ?: "拍摄失败")
        }
    }
}
