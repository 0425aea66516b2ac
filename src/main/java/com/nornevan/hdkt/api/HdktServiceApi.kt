package com.nornevan.hdkt.api

import com.common.arms.base.net.BaseResponse
import com.nornevan.hdkt.entity.ActiveCardEntity
import com.nornevan.hdkt.entity.ParamActiveCardEntity
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 互动课堂接口 (HdktRepository). Nothing in the app calls the activation-card requests, so their
 * paths are not known from the app; they are named after the calls. queryTakedUserList goes to the
 * teacher's program (a full URL on its port 90).
 */
interface HdktServiceApi {
    //获取激活信息
    @POST("hdkt/activeCard/getActiveCard")
    suspend fun getActiveCard(@Body entity: ParamActiveCardEntity): BaseResponse<ActiveCardEntity>

    @POST("hdkt/activeCard/getActiveCardMore")
    suspend fun getActiveCardMore(@Body entity: ParamActiveCardEntity): BaseResponse<ActiveCardEntity>

    //更新激活卡状态
    @FormUrlEncoded
    @POST("hdkt/activeCard/updateActiveStatus")
    suspend fun updateActiveStatus(@Field("macCode") macCode: String): BaseResponse<String>

    //更新激活码状态
    @FormUrlEncoded
    @POST("hdkt/activeCard/updateCodeStatus")
    suspend fun updateCodeStatus(@Field("activeCode") activeCode: String): BaseResponse<String>

    //查询已抢答的学生
    @FormUrlEncoded
    @POST
    suspend fun queryTakedUserList(@Url url: String, @Field("releaseId") releaseId: String): BaseResponse<String>
}
