/*
 * Drives a video-study screen through WorkRepository, returning each result as LiveData that runs
 * when observed. The screen sets the id fields before calling anything. getVideoData loads the
 * last view log, the video URL and the question info, then opens a study record. It also stores
 * versionId, fromFlag and recordId, which submitWorkAnswer and updateStudyRecord send later. If
 * those calls run before getVideoData finishes, they send those three values as null.
 */
package org.nornevan.work.vm

import androidx.lifecycle.liveData

import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.utils.showLoadingDialog

import org.nornevan.work.entity.SubmitLogScheduleEntity
import org.nornevan.work.entity.WorkVideoInsertViewLogParamEntity
import org.nornevan.work.entity.WorkVideoParamEntity
import org.nornevan.work.entity.WorkVideoStudyRecordParamEntity
import org.nornevan.work.entity.WorkVideoSubmitAnswerParamEntity
import org.nornevan.work.entity.WorkVideoSubmitLogParamEntity
import org.nornevan.work.entity.WorkVideoUrlParamEntity
import org.nornevan.work.repository.WorkRepository

class WorkVideoPlayerViewModel(private val repository: WorkRepository) : BaseViewModel() {

    var resourceId: String? = null

    var resourceType: String? = null

    var resourceName: String? = null

    var releaseId: String? = null

    var workId: String? = null

    var taskId: String? = null

    var versionId: String? = null

    var fromFlag: String? = null

    var recordId: String? = null

    /**
     * The requests run one after another in this order. lastLog is fetched without loadState and
     * is emitted even when it is null.
     */
    fun getVideoData() = liveData {
        //最后一次播放结尾记录
        val lastLog = repository.viewLastLog(
            WorkVideoUrlParamEntity(
                resourceId = resourceId,
                resourceType = resourceType,
                taskId = taskId
            )
        )
        val videoUrl = repository.getVideoUrl(
            WorkVideoUrlParamEntity(
                resourceId = resourceId,
                resourceType = resourceType
            ),
            loadState
        )
        val videoQuestionInfo = repository.getVideoQuestionInfo(
            WorkVideoParamEntity(
                workId = workId,
                taskId = taskId
            ),
            loadState
        )
        // If either the URL or the question info is null, nothing is emitted and no study record
        // is opened.
        if (videoUrl == null || videoQuestionInfo == null) return@liveData
        // These are stored before addStudyRecord because that request and later submissions send
        // versionId, and insertViewLog sends fromFlag.
        versionId = videoQuestionInfo.mvAndDetailDto?.microVersion?.id
        fromFlag = videoQuestionInfo.mvAndDetailDto?.microVersion?.fromFlag
        val studyRecord = repository.addStudyRecord(
            WorkVideoStudyRecordParamEntity(
                releaseId = releaseId,
                resId = resourceId,
                resType = resourceType,
                taskId = taskId,
                versionId = versionId
            ), loadState
        )
        // recordId becomes null if addStudyRecord returns null, yet the Triple is still emitted.
        recordId = studyRecord?.recordId
        emit(Triple(lastLog, videoUrl, videoQuestionInfo))
    }

    fun submitWorkAnswer(
        answer: String?,
        questionId: String?,
        questionType: String?
    ) = liveData {
        showLoadingDialog("正在提交")
        val result = repository.submitWorkAnswer(
            WorkVideoSubmitAnswerParamEntity(
                answer = answer,
                questionId = questionId,
                questionType = questionType,
                recordId = recordId,
                releaseId = releaseId,
                taskId = taskId,
                versionId = versionId
            ), loadState
        )
        // On a null result nothing is emitted, so the observer gets no callback for a failed
        // submit.
        if (result != null) emit(result)
    }

    fun updateStudyRecord(
        leaveMilliseconds: Int?,
        videoMillis: Int?,
        useTime: Int?
    ) = liveData {
        // None of the three results below is checked; true is emitted once all three calls have
        // returned.
        repository.updateStudyRecord(
            WorkVideoStudyRecordParamEntity(
                leaveMilliseconds = leaveMilliseconds,
                recordId = recordId,
                videoMillis = videoMillis
            ), loadState
        )
        // Only one segment is reported, always starting at 0. For example, leaving at 42000 ms
        // sends a single span from 0 to 42000.
        val schedule = arrayListOf<SubmitLogScheduleEntity>().apply {
            add(
                SubmitLogScheduleEntity(
                    beginSchedule = 0,
                    endSchedule = leaveMilliseconds
                )
            )
        }
        repository.submitLog(
            WorkVideoSubmitLogParamEntity(
                releaseId = releaseId,
                resourceId = resourceId,
                resourceType = resourceType,
                taskId = taskId,
                useTime = useTime,
                workId = workId,
                videoLogList = schedule
            ), loadState
        )
        repository.insertViewLog(
            WorkVideoInsertViewLogParamEntity(
                assetId = resourceId,
                assetName = resourceName,
                fromFlags = fromFlag
            ), loadState
        )
        emit(true)
    }
}
