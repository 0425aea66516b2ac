/*
 * Shows an answer sheet of tags, one per commit form in the activity-shared WorkViewModel. Tapping
 * a tag sets that form as the view model's current item. The submit button opens a confirmation
 * dialog, and confirming asks the host WorkAnswerActivity to submit. onResume clears the adapter's
 * hasEmpty flag and redraws, and the dialog reads that flag to pick its message.
 */
package org.nornevan.work.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.res.utils.bindViewClickListener
import com.zhy.view.flowlayout.TagFlowLayout

import org.nornevan.work.R
import org.nornevan.work.databinding.FragmentWorkViewBinding
import org.nornevan.work.ui.activity.WorkAnswerActivity
import org.nornevan.work.ui.adapter.WorkViewTagAdapter
import org.nornevan.work.vm.WorkViewModel

class WorkViewFragment : BaseFragment<FragmentWorkViewBinding>() {

	companion object {
		fun newInstance() = WorkViewFragment()
	}

	private var viewModel: WorkViewModel? = null
	private var adapter: WorkViewTagAdapter? = null

	override fun initData(savedInstanceState: Bundle?) {
		viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(WorkViewModel::class.java)

		adapter = WorkViewTagAdapter(activity as Context, viewModel?.getCommitFormList())
		requireView().findViewById<TagFlowLayout>(R.id.flowLayout).adapter = adapter
		requireView().findViewById<TagFlowLayout>(R.id.flowLayout).setOnTagClickListener { view, position, parent ->

			val form = viewModel?.getCommitFormWithPosition(position)
			viewModel?.setCurrentItem(form)

			// Returns true so the tag click is reported as handled.
			return@setOnTagClickListener true
		}
	}

	override fun onResume() {
		super.onResume()
		adapter?.hasEmpty = false
		adapter?.notifyDataChanged()
	}

	override fun bindViewClick() {
		bindViewClickListener(requireView().findViewById<Button>(R.id.btn_submit)) {
			// The dialog opens only when the clicked view is the submit button.
			if(this == requireView().findViewById<Button>(R.id.btn_submit)){
				showSubmitDialog()
			}
		}
	}

	private fun showSubmitDialog() {

		// When hasEmpty is true, the message warns that some questions are still unanswered.
		val content:String = if(adapter?.hasEmpty == true) "你还有题没有作答，\n确定要提交吗？" else "确定要提交吗？\n仔细检查，交卷勿慌哦~"

		// Confirming dismisses the dialog and then calls submitUserAnswer. The host activity must
		// be a WorkAnswerActivity, or the cast throws ClassCastException.
		EnsureDialog()
			.message(content)
			.confirmBtn("确定") { dialog, _, _ ->
				dialog.dismiss()
				(activity as WorkAnswerActivity).submitUserAnswer()
			}
			.showInActivity(activity as Activity)
	}
}
