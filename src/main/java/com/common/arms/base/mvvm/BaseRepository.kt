/*
 * Lets repository subclasses get a Retrofit service of any interface type through the
 * application's repository manager.
 */
package com.common.arms.base.mvvm

import com.common.arms.integration.AppManager
import com.common.arms.utils.ArmsUtil

abstract class BaseRepository {
    inline fun <reified T> apiService(): T {
        return ArmsUtil.obtainAppComponentFromContext(AppManager.getAppManager().application)
            .repositoryManager()
            .obtainRetrofitService(T::class.java) as T
    }
}
