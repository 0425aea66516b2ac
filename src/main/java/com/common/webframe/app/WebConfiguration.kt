/*
 * Connects this web module to the framework's ConfigModule callbacks. Only injectAppLifecycle does
 * any work: it adds a WebLifecyclesImpl, whose onCreate then does the Koin and X5 setup. The
 * options, activity and fragment hooks leave what they receive unchanged.
 */
package com.common.webframe.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

class WebConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Appends rather than replaces, so lifecycles added by other modules stay in the list.
        lifecycles.add(WebLifecyclesImpl())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>,
    ) {
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>,
    ) {
    }
}
