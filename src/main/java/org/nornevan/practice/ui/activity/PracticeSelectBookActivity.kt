/*
 * Shows a subject's textbook editions and books as an expandable list, and saves the book the user
 * picks as their navigation point. Callers open it through start() with a subjectId extra.
 * initData and reload both run getEditionAndBook, which reads that extra, shows the error callback
 * when the load state reports an error, and fills a new BookNodeAdapter with the result. Tapping a
 * book sends its tfcode and the subjectId to the view model's save call. When that call emits, an
 * event is posted and the screen finishes.
 */
package org.nornevan.practice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.state.StateType
import com.common.arms.callback.ErrorCallBack
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.eventBusPost

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.R
import org.nornevan.practice.databinding.ActivityPracticeSelectbookBinding
import org.nornevan.practice.entity.BookEntity
import org.nornevan.practice.ui.adapter.BookNodeAdapter
import org.nornevan.practice.vm.PracticeSelectBookViewModel

/**
 * 选择教材页面
 */
class PracticeSelectBookActivity :
    BaseVMActivity<ActivityPracticeSelectbookBinding, PracticeSelectBookViewModel>() {

    companion object {
        /**
         * subjectId may be null here; getEditionAndBook then treats the missing value as "0".
         */
        fun start(context: Context, subjectId: String?) {
            context.startActivity(Intent(context, PracticeSelectBookActivity::class.java).apply {
                putExtra("subjectId", subjectId)
            })
        }
    }

    private var subjectId: String? = "0"

    override fun initVM(): PracticeSelectBookViewModel {
        return getViewModel<PracticeSelectBookViewModel>()
    }

    override fun initData(savedInstanceState: Bundle?) {
        getEditionAndBook()
    }

    override fun getTargetView(): Any {
        return findViewById<RecyclerView>(R.id.recyclerview)
    }

    /**
     * Repeats the same fetch as initData, so a retry reloads the list from scratch.
     */
    override fun reload() {
        getEditionAndBook()
    }

    private fun getEditionAndBook() {
        // subjectId is re-read from the intent on every load, and falls back to the "0" start value
        // when the extra is absent, before any request is sent.
        subjectId = intent.getStringExtra("subjectId") ?: "0"
        // Only StateType.ERROR changes the screen; every other code, including a null state, is
        // ignored here.
        viewModel.loadState.observe(this) {
            when (it?.code) {
                StateType.ERROR -> {
                    loadService.showCallback(ErrorCallBack::class.java)
                }
                else -> {}
            }
        }
        // The !! cannot fail because the line above always assigns a non-null value. Each emission
        // builds a new adapter and replaces the old one, so any expanded rows collapse again.
        viewModel.getEditionAndBook(subjectId!!).observe(activity) {
            hideLoadingState(loadService)
            val adapter = BookNodeAdapter(object : BookNodeAdapter.OnBookClickListener {
                override fun onClick(entity: BookEntity?) {
                    saveUserNavigationHistory(entity?.tfcode)
                }
            })
            adapter.setList(it)
            findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        }
    }

    /**
     * 保存导航信息
     */
    private fun saveUserNavigationHistory(navigationCode: String?) {
        // navigationCode!! throws if the tapped book has no tfcode. subjectId holds the value last
        // read in getEditionAndBook.
        viewModel.saveUserNavigationHistory(subjectId!!, navigationCode!!)
            .observe(activity) {
                // The event is posted before finish(), so listeners learn of the saved choice as
                // this screen closes.
                eventBusPost("save_user_navigation_history", true)
                finish()
            }
    }
}
