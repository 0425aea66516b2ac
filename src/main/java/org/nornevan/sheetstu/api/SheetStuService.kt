/*
 * Retrofit interface for the homework sheet, with two suspending POST calls that send an entity as
 * the request body. One loads the student's question list, and the other submits the answers and
 * returns a String result.
 */
package org.nornevan.sheetstu.api

import com.common.arms.base.net.BaseResponse
import org.nornevan.sheetstu.entity.WorkDetailEntity
import org.nornevan.sheetstu.entity.WorkDetailParamEntity
import org.nornevan.sheetstu.entity.WorkSubmitEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface SheetStuService {

    /**
     * 作业题目列表
     */
    @POST("work/matchingexercises/list-student-question")
    suspend fun getWorkDetail(@Body entity:WorkDetailParamEntity):BaseResponse<WorkDetailEntity>

    /**
     * 提交作业
     */
    @POST("work/matchingexercises/add-student-work")
    suspend fun submitUserAnswer(@Body entity:WorkSubmitEntity?):BaseResponse<String>

}
