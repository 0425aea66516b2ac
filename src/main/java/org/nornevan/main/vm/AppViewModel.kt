/*
 * Builds a list of launchable apps from the PackageManager, leaving out the packages the caller
 * passes, and delivers it once through LiveData. The query and the label and icon loading run on
 * the IO dispatcher inside a liveData builder, so the work starts once the LiveData has an active
 * observer.
 */
package org.nornevan.main.vm

import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.arms.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nornevan.main.entity.AppInfoEntity

/**
 *
 * 代码(应用信息) vm
 *
 */
class AppViewModel: BaseViewModel() {
    fun getAllApp(packageManager: PackageManager,packageList: MutableList<String>): LiveData<MutableList<AppInfoEntity>> {
        return liveData{
            withContext(Dispatchers.IO){
                val appList: MutableList<AppInfoEntity> = ArrayList()
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Matches activities that answer ACTION_MAIN with CATEGORY_LAUNCHER, so an app
                // with two launcher activities yields two entries.
                val appInfos = packageManager.queryIntentActivities(intent, 0)
                for (appInfo in appInfos) {
                    // packageList is an exclusion list; an empty list keeps every app found.
                    if(packageList.contains(appInfo.activityInfo.packageName)){
                        continue
                    }
                    val entity = AppInfoEntity()
                    entity.appName = appInfo.loadLabel(packageManager).toString()
                    entity.packageName = appInfo.activityInfo.packageName //获取应用包名，可用于卸载和启动应用
                    entity.appIcon = appInfo.loadIcon(packageManager)
                    appList.add(entity)
                }
                emit(appList)
            }
        }
    }
}
