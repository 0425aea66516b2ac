/*
 * Exposes the endpoints of WeikeService as suspend functions, so callers get typed results without
 * building the Retrofit service themselves. Each method hands a lambda to a shared wrapper. Inside
 * that lambda, the service is obtained from the application component's repository manager, and
 * the matching endpoint is called with the caller's arguments unchanged. The list query goes
 * through apiCall and returns the whole BaseResponse wrapping a ListEntity, which the caller must
 * unpack. Every other query goes through apiCallWithState, returns a nullable result, and forwards
 * an optional MutableLiveData<State>, null by default, to that wrapper.
 */
package org.nornevan.weike.repository

import androidx.lifecycle.MutableLiveData

import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.net.apiCall
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.state.State
import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil
import com.common.res.entity.ListEntity

import org.nornevan.weike.api.WeikeService
import org.nornevan.weike.entity.CollectEntity
import org.nornevan.weike.entity.MicroLessonDetailsEntity
import org.nornevan.weike.entity.MicroLessonEntity
import org.nornevan.weike.entity.MicroLessonKnowledgeEntity
import org.nornevan.weike.entity.MicroLessonSubjectEntity
import org.nornevan.weike.entity.MicroLessonTeacherEntity
import org.nornevan.weike.entity.MicroLessonWrongEntity
import org.nornevan.weike.entity.ParamWrongDetailsEntity
import org.nornevan.weike.entity.WatchRecordEntity

/**
 * Keeps no fields, so nothing carries over from one call to the next. Every method suspends, so it
 * must be called from a coroutine. The service lookup sits inside each call lambda rather than in
 * a property, so it runs again on every invocation and only when the wrapper runs the lambda.
 * Scalar identifiers such as subjectId, termId, shareId and updateClick are nullable and forwarded
 * as given, while cancleCollectVideo alone requires non-null resIds and fromFlags. Both
 * collectVideo and cancleCollectVideo return Int? to the caller.
 */
class WeikeRepository : BaseRepository() {


    /**
     *  获取微课列表
     */
    suspend fun getMicroLectureList(map: Map<String, Any>): BaseResponse<ListEntity<MicroLessonEntity>> =
        apiCall(
            call = {

                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager()
                        .obtainRetrofitService(WeikeService::class.java)

                weikeService.getMicroLectureList(map)
            }
        )


    /**
     *  获取微课科目列表
     */
    suspend fun getMicroLectureSubject(loadState: MutableLiveData<State>? = null): List<MicroLessonSubjectEntity>? =
        apiCallWithState(
            call = {

                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.getMicroLectureSubject()
            },
            loadState = loadState
        )


    /**
     *  获取微课老师列表
     */
    suspend fun getMicroLectureTeacher(
        subjectId: Long?,
        loadState: MutableLiveData<State>? = null
    ): List<MicroLessonTeacherEntity>? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.getMicroLectureTeacher(subjectId)
            },
            loadState = loadState
        )


    /**
     * Passes subjectId and termId to the service's getMicroLectureKnowLedge exactly as received,
     * nulls included, with no check or default applied here. The return type is nullable, so
     * callers must handle null as well as an empty list before iterating. When loadState is
     * supplied, it reaches apiCallWithState untouched, the same way as in the neighbouring
     * methods.
     */
    suspend fun getMicroLectureKnowLedge(
        subjectId: Long?,
        termId: Int?,
        loadState: MutableLiveData<State>? = null
    ): List<MicroLessonKnowledgeEntity>? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.getMicroLectureKnowLedge(subjectId, termId)
            },
            loadState = loadState
        )


    /**
     * 获取微课详情
     */
    suspend fun getMicroLectureDetail(
        shareId: Long?,
        updateClick: Boolean?,
        loadState: MutableLiveData<State>? = null
    ): MicroLessonDetailsEntity? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.getMicroLectureDetail(shareId, updateClick)
            },
            loadState = loadState
        )


    /**
     * 添加观看记录
     */
    suspend fun addWatchRecord(
        entity: WatchRecordEntity,
        loadState: MutableLiveData<State>? = null
    ): Boolean? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.addWatchRecord(entity)
            },
            loadState = loadState
        )

    /**
     * 获取错题详情
     */
    suspend fun getMicroLectureWrongDetails(
        entity: ParamWrongDetailsEntity,
        loadState: MutableLiveData<State>? = null
    ): MicroLessonWrongEntity? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.getMicroLectureWrongDetails(entity)
            },
            loadState = loadState
        )


    /**
     * 收藏视频
     */
    suspend fun collectVideo(
        entity: CollectEntity,
        loadState: MutableLiveData<State>? = null
    ): Int? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.collectVideo(entity)
            },
            loadState = loadState
        )


    /**
     * 取消收藏视频
     */
    suspend fun cancleCollectVideo(
        resIds: Long,
        fromFlags: String,
        loadState: MutableLiveData<State>? = null
    ): Int? =
        apiCallWithState(
            call = {
                val weikeService =
                    ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                        .repositoryManager().obtainRetrofitService(WeikeService::class.java)
                weikeService.cancleCollectVideo(resIds, fromFlags)
            },
            loadState = loadState
        )
}
