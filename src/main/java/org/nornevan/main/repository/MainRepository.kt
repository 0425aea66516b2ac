/*
 * Fetches a student's daily classroom statistics for the home page through suspend calls, so
 * callers must run them in a coroutine. loadState defaults to null, so a caller that tracks no
 * request state passes only the parameter entity.
 */
package org.nornevan.main.repository

import androidx.lifecycle.MutableLiveData
import com.common.arms.base.mvvm.BaseRepository
import com.common.arms.base.net.apiCallWithState
import com.common.arms.base.state.State
import org.nornevan.main.api.MainService
import org.nornevan.main.entity.StudentInteractionDistributeDayEntity
import org.nornevan.main.entity.StudentInteractionDistributeDayParamEntity
import org.nornevan.main.entity.StudentStatisticsClassroomDayEntity
import org.nornevan.main.entity.StudentStatisticsClassroomDayParamEntity

/**
 * 首页统计接口仓库：each method wraps one MainService call with apiCallWithState, posts a failed
 * request's State to loadState and returns the data, or null on failure.
 */
class MainRepository : BaseRepository() {

    /**
     * This is a getter rather than a stored property, so each request calls apiService again
     * instead of keeping one service reference in this object.
     */
    private val service: MainService
        get() = apiService<MainService>()

    /** 学生当日课堂统计：POST `classroom/student-statistics-classroom-day`. */
    suspend fun studentStatisticsClassroomDay(
        entity: StudentStatisticsClassroomDayParamEntity,
        loadState: MutableLiveData<State>? = null
    ): StudentStatisticsClassroomDayEntity? =
        apiCallWithState({ service.studentStatisticsClassroomDay(entity) }, loadState)

    /** 学生当日互动分布：POST `classroom/student-interaction-distribute-day`. */
    suspend fun studentInteractionDistributeDay(
        entity: StudentInteractionDistributeDayParamEntity,
        loadState: MutableLiveData<State>? = null
    ): List<StudentInteractionDistributeDayEntity>? =
        apiCallWithState({ service.studentInteractionDistributeDay(entity) }, loadState)
}
