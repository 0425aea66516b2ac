/*
 * Shows a student's work as a pager of question pages followed by one answer-sheet page, with a
 * running timer and optional audio. The ids from the launch intent go into the view model, which
 * loads the work detail; its observer builds the pages, sets up audio and resumes the timer from
 * the saved time. Leaving through the back dialog caches the answers in the view model and hands
 * them to a background worker. submitUserAnswer waits for the view model's submit result, then
 * opens the result screen, posts a success event and closes.
 */
package org.nornevan.sheetstu.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.coder.zzq.smartshow.dialog.SmartDialog
import com.common.arms.base.BaseFragment
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.hideLoadingState
import com.common.res.media.MediaHelper
import com.common.res.pdf.PDFActivity
import com.common.res.router.service.IWorkService
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusPost
import com.common.res.utils.showShort
import com.luck.picture.lib.entity.LocalMedia

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.databinding.ActivitySheetstuBinding
import org.nornevan.sheetstu.entity.Enclosure
import org.nornevan.sheetstu.entity.WorkDetailEntity
import org.nornevan.sheetstu.ui.adapter.SheetStuPagerAdapter
import org.nornevan.sheetstu.ui.fragment.BlankFragment
import org.nornevan.sheetstu.ui.fragment.JieDaFragment
import org.nornevan.sheetstu.ui.fragment.JudgeFragment
import org.nornevan.sheetstu.ui.fragment.MultiFragment
import org.nornevan.sheetstu.ui.fragment.RadioFragment
import org.nornevan.sheetstu.ui.fragment.SheetViewFragment
import org.nornevan.sheetstu.utils.CountTimerUtil
import org.nornevan.sheetstu.view.AudioPlayer
import org.nornevan.sheetstu.vm.SheetStuViewModel
import org.nornevan.sheetstu.worker.SaveSheetAnswerWorker

class SheetStuActivity : BaseVMActivity<ActivitySheetstuBinding, SheetStuViewModel>() {

    /**
     * Created in initData; CountDownLisener reads it with !!, so a tick must not arrive before
     * initData.
     */
    private var countTimer: CountTimerUtil? = null
    private var workName: String? = null
    private val fragmentList: MutableList<BaseFragment<*>> = mutableListOf()

    override fun initVM(): SheetStuViewModel {
        return getViewModel<SheetStuViewModel>()
    }

    /**
     * The ids are copied into the view model before getWorkDetail runs, so the request is made
     * with this launch's values.
     */
    override fun initData(savedInstanceState: Bundle?) {
        countTimer = CountTimerUtil(CountDownLisener())
        viewModel.workId = intent.getStringExtra("workId")
        viewModel.taskId = intent.getStringExtra("taskId")
        viewModel.releaseId = intent.getStringExtra("releaseId")
        viewModel.receiverId = intent.getStringExtra("receiverId")
        workName = intent.getStringExtra("workName")
        findViewById<TextView>(R.id.tv_title).text = workName
        viewModel.getWorkDetail()
        dataObserve()
    }

    override fun reload() {
        viewModel.getWorkDetail()
    }

    override fun getTargetView(): Any {
        return findViewById<RelativeLayout>(R.id.layout_body)
    }

