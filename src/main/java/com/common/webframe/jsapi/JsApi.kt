package com.common.webframe.jsapi

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.integration.AppManager
import com.common.res.entity.SendEventEntity
import com.common.res.media.MediaHelper
import com.common.res.router.service.ISheetTeaService
import com.common.res.router.service.IWorkCallBack
import com.common.res.router.service.IWorkService
import com.common.res.utils.GsonUtil
import com.common.res.utils.eventBusPost
import com.common.res.utils.showShort
import com.common.webframe.entity.AnnotationEntity
import com.common.webframe.entity.CardWorkEntity
import com.common.webframe.entity.CloseNumPageEntity
import com.common.webframe.entity.OpenWorkEntity
import com.common.webframe.entity.ScanQrCodeEntity
import com.common.webframe.entity.ShowToastEntity
import com.common.webframe.entity.ToolBarEntity
import com.common.webframe.entity.WebPageEntity
import com.common.webframe.ui.activity.WebPageActivity
import com.common.webframe.utils.JsApiHelper
import com.common.webframe.view.DWebView
import com.common.webframe.vm.WebFrameViewModel

/**
 * The app's side of the H5 pages' JS bridge, added to the page's DWebView as `window.jsApi`.
 *
 * A page calls a method with its arguments as one JSON string and, where it wants an answer, the
 * name of one of its global functions: `jsApi.takePicture('{"maxSelectNum":1}', 'onPhoto')`. The
 * answer comes back by calling that function with a string (onCallBack, the last answer of the
 * call; onProgressCallBack, an answer that more may follow): the uploads answer with the JSON list
 * of ServerUploadResultEntity, an abandoned annotation with "cancel". Only the latest call's
 * function is kept. Methods are called on the bridge's thread; UI work goes to the main thread.
 */
