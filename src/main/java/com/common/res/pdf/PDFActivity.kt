/*
 * Shows a PDF from a web address. start puts the address, the title and an optional event into the
 * intent. initData reads them, has the view model download the file to local storage, and watches
 * the result. On error it shows the message and closes. On success it opens the downloaded file in
 * the PDF view. When the screen is destroyed, the event, if one was given, is posted on the event
 * bus.
 */
package com.common.res.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.utils.hideLoadingState
import com.common.res.databinding.ResActivityPdfBinding
import com.common.res.entity.SendEventEntity
import com.common.res.ext.getFilesPath
import com.common.res.utils.eventBusPost
import com.common.res.utils.showShort
import com.common.res.vm.PDFViewModel
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.File
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PDFActivity : BaseVMActivity<ResActivityPdfBinding, PDFViewModel>() {

    companion object {
        /**
         * @param pdfUrl 网络地址
         * @param event 不为null时将触发EventBus事件
         */
        fun start(context: Context?, pdfUrl: String?, title: String? = "PDF文档", event: SendEventEntity? = null) {
            val intent = Intent(context, PDFActivity::class.java)
            intent.putExtra("pdfUrl", pdfUrl)
            intent.putExtra("title", title)
            // The event is read back with getSerializableExtra, so it has to travel as a
            // Serializable extra.
            intent.putExtra("event", event)
            context?.startActivity(intent)
        }
    }

    private var event: SendEventEntity? = null

    override fun initVM(): PDFViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        val pdfUrl = intent.getStringExtra("pdfUrl")
        vBinding.toolbar.tvTitle.text = intent.getStringExtra("title")
        event = intent.getSerializableExtra("event") as SendEventEntity?
        viewModel.downlaodPdfFile(pdfUrl, "${getFilesPath(this)}/temp.pdf")
        // LiveData gives its latest value when an observer becomes active, so observing after the
        // download starts does not lose a result.
        dataObserve()
    }

    private fun dataObserve() {
        viewModel.loadState.observe(activity) {
            if (it?.code == StateType.ERROR) {
                hideLoadingState(loadService)
                it?.message?.let { message -> showShort(message) }
                // Any error closes the screen, so onDestroy still posts the event.
                finish()
            }
        }
        viewModel.resultLiveData.observe(activity) {
            hideLoadingState(loadService)
            val file = File(it)
            // If the file is missing, the loading view is already hidden and the PDF view stays
            // blank.
            if (file.exists()) {
                vBinding.pdfView.fromFile(file).defaultPage(0)
                    .enableAnnotationRendering(true)
                    .scrollHandle(DefaultScrollHandle(this)).load()
            }
        }
    }

    override fun onDestroy() {
        // Posted under the key "webframe_event" however the screen closes, before the superclass
        // runs its own teardown.
        event?.let { eventBusPost("webframe_event", it) }
        super.onDestroy()
    }
}
