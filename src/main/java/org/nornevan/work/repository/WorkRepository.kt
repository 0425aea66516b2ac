/*
 * Wraps the homework and video-question network requests in suspend functions. Each one looks up
 * WorkService from the app component inside a lambda and hands that lambda to one of the shared
 * apiCall helpers. Every method except getWorkList, getTeaWorkList and workQuestionSubmit also
 * passes an optional loadState LiveData to the helper and returns the helper's typed result; those
 * three return the whole BaseResponse instead. One group of methods builds a full address from
 * AppConfig.teacherIp on port 90 and passes it to the service, while the rest leave addressing to
 * WorkService. The class keeps no fields of its own, so ids that one call returns reach later
 * calls only through the caller.
 */
package org.nornevan.work.repository

import androidx.lifecycle.MutableLiveData
import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.net.apiCall
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.net.apiCallWithStateData
import com.common.arms.base.net.apiCallWithStateResp
import com.common.arms.base.state.State
import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil
import com.common.res.config.AppConfig
import com.common.res.entity.ListEntity
import com.common.res.ext.getAppVersion
import okhttp3.RequestBody
import org.nornevan.work.api.WorkService
import org.nornevan.work.entity.QuesContentEntity
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.entity.ReleaseIdTaskIdEntity
import org.nornevan.work.entity.UploadResultEntity
import org.nornevan.work.entity.WorkDeleteParamEntity
import org.nornevan.work.entity.WorkDetailEntity
import org.nornevan.work.entity.WorkDetailParamEntity
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.entity.WorkResultEntity
import org.nornevan.work.entity.WorkResultParamEntity
import org.nornevan.work.entity.WorkSubmitEntity
import org.nornevan.work.entity.WorkVideoDetailEntity
import org.nornevan.work.entity.WorkVideoInsertViewLogParamEntity
import org.nornevan.work.entity.WorkVideoParamEntity
import org.nornevan.work.entity.WorkVideoQuestionInfoEntity
import org.nornevan.work.entity.WorkVideoStudyInfoEntity
import org.nornevan.work.entity.WorkVideoStudyRecordEntity
import org.nornevan.work.entity.WorkVideoStudyRecordParamEntity
import org.nornevan.work.entity.WorkVideoSubmitAnswerEntity
import org.nornevan.work.entity.WorkVideoSubmitAnswerParamEntity
import org.nornevan.work.entity.WorkVideoSubmitLogParamEntity
import org.nornevan.work.entity.WorkVideoUrlParamEntity

/**
 * Has no constructor arguments or fields, so any number of instances behave alike; every request
 * depends only on its arguments and on the global AppManager and AppConfig.
 */
class WorkRepository : BaseRepository() {

    /**
     * The map goes to the service unchanged, including null. Because apiCall returns the
     * BaseResponse itself, the caller must check its status and fields rather than receive null on
     * failure.
     */
    suspend fun getWorkList(map: Map<String, Any>?): BaseResponse<ListEntity<WorkListEntity>> {
        return apiCall {
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getWorkList(map)
        }
    }

    /**
     * Has the same shape and result type as getWorkList but calls the service's getTeaWorkList.
     * The nullable map is passed through untouched.
     */
    suspend fun getTeaWorkList(map: Map<String, Any>?): BaseResponse<ListEntity<WorkListEntity>> {
        return apiCall {
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getTeaWorkList(map)
        }
    }

