/*
 * Shows one practice question for answering. The question and any saved answer come from the
 * activity-scoped PracticeViewModel, looked up by the indexes passed through newInstance. A
 * question without sub-questions gets a clickable ObjectiveView whose choices are written back to
 * the view model. For radio and determine questions, the view model's current item then moves on
 * to the next answer entry. A question with sub-questions instead gets a draggable half-screen
 * panel whose ViewPager holds one nested instance of this same fragment per child. Page changes
 * update the index label and call PracticeAnswerActivity.setIndexWithScore.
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
import org.nornevan.practice.databinding.FragmentPracticeAnswerBinding
import org.nornevan.practice.entity.PracticeSubmitAnswerEntity
import org.nornevan.practice.entity.Question
import org.nornevan.practice.ui.activity.PracticeAnswerActivity
import org.nornevan.practice.ui.adapter.PracticePagerAdapter
import org.nornevan.work.view.DragRelativeLayout
import org.nornevan.practice.view.ObjectiveView
import org.nornevan.practice.vm.PracticeViewModel

class PracticeAnswerFragment : BaseFragment<FragmentPracticeAnswerBinding>() {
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
     * Cleared before each refill so that rebuilding never appends duplicate pages.
     */
    private val fragmentList: MutableList<PracticeAnswerFragment> = mutableListOf()

    companion object {
        fun newInstance(position: Int, subPosition: Int = 0,isSubQuestion: Boolean = false): PracticeAnswerFragment {
            val fragment = PracticeAnswerFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("subPosition", subPosition)
            bundle.putBoolean("isSubQuestion", isSubQuestion)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to the activity, so answers saved from nested pages land in the same
        // PracticeViewModel as the top-level ones.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(PracticeViewModel::class.java)
        position = arguments?.getInt("position")
        subPosition = arguments?.getInt("subPosition")
        isSubQuestion = arguments?.getBoolean("isSubQuestion")
        // A nested page fetches child subPosition of question position, while a top-level page
        // fetches by position alone; position!! relies on creation through newInstance.
        if(isSubQuestion == true){
            question = viewModel?.getQuestion(position = position, subPosition = subPosition, isSubQuestion = isSubQuestion)
            submitAnswer = viewModel?.getSubmitAnswerWithIndex(questionIndex = position, subQuestionIndex = subPosition, isSubQuestion = isSubQuestion)
        } else {
            question = viewModel?.getQuestion(position = position)
            submitAnswer = viewModel?.getSubmitAnswerWithPosition(position = position!!)
        }
        requireView().findViewById<QuesWebView>(R.id.wwv_stem).loadData(question?.stem?.path)
        requireView().findViewById<TextView>(R.id.tv_type_name).text = "${question?.typeName}："
        // Only a subquestionNumber of exactly 0 takes this branch, so a null question falls
        // through to the panel.
        if (question?.subquestionNumber == 0) {
            requireView().findViewById<ObjectiveView>(R.id.objective_view).setData(question = question, userAnswer = submitAnswer?.answer, clickable = true)
            requireView().findViewById<ObjectiveView>(R.id.objective_view).setOnOptionOperationListener(object : ObjectiveView.OnOptionOperationListener {
                override fun optionChecked(optionValue: String) {
                    // Every checked option is saved under the question id before any navigation
                    // happens.
                    viewModel?.setSubmitAnswer(questionId = question?.id , textAnswer = optionValue)
                    // Single-choice and true/false questions move on once answered
                    when(question?.baseType){
                        "radio",
                        "determine" -> {
                            // allIndex + 1 is the next position for getSubmitAnswerWithPosition,
                            // and the !! throws if submitAnswer or allIndex is null.
                            val index = submitAnswer?.allIndex?.plus(1)!!
                            // For example, allIndex 3 with 10 entries gives index 4, which is
                            // below 10, so entry 4 becomes the current item.
                            if(index < viewModel?.getSubmitAnswerSize()!!) {
                                viewModel?.setCurrentItem(entity = viewModel?.getSubmitAnswerWithPosition(index))
                            } else {
                                // Past the last entry, e.g. allIndex 9 with 10 entries, a new
                                // entity pointing at the next questionIndex is sent instead.
                                viewModel?.setCurrentItem(entity = PracticeSubmitAnswerEntity(questionIndex = submitAnswer?.questionIndex?.plus(1)!!))
                            }
                        }
                    }
                }

                override fun optionLoadComplete() {

                }
            })
        } else {
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams =
                requireView().findViewById<DragRelativeLayout>(R.id.layout_children).layoutParams
            // The panel starts at half the screen height, e.g. 1920 px gives 960 px.
            layoutParams.height = (activity as Context).resources.displayMetrics.heightPixels / 2
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).layoutParams = layoutParams
            fragmentList.clear()
            // One nested page per child, each keeping the parent's position and using its own
            // index as subPosition.
            question?.children?.forEachIndexed { index, _ ->
                fragmentList.add(newInstance(position = position!!,subPosition = index, isSubQuestion = true))
            }
            val adapter = PracticePagerAdapter(childFragmentManager, fragmentList)
            // Keeps up to two pages on each side alive, so nearby sub-question answers stay
            // loaded.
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
                // Only the reported top is used, and the new MATCH_PARENT params drop the
                // half-screen height set above.
                params.topMargin = top
                requireView().findViewById<DragRelativeLayout>(R.id.layout_children).layoutParams = params
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPageSelected(position: Int) {
        // A 1-based label, e.g. page 2 of 4 reads "3/4"; unlike the analyze page, no score is
        // shown.
        requireView().findViewById<TextView>(R.id.tv_index).text = "${position + 1}/${question?.children?.size}"
        (activity as PracticeAnswerActivity).setIndexWithScore()
    }

    fun setCurrentItem(position: Int) {
        // The one-argument ViewPager.setCurrentItem animates the move once the pager has been laid
        // out.
        requireView().findViewById<ViewPager>(R.id.view_pager_sub).setCurrentItem(position)
    }

    fun getCurrentItem(): Int {
        return requireView().findViewById<ViewPager>(R.id.view_pager_sub).currentItem
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and passes the root view to WebViewManager.resetWvs.
        WebViewManager.resetWvs(view?.rootView)
    }

}
