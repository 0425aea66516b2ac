/*
 * Shows the list of practice subjects together with how many times the user has practised today.
 * initData registers the result handler on the view model's LiveData before it asks for the
 * subject list. Each successful result rewrites the info text, picks a layout by screen
 * orientation and installs a fresh adapter. Tapping a subject opens its chapters. The list is
 * fetched again on a retry and whenever a "submit_practice_success_event" arrives, and the history
 * text opens the history screen.
 */
package org.nornevan.practice.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.base.net.IStateObserver
import com.common.arms.utils.DeviceUtil
import com.common.res.router.RouterHub
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.practice.R
import org.nornevan.practice.databinding.ActivityPracticeHomeBinding
import org.nornevan.practice.entity.PracticeSubjectEntity
import org.nornevan.practice.entity.PracticeSubjectResultEntity
import org.nornevan.practice.ui.adapter.PracticeHomeAdapter
import org.nornevan.practice.vm.PracticeHomeViewModel

@Route(path = RouterHub.PRACTICE_MAIN_PAGE)
class PracticeHomeActivity : BaseVMActivity<ActivityPracticeHomeBinding, PracticeHomeViewModel>() {

    /**
     * Koin supplies the view model; the base class exposes it as viewModel.
     */
    override fun initVM() = getViewModel<PracticeHomeViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        // The handler is registered before the request so the response is handled by onSuccss
        // below.
        observePracticeSubjectList()
        viewModel.getPracticeSubjectList()
    }



    private fun observePracticeSubjectList() {
        // The RecyclerView is passed to IStateObserver, and onReload below re-issues the same
        // request.
        viewModel.practiceSubjectLiveData.observe(this, object : IStateObserver<PracticeSubjectResultEntity>(findViewById<RecyclerView>(R.id.recyclerView)) {
            override fun onSuccss(data: PracticeSubjectResultEntity?) {
                // If data or its list is null, nothing is updated and the previous text and list
                // stay on screen.
                data?.list?.let {
                    // Zero gets a fixed message; any other count is embedded in the text, e.g. 3
                    // gives "今天已练习3次哦".
                    if (data.todayExecriseNumber == 0) {
                        findViewById<TextView>(R.id.tv_practive_info).text="今天还没有练习哦"
                    } else {
                        findViewById<TextView>(R.id.tv_practive_info).text="今天已练习${data.todayExecriseNumber}次哦"
                    }
                    // A new adapter is built on every success, so a refetch replaces the whole
                    // list rather than merging into it.
                    val adapter = PracticeHomeAdapter(it.toMutableList())
                    // Portrait uses a single column and landscape uses a two-column grid.
                    if (DeviceUtil.isPortrait(getActivity())) {
                        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(getActivity())
                    } else {
                        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(getActivity(), 2)
                    }
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                    // The lambda's adapter parameter shadows the local one; the clicked item is
                    // cast to PracticeSubjectEntity, and only its subjectId is passed on.
                    adapter.setOnItemClickListener { adapter, _, position ->
                        val data = adapter.data[position] as PracticeSubjectEntity
                        PracticeChapterActivity.start(getActivity(), data.subjectId)
                    }
                }
            }

            override fun onReload(v: View) {
                viewModel.getPracticeSubjectList()
            }
        })
    }

    override fun eventObserve() {
        // After an exercise is submitted, the list is refetched so today's count is current.
        eventBusObserve("submit_practice_success_event", this) {
            viewModel.getPracticeSubjectList()
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<TextView>(R.id.tv_practive_history)) {
            // The receiver is the clicked view, which is compared against the history text before
            // navigating.
            if (this == this@PracticeHomeActivity.findViewById<TextView>(R.id.tv_practive_history)) {
                PracticeHistoryActivity.start(getActivity())
            }
        }
    }
}
