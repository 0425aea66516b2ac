/*
 * Wraps HdktServiceApi calls as suspend functions covering activation cards, activation codes and
 * the list of students who have already answered. Each method looks up the Retrofit service again
 * from the application's app component and runs the call inside apiCallWithState, returning its
 * nullable result. Only queryTakedUserList sends its request to a URL built at call time from
 * AppConfig.teacherIp; the other methods rely on the endpoints declared in the service.
 */
package com.nornevan.hdkt.repository

import android.content.Context
import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.apiCallWithState
import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil
import com.common.res.config.AppConfig
import com.nornevan.hdkt.api.HdktServiceApi
import com.nornevan.hdkt.entity.ActiveCardEntity
import com.nornevan.hdkt.entity.ParamActiveCardEntity

class HdktRepository : BaseRepository() {
    //获取激活信息
    suspend fun getActiveCard(entity:ParamActiveCardEntity): ActiveCardEntity? = apiCallWithState({
            ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application as Context?).repositoryManager()
                .obtainRetrofitService(HdktServiceApi::class.java).getActiveCard(entity)
        })
    /**
     * This uses the same service lookup as getActiveCard; only the endpoint method differs.
     */
    suspend fun getActiveCardMore(entity:ParamActiveCardEntity): ActiveCardEntity? = apiCallWithState({
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application as Context?).repositoryManager()
            .obtainRetrofitService(HdktServiceApi::class.java).getActiveCardMore(entity)
    })
    //更新激活卡状态
    suspend fun updateActiveStatus(macCode:String): String? = apiCallWithState({
        // macCode is passed straight through, with no validation here.
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application as Context?).repositoryManager()
            .obtainRetrofitService(HdktServiceApi::class.java).updateActiveStatus(macCode)
    })

    //更新激活码状态
    suspend fun updateCodeStatus(activeCode:String): String? = apiCallWithState({
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application as Context?).repositoryManager()
            .obtainRetrofitService(HdktServiceApi::class.java).updateCodeStatus(activeCode)
    })
    //查询已抢答的学生
    suspend fun queryTakedUserList(releaseId:String): String? = apiCallWithState({
        // The URL is rebuilt on every call, so the request follows the current teacherIp over
        // plain HTTP on port 90.
        val url = "http://${AppConfig.teacherIp}:90/tfedu-web-taolun/teachervote/queryTakedUserList.json"
        ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application as Context?).repositoryManager()
            .obtainRetrofitService(HdktServiceApi::class.java).queryTakedUserList(url,releaseId)
    })
}
