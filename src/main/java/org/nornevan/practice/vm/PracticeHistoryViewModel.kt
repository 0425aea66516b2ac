/*
 * Serves practice history: the subject list and per-subject statistics come from liveData blocks
 * that run when observed, while monthly statistics are paged into a shared field. Refresh and
 * load-more share the page counter held in PageDataHelper, and user, term and class come from
 * AppConfig.
 */
package org.nornevan.practice.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.base.net.BaseResponse
import com.common.res.config.AppConfig
import com.common.res.entity.ListEntity
import com.common.res.entity.SubjectEntity
import com.common.res.page.PageDataHelper
import com.common.res.repository.CommonRepository

import kotlinx.coroutines.launch

import org.nornevan.practice.entity.UserStatisEntity
import org.nornevan.practice.entity.UserStatisMouthEntity
import org.nornevan.practice.repository.PracticeRepository

class PracticeHistoryViewModel(private val pRepository: PracticeRepository,
                               private val cRepository: CommonRepository,
                               private val pageDataHelper: PageDataHelper) :
    BaseViewModel() {

    /**
     * Holds the latest monthly page posted by getUserMonthStatis.
     */
    val userStatisMouthLiveData = MutableLiveData<BaseResponse<ListEntity<UserStatisMouthEntity>>>()

    fun getSubjectList() = liveData<List<SubjectEntity>> {
        val entity = cRepository.getUserSubjectList(AppConfig.userId, loadState)
        // A null result emits nothing, so observers get no value.
        entity?.let { emit(it) }
    }

    fun getUserStatis(subjectId:String) = liveData<UserStatisEntity?> {
        // Unlike getSubjectList, a null result is emitted too, and a null userId throws here.
        val entity = pRepository.getUserStatis(AppConfig.userId!!, AppConfig.termId, subjectId,AppConfig.classId,loadState)
        emit(entity)
    }

    fun getUserMonthStatis(isRefresh: Boolean,subjectId: String) {
        viewModelScope.launch {
            // Must run before currentPage is read below, so the request uses the page it selects
            // for a refresh or a load-more.
            pageDataHelper.pageDataBefore(isRefresh, loadState)
            val result = pRepository.getUserMonthStatis(AppConfig.userId!!, AppConfig.termId, subjectId,AppConfig.classId,pageDataHelper.currentPage)
            userStatisMouthLiveData.postValue(pageDataHelper.pageDataAfter(isRefresh,result))
        }
    }

}
