/*
 * Wraps player-screen repository calls as LiveData. Each method builds a liveData coroutine block
 * that calls the shared repository once the LiveData gains an active observer, then emits the
 * result or skips emitting when it is null. Most calls pass the inherited loadState so the
 * repository can report loading progress.
 */
package org.nornevan.weike.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import org.nornevan.weike.entity.CollectEntity
import org.nornevan.weike.entity.MicroLessonDetailsEntity
import org.nornevan.weike.entity.MicroLessonWrongEntity
import org.nornevan.weike.entity.ParamWrongDetailsEntity
import org.nornevan.weike.entity.WatchRecordEntity
import org.nornevan.weike.repository.WeikeRepository

class WeikePlayerViewModel constructor(private val repository: WeikeRepository) :
    BaseViewModel() {

    /**
     * 获取听课详情
     */
    fun getMicroLectureDetail(shareId: Long?): LiveData<MicroLessonDetailsEntity> =
        liveData {
            val result = repository.getMicroLectureDetail(shareId, true, loadState)
            // A null result emits nothing, so observers receive neither a value nor a failure
            // signal.
            if (result != null)
                emit(result!!)
        }

    /**
     * 添加听课记录
     */
    fun addWatchRecord(assetId: Long?, assetName: String?, fromFlags: Int?): LiveData<Boolean> =
        liveData {
            val param = WatchRecordEntity(assetId, assetName, fromFlags)
            val result = repository.addWatchRecord(param, loadState)
            if (result != null)
                emit(result!!)
        }

    /**
     * 获取错题微课详情
     */
    fun getMicroLectureWrongDetails(wrongId: Long): LiveData<MicroLessonWrongEntity> =
        liveData {
            val param = ParamWrongDetailsEntity(wrongId)
            // No loadState is passed here, so this request does not report through the shared
            // loading state.
            val result = repository.getMicroLectureWrongDetails(param)
            if (result != null)
                emit(result!!)
        }

    /**
     * 收藏微课
     */
    fun collectVideo(resId: Long, tfcode: String): LiveData<Int> =
        liveData {
            // Only resId and tfcode vary per call; the other CollectEntity arguments are fixed.
            val collectEntity = CollectEntity(10001L, resId, 0L, tfcode, "1")
            val result = repository.collectVideo(collectEntity, loadState)
            if (result != null)
                emit(result!!)
        }

    /**
     * 取消收藏微课
     */
    fun cancleCollectVideo(resIds: Long, fromFlags: String): LiveData<Int> =
        liveData {
            // The resource id and fromFlags go straight to the repository without being wrapped in
            // an entity.
            val result = repository.cancleCollectVideo(resIds, fromFlags, loadState)
            if (result != null)
                emit(result!!)
        }

}
