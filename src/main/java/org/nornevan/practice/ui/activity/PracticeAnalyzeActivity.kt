/*
 * Shows a review of a student's submitted practice answers, with one pager page per question. The
 * activity reads the exercise id and a start position from its intent, subscribes to the view
 * model's detail LiveData, and then requests the answer info. A null emission closes the screen.
 * Otherwise it builds one PracticeAnalyzeFragment per question. If the start position is nonzero,
 * it waits briefly and then jumps to the matching question and sub-question. The "n/total" header
 * is refreshed from the current fragment whenever the page changes.
 */
package org.nornevan.practice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.common.arms.base.BaseFragment
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.RxJavaUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.databinding.ActivityPracticeAnalyzeBinding
import org.nornevan.practice.ui.adapter.PracticePagerAdapter
import org.nornevan.practice.ui.fragment.PracticeAnalyzeFragment
import org.nornevan.practice.vm.PracticeViewModel

class PracticeAnalyzeActivity :
    BaseVMActivity<ActivityPracticeAnalyzeBinding, PracticeViewModel>() {

    companion object {
        /**
         * The extras are keyed "exerciseId" and "position", and initData reads them back under the
         * same keys.
         */
        fun start(
            context: Context,
            exerciseId: String?,
            position: Int? = 0
        ) {
            val intent = Intent(context, PracticeAnalyzeActivity::class.java)
            intent.putExtra("exerciseId", exerciseId)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    private var exerciseId: String? = null
    /**
     * A start position of 0 opens the first page directly. Any other value is resolved through
     * getSubmitAnswerWithPosition after a delay.
     */
    var position: Int? = 0
    /**
     * Fragments are kept in pager order, so an index here equals a question index and a pager
     * position.
     */
    val fragmentList: MutableList<BaseFragment<*>> = ArrayList<BaseFragment<*>>()

    override fun initVM(): PracticeViewModel {
        return this.getViewModel<PracticeViewModel>()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            exerciseId = extras.getString("exerciseId")
        }
        // This falls back to 0 when the extra is absent, which skips the delayed jump.
        position = intent.getIntExtra("position", 0)
        // The observer is registered before the request so that the resulting detail is delivered
        // to it.
        dataObserve()
        viewModel.getStudentAnswerInfo(exerciseId)
    }

    override fun reload() {
        viewModel.getStudentAnswerInfo(exerciseId)
    }

    override fun getTargetView(): Any {
        return vBinding.layoutBody
    }

    private fun dataObserve() {
        viewModel.practiceDetailLiveData.observe(activity, Observer {
            if (it == null) {
                activity.finish()
            } else {
                // Each fragment receives only its question index. For example, three questions
                // give pages 0, 1 and 2.
                it.questionList?.forEachIndexed { index, _ ->
                    fragmentList.add(
                        PracticeAnalyzeFragment.newInstance(index)
                    )
                }

                val adapter = PracticePagerAdapter(this.supportFragmentManager, fragmentList)
                // Two pages on each side of the current page stay created.
                vBinding.viewPager.offscreenPageLimit = 2
                vBinding.viewPager.addOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        setPageSelected()
                    }
                })
                vBinding.viewPager.adapter = adapter
                if (position != 0) {
                    // 延迟跳转，等待页面创建完成
                    RxJavaUtil.run(object :
                        RxJavaUtil.OnRxAndroidListener<String> {
                        // This runs the 500 ms wait for the pages to be created, then calls
                        // onFinish.
                        override fun doInBackground(): String {
                            Thread.sleep(500)
                            return ""
                        }

                        override fun onFinish(result: String) {
                            // The activity may have finished during the wait, so the jump is
                            // skipped in that case.
                            if (activity == null || activity.isFinishing) {
                                return
                            }
                            hideLoadingState(loadService)
                            val submitAnswerWithPosition =
                                viewModel.getSubmitAnswerWithPosition(position!!)
                            vBinding.viewPager.setCurrentItem(
                                submitAnswerWithPosition?.questionIndex!!,
                                false
                            )
                            val baseFragment =
                                fragmentList[submitAnswerWithPosition?.questionIndex!!]
                            if (baseFragment is PracticeAnalyzeFragment) {
                                baseFragment.setCurrentItem(
                                    submitAnswerWithPosition?.subQuestionIndex!!
                                )
                            }
                        }

                        // Failures during the wait are dropped and no jump happens.
                        override fun onError(e: Throwable) {
                        }

                    })
                }else{
                    // Setting the adapter does not fire onPageSelected for page 0, so the header
                    // is filled here directly.
                    hideLoadingState(loadService)
                    setPageSelected()
                }
            }
        });
    }

    /**
     * This is called on every page change and after the first load without a jump.
     */
    fun setPageSelected(){
        setIndexWithScore()
    }

    /**
     * The header adds submitAnswer.allIndex, the fragment's current inner item and 1. For example,
     * allIndex 4, inner item 1 and total 10 show "6/10题".
     */
    fun setIndexWithScore(){
        val position = vBinding.viewPager.currentItem
        // If the page has no fragment in the list, the method returns and the header is left
        // unchanged.
        val baseFragment = fragmentList.getOrNull(position) ?: return
        val index =
            if (baseFragment is PracticeAnalyzeFragment) baseFragment.getCurrentItem() else 0
        val submitAnswer =
            if (baseFragment is PracticeAnalyzeFragment) baseFragment.submitAnswer else null
        // The header also stays unchanged when the fragment has no submitted answer.
        if (submitAnswer != null) {
            vBinding.tvIndex.text = "${submitAnswer.allIndex + index + 1}/${viewModel?.getSubmitAnswerSize()}题"
        }
    }

    // 不保存实例状态
    override fun onSaveInstanceState(outState: Bundle) {
    }

}
