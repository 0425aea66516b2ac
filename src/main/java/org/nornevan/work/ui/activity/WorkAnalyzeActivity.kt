/*
 * Shows a finished homework's questions with their analysis as swipeable pages, driven by the work
 * detail that WorkViewModel loads from the ids passed in the launching intent. When that detail
 * arrives, the observer builds the pager, shows the topic and analysis buttons and the audio
 * player as the attachments allow, and opens on the first page or, for a non-zero position, on the
 * question and sub-question that position maps to. Each page change refreshes the header with the
 * overall question number and, when allowed, the score. The two header buttons open the matching
 * attachments as a PDF, an image preview or both.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingState
import com.common.res.media.MediaHelper
import com.common.res.pdf.PDFActivity
import com.common.res.utils.FastClickUtil
import com.common.res.utils.RxJavaUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import com.luck.picture.lib.entity.LocalMedia

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.databinding.ActivityWorkAnalyzeBinding
import org.nornevan.work.entity.Enclosure
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.adapter.WorkPagerAdapter
import org.nornevan.work.ui.fragment.WorkAnalyzeFragment
import org.nornevan.work.ui.fragment.WorkBlankFragment
import org.nornevan.work.view.AudioPlayer
import org.nornevan.work.vm.WorkViewModel

class WorkAnalyzeActivity : BaseVMActivity<ActivityWorkAnalyzeBinding, WorkViewModel>() {
    override fun initVM(): WorkViewModel {
        return getViewModel()
    }

    private var adapter: WorkPagerAdapter? = null
    /**
     * Flat index into the view model's commit forms; the default 0 means open on the first page
     * with no delayed jump.
     */
    var position: Int? = 0
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.workId = intent.getStringExtra("workId")
        viewModel.releaseId = intent.getStringExtra("releaseId")
        viewModel.isClassTest = intent.getBooleanExtra("isClassTest", false)
        viewModel.viewableResolution =
            intent.getBooleanExtra("viewableResolution", false)