    private fun dataObserve() {
        // The view model's item number is 1-based and the pager is 0-based: item 3 shows page 2.
        viewModel.currentItemLiveData.observe(activity) { item ->
            item?.let {
                findViewById<ViewPager>(R.id.view_pager).currentItem = (it - 1)
            }
        }

        viewModel.workDetailLiveData.observe(activity) {
            hideLoadingState(loadService)
            // Each question gets one page, in list order, built from its position in
            // parentQuestionList; a baseType outside the five listed gets no page. Example:
            // [radio, subjective] gives RadioFragment(0), JieDaFragment(1) and then the answer
            // sheet, 3 pages.
            it.parentQuestionList?.forEachIndexed { index, data ->
                if (data.baseType == "radio") {
                    fragmentList.add(RadioFragment.newInstance(index))
                }
                if (data.baseType == "multiple") {
                    fragmentList.add(MultiFragment.newInstance(index))
                }
                if (data.baseType == "determine") {
                    fragmentList.add(JudgeFragment.newInstance(index))
                }
                if (data.baseType == "fillblank-objective") {
                    fragmentList.add(BlankFragment.newInstance(index))
                }
                if (data.baseType == "subjective") {
                    fragmentList.add(JieDaFragment.newInstance(index))
                }
            }
            // The answer sheet is always appended last, and setPageSelected and the layout_dtk
            // click rely on that position.
            fragmentList.add(SheetViewFragment.newInstance())
            val adapter: SheetStuPagerAdapter =
                SheetStuPagerAdapter(supportFragmentManager, fragmentList);
            // Keeps up to two pages on each side of the current one alive while swiping.
            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
            findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setPageSelected(position)
                }
            })
            findViewById<ViewPager>(R.id.view_pager).adapter = adapter
            // The listener does not fire for the first page, so the title and button state are set
            // once here for page 0.
            setPageSelected(0)
            // Only the first enclosure with fileType 3 is played; without one the player keeps its
            // layout visibility.
            val path: String? = getAudioPath(it.workEnclosure)
            if (!path.isNullOrEmpty()) {
                findViewById<AudioPlayer>(R.id.audio_player).visibility = View.VISIBLE
                // 音频路径
                findViewById<AudioPlayer>(R.id.audio_player).setAudioPath(path)
            }
            // The timer resumes from the saved useTime, or 0 when none is saved.
            countTimer?.countingTime = viewModel.workSubmit.useTime ?: 0
            countTimer?.start()
        }
    }

    fun submitUserAnswer() {
        // Runs each time the returned LiveData emits.
        viewModel.submitUserAnswer().observe(activity) {
            hideLoadingDialog()
            var provider:IWorkService? = null
            // A failed lookup is only logged and leaves provider null, so the result screen is
            // skipped but the event and finish still happen.
            try {
                provider =
                    ARouter.getInstance()
                        .navigation(IWorkService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            provider?.openWorkResult(
                activity,
                viewModel.workId,
                viewModel.taskId,
                viewModel.releaseId
            )

            eventBusPost("submit_work_success_event", viewModel.workId)
            activity.finish()
        }
    }

    private fun getAudioPath(workEnclosure: List<Enclosure>?): String? {
        // Returns the path of the first enclosure whose fileType is 3; null for a null list or no
        // match.
        workEnclosure?.forEach {
            if (it.fileType == 3) {
                return it.path
            }
        }
        return null
    }

    fun setPageSelected(position: Int) {
        // Every position before the last is a question page. Example: with 4 pages, positions 0 to
        // 2 show workName and the answer-sheet button, and position 3 shows the answer-sheet title
        // and hides the button. An empty list always takes the else branch.
        if (position < fragmentList.size - 1) {
            findViewById<TextView>(R.id.tv_title).text = workName
            findViewById<LinearLayout>(R.id.layout_dtk).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_title).text = "答题卡"
            findViewById<LinearLayout>(R.id.layout_dtk).visibility = View.GONE
        }
    }

    /**
     * Back never closes the screen directly; it always goes through the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /** The timer's thread and the audio stop with the screen (they would outlive it). */
    override fun onDestroy() {
        countTimer?.stop()
        findViewById<AudioPlayer>(R.id.audio_player)?.stopPlay()
        super.onDestroy()
    }

    private fun showExitDialog() {
        // Before the detail has loaded there are no answers to save, so the screen closes without
        // asking.
        if (viewModel.workDetailLiveData.value == null) {
            finish()
            return
        }
        EnsureDialog()
            .message("确定退出吗？")
            .confirmBtn("确定") { dialog: SmartDialog, witch: Int, any: Any? ->
                dialog.dismiss()
                // The application context lets the save job keep running after this screen has
                // finished.
                val bean = viewModel.setWorkSubmitCache()
                SaveSheetAnswerWorker.start(activity.applicationContext, bean)
                finish()
            }.showInActivity(activity)
    }

    /**
     * There is no super call, so the framework saves no view or fragment state for this screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }


    private inner class CountDownLisener : CountTimerUtil.CountTimerListener {
        override fun onChange(timeStr: String) {
            // Example: a counting time of 120 stores a useTime of 119.
            viewModel.useTime = (countTimer?.countingTime!! - 1)
            // The update is posted to the main thread because the view is changed here.
            activity?.runOnUiThread {
                findViewById<TextView>(R.id.tv_time)?.text = timeStr
            }
        }
    }

    private fun startViewTopic() {
        val pics = ArrayList<LocalMedia>()
        var pdf: String? = null
        val entity: WorkDetailEntity? = viewModel.workDetailLiveData.value
        // Only enclosures with extendType 1 count. Those with fileType 4, 5 or 6 set the document
        // path, and a later one replaces an earlier one. All others become preview images, and a
        // null path throws at the !!.
        entity?.workEnclosure?.forEach {
            if (it.extendType == 1) {
                if (it.fileType == 4
                    || it.fileType == 5
                    || it.fileType == 6
                ) {
                    pdf = it.path
                } else {
                    val media = LocalMedia()
                    media.path = it.path!!
                    pics.add(media)
                }
            }
        }
        // A short notice is shown when there is neither a document nor an image.
        if (pdf.isNullOrEmpty() && pics.isEmpty()) {
            showShort("没有题目发布哦")
            return
        }
        // When both kinds exist, the document screen and the image preview are both opened.
        if (!pdf.isNullOrEmpty()) {
            PDFActivity.start(activity, pdf, "查看题目")
        }

        if (pics.isNotEmpty()) {
            MediaHelper.picturePreview(activity, 0, pics)
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(
            findViewById<TextView>(R.id.tv_view_topic),
            findViewById<LinearLayout>(R.id.layout_dtk)
        ) {
            // Each click compares the view against a fresh findViewById lookup to tell the two
            // targets apart.
            if (it == findViewById<TextView>(R.id.tv_view_topic)) {
                startViewTopic()
            } else if (it == findViewById<LinearLayout>(R.id.layout_dtk)) {
                // Jumps to the answer sheet, the last page, without animation; an empty list means
                // the detail has not built any pages yet.
                if (fragmentList.size > 0) {
                    this@SheetStuActivity.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(
                        fragmentList.size - 1, false
                    )
                }
            }
        }
    }

    companion object {
        /**
         * @param context
         * @param workId 作业id
         * @param taskId 接收人作业id
         * @param releaseId 作业发布id
         * @param receiverId 接收人id
         * @param workName 作业名称
         */
        fun start(
            context: Context?, workId: String?, taskId: String?,
            releaseId: String?, receiverId: String?, workName: String?
        ) {
            // The extra keys must match the ones initData reads.
            val intent = Intent(context, SheetStuActivity::class.java)
            intent.putExtra("workId", workId)
            intent.putExtra("taskId", taskId)
            intent.putExtra("releaseId", releaseId)
            intent.putExtra("receiverId", receiverId)
            intent.putExtra("workName", workName)
            // A null context means no screen is started.
            context?.startActivity(intent)
        }
    }
}
