/*
 * Fetches work details and submits answers through SheetStuService, getting the Retrofit service
 * from the app component inside each call lambda. Both methods pass an optional loadState LiveData
 * to the shared API-call helpers. submitUserAnswer first sets clientVersion on a non-null entity.
 */
package org.nornevan.sheetstu.repository

import androidx.lifecycle.MutableLiveData
import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.BaseResponse
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.net.apiCallWithStateResp
import com.common.arms.base.state.State
import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil
import com.common.res.ext.getAppVersion
import org.nornevan.sheetstu.api.SheetStuService
import org.nornevan.sheetstu.entity.WorkDetailEntity
import org.nornevan.sheetstu.entity.WorkDetailParamEntity
import org.nornevan.sheetstu.entity.WorkSubmitEntity

class SheetStuRepository : BaseRepository() {

    suspend fun getWorkDetail(entity: WorkDetailParamEntity, loadState: MutableLiveData<State>? = null): WorkDetailEntity? {
        return apiCallWithState(
            call = {
                ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                    .obtainRetrofitService(SheetStuService::class.java).getWorkDetail(entity)
            },
            loadState = loadState
        )
    }

    suspend fun submitUserAnswer(entity: WorkSubmitEntity?, loadState: MutableLiveData<State>? = null): BaseResponse<String>? {
        // A null entity skips this step and is passed to the service as null.
        entity?.apply {
            // Overwrites any clientVersion the caller set with "android-" followed by the app
            // version.
            clientVersion = "android-" + AppManager.getAppManager().application.getAppVersion()
        }
        // Unlike getWorkDetail, this uses the Resp helper and returns a BaseResponse<String>?
        // instead of an entity.
        return apiCallWithStateResp(
            call = {
                ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                    .obtainRetrofitService(SheetStuService::class.java).submitUserAnswer(entity)
            },
            loadState = loadState
        )
    }

}
