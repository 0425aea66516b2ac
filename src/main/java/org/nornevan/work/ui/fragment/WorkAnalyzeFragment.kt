/*
 * Shows the analysis of one question, or of one question's children, inside a pager of the work
 * analysis screen. The question and its commit form come from a WorkViewModel scoped to the
 * hosting activity, so every page of the pager uses the same state. A question without children
 * gets the analysis view plus, for objective types, an option view that writes picks back to the
 * view model. A question with children gets a nested pager. Each child page change refreshes the
 * index and score header and notifies the host activity.
 */
package org.nornevan.work.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.common.arms.base.BaseFragment
import com.common.res.utils.WebViewManager

import org.nornevan.work.databinding.FragmentWorkAnalyzeBinding
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.activity.WorkAnalyzeActivity
import org.nornevan.work.ui.adapter.WorkPagerAdapter
import org.nornevan.work.view.ObjectiveView
import org.nornevan.work.vm.WorkViewModel

class WorkAnalyzeFragment : BaseFragment<FragmentWorkAnalyzeBinding>() {

    companion object {
        fun newInstance() = WorkAnalyzeFragment()
    }

    private var viewModel: WorkViewModel? = null
    private var question: Question? = null
    var commitForm: QuestionBizCommitFormList? = null
    private var position: Int? = 0
    private var subPosition: Int? = 0
    private var isSubQuestion: Boolean? = false
    override fun initData(savedInstanceState: Bundle?) {

        // The view model is taken from the activity's store, so the same instance is shared with
        // the activity and sibling fragments.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(WorkViewModel::class.java)
        // getInt and getBoolean return 0 or false for missing keys. These values stay null only
        // when no arguments bundle was set.
        position = arguments?.getInt("position")
        subPosition = arguments?.getInt("subPosition")
        isSubQuestion = arguments?.getBoolean("isSubQuestion")
        // Sub-questions are looked up with both indexes. Top-level questions are looked up with
        // position alone.
        if (isSubQuestion == true) {
            question = viewModel?.getQuestion(position, subPosition, isSubQuestion)
            commitForm = viewModel?.getCommitFormWithIndex(position, subPosition, isSubQuestion)

        } else {
            question = viewModel?.getQuestion(position)
            commitForm = viewModel?.getCommitFormWithIndex(position)
        }
        // Stem HTML is cached in the view model under a key built as "<id>_<thirdpartyType>_stem".
        val html = viewModel?.quesContentMap?.get("${question?.id}_${question?.thirdpartyType}_stem")

        vBinding.wwvStem.loadData(question?.stem?.path, html)
        vBinding.tvTypeName.text = "${question?.typeName}："

        // A null subquestionNumber is not equal to 0, so a question without that count takes the
        // children branch.
        if (question?.subquestionNumber==0) {

            vBinding.layoutChildren.visibility = View.GONE
            vBinding.analyzeView.visibility = View.VISIBLE
            vBinding.analyzeView.setData(question, commitForm, viewModel)

            if (viewModel?.isObjective(question?.baseType) == true) {
                vBinding.objectiveView.visibility = View.VISIBLE

                // The option view is filled with the answer already saved in the commit form.
                vBinding.objectiveView.setData(question, commitForm?.answer ?: null, false, viewModel)
                vBinding.objectiveView.setOnOptionOperationListener(object : ObjectiveView.OnOptionOperationListener {
                    override fun optionChecked(optionValue: String) {
                        // Each option pick is stored in the shared view model under this
                        // question's id.
                        viewModel?.setCommitFormAnswer(question?.id, optionValue)


                    }

                    override fun optionLoadComplete() {


                    }


                })

            } else {
                vBinding.objectiveView.visibility = View.GONE
            }
        } else {

            vBinding.layoutChildren.visibility = View.VISIBLE
            vBinding.analyzeView.visibility = View.GONE
            val pageAdapter = WorkPagerAdapter(childFragmentManager, false, question?.children?.toMutableList(), position!!, true)

            // Keeps one child page built on each side of the current one.
            vBinding.viewPagerSub?.offscreenPageLimit = 1
            vBinding.viewPagerSub?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {

                    setPageSelected(position)
                }
            })
            vBinding.viewPagerSub.adapter = pageAdapter

            // ViewPager does not report the first page through onPageSelected, so the header is
            // filled once by hand for the initial item.
            setPageSelected(vBinding.viewPagerSub.currentItem)

            // Dragging the children panel moves it down and resizes the content above it
            vBinding.layoutChildren.setTouchListener { _, top, _, _ ->
                with(vBinding) {
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // The dragged top value becomes both the children panel's top margin and the
                    // content area's height. For example, top = 600 starts the panel at 600 px and
                    // makes the content 600 px tall, so the two split the space at the drag point.
                    params.topMargin = top
                    layoutChildren.layoutParams = params
                    val layoutParams = layoutContent.layoutParams
                    layoutParams.height = top
                    layoutContent.layoutParams = layoutParams
                }
            }

        }
    }

    private fun setPageSelected(position: Int) {
        // Shows a one-based index over the child count. For example, position 1 of 4 children
        // shows "2/4".
        vBinding.tvIndex.text = "${position + 1}/${question?.children?.size}"
        // The child's score is shown only when the work detail sets stuShowScore to 1. Otherwise
        // tvScore is left unchanged.
        if(viewModel?.workDetailLiveData?.value?.stuShowScore==1){
            if(!question?.children.isNullOrEmpty()){
                vBinding.tvScore.text="${question?.children?.get(position)?.score}分"
            }

        }


        (activity as WorkAnalyzeActivity).setIndexWithScore()


    }

    fun setCurrentItem(position: Int) {
        // Jumps to the child page without animation.
        vBinding?.viewPagerSub?.setCurrentItem(position, false)
    }

    /**
     * Returns 0 when the pager's current item cannot be read.
     */
    fun getCurrentItem() = vBinding?.viewPagerSub?.currentItem ?: 0
    override fun onDestroyView() {
        super.onDestroyView()
        WebViewManager.resetWvs(view?.rootView)
    }
}
