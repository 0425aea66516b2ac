/*
 * Runs one practice session. It reads the subject and navigation extras and asks PracticeViewModel
 * for the next exercise. When the detail arrives, it builds one PracticeAnswerFragment per
 * question plus a final PracticeViewFragment and pages them all in a ViewPager. On question pages
 * the header shows the current number against the total, and on the last page it shows only the
 * total. currentItemLiveData lets the view model jump to a question and sub-question, and a
 * CountTimerUtil, started once the pages exist, writes the elapsed time to the screen and to
 * viewModel.useTime.
 */
package org.nornevan.practice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.bindViewClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.R
import org.nornevan.practice.databinding.ActivityPracticeAnswerBinding
import org.nornevan.practice.ui.adapter.PracticePagerAdapter
import org.nornevan.practice.ui.fragment.PracticeAnswerFragment
import org.nornevan.practice.ui.fragment.PracticeViewFragment
import org.nornevan.practice.utils.CountTimerUtil
import org.nornevan.practice.vm.PracticeViewModel

class PracticeAnswerActivity : BaseVMActivity<ActivityPracticeAnswerBinding, PracticeViewModel>() {

    /** 科目ID */
    private var subjectId: String? = "0"
    /** 导航编号 */
    private var navigationCode: String? = null
    /** 导航名称 */
    private var navigationName: String? = null
    /** 碎片列表 */
    private val fragmentList: MutableList<BaseFragment<*>> = ArrayList()

    /**
     * Created in initData before the first request, so it already exists when the detail callback
     * starts it. It is stopped in onDestroy.
     */
    private var countTimer: CountTimerUtil? = null

    override fun initVM(): PracticeViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        subjectId = intent.getStringExtra("subjectId")
        navigationCode = intent.getStringExtra("navigationCode")
        navigationName = intent.getStringExtra("navigationName")
        vBinding.tvTitle.text = navigationName
        countTimer = CountTimerUtil(CountDownLisener())
        dataObserve()
        createNextExericse()
    }

    override fun reload() {
        createNextExericse()
    }

    override fun getTargetView(): Any = vBinding.layoutBody

    private fun createNextExericse() {
        viewModel.createNextExericse(subjectId, navigationCode, navigationName)
    }

    private fun dataObserve() {
        viewModel.practiceDetailLiveData.observe(activity) { detail ->
            hideLoadingState(loadService)
            // A null detail closes the activity instead of showing an empty pager.
            if (detail == null) {
                activity.finish()
            } else {
                // Fragment positions 0 to n-1 follow questionList order. currentItemLiveData
                // depends on this when it indexes fragmentList with questionIndex.
                detail.questionList?.forEachIndexed { index, _ ->
                    fragmentList.add(PracticeAnswerFragment.newInstance(index))
                }
                // The summary fragment always goes last. With 3 questions it sits at index 3, and
                // setPageSelected treats only that position as the summary page.
                fragmentList.add(PracticeViewFragment.newInstance(detail.id, detail.avgDifficulty, subjectId, navigationCode, navigationName))
                val pagerAdapter = PracticePagerAdapter(supportFragmentManager, fragmentList)
                vBinding.viewPager.offscreenPageLimit = 2
                vBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        setPageSelected(position)
                    }
                })
                vBinding.viewPager.adapter = pagerAdapter
                // Setting the adapter does not fire onPageSelected for the first page, so the
                // header for position 0 is set by hand.
                setPageSelected(0)
                // The timer starts only after the pages and header are in place.
                countTimer?.start()
            }
        }

        viewModel.currentItemLiveData.observe(activity) {
            if (it != null) {
                // Moving the pager fires onPageSelected, which refreshes the header from
                // viewPager.currentItem. The sub-question is then set inside the target answer
                // fragment.
                vBinding.viewPager.currentItem = it.questionIndex
                val fragment = fragmentList[it.questionIndex]
                if (fragment is PracticeAnswerFragment) {
                    fragment.setCurrentItem(it.subQuestionIndex)
                }
            }
        }
    }

    fun setPageSelected(position: Int) {
        // Every position below the last is a question page. With 4 fragments, positions 0 to 2
        // show the index and the answer-sheet button, and position 3 hides the button and shows
        // only the total from getSubmitAnswerSize.
        if (position < fragmentList.size - 1) {
            vBinding.tvTitle.text = navigationName
            vBinding.layoutDtk.visibility = View.VISIBLE
            setIndexWithScore()
        } else {
            vBinding.tvTitle.text = "答题卡"
            vBinding.tvIndex.text = "共${viewModel.getSubmitAnswerSize()}题"
            vBinding.layoutDtk.visibility = View.GONE
        }
    }

    fun setIndexWithScore() {
        val fragment = fragmentList[vBinding.viewPager.currentItem]
        if (fragment is PracticeAnswerFragment) {
            fragment.submitAnswer?.apply {
                // The shown number is 1-based and offset by allIndex. With allIndex 5 and the
                // fragment's current item 2, it reads 8 over the total.
                val currentIndex = allIndex + fragment.getCurrentItem() + 1
                vBinding.tvIndex.text = "$currentIndex/${viewModel?.getSubmitAnswerSize()}题"
            }
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(vBinding.layoutDtk) {
            // The size check keeps setCurrentItem from getting -1 before any pages exist. The jump
            // goes straight to the last page without animation.
            if (this == vBinding.layoutDtk && fragmentList.size > 0) {
                vBinding.viewPager.setCurrentItem(fragmentList.size - 1, false)
            }
        }
    }

    companion object {
        fun start(context: Context, subjectId: String?, navigationCode: String?, navigationName: String?) {
            val intent = Intent(context, PracticeAnswerActivity::class.java)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("navigationCode", navigationCode)
            intent.putExtra("navigationName", navigationName)
            context.startActivity(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onBackPressed() {
        // Back asks for confirmation, and only the confirm button finishes the activity.
        EnsureDialog()
            .message("现在退出将丢失当前做题记录，确认退出吗？")
            .confirmBtn("确定") { dialog, _, _ ->
                dialog.dismiss()
                activity.finish()
            }.showInActivity(activity)
    }

    private inner class CountDownLisener : CountTimerUtil.CountTimerListener {
        override fun onChange(timeStr: String) {
            // Stores one less than the timer's countingTime as the time used. The !! throws if
            // countTimer is null.
            viewModel.useTime = countTimer?.countingTime!! - 1
            // The text view is updated through runOnUiThread, so the thread the callback arrives
            // on does not matter.
            activity?.runOnUiThread {
                val tvTime = findViewById<TextView>(R.id.tv_time)
                tvTime?.let {
                    it.text = timeStr
                }
            }
        }

    }

    override fun onDestroy() {
        // Stops the timer so its callbacks no longer write to the view model or the views after
        // the activity is gone.
        countTimer?.stop()
        super.onDestroy()
    }
}
