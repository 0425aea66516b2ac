/*
 * Runs a full-screen QR scanner that is opened for a result. start() passes the camera id, and
 * initData reads it and registers this activity as the scan view's delegate. onStart and onStop
 * open and release the camera each time the screen becomes visible or hidden. The first successful
 * decode ends the activity. In low light the flashlight turns on.
 */
package com.common.res.qrcode

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.common.arms.base.BaseActivity
import com.common.res.R
import com.common.res.databinding.ResActivityQrcodeBinding
import com.common.res.utils.showShort

/**
 * 二维码扫描页面: scans with the given camera and hands the text back to the caller as the
 * result extra "result" (RESULT_OK). Closing it gives RESULT_CANCELED.
 */
class QrCodeActivity : BaseActivity<ResActivityQrcodeBinding>(), QRCodeView.Delegate {

    companion object {
        /**
         * cameraId defaults to the back camera. requestCode comes back unchanged to the caller's
         * onActivityResult.
         */
        fun start(activity: Activity, requestCode: Int, cameraId: Int = Camera.CameraInfo.CAMERA_FACING_BACK) {
            val intent = Intent(activity, QrCodeActivity::class.java)
            intent.putExtra("cameraId", cameraId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays on the back camera until initData reads the extra. A missing extra keeps this default.
     */
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    /**
     * Limits the error toast to one per activity instance, however many times opening the camera
     * fails.
     */
    private var cameraErrorShown = false

    override fun initData(savedInstanceState: Bundle?) {
        cameraId = intent.getIntExtra("cameraId", Camera.CameraInfo.CAMERA_FACING_BACK)
        vBinding.zxingview.setDelegate(this)
    }

    override fun bindViewClick() {
        vBinding.ivClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The camera restarts on every onStart, so scanning resumes after the app returns from the
        // background. startSpot follows startCamera so decoding runs on a live preview.
        vBinding.zxingview.startCamera(cameraId)
        vBinding.zxingview.startSpot()
    }

    override fun onStop() {
        // Releases the camera while the screen is hidden. It is reopened in the next onStart.
        vBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        vBinding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Decoding stops before finish, so no second success callback sets a different result.
        vBinding.zxingview.stopSpot()
        // result can be null, and it is passed through as it is.
        setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        if (isDark) vBinding.zxingview.openFlashlight() else vBinding.zxingview.closeFlashlight()
    }

    override fun onScanQRCodeOpenCameraError() {
        if (!cameraErrorShown) {
            cameraErrorShown = true
            showShort(getString(R.string.res_qrcode_camera_error))
        }
    }
}
