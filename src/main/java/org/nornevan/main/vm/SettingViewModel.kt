/*
 * Exposes the Glide image cache size and cache clearing to the settings screen, each as a one-shot
 * LiveData whose disk work runs on the IO dispatcher.
 */
package org.nornevan.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import com.common.arms.integration.AppManager
import com.common.res.repository.CommonRepository
import com.common.res.utils.GlideCacheUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingViewModel constructor(private val repository: CommonRepository) :
    BaseViewModel() {

    /**
     * Emits the size text once. Nothing runs until the returned LiveData has an active observer.
     */
    fun getCacheSize(): LiveData<String> {
        return liveData {
            withContext(Dispatchers.IO) {
                val cacheSize =
                    GlideCacheUtil.getCacheSize(AppManager.getAppManager().getApplication())
                emit(cacheSize)
            }
        }
    }

    /**
     * Emits true after the clear call returns, and that is the only value it emits.
     */
    fun clearImageDiskCache(): LiveData<Boolean> {
        return liveData {
            withContext(Dispatchers.IO) {
                GlideCacheUtil.clearImageDiskCache(AppManager.getAppManager().getApplication())
                emit(true)
            }
        }
    }
}
