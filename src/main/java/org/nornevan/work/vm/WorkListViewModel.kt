/*
 * Backs a work-list screen: it loads the user's subjects and classes for filter headers, fetches
 * paged student or teacher work lists, and deletes a work. Both list loaders follow one path:
 * pageDataHelper.pageDataBefore runs with isRefresh, its currentPage goes into the request map,
 * the repository result gets per-item date-header flags, and pageDataHelper.pageDataAfter's result
 * is posted to workListLiveData. The two loaders therefore share the same page state and output
 * LiveData. The header and delete methods build a new LiveData on each call, whose block runs once
 * it is observed.
 */
package org.nornevan.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.net.BaseResponse
import com.common.arms.utils.showLoadingDialog
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig
import com.common.res.entity.ListEntity
import com.common.res.entity.SubjectEntity
import com.common.res.page.PageDataHelper
import com.common.res.repository.CommonRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.nornevan.work.entity.WorkDeleteParamEntity
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.repository.WorkRepository
import org.nornevan.work.utils.TimeUtil

class WorkListViewModel(
    internal val wRepository: WorkRepository,
    private val cRepository: CommonRepository,
    private val pageDataHelper: PageDataHelper
) : BaseViewModel() {
    /**
     * Shared output of getWorkList and getTeaWorkList, set with postValue from their coroutines.
     */
    val workListLiveData = MutableLiveData<BaseResponse<ListEntity<WorkListEntity>>>()

    /* 获取科目列表 */
    fun getSubjectList(): LiveData<List<SubjectEntity>> = liveData {
        showLoadingState(loadState)
        cRepository.getUserSubjectList(AppConfig.userId, loadState)?.let {
            emit(it)
        }
    }

    /**
     * Emits a two-element array with subjects at index 0 and classes at index 1. If either request
     * returns null, nothing is emitted.
     */
    fun getHeadList(): LiveData<Array<List<Any>>> = liveData {
        showLoadingState(loadState)
        val subjectList = cRepository.getUserSubjectList(
            AppConfig.userId, loadState
        ) ?: return@liveData
        val classList = cRepository.getUserClass(
            AppConfig.userId, loadState
        )
        if (null != classList) {
            emit(
                arrayOf<List<Any>>(subjectList, classList)
            )
        }
    }

    /* 获取作业列表 */
    fun getWorkList(
        isRefresh: Boolean,
        selectSubject: String,
        selectStatus: Int,
        moduleType: Int,
        types: String?
    ): Job = viewModelScope.launch {
        // Runs before the map is built, so currentPage on the last entry is read after this call
        // has seen isRefresh.
        pageDataHelper.pageDataBefore(isRefresh, loadState)
        val params = HashMap<String, Any>()
        params["userId"] = AppConfig.userId!!
        params["subjectId"] = selectSubject
        params["state"] = selectStatus
        params["moduleType"] = moduleType
        params["types"] = types!!
        params["currentPage"] = pageDataHelper.currentPage
        val workListResponse = wRepository.getWorkList(params)
        if (workListResponse.data != null) {
            /* 与上一条不在同一天时显示时间 */
            for (i in 0 until workListResponse.data?.list?.size!! - 1) {
                // Each item from index 1 on shows its date when its createTime is on a different
                // day from the item before it. For example, with three items dated Mon, Mon and
                // Tue, item 1 gets false and item 2 gets true. Item 0 is not set here.
                workListResponse.data?.list?.get(i + 1)?.isShowTime =
                    !TimeUtil.isSameDay(
                        workListResponse.data?.list?.get(i)?.createTime,
                        workListResponse.data?.list?.get(i + 1)?.createTime
                    )
            }
        }
        workListLiveData.postValue(
            pageDataHelper.pageDataAfter(isRefresh, workListResponse)
        )
    }

    /* 获取老师布置作业列表 */
    fun getTeaWorkList(
        isRefresh: Boolean,
        selectSubject: String,
        selectClass: Long,
        moduleType: Int
    ): Job = viewModelScope.launch {
        pageDataHelper.pageDataBefore(isRefresh, loadState)
        val params = HashMap<String, Any>()
        params["userId"] = AppConfig.userId!!
        params["subjectId"] = selectSubject
        // Teacher lists filter by class and send no state or types entries, unlike getWorkList.
        params["classId"] = selectClass
        params["moduleType"] = moduleType
        params["currentPage"] = pageDataHelper.currentPage
        val workListResponse = wRepository.getTeaWorkList(params)
        if (workListResponse.data != null) {
            /* 与上一条不在同一天时显示时间 */
            for (i in 0 until workListResponse.data?.list?.size!! - 1) {
                // This is the same date-header pass as in getWorkList, but it compares releaseTime
                // instead of createTime.
                workListResponse.data?.list?.get(i + 1)?.isShowTime =
                    !TimeUtil.isSameDay(
                        workListResponse.data?.list?.get(i)?.releaseTime,
                        workListResponse.data?.list?.get(i + 1)?.releaseTime
                    )
            }
        }
        workListLiveData.postValue(
            pageDataHelper.pageDataAfter(isRefresh, workListResponse)
        )
    }

    fun deleteWork(objectType: Int?, id: String?, releaseId: String?): LiveData<String> = liveData {
        showLoadingDialog("正在删除")
        // Object types 3 and 13 are deleted through deleteWorkSheet. Every other value, including
        // null, goes through deleteWork. Both branches get the same id and releaseId pair.
        val deleteWork = if (objectType == 3 || objectType == 13) {
            wRepository.deleteWorkSheet(
                WorkDeleteParamEntity(id, releaseId)
            )
        } else {
            wRepository.deleteWork(
                WorkDeleteParamEntity(id, releaseId)
            )
        }
        // A null result emits nothing, so observers receive no value for that delete.
        deleteWork?.let { emit(it) }
    }
}
