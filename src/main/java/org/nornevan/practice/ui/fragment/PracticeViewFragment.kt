/*
 * Shows the answer-sheet page of a practice session as a tag grid of the activity-scoped
 * PracticeViewModel's submitted answers, where tapping a tag makes that question the current item.
 * The submit button asks for confirmation, and the text it shows depends on the adapter's hasEmpty
 * flag. Once the ViewModel's submit result arrives, the fragment opens PracticeResultActivity with
 * the five values newInstance stored in its arguments, posts a success event and finishes the host
 * activity.
 */
package org.nornevan.practice.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.arms.utils.hideLoadingDialog
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusPost
import com.zhy.view.flowlayout.TagFlowLayout
import org.nornevan.practice.R
import org.nornevan.practice.databinding.FragmentPracticeViewBinding
import org.nornevan.practice.ui.activity.PracticeResultActivity
import org.nornevan.practice.ui.adapter.PracticeViewTagAdapter
import org.nornevan.practice.vm.PracticeViewModel

class PracticeViewFragment : BaseFragment<FragmentPracticeViewBinding>() {

    private var adapter: PracticeViewTagAdapter? = null
    private var viewModel: PracticeViewModel? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to the host activity, so this fragment shares one PracticeViewModel, and its
        // current item, with the activity's other pages.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(PracticeViewModel::class.java)
        // toMutableList gives the adapter its own list, so entries later added to or removed from
        // the ViewModel's list are not shown; redraws only reflect changes inside shared entries.
        adapter = PracticeViewTagAdapter(activity as Context, viewModel?.getSubmitAnswerList()?.toMutableList())
        requireView().findViewById<TagFlowLayout>(R.id.flowLayout).adapter = adapter
        requireView().findViewById<TagFlowLayout>(R.id.flowLayout).setOnTagClickListener { _, position, _ ->
            val entity = viewModel?.getSubmitAnswerWithPosition(position)
            viewModel?.setCurrentItem(entity)
            true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Cleared before each redraw, so when the submit dialog reads it, it is true only if
        // something set it after this reset.
        adapter?.hasEmpty = false
        if (isVisibleToUser) {
            // Redraws only when the page becomes visible, so answers given on other pages show up
            // in the grid.
            adapter?.notifyDataChanged()
        }
    }

    override fun bindViewClick() {
        arrayOf<View>(
            requireView().findViewById<Button>(R.id.btn_submit)
        ).bindViewClickListener {
            when (it) {
                requireView().findViewById<Button>(R.id.btn_submit) -> {
                    showSubmitDialog()
                }
                else -> {}
            }
        }
    }

    private fun showSubmitDialog() {
        var tip = "确定要交练习吗？\n仔细检查，交卷勿慌哦~"
        if (adapter?.hasEmpty == true) {
            tip = "你还有题没有作答，\n确定要交练习吗？"
        }
        EnsureDialog()
                .message(tip)
                .confirmBtn("确定"){ dialog, _, _ ->
                    dialog.dismiss()
                    // Every emission runs the same steps, whichever Boolean it carries: hide the
                    // loading dialog, open the result screen, post the event and close the
                    // activity.
                    viewModel?.submitAnswer()?.observe(activity as LifecycleOwner, Observer<Boolean> {
                        hideLoadingDialog()
                        val exerciseId = arguments?.getString("exerciseId")
                        val avgDiff = arguments?.getFloat("avgDiff")
                        val subjectId = arguments?.getString("subjectId")
                        val navigationCode = arguments?.getString("navigationCode")
                        val navigationName = arguments?.getString("navigationName")
                        PracticeResultActivity.start(activity as Context, exerciseId, avgDiff, subjectId, navigationCode, navigationName)
                        eventBusPost("submit_practice_success_event", true)
                        activity?.finish()
                    })
                }
                .showInActivity(activity!!)
    }

    companion object {
        fun newInstance(exerciseId: String?, avgDiff: Float?, subjectId: String?, navigationCode: String?, navigationName: String?): PracticeViewFragment {
            val fragment = PracticeViewFragment()
            val bundle = Bundle()
            bundle.putString("exerciseId", exerciseId)
            // avgDiff must be non-null here, because it is unwrapped with !! before being stored
            // as a float.
            bundle.putFloat("avgDiff", avgDiff!!)
            bundle.putString("subjectId", subjectId)
            bundle.putString("navigationCode", navigationCode)
            bundle.putString("navigationName", navigationName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
