/*
 * Displays a single question group for the pager. newInstance saves the position in the arguments.
 * initData uses that position to pull the ParentQuestion from the SheetStuViewModel shared across
 * the activity, sets the title and the count-and-score line, and gives the questionList and
 * ViewModel to a JudgeAdapter. Because requireView throws without a view, initData can only run
 * after the view exists.
 */
package org.nornevan.sheetstu.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.common.arms.base.BaseFragment
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.databinding.FragmentJudgeBinding
import org.nornevan.sheetstu.entity.ParentQuestion
import org.nornevan.sheetstu.ui.adapter.JudgeAdapter
import org.nornevan.sheetstu.utils.NumberUtil
import org.nornevan.sheetstu.vm.SheetStuViewModel

class JudgeFragment:BaseFragment<FragmentJudgeBinding>() {
    private var viewModel:SheetStuViewModel?=null
    private var position:Int?=0
    private var parentQuestion:ParentQuestion?=null
    companion object{
        fun newInstance(position:Int):JudgeFragment{
            val judgeFragment = JudgeFragment()
            val bundle = Bundle()
            bundle.putInt("position",position)
            judgeFragment.arguments=bundle
            return judgeFragment
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        
        position=arguments?.getInt("position")
        // The cast throws if the fragment is not attached, since activity is then null.
        viewModel= ViewModelProvider(activity as ViewModelStoreOwner).get(SheetStuViewModel::class.java)
        parentQuestion=viewModel?.getParentQuestion(position)
        
        val questionTitle="${NumberUtil.toChinese(parentQuestion?.grandfatherId)}. ${parentQuestion?.grandfatherName}"
        requireView().findViewById<TextView>(R.id.tv_question_title).text=questionTitle
        
        // questionNumber!! is evaluated only when questionScore is non-null, and in that case it
        // throws if questionNumber is null.
        val questionNumAndScore="（${parentQuestion?.questionNumber}题，每小题${(parentQuestion?.questionScore?.div(parentQuestion?.questionNumber!!))}分）"
        requireView().findViewById<TextView>(R.id.tv_question_num).text=questionNumAndScore
        
        val judgeAdapter = JudgeAdapter(parentQuestion?.questionList,viewModel)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter=judgeAdapter
    }
}