//        位置信息
        position = intent.getIntExtra("position", 0)
        // The observer must be registered before the request so the loaded detail is handled when
        // it arrives.
        dataObserve()
        viewModel.getWorkAnalyze()
    }

    override fun reload() {
        // Repeats the initial request; the result comes back through the observer set up in
        // dataObserve.
        viewModel.getWorkAnalyze()
    }

    override fun getTargetView(): Any {
        return findViewById<RelativeLayout>(R.id.layout_body)
    }

    private fun dataObserve() {
        // Every emission builds a new adapter and re-attaches it, so a reload rebuilds all pages
        // from the fresh question list.
        viewModel.workDetailLiveData.observe(activity) {
            showTopicOrAnalyzeBtn()
            adapter = WorkPagerAdapter(
                supportFragmentManager,
                false,
                it.questionList.toMutableList()
            )
            // Keeps one page on each side of the current one alive, so neighbouring fragments can
            // be looked up by index.
            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 1
            findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setPageSelected()
                }
            })
            findViewById<ViewPager>(R.id.view_pager).adapter = adapter
            val audioPath = getAudioPath(it.workEnclosure)
            if (!audioPath.isNullOrEmpty()) {
                findViewById<AudioPlayer>(R.id.audio_player).visibility = View.VISIBLE
                findViewById<AudioPlayer>(R.id.audio_player).setAudioPath(audioPath)
            }
            // Any non-zero position takes the delayed path so the pager's fragments exist before
            // the jump; position 0 only needs the header refreshed.
            if(position==null||position!=0) {
                //模拟fragment加载需要时间--这里可以设置开始的位置
                RxJavaUtil.run(object : RxJavaUtil.OnRxAndroidListener<String> {
                    override fun doInBackground(): String {
                        Thread.sleep(500)
                        return ""
                    }

                    override fun onFinish(result: String) {
                        // The callback runs 500 ms later, by which time the activity may be
                        // closing, so the views are touched only while it is still live.
                        if (activity != null && !activity.isFinishing) {
                            hideLoadingState(loadService)
                            // For position 5 this reads the fifth-from-zero commit form, turns to
                            // its questionIndex page, then moves that page to its subQuestionIndex
                            // when it is an analysis fragment.
                            val commitForm = viewModel.getCommitFormWithPosition(position!!)
                            findViewById<ViewPager>(R.id.view_pager).setCurrentItem(
                                commitForm?.questionIndex!!,
                                false
                            )
                            val fragment = adapter?.getFragment(commitForm.questionIndex!!)
                            if (fragment is WorkAnalyzeFragment) {
                                fragment.setCurrentItem(commitForm.subQuestionIndex)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                })
            }else{
                // No jump is needed, so loading is cleared at once and the header is filled for
                // page 0.
                hideLoadingState(loadService)
                setPageSelected()
            }


        }
    }

    fun setPageSelected() {
        setIndexWithScore()
    }


    /**
     * Header numbers count every sub-question: a page whose commitForm.allIndex is 4, showing
     * sub-item 2, gives index 6 and reads "7/N题", with N from getCommitFormSize.
     */
    fun setIndexWithScore() {
        adapter?.let {
            if (it.count > 0) {
                val fragment = adapter?.getFragment(findViewById<ViewPager>(R.id.view_pager).currentItem)
                // Blank fragments have no inner pager, so their offset stays 0.
                var currentItem = 0
                if (fragment is WorkAnalyzeFragment) {
                    currentItem = fragment.getCurrentItem()
                }
                var itemData: QuestionBizCommitFormList? = null
                if (fragment is WorkAnalyzeFragment)
                    itemData = fragment.commitForm
                if (fragment is WorkBlankFragment)
                    itemData = fragment.commitForm
                if (itemData != null) {
                    val index = itemData.allIndex + currentItem
                    findViewById<TextView>(R.id.tv_index).text =
                        "${index+1}/${viewModel.getCommitFormSize()}题"
//                    是否显示分数
                    if (viewModel.workDetailLiveData?.value?.stuShowScore == 1) {
                        val score = viewModel.getCommitFormWithPosition(index)?.score
                        findViewById<TextView>(R.id.tv_score).text = "${score}分"
                    }
                }
            }
        }

    }

    private fun showTopicOrAnalyzeBtn() {
        // extendType 1 attachments enable the topic button; extendType 3 ones enable the analysis
        // button only when viewableResolution was passed true, and either case marks the work as a
        // sheet work.
        viewModel.workDetailLiveData.value?.workEnclosure?.forEach {
            if (it.extendType == 1) {
                viewModel.isSheetWork = true
                findViewById<ImageView>(R.id.iv_right_image1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_right_image1).setImageResource(R.drawable.ic_work_topic)
            }
            if (it.extendType == 3 && viewModel.viewableResolution)  {
                viewModel.isSheetWork = true
                findViewById<ImageView>(R.id.iv_right_image).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_right_image).setImageResource(R.drawable.ic_work_analysis)
            }
        }
    }

    /**
     * type is an extendType: 3 comes from the analysis button and 1 from the topic button.
     */
    private fun startTopicOrAnalyze(type: Int) {
        val mediaList: ArrayList<LocalMedia> = ArrayList()
        var pdfLink: String? = null
        viewModel.workDetailLiveData.value?.workEnclosure?.filter {
            it.extendType?.equals(type) ?: false
        }?.forEach {
            when (it.fileType) {
                // File types 4, 5 and 6 go to the PDF viewer; if several match, the last one is
                // opened.
                4, 5, 6 -> pdfLink = it.path
                else -> {
                    val localMedia = LocalMedia().apply {
                        path = it.path!!
                    }
                    mediaList.add(localMedia)
                }
            }
        }
        // With no matching attachment a short toast is shown and nothing opens.
        if (pdfLink.isNullOrEmpty() && mediaList.isEmpty()) {
            showShort("没有内容哦")
            return
        }

        // A PDF and media can both be present, in which case both the PDF screen and the preview
        // are started; types other than 1 and 3 get an empty title.
        if (!pdfLink.isNullOrEmpty()) {
            var pdfTitle = ""
            when (type) {
                1 -> {
                    pdfTitle = "查看题目"
                }
                3 -> {
                    pdfTitle = "查看解析"
                }
            }
            PDFActivity.start(
                activity,
                pdfLink,
                pdfTitle
            )
        }
        if (mediaList.isNotEmpty()) {
            MediaHelper.picturePreview(activity, 0, mediaList)
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(
            arrayOf<View>(
                findViewById<ImageView>(R.id.iv_right_image),
                findViewById<ImageView>(R.id.iv_right_image1)
            )
        ) {
            // Inside the listener this is the clicked view, matched against the two header buttons
            // by identity.
            when (this) {
                this@WorkAnalyzeActivity.findViewById<ImageView>(R.id.iv_right_image) -> {
                    startTopicOrAnalyze(3)
                }
                this@WorkAnalyzeActivity.findViewById<ImageView>(R.id.iv_right_image1) -> {
                    startTopicOrAnalyze(1)
                }
            }
        }
    }

    /**
     * Returns the path of the first fileType 3 attachment, or null when the list is null or has
     * none, which leaves the player hidden.
     */
    private fun getAudioPath(workEnclosure: List<Enclosure>?): String? {
        workEnclosure?.forEach {
            if (it.fileType == 3)
                return it.path
        }
        return null
    }

    companion object {
        fun start(
            context: Context?,
            workId: String?,
            releaseId: String?,
            viewableResolution: Boolean?,
            isClassTest: Boolean?,
            position: Int? = 0, //位置用于跳转到指定位置
        ) {
            // The intent is started only when FastClickUtil.isFastClick is true.
            if (FastClickUtil.isFastClick) {
                val intent = Intent(context, WorkAnalyzeActivity::class.java).apply {
                    putExtra("workId", workId)
                    putExtra("releaseId", releaseId)
                    // The nullable values are put as boxed extras; a null one is read back with
                    // the defaults used in initData, false or 0.
                    putExtra("viewableResolution", viewableResolution)
                    putExtra("isClassTest", isClassTest)
                    putExtra("position", position)
                }
                context?.startActivity(intent)
            }
        }
    }

    override fun onStop() {
        // The player is visible only when an audio path was set, so it is paused only in that
        // case.
        if (findViewById<AudioPlayer>(R.id.audio_player).visibility == View.VISIBLE)
            findViewById<AudioPlayer>(R.id.audio_player).pausePlay()
        super.onStop()
    }

    override fun onDestroy() {
        if (findViewById<AudioPlayer>(R.id.audio_player).visibility == View.VISIBLE)
            findViewById<AudioPlayer>(R.id.audio_player).stopPlay()
        super.onDestroy()
    }

    /**
     * super is not called, so no view or fragment state is saved; a recreated screen reloads
     * everything from the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }
}
