/*
 * Declares suspend Retrofit endpoints whose results arrive wrapped in BaseResponse. GET calls send
 * their arguments as query parameters, while POST calls send one entity as the request body.
 */
package org.nornevan.sheettea.api

import com.common.arms.base.net.BaseResponse
import org.nornevan.sheettea.entity.AssetDetailEntity
import org.nornevan.sheettea.entity.CardWorkAddUpdateEntity
import org.nornevan.sheettea.entity.CardWorkAddUpdateResultEntity
import org.nornevan.sheettea.entity.QrcodeLoginUpdateEntity
import org.nornevan.sheettea.entity.VideoOnlineListEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SheetTeaService {
    @GET("resRestAPI/v3.3/myAssetDetail")
    suspend fun myAssetDetail(
        @Query("id") id: String,
        @Query("userId") userId: String
    ): BaseResponse<AssetDetailEntity>

    @GET("resRestAPI/v3.4/myMicroAsset")
    suspend fun myMicroAsset(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<VideoOnlineListEntity>

    @POST("work/card-work/add-update")
    suspend fun cardWorkAddUpdate(@Body entity: CardWorkAddUpdateEntity): BaseResponse<CardWorkAddUpdateResultEntity>

    /**
     * 扫码登录
     */
    @POST("wisdom/qrcode-login/update")
    suspend fun qrcodeLoginUpdate(@Body entity: QrcodeLoginUpdateEntity): BaseResponse<String>
}
