/*
 * Connects the micro-lecture module to the framework's configuration hooks. Its only active hook
 * adds a WeikeLifecyclesImpl to the application lifecycle list, and it leaves global options,
 * activity callbacks and fragment callbacks unchanged.
 */
package org.nornevan.weike.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

class WeikeConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }



    /**
     * Appends rather than replaces, so lifecycle delegates already in the shared list keep running
     * alongside this module's delegate.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(WeikeLifecyclesImpl())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {

    }
}
