/*
 * Connects requests from a web page's JsApi to native Android features: picking and capturing
 * media, recording audio, annotating an image, a popup menu and dialogs. Each media entry point
 * parses its JSON payload into an entity on the UI thread, opens a MediaHelper screen and passes
 * the resulting file paths to an upload routine. The upload routines show a ProgressDialog driven
 * by the view model's progress callback, then send each result back to the page as JSON through
 * jsApi.onCallBack. Menu and dialog buttons either open a new WebPageActivity or call
 * dWebView.callHandler, depending on a per-button flag.
 */
package com.common.webframe.utils

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.record.callback.OnRecoderCallBack
import com.common.res.entity.EndorseImageEntity
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.TakeAudioEntity
import com.common.res.entity.TakeVideoEntity
import com.common.res.entity.VideoSelectorEntity
import com.common.res.media.MediaHelper
import com.common.res.router.service.IEndorseCallBack
import com.common.res.utils.GsonUtil
import com.common.res.utils.RxJavaUtil
import com.common.res.utils.showShort
import com.common.webframe.entity.AnnotationEntity
import com.common.webframe.entity.DialogEntity
import com.common.webframe.jsapi.JsApi
import com.common.webframe.ui.activity.WebPageActivity
import com.common.webframe.view.ProgressDialog
import com.luck.picture.lib.entity.LocalMedia

object JsApiHelper {

    /**
     * 选择图片
     */
    fun selectPictures(jsApi: JsApi, data: Any?) {
        // Parsing happens inside the UI-thread block, so with no activity neither the payload is
        // parsed nor the picker opened.
        jsApi.activity?.runOnUiThread {
            val entity = GsonUtil.fromJson<PictureSelectorEntity>(data.toString(), PictureSelectorEntity::class.java)
            MediaHelper.openSelectImage(jsApi.activity!!, entity, object : MediaHelper.OnResultCallback {
                override fun onSelected(result: List<LocalMedia>?) {
                    // Every selected item goes to the multi-file upload, which reports to the page
                    // through the same callback.
                    uploadMutiFiles(jsApi, result)
                }
            })
        }
    }

    /**
     * 拍照
     */
    fun takePicture(jsApi: JsApi, data: Any?) {
        jsApi.activity?.runOnUiThread {
            val entity = GsonUtil.fromJson<PictureSelectorEntity>(data.toString(), PictureSelectorEntity::class.java)
            MediaHelper.openTakePicture(jsApi.activity!!, entity, object : MediaHelper.OnResultCallback {
                override fun onSelected(result: List<LocalMedia>?) {
                    uploadMutiFiles(jsApi, result)
                }
            })
        }
    }
    /**
     * 选择视频
     */
    fun selectVideos(jsApi: JsApi, data: Any?) {
        jsApi.activity?.runOnUiThread {
            val entity = GsonUtil.fromJson<VideoSelectorEntity>(data.toString(), VideoSelectorEntity::class.java)
            MediaHelper.openSelectVideo(jsApi.activity!!, entity, object : MediaHelper.OnResultCallback {
                override fun onSelected(result: List<LocalMedia>?) {
                    // Only the realPath of the first chosen video is uploaded, even when several
                    // are returned.
                    uploadFile(jsApi, result?.get(0)?.realPath)
                }
            })
        }
    }

    fun takeVideo(jsApi: JsApi, data: Any?) {
        jsApi.activity?.runOnUiThread {
            val entity = GsonUtil.fromJson<TakeVideoEntity>(data.toString(), TakeVideoEntity::class.java)
            MediaHelper.openTakeVideo(jsApi.activity!!, entity, object : MediaHelper.OnResultCallback {
                override fun onSelected(result: List<LocalMedia>?) {
                    // As with selection, only the first recorded item's realPath is uploaded.
                    uploadFile(jsApi, result?.get(0)?.realPath)
                }
            })
        }
    }

    /**
     * 显示音频对话框
     */
    fun showRecordDialog(jsApi: JsApi, data: Any?) {
        jsApi.activity?.runOnUiThread {
            val entity = GsonUtil.fromJson<TakeAudioEntity>(data.toString(), TakeAudioEntity::class.java)
            MediaHelper.openAudioRecord(jsApi.activity!!, entity, object : OnRecoderCallBack {
                override fun onSave(length: Long, strLength: String?, path: String?) {
                    // Saving a recording starts an upload of the file at path.
                    uploadFile(jsApi, path)
                }
            })
        }
    }

    /**
     * 上传单个文件
     *
     * @param jsApi
     * @param filePath
     */
    private fun uploadFile(jsApi: JsApi, filePath: String?) {
        // The dialog is shown before the upload starts and is closed from the progress callback
        // once isFinish is true, not when the result arrives.
        val progressDialog = ProgressDialog()
        progressDialog.showInActivity(jsApi.activity)
        // The returned value is observed with the activity as lifecycle owner, and each emitted
        // result is serialized with GsonUtil and handed to the page.
        jsApi.viewModel?.uploadFile(filePath) { progressInfo ->
            progressDialog.setProgress(progressInfo?.percent)
            if (progressInfo?.isFinish == true) {
                progressDialog.dismiss()
            }
        }?.observe(jsApi.activity!!, Observer {
            jsApi.onCallBack(GsonUtil.toJson(it))
        })
    }

