/*
 * Declares the Retrofit endpoints the work module uses to list homework, load question details,
 * submit answers, read results, track micro-lecture video study and delete or upload work. Every
 * call is a suspend function, so it must run inside a coroutine. Most calls wrap their payload in
 * BaseResponse. Methods annotated with a bare @GET or @POST take a full @Url, so the caller picks
 * the endpoint at runtime. Detail, analysis and result calls share WorkDetailParamEntity or the
 * userId, workId, releaseId and taskId query set.
 */
package org.nornevan.work.api

import com.common.arms.base.net.BaseResponse
import com.common.res.entity.ListEntity
import okhttp3.RequestBody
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit generates the implementation, and fixed paths here resolve against the base URL of the
 * Retrofit instance that creates it.
 */
interface WorkService {
    /**
     * 获取学生与老师的作业
     */
    @GET("work/composite/list-student-work-task")
    suspend fun getWorkList(@QueryMap parmap: @JvmSuppressWildcards Map<String, Any?>?): BaseResponse<ListEntity<WorkListEntity>>


    /**
     * 获取老师的作业
     */
    @GET("work/matchingexercises/list-teacher-work")
    suspend fun getTeaWorkList(@QueryMap parmap: @JvmSuppressWildcards Map<String, Any?>?): BaseResponse<ListEntity<WorkListEntity>>


    /**
     * Uses a fixed path with the same WorkDetailParamEntity body as getWorkDetailStcs and
     * getWorkAnalyze, so one parameter object can feed all three.
     */
    @POST("work/matchingexercises/list-student-question")
    suspend fun getWorkDetail(@Body workParamEntity: WorkDetailParamEntity?): BaseResponse<WorkDetailEntity>

    /**
     * 获取有升升练的作业详情
     */
    @POST
    suspend fun getWorkDetailStcs(
            @Url workDetailUrl: String,
            @Body workParamEntity: WorkDetailParamEntity?
    ): BaseResponse<WorkDetailEntity>

    @GET
    suspend fun analysisStudentWork(
            @Url url: String,
            @Query("userId") userId: String?,
            @Query("workId") workId: String?,
            @Query("releaseId") releaseId: String?
    ): BaseResponse<WorkDetailEntity>

    /**
     * Needs only userId and workId, and returns a ReleaseIdTaskIdEntity, while the result and
     * submit calls below also take releaseId and taskId.
     */
    @GET
    suspend fun getReleaseidTaskid(@Url url: String,
                                   @Query("userId") userId: String?,
                                   @Query("workId") workId: String?):
        BaseResponse<ReleaseIdTaskIdEntity>

    /**
     * Takes the same queries as analysisStudentWork plus taskId, but decodes into WorkResultEntity
     * instead of WorkDetailEntity.
     */
    @GET
    suspend fun resultStudentWork(@Url url: String,
                                  @Query("userId") userId:
                                  String?,@Query("workId") workId:
                                  String?,@Query("releaseId") releaseId:
                                  String?,@Query("taskId") taskId:
                                  String?): BaseResponse<WorkResultEntity>

    /**
     * Uses a fixed path, and the answer comes back only as a String payload inside BaseResponse.
     */
    @POST("work/matchingexercises/add-student-work")
    suspend fun submitUserAnswer(@Body entity: WorkSubmitEntity?): BaseResponse<String>

    /**
     * Posts one QuestionBizCommitFormList to a URL the caller chooses.
     */
    @POST
    suspend fun singleQuestionSubmit(@Url url: String, @Body questionBizCommitFormList: QuestionBizCommitFormList?): BaseResponse<String>

    /**
     * Sends everything as GET query parameters, and null values are skipped; for example,
     * userId=u, workId=w, state=1 and useTime=null produce ?userId=u&workId=w&state=1 with the
     * other nulls also left out.
     */
    @GET
    suspend fun workQuestionSubmit(@Url url: String,@Query("userId") userId: String?,@Query("workId")workId: String?,
                                  @Query("releaseId") releaseId: String?,@Query("taskId") taskId: String?,
                                  @Query("state") state:Int?, @Query("useTime")useTime:Int?): BaseResponse<String>

    
    /**
     * Fetches the result through a POST body at a fixed path, while resultStudentWork fetches it
     * through query parameters at a caller-given URL.
     */
    @POST("work/matchingexercises/result-student-work")
    suspend fun getWorkResult(
            @Body workResultParamEntity: WorkResultParamEntity?
    ): BaseResponse<WorkResultEntity>
    
