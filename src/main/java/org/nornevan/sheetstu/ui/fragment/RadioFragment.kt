/*
 * Shows one single-choice question group as a title, a line with the question count and score, and
 * a list of questions. The group is chosen by its position in the shared SheetStuViewModel.
 * newInstance stores the position in the arguments. initData reads it back, fetches the
 * ParentQuestion from the activity-scoped view model, and hands its questionList and the same view
 * model to RadioAdapter.
 */
package org.nornevan.sheetstu.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.common.arms.base.BaseFragment
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.databinding.FragmentRadioBinding
import org.nornevan.sheetstu.entity.ParentQuestion
import org.nornevan.sheetstu.ui.adapter.RadioAdapter
import org.nornevan.sheetstu.utils.NumberUtil
import org.nornevan.sheetstu.vm.SheetStuViewModel

/**
 * 单选题
 */
class RadioFragment : BaseFragment<FragmentRadioBinding>() {

    private var position: Int? = 0
    private var viewModel: SheetStuViewModel? = null
    private var parentQuestion: ParentQuestion? = null

    companion object {
        /**
         * Use this rather than the constructor, because initData reads the position only from the
         * "position" argument.
         */
        fun newInstance(position: Int): RadioFragment {
            val fragment = RadioFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        position = arguments?.getInt("position")

        // The view model is scoped to the activity, so this fragment shares one SheetStuViewModel
        // with the host activity and with any other fragment that uses the same scope.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(SheetStuViewModel::class.java)
        parentQuestion = viewModel?.getParentQuestion(position)

        // The title is the grandfatherId formatted by NumberUtil.toChinese, then a dot, then
        // grandfatherName.
        requireView().findViewById<TextView>(R.id.tv_question_title).text = "${
            NumberUtil.toChinese(
                parentQuestion?.grandfatherId
            )
        }. ${parentQuestion?.grandfatherName}"

        // The per-question score is questionScore divided by questionNumber; for example, 5
        // questions worth 10 in total give the text （5题，每小题2分）.
        requireView().findViewById<TextView>(R.id.tv_question_num).text =
            "（${parentQuestion?.questionNumber}题，每小题${
                parentQuestion?.questionScore
                    ?.let { it / parentQuestion?.questionNumber!! }
            }分）"

        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter =
            RadioAdapter(parentQuestion?.questionList, viewModel)

    }
}
