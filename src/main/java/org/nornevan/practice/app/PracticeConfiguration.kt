/*
 * Plugs the practice module into the arms framework's ConfigModule hooks; its only contribution is
 * registering PracticeLifecyclesImpl as an application lifecycle, leaving the other hooks empty.
 */
package org.nornevan.practice.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

@Suppress("unused")
class PracticeConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Appends to the shared list rather than replacing it, so lifecycles added by other
        // modules stay registered.
        lifecycles.add(PracticeLifecyclesImpl())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
    }
}