    //结构化题目，获取详情
    @POST("work/matchingexercises/analysis-student-work")
    suspend fun getWorkAnalyze(@Body workParamEntity: WorkDetailParamEntity?): BaseResponse<WorkDetailEntity>


    
    
    /**
     * Shares WorkVideoParamEntity with getVideoStudyInfo and getVideoQuestionInfo.
     */
    @POST("work/micro-lecture/study-detail")
    suspend fun getVideoDetail(@Body workVideoParamEntity: WorkVideoParamEntity?):
            BaseResponse<WorkVideoDetailEntity>

    
    @POST("work/mvstudentanswer/study-info")
    suspend fun getVideoStudyInfo(@Body workVideoParamEntity: WorkVideoParamEntity?):
            BaseResponse<WorkVideoStudyInfoEntity>

    
    
    /**
     * Returns its result as a String payload inside BaseResponse.
     */
    @POST("work/micro-lecture/video-down")
    suspend fun getVideoUrl(@Body workVideoUrlParamEntity: WorkVideoUrlParamEntity?):
            BaseResponse<String>

    
    
    
    
    
    

    /**
     * The body is decoded straight into a list with no BaseResponse wrapper, so the caller gets no
     * status code or message.
     */
    @GET
    suspend fun getQuesContent(@Url url: String?): List<QuesContentEntity>?

    
    
    @POST("work/mvstudentanswer/micro-version-question")
    suspend fun getVideoQuestionInfo(@Body workVideoParamEntity: WorkVideoParamEntity?):
            BaseResponse<WorkVideoQuestionInfoEntity>

    
    /**
     * Shares WorkVideoUrlParamEntity with getVideoUrl but returns an Int payload.
     */
    @POST("work/micro-lecture/view-last-log")
    suspend fun viewLastLog(@Body workVideoUrlParamEntity: WorkVideoUrlParamEntity?):
            BaseResponse<Int>

    
    
    /**
     * Takes the same parameter type and returns the same record type as updateStudyRecord, and
     * only the path tells them apart.
     */
    @POST("work/mvstudyrecord/add-study-record")
    suspend fun addStudyRecord(@Body workVideoStudyRecordParamEntity:
                               WorkVideoStudyRecordParamEntity?):
            BaseResponse<WorkVideoStudyRecordEntity>

    
    @POST("work/mvstudyrecord/update-study-record")
    suspend fun updateStudyRecord(@Body workVideoStudyRecordParamEntity:
                                  WorkVideoStudyRecordParamEntity?):
            BaseResponse<WorkVideoStudyRecordEntity>

    
    /**
     * Sends WorkVideoSubmitAnswerParamEntity and gets back a WorkVideoSubmitAnswerEntity.
     */
    @POST("work/mvstudentanswer/submit-work-answer")
    suspend fun submitWorkAnswer(@Body workVideoSubmitAnswerParamEntity:
                                 WorkVideoSubmitAnswerParamEntity?):
            BaseResponse<WorkVideoSubmitAnswerEntity>

    
    /**
     * Returns its result only as a String payload.
     */
    @POST("work/micro-lecture/submit-log")
    suspend fun submitLog(
            @Body workVideoSubmitLogParamEntity: WorkVideoSubmitLogParamEntity?
    ): BaseResponse<String>

    
    /**
     * Lives under the resRestAPI path instead of work, so it goes to a different service prefix on
     * the same base URL.
     */
    @POST("resRestAPI/v3.4/insert-view-log")
    suspend fun insertViewLog(
            @Body insertViewLogParamEntity:
            WorkVideoInsertViewLogParamEntity?
    ): BaseResponse<Boolean>

    
    /**
     * Takes the same WorkDeleteParamEntity as deleteWork, and only the path chooses between
     * deleting an assignment sheet and deleting teacher exercises.
     */
    @POST("work/assignmentsheet/delete-assignment-sheet")
    suspend fun deleteWorkSheet(@Body deleteParamEntity: WorkDeleteParamEntity?):
            BaseResponse<String>

    
    @POST("work/matchingexercises/delete-teacher-matchingexercises")
    suspend fun deleteWork(@Body deleteParamEntity: WorkDeleteParamEntity?):
            BaseResponse<String>

    /**
     * 上传文件文件
     */
    @POST
    suspend fun uploadWorkFile(@Url uploadUrl: String,
                               @Body body: RequestBody?):
            BaseResponse<UploadResultEntity>
}