class JsApi(
    var activity: FragmentActivity?,
    var dWebView: DWebView?,
    var viewModel: WebFrameViewModel?
) {
    /** The "more" menu the page set (setWebPage), shown by the title bar's right text. */
    var morebtns: MutableList<ToolBarEntity.MoreBtnEntity>? = null

    /** The page function that answers the latest call; null once answered by onCallBack. */
    @Volatile
    private var callback: String? = null

    /** The last answer of the latest call, to its page function, which is then forgotten. */
    fun onCallBack(data: String?) {
        val handler = callback
        callback = null
        dWebView?.callHandler(handler, data)
    }

    /** An answer to the latest call that may be followed by more (IWebFrameService.onCallBack). */
    fun onProgressCallBack(data: String?) {
        dWebView?.callHandler(callback, data)
    }

    private fun ui(block: () -> Unit) {
        activity?.runOnUiThread(block)
    }

    // ---- media → upload; answers the upload results ----

    /** 选择图片 (args: PictureSelectorEntity), uploaded together. */
    @JavascriptInterface
    fun selectPictures(args: String?, callback: String?) {
        this.callback = callback
        JsApiHelper.selectPictures(this, args)
    }

    /** 拍照 (args: PictureSelectorEntity), uploaded. */
    @JavascriptInterface
    fun takePicture(args: String?, callback: String?) {
        this.callback = callback
        JsApiHelper.takePicture(this, args)
    }

    /** 选择视频 (args: VideoSelectorEntity), the first one uploaded. */
    @JavascriptInterface
    fun selectVideos(args: String?, callback: String?) {
        this.callback = callback
        JsApiHelper.selectVideos(this, args)
    }

    /** 拍视频 (args: TakeVideoEntity), uploaded. */
    @JavascriptInterface
    fun takeVideo(args: String?, callback: String?) {
        this.callback = callback
        JsApiHelper.takeVideo(this, args)
    }

    /** 录音 (args: TakeAudioEntity): the saved recording is uploaded. */
    @JavascriptInterface
    fun showRecordDialog(args: String?, callback: String?) {
        this.callback = callback
        JsApiHelper.showRecordDialog(this, args)
    }

    /** 签批图片 (args: AnnotationEntity): the annotated image is uploaded, or "cancel". */
    @JavascriptInterface
    fun annotationImage(args: String?, callback: String?) {
        this.callback = callback
        val entity = GsonUtil.fromJson<AnnotationEntity>(args, AnnotationEntity::class.java)
        ui { JsApiHelper.annotationImage(this, entity) }
    }

    /** 扫码 (args: ScanQrCodeEntity): answers the code read. */
    @JavascriptInterface
    fun scanQrCode(args: String?, callback: String?) {
        this.callback = callback
        val entity = GsonUtil.fromJson<ScanQrCodeEntity?>(args, ScanQrCodeEntity::class.java)
        ui {
            MediaHelper.openScanQrcode(activity, entity?.cameraId ?: 0, object : MediaHelper.OnCommonCallback {
                override fun onSuccess(result: String?) {
                    onCallBack(result)
                }
            })
        }
    }

    // ---- dialogs, title bar, toasts ----

    /** 显示dialog (args: DialogEntity). */
    @JavascriptInterface
    fun showDialog(args: String?) {
        ui { JsApiHelper.showDialog(this, args) }
    }

    /** 取消dialog (args: DialogEntity, type "progressdialog"). */
    @JavascriptInterface
    fun dismissDialog(args: String?) {
        ui { JsApiHelper.dismissDialog(this, args) }
    }

    /** 设置页面 (args: WebPageEntity): title bar title, hidden or not, "more" menu. */
    @JavascriptInterface
    fun setWebPage(args: String?) {
        val entity = GsonUtil.fromJson<WebPageEntity?>(args, WebPageEntity::class.java)
        ui {
            morebtns = entity?.toolbar?.morebtns
            (activity as? WebPageActivity)?.setToolBar(entity?.toolbar)
        }
    }

    /** 提示 (args: ShowToastEntity). */
    @JavascriptInterface
    fun showToast(args: String?) {
        val entity = GsonUtil.fromJson<ShowToastEntity?>(args, ShowToastEntity::class.java)
        showShort(entity?.data)
    }

    // ---- pages and events ----

    /** 关闭当前页面. */
    @JavascriptInterface
    fun closePage() {
        ui { activity?.finish() }
    }

    /** 关闭多个页面 (args: CloseNumPageEntity): the num newest web pages. */
    @JavascriptInterface
    fun closeNumPage(args: String?) {
        val entity = GsonUtil.fromJson<CloseNumPageEntity?>(args, CloseNumPageEntity::class.java)
        ui { closeWebPages(entity?.num ?: 0) }
    }

    /** 发送事件 (args: SendEventEntity) to the app's screens, on "webframe_event". */
    @JavascriptInterface
    fun sendEvent(args: String?) {
        val entity = GsonUtil.fromJson<SendEventEntity?>(args, SendEventEntity::class.java)
        ui { eventBusPost("webframe_event", entity) }
    }

    /** 作业分析 (args: OpenWorkEntity: workId, releaseId, viewableResolution, position). */
    @JavascriptInterface
    fun openWorkAnalyze(args: String?) {
        val e = GsonUtil.fromJson<OpenWorkEntity?>(args, OpenWorkEntity::class.java)
        ui { service<IWorkService>()?.openWorkAnalyze(activity, e?.workId, e?.releaseId, e?.viewableResolution, e?.position) }
    }

    /** 作答 (args: OpenWorkEntity): answers what the answer screen submits. */
    @JavascriptInterface
    fun openWorkAnswer(args: String?, callback: String?) {
        this.callback = callback
        val e = GsonUtil.fromJson<OpenWorkEntity?>(args, OpenWorkEntity::class.java)
        ui {
            service<IWorkService>()?.openWorkAnswer(activity, e?.workId, e?.taskId, e?.releaseId, e?.receiverId, e?.workName,
                object : IWorkCallBack {
                    override fun onSubmit(result: String?) {
                        onCallBack(result)
                    }
                })
        }
    }

    /** 作答结果 (args: OpenWorkEntity: workId, taskId, releaseId). */
    @JavascriptInterface
    fun openWorkResult(args: String?) {
        val e = GsonUtil.fromJson<OpenWorkEntity?>(args, OpenWorkEntity::class.java)
        ui { service<IWorkService>()?.openWorkResult(activity, e?.workId, e?.taskId, e?.releaseId) }
    }

    /** 布置答题卡作业 (args: CardWorkEntity), then closes closenumpage web pages. */
    @JavascriptInterface
    fun createCardWork(args: String?) {
        val e = GsonUtil.fromJson<CardWorkEntity?>(args, CardWorkEntity::class.java)
        ui {
            service<ISheetTeaService>()?.createCardWork(activity, e?.subjectId, e?.moduleType, e?.navigationCode, e?.navigationName)
            closeWebPages(e?.closenumpage ?: 0)
        }
    }

    /** 答题卡数据: answers the sheet being published (ISheetTeaService.getCardWorkData) to the assign page. */
    @JavascriptInterface
    fun getCardWorkData(args: String?, callback: String?) {
        this.callback = callback
        ui {
            onCallBack(service<ISheetTeaService>()?.getCardWorkData())
        }
    }

    /** The module's service through ARouter, or null when it can't be had. */
    private inline fun <reified T> service(): T? = try {
        ARouter.getInstance().navigation(T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Finishes the num newest WebPageActivity screens. */
    private fun closeWebPages(num: Int) {
        var left = num
        val list = AppManager.getAppManager().activityList ?: return
        for (i in list.indices.reversed()) {
            if (left <= 0) break
            val a = list[i]
            if (a is WebPageActivity && !a.isFinishing) {
                a.finish()
                left--
            }
        }
    }
}
