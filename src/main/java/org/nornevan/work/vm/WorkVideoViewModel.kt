/*
 * Loads a video assignment's detail and study info from the repository and hands both to the UI as
 * one LiveData pair, using the workId and taskId set beforehand.
 */
package org.nornevan.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingState

import org.nornevan.work.entity.WorkVideoDetailEntity
import org.nornevan.work.entity.WorkVideoParamEntity
import org.nornevan.work.entity.WorkVideoStudyInfoEntity
import org.nornevan.work.repository.WorkRepository

class WorkVideoViewModel(private val repository: WorkRepository) : BaseViewModel() {
    var workId: String? = null
    var taskId: String? = null
    var releaseId: String? = null

    /**
     * 获取视频作业详情及学习信息
     */
    fun getWorkVideoInfo(showLoading: Boolean): LiveData<Pair<WorkVideoDetailEntity, WorkVideoStudyInfoEntity>> = liveData {
        if (showLoading) {
            showLoadingState(loadState)
        }
        val param = WorkVideoParamEntity(workId, taskId)
        // The two requests run one after the other inside the liveData block, and both report
        // progress through the shared loadState.
        val detail = repository.getVideoDetail(param, loadState)
        val studyInfo = repository.getVideoStudyInfo(param, loadState)
        // If either call returns null, nothing is emitted, so observers get no value for that
        // load.
        if (null != detail && null != studyInfo) {
            emit(Pair(detail, studyInfo))
        }
    }
}
