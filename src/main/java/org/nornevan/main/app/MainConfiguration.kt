/*
 * Plugs the main module into the app framework's configuration hooks. Only the application
 * lifecycle hook adds anything, and the activity, fragment and global options hooks are left
 * empty.
 */
package org.nornevan.main.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

class MainConfiguration : ConfigModule {
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Adds MainLifecyclesImpl to the shared list, so its application lifecycle callbacks run
        // alongside those added by other modules.
        lifecycles.add(MainLifecyclesImpl())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles:  MutableList<Application.ActivityLifecycleCallbacks>) {

    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {

    }

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }
}