    /**
     * 上传多个文件
     */
    private fun uploadMutiFiles(jsApi: JsApi, result: List<LocalMedia>?) {
        val progressDialog = ProgressDialog()
        progressDialog.showInActivity(jsApi.activity)
        // Same flow as uploadFile, but the whole media list is sent in one call with a single
        // progress dialog for the batch.
        jsApi.viewModel?.uploadMutiImages(result!!) { progressInfo ->
            progressDialog.setProgress(progressInfo?.percent)
            if (progressInfo?.isFinish == true) {
                progressDialog.dismiss()
            }
        }?.observe(jsApi.activity!!, Observer {
            jsApi.onCallBack(GsonUtil.toJson(it))
        })
    }

    /**
     * 签批图片
     */
    fun annotationImage(jsApi: JsApi, entity: AnnotationEntity) {
        showLoadingDialog("正在加载")
        RxJavaUtil.run(object : RxJavaUtil.OnRxAndroidListener<String> {
            // Runs off the main thread, where Glide's submit().get() blocks until the image is
            // downloaded to a local file.
            override fun doInBackground(): String {
                if (!TextUtils.isEmpty(entity.imageUrl)) {
                    val file = Glide.with(jsApi.activity!!)
                        .asFile()
                        .load(entity.imageUrl)
                        .submit()
                        .get()
                    return file.absolutePath
                }
                // An empty imageUrl skips the download, so the annotation screen opens with an
                // empty path.
                return ""
            }

            // On success the loading dialog is hidden first, then the annotation screen opens with
            // the entity text and the downloaded path.
            override fun onFinish(result: String?) {
                hideLoadingDialog()
                MediaHelper.openAnnotationImage(EndorseImageEntity(entity.text, result), object : IEndorseCallBack {
                    override fun onSave(data: String?) {
                        // The saved annotation file is uploaded like any other single file;
                        // cancelling sends the literal "cancel" to the page.
                        uploadFile(jsApi, data)
                    }

                    override fun onCancel() {
                        jsApi.onCallBack("cancel")
                    }
                })
            }

            // Download failures only hide the loading dialog and show a toast; nothing is sent
            // back to the page.
            override fun onError(e: Throwable?) {
                hideLoadingDialog()
                showShort("加载失败，请重试")
            }
        })
    }

    /**
     * 显示更多按钮弹出框
     */
    fun showPopupMenu(jsApi: JsApi, view: View?) {
        // With no configured buttons the menu is not shown at all.
        if (jsApi.morebtns == null || jsApi.morebtns!!.size == 0) {
            return
        }
        val menu = PopupMenu(jsApi.activity!!, view!!)
        for (i in jsApi.morebtns!!.indices) {
            // Item id and order are both the list index, which lets the click listener map
            // item.itemId straight back to its morebtns entry.
            menu.menu.add(0, i, i, jsApi.morebtns!![i].name)
        }
        menu.setOnMenuItemClickListener { item ->
            val itemEntity = jsApi.morebtns!![item.itemId]
            // newpage is a boolean here: true opens data in a new WebPageActivity honouring
            // hidetoolbar, false passes data to the page's handler.
            if (itemEntity.newpage) {
                WebPageActivity.start(
                    jsApi.activity!!,
                    itemEntity.data,
                    isHideToolBar = itemEntity.hidetoolbar
                )
            } else {
                jsApi.dWebView!!.callHandler(itemEntity.data)
            }
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    /**
     * 显示dialog
     */
    fun showDialog(jsApi: JsApi, data: Any?) {
        val entity = GsonUtil.fromJson(data.toString(), DialogEntity::class.java)
        // The type string selects the behaviour; for example "progressdialog" shows the loading
        // dialog with message, and any unknown type does nothing.
        if ("progressdialog" == entity.type) {
            showLoadingDialog(entity.message)
        } else if ("alertdialog" == entity.type) {
            // The first button drives confirm and the second, when present, cancel.
            val btn0 = entity.buttons?.getOrNull(0)
            val btn1 = entity.buttons?.getOrNull(1)
            // The message must be non-null. The detail line is appended only when both the message
            // and the detail are non-empty.
            var mess = entity.message!!
            if (!TextUtils.isEmpty(mess) && !TextUtils.isEmpty(entity.messageDetial)) {
                mess += "\n" + entity.messageDetial
            }
            EnsureDialog()
                .message(mess)
                .confirmBtn(btn0?.name) { dialog, _, _ ->
                    dialog.dismiss()
                    // Here newpage is compared as the string "true", unlike the boolean flag on
                    // menu entries; any other value routes data to callHandler.
                    if ("true" == btn0?.newpage) {
                        WebPageActivity.start(jsApi.activity!!, btn0.data)
                    } else {
                        jsApi.dWebView?.callHandler(btn0?.data)
                    }
                }
                .cancelBtn(btn1?.name) { dialog, _, _ ->
                    dialog.dismiss()
                    if ("true" == btn1?.newpage) {
                        WebPageActivity.start(jsApi.activity!!, btn1.data)
                    } else {
                        jsApi.dWebView?.callHandler(btn1?.data)
                    }
                }
                .showInActivity(jsApi.activity)
        }
    }

    /**
     * 取消dialog
     */
    fun dismissDialog(jsApi: JsApi, data: Any?) {
        // Only the progress dialog can be closed this way; alert dialogs close through their own
        // buttons.
        val entity = GsonUtil.fromJson(data.toString(), DialogEntity::class.java)
        if ("progressdialog" == entity.type) {
            hideLoadingDialog()
        }
    }
}
