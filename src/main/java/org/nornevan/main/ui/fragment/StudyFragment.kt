/*
 * Builds the study module grid from four fixed modules, adding a fifth when the configured site's
 * schoolId matches. The list is shown in a four-column grid, and a tapped module is passed with
 * the host activity to ModuleViewModel.onModuleClick.
 */
package org.nornevan.main.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.arms.base.mvvm.BaseVMFragment
import com.common.res.config.AppConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.R
import org.nornevan.main.databinding.FragmentStudyBinding
import org.nornevan.main.entity.RoomModuleEntity
import org.nornevan.main.ui.adapter.RoomModuleAdapter
import org.nornevan.main.vm.ModuleViewModel

class StudyFragment : BaseVMFragment<FragmentStudyBinding, ModuleViewModel>() {

    companion object {
        fun newInstance() = StudyFragment()
    }

    override fun initVM(): ModuleViewModel {
        return getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val dataResource = arrayListOf<RoomModuleEntity>()
        dataResource.add(RoomModuleEntity("错题本", R.drawable.ic_module_ctb))
        dataResource.add(RoomModuleEntity("小题智练", R.drawable.ic_module_practice))
        dataResource.add(RoomModuleEntity("校本微课", R.drawable.ic_module_xbwk))
        dataResource.add(RoomModuleEntity("素养护照", R.drawable.ic_module_syhz))
        // This module is only offered to one specific school
        if (AppConfig.eosSite?.schoolId == "3336")
        dataResource.add(RoomModuleEntity("五育量化", R.drawable.ic_module_wylh))
        val adapter = RoomModuleAdapter(dataResource)
        vBinding.recyclerview.layoutManager = GridLayoutManager(activity, 4)
        vBinding.recyclerview.adapter = adapter
        // The listener reads the entity back from the adapter's data at the clicked position, so
        // it assumes every item is a RoomModuleEntity.
        adapter.setOnItemChildClickListener { mAdapter, _, position ->
            run {
                val model = mAdapter.data[position] as RoomModuleEntity
                // This cast throws if the fragment is not attached to an AppCompatActivity.
                viewModel.onModuleClick(activity as AppCompatActivity, model)
            }
        }
    }

}
