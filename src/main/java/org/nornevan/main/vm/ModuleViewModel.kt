/*
 * Routes a tap on a room module tile to the screen that serves it, choosing the target by the
 * tile's display name. Most branches look up an ARouter service (a web frame service or a work
 * service) and open a page or list through it. Other branches start an activity directly or
 * navigate by route path. Only the passport branch needs data first: it fetches a trust code from
 * the repository and opens the web page once that code arrives.
 */
package org.nornevan.main.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.liveData
import com.alibaba.android.arouter.launcher.ARouter
import com.common.arms.base.mvvm.BaseViewModel
import com.common.res.config.AppConfig
import com.common.res.repository.CommonRepository
import com.common.res.router.routerNavigation
import com.common.res.router.service.IWebFrameService
import com.common.res.router.service.IWorkService
import com.nornevan.hdkt.ui.activity.HdktActivity
import org.nornevan.main.constant.MainConstant
import org.nornevan.main.entity.RoomModuleEntity

/**
 * The repository is used only by getTrustCode.
 */
class ModuleViewModel constructor(private val repository: CommonRepository) : BaseViewModel() {

    /**
     * Returns a new LiveData on each call, and the repository query runs once an observer is
     * active. The query uses the current user id, school id and site domain from AppConfig, and
     * passes loadState along with them. A null result emits nothing, so observers are not called
     * in that case.
     */
    private fun getTrustCode() = liveData {
        val result = repository.getTrustCode(AppConfig.eosUser?.id,
            AppConfig.eosUser?.schoolid,
            AppConfig.eosSite?.domain, loadState)
        result?.let {
            emit(it)
        }
    }

    /**
     * Does nothing when entity is null or its name matches no branch, because the else branch is
     * empty.
     */
    fun onModuleClick(activity: AppCompatActivity, entity: RoomModuleEntity?) {
        when (entity?.name) {
            "互动课堂" -> {
                HdktActivity.start(activity)
            }
            "互动讨论" -> {
                routerNavigation("/taolun/TaolunMainPage")
            }
            "五育量化" -> {
                // Builds the page address from the configured site domain with a plain http
                // scheme.
                val url = "http://" + AppConfig.eosSite?.domain
                var api: IWebFrameService? = null
                // A failing ARouter lookup is only printed. api stays null and the safe call below
                // skips opening the page, so the tap has no visible effect. The same pattern
                // repeats in every service branch below.
                try {
                    api = ARouter.getInstance().navigation(IWebFrameService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.start(activity, url, "五育量化")
            }
            "课堂回顾" -> {
                var api: IWebFrameService? = null
                try {
                    api = ARouter.getInstance().navigation(IWebFrameService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.start(activity, MainConstant.CLASS_REVIEW, "课堂回顾")
            }
            "微课作业" -> {
                var api: IWorkService? = null
                try {
                    api = ARouter.getInstance().navigation(IWorkService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The second argument is a comma-separated list of work type codes passed through
                // unchanged. The branches below with a single code use the same call.
                api?.openWorkListStu(activity, "13,33")
            }
            "小题智练" -> {
                routerNavigation("/practice/PracticeMainPage")
            }
            "练习题" -> {
                var api: IWorkService? = null
                try {
                    api = ARouter.getInstance().navigation(IWorkService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.openWorkListStu(activity, "6")
            }
            "考试分析" -> {
                var api: IWebFrameService? = null
                try {
                    api = ARouter.getInstance().navigation(IWebFrameService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.start(activity, MainConstant.EXAM_MANAGEMENT, "考试分析")
            }
            "快速测评" -> {
                var api: IWorkService? = null
                try {
                    api = ARouter.getInstance().navigation(IWorkService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.openExamListStu(activity)
            }
            "校本微课" -> {
                routerNavigation("/weike/WeikeMainPage")
            }
            "作业单" -> {
                var api: IWorkService? = null
                try {
                    api = ARouter.getInstance().navigation(IWorkService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.openWorkListStu(activity, "3")
            }
            "错题本" -> {
                var api: IWebFrameService? = null
                try {
                    api = ARouter.getInstance().navigation(IWebFrameService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Called without a title, unlike the other web frame branches.
                api?.start(activity, MainConstant.WRONG_BOOK)
            }
            "答题卡作业" -> {
                var api: IWorkService? = null
                try {
                    api = ARouter.getInstance().navigation(IWorkService::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                api?.openWorkListStu(activity, "31")
            }
            "素养护照" -> {
                // Each tap creates a fresh LiveData and adds an observer bound to the activity's
                // lifecycle. The page therefore opens only after the trust code arrives, and not
                // at all if the repository returned null.
                getTrustCode().observe(activity) {
                    val url = MainConstant.PASSPORT + "?trustCode=" + it
                    var api: IWebFrameService? = null
                    try {
                        api = ARouter.getInstance().navigation(IWebFrameService::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    api?.start(activity, url, "素养护照")
                }
            }
            else -> {
            }
        }
    }
}
