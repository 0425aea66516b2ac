/*
 * Shows a fixed list of eight classroom modules, each a label with an icon, in a four-column grid.
 * A tapped module is passed to ModuleViewModel.onModuleClick together with the hosting activity.
 * The list is rebuilt each time initData runs.
 */
package org.nornevan.main.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.arms.base.mvvm.BaseVMFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.R
import org.nornevan.main.databinding.FragmentRoomBinding
import org.nornevan.main.entity.RoomModuleEntity
import org.nornevan.main.ui.adapter.RoomModuleAdapter
import org.nornevan.main.vm.ModuleViewModel

class RoomFragment : BaseVMFragment<FragmentRoomBinding, ModuleViewModel>() {

    companion object {
        fun newInstance(): RoomFragment {
            return RoomFragment()
        }
    }

    override fun initVM(): ModuleViewModel {
        return getViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The order of these adds is the order in the grid, so eight items fill two rows of four.
        val dataResource = arrayListOf<RoomModuleEntity>()
        dataResource.add(RoomModuleEntity("练习题", R.drawable.ic_module_lxt))
        dataResource.add(RoomModuleEntity("作业单", R.drawable.ic_module_zyd))
        dataResource.add(RoomModuleEntity("微课作业", R.drawable.ic_module_wkzy))
        dataResource.add(RoomModuleEntity("答题卡作业", R.drawable.ic_module_dtkzy))
        dataResource.add(RoomModuleEntity("快速测评", R.drawable.ic_module_kscp))
        dataResource.add(RoomModuleEntity("互动讨论", R.drawable.ic_module_taolun))
        dataResource.add(RoomModuleEntity("互动课堂", R.drawable.ic_module_hdkt))
        dataResource.add(RoomModuleEntity("课堂回顾", R.drawable.ic_module_kthg))
        val adapter = RoomModuleAdapter(dataResource)
        vBinding.recyclerview.layoutManager = GridLayoutManager(activity, 4)
        vBinding.recyclerview.adapter = adapter
        // The listener receives the adapter, so it reads the entity back from mAdapter.data at the
        // clicked position. The cast expects every item to be a RoomModuleEntity.
        adapter.setOnItemChildClickListener { mAdapter, _, position ->
            run {
                val model = mAdapter.data[position] as RoomModuleEntity
                // The cast requires the fragment to be attached to an AppCompatActivity. A null or
                // different activity would throw here.
                viewModel.onModuleClick(activity as AppCompatActivity, model)
            }
        }
    }
}
