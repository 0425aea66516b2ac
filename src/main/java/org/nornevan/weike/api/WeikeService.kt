/*
 * Declares the Retrofit endpoints for the micro-lecture feature: subject, knowledge-point and
 * teacher lookups, a paged lecture list, lecture details, collecting and uncollecting, posting a
 * watch log, and wrong-question details. Every method is a suspend call that returns a
 * BaseResponse wrapper, so callers must run it from a coroutine. No state is kept here. The paths
 * use several different prefixes, and each is resolved against the base URL of the Retrofit
 * instance that creates this interface.
 */
package org.nornevan.weike.api

import com.common.arms.base.net.BaseResponse
import com.common.res.entity.ListEntity
import org.nornevan.weike.entity.CollectEntity
import org.nornevan.weike.entity.MicroLessonDetailsEntity
import org.nornevan.weike.entity.MicroLessonEntity
import org.nornevan.weike.entity.MicroLessonKnowledgeEntity
import org.nornevan.weike.entity.MicroLessonSubjectEntity
import org.nornevan.weike.entity.MicroLessonTeacherEntity
import org.nornevan.weike.entity.MicroLessonWrongEntity
import org.nornevan.weike.entity.ParamWrongDetailsEntity
import org.nornevan.weike.entity.WatchRecordEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WeikeService {


    /**
     * 获取微课类型
     */
    @GET("resRestAPI/v3.4/school-microlecture/subject")
    suspend fun getMicroLectureSubject(
    ): BaseResponse<List<MicroLessonSubjectEntity>>


    /**
     * 获取微课知识点
     */
    @GET("resRestAPI/v3.4/school-microlecture/knowledge")
    suspend fun getMicroLectureKnowLedge(
        @Query("subjectId") subjectId: Long?,
        @Query("termId") termId: Int?,
    ): BaseResponse<List<MicroLessonKnowledgeEntity>>

    /**
     * 获取微课教师
     */
    @GET("resRestAPI/v3.4/school-microlecture/teacher")
    suspend fun getMicroLectureTeacher(
        @Query("subjectId") subjectId: Long?,
    ): BaseResponse<List<MicroLessonTeacherEntity>>

    /**
     * 获取微课列表
     */
    @GET("share/manage/school-microlecture/list")
    suspend fun getMicroLectureList(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<ListEntity<MicroLessonEntity>>


    /**
     * 获取微课详情
     */
    @GET("work-wrong/wrong-microlecture/school-microlecture/detail")
    suspend fun getMicroLectureDetail(
        @Query("shareId") shareId: Long?,
        @Query("updateClick") updateClick: Boolean?
    ): BaseResponse<MicroLessonDetailsEntity>


    /**
     * 收藏视频
     */
    @POST("resRestAPI/v1.0/resCollect/add")
    suspend fun collectVideo(
        @Body entity: CollectEntity
    ): BaseResponse<Int>

    /**
     * 取消收藏
     */
    @GET("resRestAPI/v1.0/resCollect/del")
    suspend fun cancleCollectVideo(
        @Query("resIds") resIds: Long,
        @Query("fromFlags") fromFlags: String
    ): BaseResponse<Int>


    /**
     * 播放记录
     */
    @POST("resRestAPI/v3.4/insert-view-log")
    suspend fun addWatchRecord(@Body entity: WatchRecordEntity):BaseResponse<Boolean>

    /**
     * 获取学生试题微课题详情
     */
    @POST("work-wrong/detail-student-wrong")
    suspend fun getMicroLectureWrongDetails(@Body entity: ParamWrongDetailsEntity): BaseResponse<MicroLessonWrongEntity>
}
