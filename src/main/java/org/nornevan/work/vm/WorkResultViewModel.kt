/*
 * Loads one work result through the repository using the workId, releaseId and taskId fields,
 * picking the class-test request when isClassTest is set. It then exposes the result as a LiveData
 * that emits only a non-null entity.
 */
package org.nornevan.work.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingState
import com.common.res.config.AppConfig

import org.nornevan.work.entity.WorkResultEntity
import org.nornevan.work.entity.WorkResultParamEntity
import org.nornevan.work.repository.WorkRepository

class WorkResultViewModel  constructor(private val repository: WorkRepository) : BaseViewModel() {

    /**
     * 获取申请成绩的作业信息，（results）错题结果
     *
     */
    var workId: String? = null
    var releaseId: String? = null
    /**
     * Read only by the class-test branch; the regular request sends just workId and releaseId.
     */
    var taskId: String? = null

    /**
     * 是否是随机作业（课堂测试）
     */
    var isClassTest = false


    // Each access builds a new LiveData that loads the result again
    val workResult: LiveData<WorkResultEntity>
        get() = liveData {
            showLoadingState(loadState)
            val workResultEntity = if (!isClassTest) {
                var paramEntity = WorkResultParamEntity(
                    workId = workId,
                    releaseId = releaseId
                )
                repository.getWorkResult(paramEntity, loadState)
            } else {
                repository.resultStudentWork(
                    userId = AppConfig.userId,
                    workId = workId, releaseId = releaseId, taskId = taskId,
                    loadState = loadState
                )
            }
            // A null result emits nothing, so this freshly built LiveData stays without a value.
            workResultEntity?.let {
                emit(it)
            }
        }

}
