/*
 * Shows a paged list of messages in a refreshable list and routes a tapped message to the screen
 * for its module. Pull-to-refresh and load-more both call the view model's paged fetch, and one
 * observer registered in dataObserve passes each result to PageDataHelper, which updates the
 * refresh layout, load service and adapter together. Tapping a row first marks it read on the
 * server, then sets readState to 2 locally and navigates through MessageUtil.onSortType. Deleting
 * removes the matching rows only after the server call reports back. The toolbar's right text
 * marks all messages read and then reloads from the first page.
 */
package org.nornevan.main.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.res.config.AppConfig
import com.common.res.entity.MessageEntity
import com.common.res.page.PageDataHelper
import com.common.res.router.service.ITaolunService
import com.common.res.router.service.IWebFrameService
import com.common.res.router.service.IWorkService
import com.common.res.utils.MessageUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.R
import org.nornevan.main.constant.MainConstant
import org.nornevan.main.databinding.ActivityMessageListBinding
import org.nornevan.main.ui.adapter.MessageListAdapter
import org.nornevan.main.vm.MessageListViewModel

/**
 * 消息中心
 */
class MessageListActivity : BaseVMActivity<ActivityMessageListBinding, MessageListViewModel>() {

    /**
     * Created once with the activity, so the same adapter receives every page the list observer
     * delivers and every local edit made by the click handlers.
     */
    private var adapter: MessageListAdapter = MessageListAdapter()

    override fun initVM(): MessageListViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        vBinding.toolbar.tvRightText.text = "全部已读"
        vBinding.toolbar.tvRightText.visibility = View.VISIBLE

        vBinding.recyclerview.adapter = adapter

        // The boolean is the only input, true for starting over and false for the next page, so
        // which page comes next is tracked outside this activity.
        vBinding.refreshlayout.setOnRefreshListener { getMessageList(true) }
        vBinding.refreshlayout.setOnLoadMoreListener { getMessageList(false) }
        // Only child clicks are handled: the row root opens the message, the delete view removes
        // it, and any other child id is ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val entity: MessageEntity = adapter.data[position] as MessageEntity
            if (view.id == R.id.rl_root_view) {
                // The local read mark, redraw and navigation all run inside the observer, so they
                // happen only once the update call's LiveData emits, and the row is changed in
                // place instead of refetching the list.
                viewModel.messageStateUpdate(entity.id).observe(activity, {
                    entity.readState = 2
                    adapter.notifyDataSetChanged()
                    jumpToPage(entity)
                })
            } else if (view.id == R.id.tv_delete) {
                viewModel.messageDelete(entity.id).observe(activity, {
                    val dataList =
                        adapter.data.filter { (it as MessageEntity).id == entity.id }
                    for (data in dataList) {
                        adapter.data.remove(data)
                        adapter.notifyDataSetChanged()
                    }
                })
            }
        }

        // The list observer is registered once here; calling dataObserve a second time would add
        // another observer and hand each page to PageDataHelper twice.
        dataObserve()

        getMessageList(true)
    }

    /**
     * Restarts from the first page, the same as a pull-to-refresh.
     */
    override fun reload() {
        getMessageList(true)
    }

    /**
     * The refresh layout is the target view handed to the base class, the same view PageDataHelper
     * later receives alongside loadService.
     */
    override fun getTargetView(): Any = vBinding.refreshlayout

    private fun getMessageList(isRefresh: Boolean) {
        viewModel.getMessageList(isRefresh)
    }

    private fun dataObserve() {
        viewModel.messageListLiveData.observe(activity, {
            PageDataHelper.loadPageData(vBinding.refreshlayout, loadService, adapter, it)
        })
    }

    /**
     * MessageUtil chooses which callback fires from the possibly null role id plus the module and
     * sub-module types. Each navigating callback looks up a routed service through ARouter, and a
     * lookup that throws is printed and treated as null, so the tap then ends after the read mark.
     */
    private fun jumpToPage(entity: MessageEntity) {
        val roleId: Int? = AppConfig.roleId
        MessageUtil.onSortType(
            roleId,
            entity.moduleType,
            entity.subModuleType,
            object : MessageUtil.OnDistinguishTypeListener {
                override fun onTeacherWorkSheet() {
                    val service = try {
                        ARouter.getInstance().navigation(IWorkService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    service?.openWorkListTea(activity)
                }

                override fun onTeacherFastTest() {
                    val webFrameService = try {
                        ARouter.getInstance().navigation(IWebFrameService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    webFrameService?.start(activity, MainConstant.FAST_TEST_TEACHER_LIST)
                }

                override fun onStudentWorkSheet() {
                    val service = try {
                        ARouter.getInstance().navigation(IWorkService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // The student work list gets the sub-module type as a string, while the
                    // teacher work list gets only the activity.
                    service?.openWorkListStu(activity, entity.subModuleType.toString())
                }

                override fun onStudentOnLineExam() {
                    val webFrameService = try {
                        ARouter.getInstance().navigation(IWebFrameService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    webFrameService?.start(activity, MainConstant.STU_ONLINE_EXAM, null, true, true)
                }

                override fun onTaolunTheme() {
                    val taolunService = try {
                        ARouter.getInstance().navigation(ITaolunService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    taolunService?.startTaolunTheme(entity.sourceId)
                }

                override fun onTaolunWork() {
                    val taolunService = try {
                        ARouter.getInstance().navigation(ITaolunService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Work is the only discussion target opened with both the source id and the
                    // message id; the other discussion targets get the source id alone.
                    taolunService?.startTaolunWork(entity.sourceId, entity.id)
                }

                override fun onTaolunVote() {
                    val taolunService = try {
                        ARouter.getInstance().navigation(ITaolunService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    taolunService?.startTaolunVote(entity.sourceId)
                }

                override fun onTaolunGroup() {
                    val taolunService = try {
                        ARouter.getInstance().navigation(ITaolunService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    taolunService?.startTaolunGroup(entity.sourceId)
                }

                override fun onTaolunWriting() {
                    val taolunService = try {
                        ARouter.getInstance().navigation(ITaolunService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    taolunService?.startTaolunWriting(entity.sourceId)
                }

                // This callback and the other empty ones below give such messages no destination,
                // so tapping them only marks them read.
                override fun cloudClassroom() {

                }

                override fun onClassManage() {
                    // Class management messages are not opened here; a short toast asks the user
                    // to handle them on a computer.
                    showShort("请在电脑端处理~")
                }

                override fun onParentWorkSheet() {

                }

                override fun onContaction() {

                }

                override fun onStudentFastTest() {

                }

                override fun onTeacherOnLineExam() {

                }

                override fun onParentFastTest() {

                }
            })
    }

    override fun bindViewClick() {
        // Marks every message read on the server, then refreshes from the first page so all rows
        // show the new state instead of being edited one by one.
        bindViewClickListener(vBinding.toolbar.tvRightText) {
            when (this) {
                vBinding.toolbar.tvRightText -> {
                    viewModel.messageUpdateAll().observe(activity, {
                        getMessageList(true)
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageListActivity::class.java))
        }
    }

}
