/*
 * Shows one question group from the activity-scoped SheetStuViewModel, chosen by the position that
 * newInstance stored in the arguments. initData reads the position, looks up the ParentQuestion,
 * writes the title and the count-and-score header, and then attaches a JieDaAdapter over the
 * group's questionList together with the shared ViewModel. requireView is used throughout, so
 * initData needs the view to be created first.
 */
package org.nornevan.sheetstu.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.common.arms.base.BaseFragment
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.databinding.FragmentJiedaBinding
import org.nornevan.sheetstu.entity.ParentQuestion
import org.nornevan.sheetstu.ui.adapter.JieDaAdapter
import org.nornevan.sheetstu.utils.NumberUtil
import org.nornevan.sheetstu.vm.SheetStuViewModel

class JieDaFragment:BaseFragment<FragmentJiedaBinding>() {
    private var viewModel:SheetStuViewModel?=null
    private var position:Int?=0
    private var parentQuestion:ParentQuestion?=null
    companion object{
        /**
         * The position goes into the arguments Bundle, not a constructor, so it is kept when the
         * fragment is recreated.
         */
        fun newInstance(position:Int):JieDaFragment{
            val jieDaFragment = JieDaFragment()
            val bundle = Bundle()
            bundle.putInt("position",position)
            jieDaFragment.arguments=bundle
            return jieDaFragment
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        
        // getInt yields 0 if the key is absent; only a missing arguments Bundle leaves position
        // null.
        position=arguments?.getInt("position")
        viewModel= ViewModelProvider(activity as ViewModelStoreOwner).get(SheetStuViewModel::class.java)
        parentQuestion=viewModel?.getParentQuestion(position)
        
        val questionTitle="${NumberUtil.toChinese(parentQuestion?.grandfatherId)}. ${parentQuestion?.grandfatherName}"
        requireView().findViewById<TextView>(R.id.tv_question_title).text=questionTitle
        
        val questionNumAndScore="（${parentQuestion?.questionNumber}题，每小题${(parentQuestion?.questionScore?.div(parentQuestion?.questionNumber!!))}分）"
        requireView().findViewById<TextView>(R.id.tv_question_num).text=questionNumAndScore
        
        val jieDaAdapter = JieDaAdapter(parentQuestion?.questionList,viewModel)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter=jieDaAdapter
    }
}
