/*
 * Shows the chapter tree of the current textbook for a subject. It loads the subject's book list,
 * names the first book in the header, turns that book into node data through the view model, and
 * shows the nodes in a ChapterNodeAdapter. Tapping a chapter opens PracticeAnswerActivity with
 * that chapter's subject, tfcode and name. The right-hand text opens PracticeSelectBookActivity,
 * and the save_user_navigation_history event reloads the same list.
 */
package org.nornevan.practice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.databinding.ActivityPracticeChapterBinding
import org.nornevan.practice.entity.ChapterEntity
import org.nornevan.practice.ui.adapter.ChapterNodeAdapter
import org.nornevan.practice.vm.PracticeChapterViewModel

class PracticeChapterActivity : BaseVMActivity<ActivityPracticeChapterBinding, PracticeChapterViewModel>() {

    private var subjectId: String? = "0"

    override fun initVM(): PracticeChapterViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        vBinding.tvRightText.visibility = View.VISIBLE
        vBinding.tvRightText.text = "切换教材"

        // subjectId comes only from the start extra. getBookContents asserts it is non-null with
        // !!, so an intent without that extra throws there.
        subjectId = intent.getStringExtra("subjectId")
        getBookContents()
    }

    override fun getTargetView(): Any = vBinding.recyclerview

    override fun reload() {
        getBookContents()
    }

    private fun getBookContents() {
        // An ERROR load state replaces the list with the error callback. reload() also runs
        // getBookContents again.
        viewModel.loadState.observe(this) { state ->
            if (state?.code == StateType.ERROR)
                loadService.showCallback(ErrorCallBack::class.java)
        }
        viewModel.getBookContents(subjectId!!).observe(activity) { bookList ->
            hideLoadingState(loadService)
            // With a null or empty list, only the loading state is cleared, and the header and
            // list keep whatever they showed before.
            if (!bookList.isNullOrEmpty()) {
                // Only the first book of the list is named and expanded into chapter nodes.
                vBinding.tvBookName.text = "当前教材：${bookList[0].name}"
                viewModel.createNodeData(bookList[0])
                    .observe(activity) { nodes ->
                        val nodeAdapter = ChapterNodeAdapter(object : ChapterNodeAdapter.OnChapterClickListener {
                            override fun onClick(entity: ChapterEntity?) {
                                // entity is nullable, so PracticeAnswerActivity may receive null
                                // subject, code and name extras.
                                PracticeAnswerActivity.start(activity, entity?.subjectId, entity?.tfcode, entity?.name)
                            }
                        })
                        nodeAdapter.setList(nodes)
                        vBinding.recyclerview.adapter = nodeAdapter
                    }
            }
        }
    }

    override fun eventObserve() {
        // When this event is posted, the book list is fetched again, so the header and tree follow
        // the newly first book.
        eventBusObserve("save_user_navigation_history", activity) {
            getBookContents()
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(vBinding.tvRightText) {
            if (this == vBinding.tvRightText) {
                PracticeSelectBookActivity.start(activity, subjectId)
            }
        }
    }

    companion object {
        fun start(context: Context, subjectId: String) {
            val intent = Intent(context, PracticeChapterActivity::class.java)
            intent.putExtra("subjectId", subjectId)
            context.startActivity(intent)
        }
    }
}
