/*
 * Hooks the sheettea module into the app framework by adding a SheetTeaLifecyclesImpl to the app
 * lifecycle list it is given. The options builder and the activity and fragment lifecycle lists
 * are left unchanged.
 */
package org.nornevan.sheettea.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

class SheetTeaConfiguration : ConfigModule {

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Without this entry, the Koin module in SheetTeaLifecyclesImpl.onCreate would not be
        // loaded through this configuration.
        lifecycles.add(SheetTeaLifecyclesImpl())
    }


    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks?>
    ) {

    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {

    }
}
