/*
 * Exposes four suspend calls to SheetTeaService, so each must run inside a coroutine. Every method
 * fetches the Retrofit service from the application's component through its repository manager,
 * then makes one service call inside a framework wrapper. Three of them pass an optional loadState
 * LiveData on to apiCallWithState, while myMicroAsset goes through apiCall without one.
 */
package org.nornevan.sheettea.repository

import androidx.lifecycle.MutableLiveData
import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.net.apiCall
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.state.State
import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil
import org.nornevan.sheettea.api.SheetTeaService
import org.nornevan.sheettea.entity.AssetDetailEntity
import org.nornevan.sheettea.entity.CardWorkAddUpdateEntity
import org.nornevan.sheettea.entity.CardWorkAddUpdateResultEntity
import org.nornevan.sheettea.entity.QrcodeLoginUpdateEntity
import org.nornevan.sheettea.entity.VideoOnlineListEntity

/**
 * Declares no fields of its own, and each method repeats the service lookup instead of caching it.
 */
class SheetTeaRepository : BaseRepository() {

    /**
     * Sends the entity as given to qrcodeLoginUpdate; loadState defaults to null, so callers may
     * leave it out.
     */
    suspend fun qrcodeLoginUpdate(
            entity: QrcodeLoginUpdateEntity,
            loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(call = {
        //obtainRetrofitService是框架提供的用于简化调用IService的方法
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager().obtainRetrofitService(SheetTeaService::class.java)
                .qrcodeLoginUpdate(entity)
    }, loadState = loadState)


    /**
     * Passes the query map straight to the service and, unlike the other methods, states its
     * BaseResponse<VideoOnlineListEntity> return type instead of leaving it inferred.
     */
    suspend fun myMicroAsset(
            map: Map<String, Any>
    ): BaseResponse<VideoOnlineListEntity> = apiCall(call = {
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager().obtainRetrofitService(SheetTeaService::class.java)
                .myMicroAsset(map)
    })

    /**
     * Forwards id and userId to myAssetDetail in that order.
     */
    suspend fun myAssetDetail(
            id: String,
            userId: String,
            loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(call = {
        //obtainRetrofitService是框架提供的用于简化调用IService的方法
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager().obtainRetrofitService(SheetTeaService::class.java)
                .myAssetDetail(id, userId)
    }, loadState = loadState)

    /**
     * 保存/更新
     */
    suspend fun cardWorkAddUpdate(
            entity: CardWorkAddUpdateEntity,
            loadState: MutableLiveData<State>? = null
    ) = apiCallWithState(call = {
        //obtainRetrofitService是框架提供的用于简化调用IService的方法
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
                .repositoryManager().obtainRetrofitService(SheetTeaService::class.java)
                .cardWorkAddUpdate(entity)
    }, loadState = loadState)
}
