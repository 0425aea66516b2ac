/*
 * Declares the Retrofit service for two classroom statistics endpoints. Each suspend call POSTs
 * its parameter entity as the request body and gets back a BaseResponse.
 */
package org.nornevan.main.api

import com.common.arms.base.net.BaseResponse
import org.nornevan.main.entity.StudentInteractionDistributeDayEntity
import org.nornevan.main.entity.StudentInteractionDistributeDayParamEntity
import org.nornevan.main.entity.StudentStatisticsClassroomDayEntity
import org.nornevan.main.entity.StudentStatisticsClassroomDayParamEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface MainService {

    /**
     * This endpoint returns a list of per-day interaction distribution entries, while the next one
     * returns a single statistics entity.
     */
    @POST("classroom/student-interaction-distribute-day")
    suspend fun studentInteractionDistributeDay(@Body entity: StudentInteractionDistributeDayParamEntity): BaseResponse<List<StudentInteractionDistributeDayEntity>>

    @POST("classroom/student-statistics-classroom-day")
    suspend fun studentStatisticsClassroomDay(@Body entity: StudentStatisticsClassroomDayParamEntity): BaseResponse<StudentStatisticsClassroomDayEntity>

}
