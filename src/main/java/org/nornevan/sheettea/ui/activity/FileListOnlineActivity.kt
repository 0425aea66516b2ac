/*
 * Lets the user pick one uploaded online file and returns its name, path and format to the
 * activity that started it. Pages of files are requested from FileListViewModel.myMicroAsset with
 * formatType, arrive on videoOnlineListLiveData and are loaded into the adapter by PageDataHelper.
 * Tapping a row checks only that row and records its position. The right title button then fetches
 * the asset detail and finishes with RESULT_OK. The address text can be copied, and a scanned QR
 * code sends a login update through the view model.
 */
package org.nornevan.sheettea.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.res.api.Api
import com.common.res.config.AppConfig
import com.common.res.media.MediaHelper
import com.common.res.page.PageDataHelper
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort


import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.sheettea.databinding.ActivityFilelistOnlineBinding
import org.nornevan.sheettea.entity.QrcodeLoginUpdateEntity
import org.nornevan.sheettea.entity.VideoOnlineListEntity
import org.nornevan.sheettea.ui.adapter.FileListOnlineAdapter
import org.nornevan.sheettea.vm.FileListViewModel

class FileListOnlineActivity :
    BaseVMActivity<ActivityFilelistOnlineBinding, FileListViewModel>() {

    /**
     * Read from the "formatType" extra with 0 as default, and sent with every list request.
     */
    private var formatType = 0
    private lateinit var url: String
    /**
     * -1 means no row has been tapped; it is kept across refreshes, so selectedResId rechecks the
     * row.
     */
    private var selectedPosition = -1
    private val adapter = FileListOnlineAdapter()

    val selectedResId: String?
        get() {
            // Gives null when nothing was tapped, when the position is past the current data
            // (getOrNull), or when that row is no longer checked.
            if (selectedPosition == -1) {
                return null
            } else {
                val item = adapter.data.getOrNull(selectedPosition)
                return item?.takeIf { it.isChecked == true }?.id
            }
        }

    companion object {
        const val NAME = "name"
        const val PATH = "path"
        const val SUFFIX = "suffix"

        /**
         * The caller receives the picked file through onActivityResult with extras keyed by NAME,
         * PATH and SUFFIX.
         */
        fun startForResult(activity: Activity, formatType: Int, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, FileListOnlineActivity::class.java)
                    .apply {
                        putExtra("formatType", formatType)
                    }, requestCode
            )
        }
    }

    override fun initVM(): FileListViewModel = getViewModel<FileListViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        formatType = intent.getIntExtra("formatType", 0)
        findViewById<android.widget.TextView>(org.nornevan.sheettea.R.id.tv_right_text).text = "完成"
        findViewById<android.widget.TextView>(org.nornevan.sheettea.R.id.tv_right_text).visibility = View.VISIBLE
        // The same url is shown in tvAddress and copied to the clipboard when that text is tapped.
        url = Api.H5_DOMAIN + "qdxt/index.html#/qrcode-login"
        vBinding.tvAddress.text = "请您在电脑浏览器上输入网址：${url}，扫码后，上传您需要使用的文件！"
        vBinding.recyclerView.adapter = adapter
        // Pull-to-refresh asks for the first page (true); load-more asks for the next page
        // (false).
        vBinding.refreshlayout.setOnRefreshListener {
            myMicroAsset(true)
        }
        vBinding.refreshlayout.setOnLoadMoreListener {
            myMicroAsset(false)
        }
        // Setting every flag from index == position leaves exactly the tapped row checked;
        // notifyDataSetChanged redraws all rows so the old check disappears.
        adapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            adapter.data.forEachIndexed { index, entity ->
                (entity as VideoOnlineListEntity.VideoOnlineEntity).isChecked = index == position
            }
            adapter.notifyDataSetChanged()
        }

        // The observer is attached before the first request so the first page reaches the adapter.
        dataObserve()

        myMicroAsset(true)
    }

    override fun reload() {
        myMicroAsset(true)
    }

    override fun getTargetView(): Any {
        return vBinding.refreshlayout
    }

    private fun myMicroAsset(isRefresh: Boolean = false) {
        viewModel.myMicroAsset(isRefresh, formatType)
    }

    private fun dataObserve() {
        viewModel.videoOnlineListLiveData.observe(getActivity()) { entity ->
            PageDataHelper.loadPageData(
                vBinding.refreshlayout,
                loadService,
                adapter,
                entity
            )
        }

    }

    override fun bindViewClick() {
        bindViewClickListener(
            findViewById<android.widget.TextView>(org.nornevan.sheettea.R.id.tv_right_text),
            vBinding.tvAddress,
            vBinding.ivScan,
            vBinding.layoutScan,
        ) {
            // Both the scan icon and its surrounding layout start the same scan.
            when (this) {
                vBinding.tvAddress -> {
                    val cmb = getActivity().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("url", url))
                    showShort("地址已复制到剪贴板")
                }
                vBinding.ivScan -> {
                    scanQrCode()
                }
                vBinding.layoutScan -> {
                    scanQrCode()
                }
                findViewById<android.widget.TextView>(org.nornevan.sheettea.R.id.tv_right_text) -> {
                    documentToImage()
                }
            }
        }
    }

    private fun documentToImage() {
        // Stops when nothing is selected, so myAssetDetail is called only with a non-empty id.
        if(selectedResId.isNullOrEmpty()){
            showShort("请选择文件")
            return
        }
        // Each tap observes the LiveData that myAssetDetail returns; on data it closes the loading
        // dialog, puts name, assetpath and format into the result and finishes.
        viewModel.myAssetDetail(selectedResId).observe(getActivity()) {
            hideLoadingDialog()
            val intent = Intent()
            intent.putExtra(NAME, it.myAsset.name)
            intent.putExtra(PATH, it.myAsset.assetpath)
            intent.putExtra(SUFFIX, it.myAsset.format)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    /**
     * 扫码
     */
    private fun scanQrCode() {
        MediaHelper.openScanQrcode(getActivity(), 0, object : MediaHelper.OnCommonCallback {
            override fun onSuccess(result: String?) {
                // Splits the result on "_" and drops trailing empty pieces; for "a_b_c_d" the
                // pieces are [a, b, c, d] and qrCodeId is "d". Results with three or fewer pieces
                // send nothing.
                val split = result?.split("_".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                if (split!!.size > 3) {
                    val qrCodeId = split[3]
                    val entity = QrcodeLoginUpdateEntity()
                    // The update carries the current user's id and name from AppConfig together
                    // with the scanned qrCodeId.
                    entity.userId = AppConfig.userId
                    entity.userName = AppConfig.userName
                    entity.state = 2
                    entity.qrCodeId = qrCodeId
                    viewModel.qrcodeLoginUpdate(entity)
                }
            }
        })
    }

}
