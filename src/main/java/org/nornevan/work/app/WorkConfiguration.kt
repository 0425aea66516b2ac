/*
 * Plugs the work module into the framework's ConfigModule setup. Of its hooks, only
 * injectAppLifecycle has a body, and it registers WorkLifecyclesImpl. Global options, activity
 * callbacks and fragment callbacks are left unchanged.
 */
package org.nornevan.work.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

class WorkConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Appends to the shared list, so any entries other modules have already added stay in
        // place.
        lifecycles.add(WorkLifecyclesImpl())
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
