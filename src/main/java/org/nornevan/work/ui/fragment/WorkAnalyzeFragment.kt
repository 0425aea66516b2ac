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

import kotlinx.android.synthetic.main.fragment_work_analyze.*

import org.nornevan.work.databinding.FragmentWorkAnalyzeBinding
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.activity.WorkAnalyzeActivity
import org.nornevan.work.ui.adapter.WorkPagerAdapter
import org.nornevan.work.view.ObjectiveView
import org.nornevan.work.vm.WorkViewModel

/**
 * Shows the analysis of one question. It is either a single question with its analysis view, or a
 * parent with a pager of child questions.
 */
class WorkAnalyzeFragment : BaseFragment<FragmentWorkAnalyzeBinding>() {

    companion object {
        fun newInstance() = WorkAnalyzeFragment()
    }

    private var viewModel: WorkViewModel? = null
    private var question: Question? = null
    var commitForm: QuestionBizCommitFormList? = null
    /**
     * Bundle.getInt returns 0 for a missing key, but becomes null when arguments itself is null.
     */
    private var position: Int? = 0
    private var subPosition: Int? = 0
    private var isSubQuestion: Boolean? = false
    override fun initData(savedInstanceState: Bundle?) {

        // The ViewModel is scoped to the activity, so every page shares the same questions and
        // commit forms.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(WorkViewModel::class.java)
        position = arguments?.getInt("position")
        subPosition = arguments?.getInt("subPosition")
        isSubQuestion = arguments?.getBoolean("isSubQuestion")
        if (isSubQuestion == true) {
            question = viewModel?.getQuestion(position, subPosition, isSubQuestion)
            commitForm = viewModel?.getCommitFormWithIndex(position, subPosition, isSubQuestion)

        } else {
            question = viewModel?.getQuestion(position)
            commitForm = viewModel?.getCommitFormWithIndex(position)
        }
        // The lookup key is "<id>_<thirdpartyType>_stem", e.g. id 12 and type "x" give
        // "12_x_stem". A null part appears as the text "null".
        val html = viewModel?.getQuesContentMap()?.get("${question?.id}_${question?.thirdpartyType}_stem")

        wwv_stem.loadData(question?.stem?.path, html)
        tv_type_name.text = "${question?.typeName}："

        // Zero means no children. A null question fails this check and takes the children branch.
        if (question?.subquestionNumber==0) {

            layout_children.visibility = View.GONE
            analyze_view.visibility = View.VISIBLE
            analyze_view.setData(question, commitForm, viewModel)

            if (viewModel?.isObjective(question?.baseType) == true) {
                objective_view.visibility = View.VISIBLE

                objective_view.setData(question, commitForm?.answer ?: null, false, viewModel)
                objective_view.setOnOptionOperationListener(object : ObjectiveView.OnOptionOperationListener {
                    override fun optionChecked(optionValue: String?) {
                        // A selection is written back to the shared commit form under this
                        // question's id.
                        viewModel?.setCommitFormAnswer(question?.id, optionValue)


                    }

                    override fun optionLoadComplete() {


                    }


                })

            } else {
                objective_view.visibility = View.GONE
            }
        } else {

            layout_children.visibility = View.VISIBLE
            analyze_view.visibility = View.GONE
            // Throws if position is null, which happens when arguments were absent.
            val pageAdapter = WorkPagerAdapter(childFragmentManager, false, question?.children ?: null, position!!, true)

            view_pager_sub?.offscreenPageLimit = 1
            view_pager_sub?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {

                    setPageSelected(position)
                }
            })
            view_pager_sub.adapter = pageAdapter

            // The page-change listener does not fire for the initial page, so the header is filled
            // in by hand here.
            setPageSelected(view_pager_sub.currentItem)

            // Dragging the children panel moves it down and resizes the content above it
            layout_children.setTouchListener { _, top, _, _ ->
                with(vBinding) {
                    // The drag top sets both values, e.g. top=600 puts the panel's top margin at
                    // 600 px and makes the content above 600 px tall.
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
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
        // For example, page 0 of 5 children shows "1/5".
        tv_index.text = "${position + 1}/${question?.children?.size}"
        if(viewModel?.getWorkDetailLiveData()?.value?.stuShowScore==1){
            if(!question?.children.isNullOrEmpty()){
                tv_score.text="${question?.children?.get(position)?.score}分"
            }

        }


        (activity as WorkAnalyzeActivity).setIndexWithScore()


    }

    fun setCurrentItem(position: Int) {
        view_pager_sub?.setCurrentItem(position, false)
    }

    /**
     * Returns 0 when the pager is not present.
     */
    fun getCurrentItem() = view_pager_sub?.currentItem ?: 0
    override fun onDestroyView() {
        super.onDestroyView()
        WebViewManager.resetWvs(view?.rootView)
    }
}
