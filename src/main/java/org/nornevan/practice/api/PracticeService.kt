/*
 * Declares the Retrofit endpoints of the exercise backend that the practice feature calls. They
 * cover looking up textbook editions and their chapter trees, fetching the suggested difficulty
 * for the next exercise, creating an exercise paper, submitting answers, and reading results and a
 * student's answered paper. They also pull personal, monthly and per-subject statistics, and read
 * or save the user's navigation position. Every call is a suspend function whose payload comes
 * wrapped in BaseResponse; GET calls carry their inputs as query parameters, while POST calls send
 * one entity serialized as the request body.
 */
package org.nornevan.practice.api

import com.common.arms.base.net.BaseResponse
import com.common.res.entity.ListEntity
import org.nornevan.practice.entity.BookEntity
import org.nornevan.practice.entity.ChapterEntity
import org.nornevan.practice.entity.NavigationEntity
import org.nornevan.practice.entity.PracticeDetailEntity
import org.nornevan.practice.entity.PracticeDetailParamEntity
import org.nornevan.practice.entity.PracticeResultEntity
import org.nornevan.practice.entity.PracticeSubjectResultEntity
import org.nornevan.practice.entity.PracticeSubmitEntity
import org.nornevan.practice.entity.SetUserNavigationHistoryEntity
import org.nornevan.practice.entity.UserStatisEntity
import org.nornevan.practice.entity.UserStatisMouthEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. When a nullable query
 * argument such as termId, classId or currentPage is null, Retrofit leaves that parameter out of
 * the URL, so the server sees it as absent rather than empty. Because the methods return the
 * wrapped body directly instead of a Response, a non-2xx HTTP status surfaces as a thrown
 * exception in the calling coroutine. The navigation history path is shared by a GET that reads
 * and a POST that saves, told apart only by HTTP method.
 */
interface PracticeService {

    /**
     * 获取试卷目录树
     */
    @GET("exercise/bookContents")
    suspend fun getBookContents(@Query("userId") userId: String, @Query("bookId") bookId: String): BaseResponse<List<ChapterEntity>>

    /**
     * 获取对应版本教材
     */
    @GET("exercise/editionAndBook")
    suspend fun getEditionAndBook(@Query("termId") termId: Int?, @Query("subjectId") subjectId: String): BaseResponse<List<BookEntity>>

    /**
     * 获取个人最近练习
     */
    @GET("exercise/diffForNext")
    suspend fun getDiffForNext(@Query("userId") userId: String, @Query("navigationCode") navigationCode: String): BaseResponse<Float>

    /**
     * 获取卷面
     */
    @POST("exercise/createNextExericse")
    suspend fun createNextExericse(@Body entity: PracticeDetailParamEntity): BaseResponse<PracticeDetailEntity>

    /**
     * 提交答案
     */
    @POST("exercise/sub-answer")
    suspend fun submitAnswer(@Body entity: PracticeSubmitEntity): BaseResponse<Boolean>

    /**
     * 获取练习结果
     */
    @GET("exercise/answers-info")
    suspend fun getPracticeResult(@Query("userId") userId: String, @Query("exerciseId") exerciseId: String): BaseResponse<PracticeResultEntity>

    /**
     * 查询试卷
     */
    @GET("exercise/student-answers-info")
    suspend fun getStudentAnswerInfo(@Query("userId") userId: String, @Query("exerciseId") exerciseId: String): BaseResponse<PracticeDetailEntity>

    /**
     * 查询个人统计
     */
    @GET("exercise/userStatis")
    suspend fun getUserStatis(@Query("userId") userId: String,
                              @Query("termId") termId: Int?,
                              @Query("subjectId") subjectId: String,
                              @Query("classId") classId: Long?): BaseResponse<UserStatisEntity>

    /**
     * 查询月统计
     */
    @GET("exercise/userMonthStatis")
    suspend fun getUserMonthStatis(@Query("userId") userId: String,
                                   @Query("termId") termId: Int?,
                                   @Query("subjectId") subjectId: String,
                                   @Query("classId") classId: Long?,
                                   @Query("currentPage") currentPage: Int?): BaseResponse<ListEntity<UserStatisMouthEntity>>

    /**
     * 科目统计
     */
    @GET("exercise/statisticsSubject")
    suspend fun getPracticeSubjectList(@Query("userId") userId: String,
                                       @Query("termId") termId: Int?): BaseResponse<PracticeSubjectResultEntity>

    /**
     * 获取用户导航记录
     */
    @GET("exercise/userNavigationHistory")
    suspend fun getUserNavigationHistory(@Query("userId") userId: String,
                                         @Query("termId") termId: Int?,
                                         @Query("subjectId") subjectId: String): BaseResponse<NavigationEntity>

    /**
     * 提交用户导航记录
     */
    @POST("exercise/userNavigationHistory")
    suspend fun saveUserNavigationHistory(@Body entity: SetUserNavigationHistoryEntity): BaseResponse<String>
}
