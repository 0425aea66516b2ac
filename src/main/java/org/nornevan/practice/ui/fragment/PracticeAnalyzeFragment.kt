/*
 * Shows one practice question read-only together with its analysis. The question and the user's
 * submitted answer come from the activity-scoped PracticeViewModel, looked up by the indexes
 * passed through newInstance. A question without sub-questions is drawn as a locked ObjectiveView.
 * A question with sub-questions gets a draggable half-screen panel whose ViewPager holds one
 * nested instance of this same fragment per child, each created with isSubQuestion set. Page
 * changes relabel the index and score and call PracticeAnalyzeActivity.setIndexWithScore, and
 * setCurrentItem and getCurrentItem move and read that pager.
 */
package org.nornevan.practice.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import com.common.arms.base.BaseFragment
import com.common.res.utils.WebViewManager
import com.common.res.view.QuesWebView
import org.nornevan.practice.R
import org.nornevan.practice.databinding.FragmentPracticeAnalyzeBinding
import org.nornevan.practice.entity.PracticeSubmitAnswerEntity
import org.nornevan.practice.entity.Question
import org.nornevan.practice.ui.activity.PracticeAnalyzeActivity
import org.nornevan.practice.ui.adapter.PracticePagerAdapter
import org.nornevan.practice.view.AnalyzeView
import org.nornevan.work.view.DragRelativeLayout
import org.nornevan.practice.view.ObjectiveView
import org.nornevan.practice.vm.PracticeViewModel

class PracticeAnalyzeFragment : BaseFragment<FragmentPracticeAnalyzeBinding>() {
    private var question: Question? = null
    var submitAnswer: PracticeSubmitAnswerEntity? = null
    private var viewModel: PracticeViewModel? = null
    /**
     * These are nullable because they are read through arguments?. and keep their defaults until
     * initData runs.
     */
    private var position: Int? = 0
    private var subPosition: Int? = 0
    private var isSubQuestion: Boolean? = false
    /**
     * Cleared before each refill so that rebuilding the pages never appends duplicates.
     */
    private val fragmentList: MutableList<PracticeAnalyzeFragment> = mutableListOf()

    companion object {
        // The indexes travel in the arguments Bundle, so they survive fragment recreation; a
        // top-level question takes the defaults 0 and false.
        fun newInstance(position: Int, subPosition: Int = 0,isSubQuestion: Boolean = false): PracticeAnalyzeFragment {
            val fragment = PracticeAnalyzeFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("subPosition", subPosition)
            bundle.putBoolean("isSubQuestion", isSubQuestion)
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to the activity, so this fragment and every nested page share one
        // PracticeViewModel.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(PracticeViewModel::class.java)
        position = arguments?.getInt("position")
        subPosition = arguments?.getInt("subPosition")
        isSubQuestion = arguments?.getBoolean("isSubQuestion")
        // A nested page fetches child subPosition of question position, while a top-level page
        // fetches by position alone; position!! relies on the fragment having been built through
        // newInstance.
        if(isSubQuestion == true){
            question = viewModel?.getQuestion(position = position, subPosition = subPosition, isSubQuestion = isSubQuestion)
            submitAnswer = viewModel?.getSubmitAnswerWithIndex(questionIndex = position, subQuestionIndex = subPosition, isSubQuestion = isSubQuestion)
        } else {
            question = viewModel?.getQuestion(position = position)
            submitAnswer = viewModel?.getSubmitAnswerWithPosition(position = position!!)
        }
        requireView().findViewById<QuesWebView>(R.id.wwv_stem).loadData(question?.stem?.path)
        requireView().findViewById<TextView>(R.id.tv_type_name).text = "${question?.typeName}："
        // Only a subquestionNumber of exactly 0 takes this branch, so a null question also falls
        // through to the sub-question panel.
        if (question?.subquestionNumber == 0) {
            requireView().findViewById<ObjectiveView>(R.id.objective_view).setData(question = question, userAnswer = submitAnswer?.answer, clickable = false)
        } else {
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).visibility = View.VISIBLE
            // The analysis view is hidden here, yet the setData call at the end still fills it.
            requireView().findViewById<AnalyzeView>(R.id.analyze_view).visibility = View.GONE
            val layoutParams: ViewGroup.LayoutParams =
                requireView().findViewById<DragRelativeLayout>(R.id.layout_children).layoutParams
            // The panel starts at half the screen height, e.g. a 1920 px screen gives 960 px.
            layoutParams.height = (activity as Context).resources.displayMetrics.heightPixels / 2
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).layoutParams = layoutParams
            fragmentList.clear()
            // One nested page per child, e.g. three children give subPositions 0, 1 and 2 under
            // the same position.
            question?.children?.forEachIndexed { index, _ ->
                fragmentList.add(newInstance(position = position!!,subPosition = index, isSubQuestion = true))
            }
            val adapter = PracticePagerAdapter(childFragmentManager, fragmentList)
            // Keeps up to two pages on each side alive, so nearby sub-questions keep their loaded
            // content.
            requireView().findViewById<ViewPager>(R.id.view_pager_sub).offscreenPageLimit = 2
            requireView().findViewById<ViewPager>(R.id.view_pager_sub).addOnPageChangeListener(object : SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setPageSelected(position)
                }
            })
            requireView().findViewById<ViewPager>(R.id.view_pager_sub).adapter = adapter
            // ViewPager does not report its initial page through onPageSelected, so page 0 is
            // labelled directly.
            setPageSelected(0)
            // Dragging the sub-question panel moves its top edge
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).setTouchListener { left: Int, top: Int, right: Int, bottom: Int ->
                val params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                // Only the reported top is used, and the fresh MATCH_PARENT params replace the
                // half-screen height set above.
                params.topMargin = top
                requireView().findViewById<DragRelativeLayout>(R.id.layout_children).layoutParams = params
            }
        }
        // Runs in both branches, so the analysis view always gets the question and the answer.
        requireView().findViewById<AnalyzeView>(R.id.analyze_view).setData(question = question, submitAnswer = submitAnswer)
    }

    @SuppressLint("SetTextI18n")
    private fun setPageSelected(position: Int) {
        // Labels are 1-based, e.g. page 0 of 3 children reads "1/3". The score line shows that
        // child's score followed by 分.
        requireView().findViewById<TextView>(R.id.tv_index).text = "${position + 1}/${question?.children?.size}"
        requireView().findViewById<TextView>(R.id.tv_score).text = "${question?.children?.get(position)?.score}分"
        (activity as PracticeAnalyzeActivity).setIndexWithScore()
    }

    fun setCurrentItem(position: Int) {
        // Guards the pager lookup, then jumps without animation.
        if(requireView().findViewById<ViewPager>(R.id.view_pager_sub) != null) {
            requireView().findViewById<ViewPager>(R.id.view_pager_sub).setCurrentItem(position,false)
        }
    }

    fun getCurrentItem(): Int {
        return requireView().findViewById<ViewPager>(R.id.view_pager_sub).currentItem
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and hands the root view to WebViewManager.resetWvs.
        WebViewManager.resetWvs(view?.rootView)
    }
}
