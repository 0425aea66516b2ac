/*
 * Shows the home modules in a four-column grid. initData sets the layout manager, then getHomeData
 * observes the view model's home data and installs a new HomeModuleAdapter on each emission. The
 * same load runs again whenever an "off_line_event" is posted.
 */
package org.nornevan.main.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.common.arms.base.mvvm.BaseVMFragment
import com.common.res.utils.eventBusObserve
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.databinding.FragmentHomeBinding
import org.nornevan.main.ui.adapter.HomeModuleAdapter
import org.nornevan.main.vm.HomeViewModel

class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun initVM(): HomeViewModel {
        return getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        vBinding.recyclerview.layoutManager = GridLayoutManager(activity, 4)
        getHomeData()
    }

    private fun getHomeData() {
        // The observer is bound to viewLifecycleOwner, and each emission replaces the whole
        // adapter rather than updating the old one.
        viewModel.getHomeData().observe(viewLifecycleOwner) {
            vBinding.recyclerview.adapter = HomeModuleAdapter(it)
        }
    }

    override fun eventObserve() {
        // Reload the home modules when the offline event is posted
        eventBusObserve<Any>("off_line_event", this) {
            getHomeData()
        }
    }

}
