/*
 * Holds two main-screen actions built on the shared repository. One copies a server-supplied file
 * server address into the global app config. The other logs out on the IO dispatcher and reports
 * through LiveData whether a client existed to log out.
 */
package org.nornevan.main.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.common.arms.base.mvvm.BaseViewModel
import com.common.res.config.AppConfig
import com.common.res.repository.CommonRepository
import com.nornevan.hdkt.utils.HdktUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(private val repository: CommonRepository) : BaseViewModel() {

    fun getThirdConfig(): Job {
        return viewModelScope.launch {
            repository.getThirdConfig(loadState)?.run {
                // A missing or empty address leaves the current config value in place, and a null
                // response skips this block entirely.
                if (!this.fileServerUrl.isNullOrEmpty()) {
                    AppConfig.fileServerUrl = this.fileServerUrl
                }
            }
        }
    }

    /**
     * 退出登录
     */
    fun logout(context: Context): LiveData<Boolean> {
        return liveData {
            withContext(Dispatchers.IO) {
                // When no client exists there is nothing to log out, so false is emitted and
                // hdktLogout is never called.
                val isLogined = if (HdktUtil.clientIsNull()) {
                    false
                } else {
                    HdktUtil.hdktLogout(context)
                    true
                }
                emit(isLogined)
            }
        }
    }

}