    /**
     * The service lookup sits inside the lambda, so it runs only when the helper invokes the
     * block. loadState defaults to null, so a caller that omits it gets no state updates.
     */
    suspend fun getWorkResult(entity: WorkResultParamEntity?, loadState: MutableLiveData<State>? = null): WorkResultEntity? {
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getWorkResult(entity)
        }, loadState)
    }

    /**
     * Same pattern as getWorkResult. The entity is forwarded as-is, and a null entity is not
     * rejected here.
     */
    suspend fun getWorkDetail(entity: WorkDetailParamEntity?, loadState: MutableLiveData<State>? = null): WorkDetailEntity? {
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getWorkDetail(entity)
        }, loadState)
    }

    /**
     * Takes the same parameter type and returns the same entity type as getWorkDetail, but calls a
     * separate service method, so the two can't be told apart by their types alone.
     */
    suspend fun getWorkAnalyze(entity: WorkDetailParamEntity?, loadState: MutableLiveData<State>?=null): WorkDetailEntity? {
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getWorkAnalyze(entity)
        }, loadState)
    }

    /**
     * The response when the server took the answers, else null (the failure goes to loadState).
     */
    suspend fun submitUserAnswer(entity: WorkSubmitEntity?, loadState: MutableLiveData<State>? = null): BaseResponse<String>? {
        // This writes to the caller's own object before any request is sent, so clientVersion
        // stays set even if the call fails. The value is the prefix android- followed by whatever
        // getAppVersion returns. When entity is null the safe call skips the write and null is
        // forwarded.
        entity?.clientVersion = "android-" + AppManager.getAppManager().application.getAppVersion()
        return apiCallWithStateResp({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .submitUserAnswer(entity)
        }, loadState)
    }

    /**
     * The url argument is handed straight to getQuesContent. The apiCallWithStateData helper is
     * the one used where the result is a list.
     */
    suspend fun getQuesContent(url:String?, loadState: MutableLiveData<State>? = null): List<QuesContentEntity>? {
        return apiCallWithStateData({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getQuesContent(url)
        }, loadState)
    }

    /**
     * Returns String? from the generic helper, so the caller gets whatever string the server sends
     * back as data.
     */
    suspend fun deleteWork(entity: WorkDeleteParamEntity?, loadState:MutableLiveData<State>?=null): String? {
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .deleteWork(entity)
        }, loadState)
    }

    /**
     * Takes the same parameter type as deleteWork but calls a different service method.
     */
    suspend fun deleteWorkSheet(entity: WorkDeleteParamEntity?, loadState: MutableLiveData<State>?=null): String? {
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .deleteWorkSheet(entity)
        }, loadState)
    }



    /**
     * The releaseId and taskId that workQuestionSubmit and resultStudentWork take, and the
     * releaseId that analysisStudentWork takes, are passed in by the caller. Nothing in this class
     * stores the result of this call for them.
     */
    suspend fun getReleaseidTaskid(userId:String?, workId:String?, loadState: MutableLiveData<State>?=null): ReleaseIdTaskIdEntity? {
        return apiCallWithState({
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/work/query-releaseid-taskid"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getReleaseidTaskid(url,userId,workId)
        }, loadState)
    }


    suspend fun getWorkDetailStcs(entity:WorkDetailParamEntity?, loadState: MutableLiveData<State>? = null): WorkDetailEntity? {
        return apiCallWithState({
            // Same host-and-port scheme as getReleaseidTaskid, with a different path appended
            // after :90.
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/work/list-student-question"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .getWorkDetailStcs(url,entity)
        }, loadState)
    }


    suspend fun singleQuestionSubmit(entity:QuestionBizCommitFormList?,loadState: MutableLiveData<State>?=null): String?{
        return apiCallWithState({
            // The single-question submit goes through the same teacherIp address. This one returns
            // String? and reports through loadState.
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/work/single-question-submit"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .singleQuestionSubmit(url,entity)
        }, loadState)
    }



    /**
     * The whole-work submit uses apiCall and takes no loadState, unlike the single-question submit
     * above. The caller has to read the returned BaseResponse to learn whether it succeeded.
     */
    suspend fun workQuestionSubmit(
            userId: String?,
            workId: String?,
            releaseId: String?,
            taskId: String?,
            state: Int?,
            useTime: Int?
    ): BaseResponse<String> {
        return apiCall{
            // All six arguments, including nullable state and useTime, are forwarded unchanged
            // after the built url.
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/work/work-question-submit"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .workQuestionSubmit(url, userId, workId, releaseId, taskId, state, useTime)
        }
    }


    /**
     * Needs both releaseId and taskId from the caller, in addition to userId and workId.
     */
    suspend fun resultStudentWork(
            userId: String?,
            workId: String?,
            releaseId: String?,
            taskId: String?,
            loadState: MutableLiveData<State>? = null
    ): WorkResultEntity? {
        return apiCallWithState({
            // The address is built the same way as in the other teacherIp calls.
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/work/result-student-work"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .resultStudentWork(url, userId, workId, releaseId, taskId)
        }, loadState)
    }

    /**
     * Unlike resultStudentWork it takes no taskId; only userId, workId and releaseId are sent.
     */
    suspend fun analysisStudentWork(
            userId: String?,
            workId: String?,
            releaseId: String?,
            loadState: MutableLiveData<State>? = null
    ): WorkDetailEntity? {
        return apiCallWithState({
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/work/analysis-student-work"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .analysisStudentWork(url,userId,workId,releaseId)
        },loadState)
    }


    /**
     * The body is forwarded as given, and null is not checked here.
     */
    suspend fun uploadWorkFile(
            body: RequestBody?,
            loadState: MutableLiveData<State>? = null
    ): UploadResultEntity? {
        return apiCallWithState({
            val url = "http://" + AppConfig.teacherIp + ":90/wisdom/file/upload?userId=" + AppConfig.userId + "&fileExt=.jpg"
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                    .repositoryManager()
                    .obtainRetrofitService(WorkService::class.java)
                    .uploadWorkFile(url,body)
        },loadState)
    }



    //视频弹题
    suspend fun getVideoDetail(entity: WorkVideoParamEntity?, loadState: MutableLiveData<State>? = null): WorkVideoDetailEntity? {
        // The video methods drop the teacherIp address and leave the target to WorkService.
        // getVideoDetail, getVideoStudyInfo and getVideoQuestionInfo all take the same
        // WorkVideoParamEntity, so one parameter object can serve all three.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .getVideoDetail(entity)
        },loadState)
    }

    suspend fun getVideoStudyInfo(entity: WorkVideoParamEntity?, loadState: MutableLiveData<State>? = null): WorkVideoStudyInfoEntity? {
        // Same parameter type as getVideoDetail, returning the study-info entity.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .getVideoStudyInfo(entity)
        },loadState)
    }

    suspend fun getVideoQuestionInfo(entity: WorkVideoParamEntity?, loadState: MutableLiveData<State>? = null): WorkVideoQuestionInfoEntity? {
        // Same parameter type again, returning the question-info entity.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .getVideoQuestionInfo(entity)
        },loadState)
    }

    suspend fun getVideoUrl(entity: WorkVideoUrlParamEntity?, loadState: MutableLiveData<State>? = null):String? {
        // Takes WorkVideoUrlParamEntity, which viewLastLog below also takes, and returns the
        // address as a plain String?.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .getVideoUrl(entity)
        },loadState)
    }

    //上次观看记录
    suspend fun viewLastLog(entity: WorkVideoUrlParamEntity?, loadState: MutableLiveData<State>? = null):Int? {
        // The Int? result is whatever the helper yields. A null therefore comes back both when the
        // call fails and when there is no value.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .viewLastLog(entity)
        },loadState)
    }

    //观看记录
    suspend fun addStudyRecord(entity: WorkVideoStudyRecordParamEntity?, loadState: MutableLiveData<State>? = null): WorkVideoStudyRecordEntity? {
        // addStudyRecord and updateStudyRecord share the same parameter and result types and
        // differ only in the service method called. The caller decides which one applies.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .addStudyRecord(entity)
        },loadState)
    }

    //观看记录编辑
    suspend fun updateStudyRecord(entity: WorkVideoStudyRecordParamEntity?, loadState: MutableLiveData<State>? = null):WorkVideoStudyRecordEntity? {
        // Forwards the same record parameter to the service's update method.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .updateStudyRecord(entity)
        },loadState)
    }

    //提交答案
    suspend fun submitWorkAnswer(entity: WorkVideoSubmitAnswerParamEntity?, loadState: MutableLiveData<State>? = null):WorkVideoSubmitAnswerEntity? {
        // Returns a WorkVideoSubmitAnswerEntity, unlike the homework submits above, which yield
        // String or BaseResponse.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .submitWorkAnswer(entity)
        },loadState)
    }


    //提交记录
    suspend fun submitLog(entity: WorkVideoSubmitLogParamEntity?, loadState: MutableLiveData<State>? = null):String? {
        // Returns String? through the same helper as the other video calls.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .submitLog(entity)
        },loadState)
    }


    //浏览记录
    suspend fun insertViewLog(entity: WorkVideoInsertViewLogParamEntity?, loadState: MutableLiveData<State>? = null) :Boolean?{
        // The Boolean? result is nullable, so callers must handle null as well as true and false.
        return apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager()
                .obtainRetrofitService(WorkService::class.java)
                .insertViewLog(entity)
        },loadState)
    }

}
