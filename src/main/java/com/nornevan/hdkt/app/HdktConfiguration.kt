/*
 * Plugs this module into the framework's configuration hooks. Only the application-lifecycle hook
 * contributes anything, by adding one HdktLifecyclesImpl. The global options, activity callbacks
 * and fragment callbacks are left empty.
 */
package com.nornevan.hdkt.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

class HdktConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    /**
     * Each call appends a new instance, so the list gains one entry per invocation.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(HdktLifecyclesImpl())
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
