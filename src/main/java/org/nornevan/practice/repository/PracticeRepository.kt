/*
 * Wraps each practice-module server request in a suspend function that callers run from a
 * coroutine. Every method takes the same path: it gets the Application from AppManager, reaches
 * the app component's repository manager, obtains the PracticeService Retrofit interface and calls
 * one endpoint with its arguments unchanged. That call runs inside apiCall, or inside
 * apiCallWithState when a loadState LiveData is accepted. The class keeps no fields, so calls
 * share no state and nothing here enforces an order between them.
 */
package org.nornevan.practice.repository

import androidx.lifecycle.MutableLiveData

import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.apiCall
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.state.State
import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil

import org.nornevan.practice.api.PracticeService
import org.nornevan.practice.entity.PracticeDetailParamEntity
import org.nornevan.practice.entity.PracticeSubmitEntity
import org.nornevan.practice.entity.SetUserNavigationHistoryEntity

/**
 * Extends BaseRepository. Each member is a suspend function whose return type is inferred from the
 * apiCall or apiCallWithState wrapper it returns.
 */
class PracticeRepository : BaseRepository() {

    /**
     * 學生科目一覽
     */
    suspend fun getPracticeSubjectList(userId: String, termId: Int?) =
        apiCall {
            // The service is looked up inside the lambda on every call rather than stored, so it
            // is resolved when the wrapper runs the block. termId may be null and is forwarded as
            // is. This method takes no loadState and uses the plain apiCall wrapper.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getPracticeSubjectList(userId, termId)
        }

    /**
     * 查找当前科目最后學習记录
     */
    suspend fun getUserNavigationHistory(
        userId: String,
        termId: Int?,
        subjectId: String,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // loadState defaults to null, so callers that do not observe loading can leave it out.
            // Whatever is passed goes straight to apiCallWithState as its second argument.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getUserNavigationHistory(userId, termId, subjectId)
        }, loadState
    )

    /**
     * 取得版本与教材清单
     */
    suspend fun getEditionAndBook(
        termId: Int?,
        subjectId: String,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // Uses the same lookup as the other methods. The nullable termId and the subjectId are
            // handed to getEditionAndBook without checks or defaults.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getEditionAndBook(termId, subjectId)
        }, loadState
    )

    /**
     * 取得教材章节目录
     */
    suspend fun getBookContents(
        userId: String,
        bookId: String,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // Sends userId together with bookId for the contents request.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getBookContents(userId, bookId)
        }, loadState
    )

    /**
     * 设定课程单元历程
     */
    suspend fun saveUserNavigationHistory(
        entity: SetUserNavigationHistoryEntity,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // The entity is sent as the caller built it. No field is checked or filled in here.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).saveUserNavigationHistory(entity)
        }, loadState
    )

    /**
     * 取得学习统计
     */
    suspend fun getUserStatis(
        userId: String,
        termId: Int?,
        subjectId: String,
        classId: Long?,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // classId is a nullable Long and termId a nullable Int. Both are forwarded unchanged
            // along with userId and subjectId.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getUserStatis(userId, termId, subjectId, classId)
        }, loadState
    )

    /**
     * 取得月统计
     */
    suspend fun getUserMonthStatis(userId: String,
                                   termId: Int?,
                                   subjectId: String,
                                   classId: Long?,
                                   currentPage: Int?) = apiCall {
            // Like getPracticeSubjectList, this uses apiCall and accepts no loadState. currentPage
            // may be null and is passed through unchanged.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java)
                .getUserMonthStatis(userId, termId, subjectId, classId, currentPage)
    }

    /**
     * 取得答题结果
     */
    suspend fun getPracticeResult(
        userId: String,
        exerciseId: String,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // exerciseId names the exercise whose result is requested for userId.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getPracticeResult(userId, exerciseId)
        }, loadState
    )

    /**
     * 取得下一题为升级或降级
     */
    suspend fun getDiffForNext(
        userId: String,
        navigationCode: String,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // The request is keyed by navigationCode rather than by an exercise or subject id.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getDiffForNext(userId, navigationCode)
        }, loadState
    )

    /**
     * 建立新题目事件
     */
    suspend fun createNextExericse(
        entity: PracticeDetailParamEntity,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // The request entity is forwarded unchanged. The method keeps its spelling, so the
            // service method of that same name is the one called.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).createNextExericse(entity)
        }, loadState
    )

    /**
     * 提交答题
     */
    suspend fun submitAnswer(
        entity: PracticeSubmitEntity,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // The submission payload goes straight to submitAnswer. Any load-state updates come
            // from apiCallWithState, not from this class.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).submitAnswer(entity)
        }, loadState
    )

    /**
     * 取得学生作答历史纪录
     */
    suspend fun getStudentAnswerInfo(
        userId: String,
        exerciseId: String,
        loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(
        {
            // Takes the same userId and exerciseId pair as getPracticeResult but calls
            // getStudentAnswerInfo.
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(PracticeService::class.java).getStudentAnswerInfo(userId, exerciseId)
        }, loadState
    )
}
