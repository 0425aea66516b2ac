/*
 * Overview page of the answer sheet, with a submit button. initData builds a SheetAdapter over the
 * view model's full question list. On every visibility change the adapter's hasEmpty flag is
 * cleared, and when the page becomes visible the list is redrawn. The submit button opens a
 * confirmation whose wording depends on hasEmpty, and confirming calls submitUserAnswer on the
 * host SheetStuActivity.
 */
package org.nornevan.sheetstu.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.res.utils.bindViewClickListener
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.databinding.FragmentViewBinding
import org.nornevan.sheetstu.ui.activity.SheetStuActivity
import org.nornevan.sheetstu.ui.adapter.SheetAdapter
import org.nornevan.sheetstu.vm.SheetStuViewModel

class SheetViewFragment : BaseFragment<FragmentViewBinding>() {

    /**
     * Stays null until initData runs; setUserVisibleHint checks for that because it can be called
     * before the view exists.
     */
    private var adapter: SheetAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(SheetStuViewModel::class.java)
        adapter = SheetAdapter(viewModel.getParentQuestionList(), viewModel)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //切换到此页重新刷新数据
        if(adapter != null){
            // The flag is cleared on every visibility change, whether the page is shown or hidden,
            // before any redraw.
            adapter?.hasEmpty = false
            if(isVisibleToUser && adapter != null){
                adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun newInstance(): SheetViewFragment {
            return SheetViewFragment()
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(requireView().findViewById<Button>(R.id.btn_submit)) {
            // Compares the lambda's receiver with the submit button, so only that button opens the
            // dialog.
            if (this == requireView().findViewById<Button>(R.id.btn_submit)) {
                showSubmitDialog()
            }
        }
    }

    /**
     * 显示提交对话框
     */
    private fun showSubmitDialog() {
        val dialog = EnsureDialog()
        // A local copy of the mutable property lets Kotlin smart-cast it to non-null for the
        // hasEmpty read.
        val adapter = adapter
        var message = "确定要交作业吗？\n仔细检查，交卷勿慌哦~"
        // When hasEmpty is true, the default text is replaced with a warning that some questions
        // are unanswered.
        if (null != adapter && adapter.hasEmpty) {
            message = "你还有题没有作答，\n确定要交作业吗？"
        }
        // The dialog is dismissed before the answers are submitted; the cast requires the host
        // activity to be a SheetStuActivity.
        dialog.message(message)
            .confirmBtn("确定") { dialog, _, _ ->
                dialog.dismiss()
                (activity as SheetStuActivity).submitUserAnswer()
            }.showInActivity(activity as Activity)
    }


}
