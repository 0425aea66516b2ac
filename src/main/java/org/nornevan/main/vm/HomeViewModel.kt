/*
 * Builds the eight tiles of the home screen, each with an icon, a label and a count that starts at
 * "0", and emits the list once. The counts are filled from two repository calls made with the
 * current user id and the user's class ids. The second call runs only when the first returns a
 * non-null result. Both calls receive loadState, which is handed to the repository.
 */
package org.nornevan.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import com.common.res.config.AppConfig
import org.nornevan.main.R
import org.nornevan.main.entity.HomeModuleEntity
import org.nornevan.main.entity.StudentInteractionDistributeDayParamEntity
import org.nornevan.main.entity.StudentStatisticsClassroomDayParamEntity
import org.nornevan.main.repository.MainRepository

class HomeViewModel(private val repository: MainRepository): BaseViewModel() {

    fun getHomeData(): LiveData<MutableList<HomeModuleEntity>> {
        return liveData {
            val moduleList = mutableListOf<HomeModuleEntity>()
            // The order fixed here sets the indexes used below: 0 被表扬, 1 被演示, 2 抢答成功, 3 被抽中, and 4
            // to 7 for the four counts from the classroom statistics.
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_bby, "被表扬", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_bys, "被演示", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_qdcg, "抢答成功", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_bcz, "被抽中", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_tll, "讨论量", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_dtl, "答题量", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_ksl, "考试量", "0"))
            moduleList.add(HomeModuleEntity(R.drawable.ic_home_module_ctl, "错题量", "0"))
            val classList = mutableListOf<Long>()
            // If the user or its class list is null, classList stays empty and the requests are
            // still sent with no class ids.
            AppConfig.user?.classDtoList?.let {
                val eft = it.map {
                    classList.add(it.id)
                }
            }
            val userId = AppConfig.userId
            val statisticsEntity = StudentStatisticsClassroomDayParamEntity(userId, classList)
            // A null result skips both updates, so every tile is emitted with "0".
            repository.studentStatisticsClassroomDay(statisticsEntity, loadState)?.let {
                moduleList[4].number = it.discussNumber ?: "0"
                moduleList[5].number = it.questionNumber ?: "0"
                moduleList[6].number = it.examNumber ?: "0"
                moduleList[7].number = it.wrongNumber ?: "0"
                val interactionEntity = StudentInteractionDistributeDayParamEntity(userId, classList)
                repository.studentInteractionDistributeDay(interactionEntity, loadState)?.let {
                    it.map {
                        // subType selects the tile: 19 goes to index 0, 26 to 1, 20 to 2 and 21 to
                        // 3. Other subtypes are ignored, and if two entries share a subtype, the
                        // later one wins.
                        if (it?.subType == 19) {
                            moduleList[0].number = it.number ?: "0"
                        }
                        if (it?.subType == 20) {
                            moduleList[2].number = it.number ?: "0"
                        }
                        if (it?.subType == 21) {
                            moduleList[3].number = it.number ?: "0"
                        }
                        if (it?.subType == 26) {
                            moduleList[1].number = it.number ?: "0"
                        }
                    }
                }
            }
            // Reached even when both requests return null, so observers get the eight tiles with
            // their default counts.
            emit(moduleList)
        }
    }
}
