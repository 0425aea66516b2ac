/*
 * Adds this module's Koin bindings when the Application is created. The attach and terminate hooks
 * do nothing.
 */
package org.nornevan.sheetstu.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import com.common.res.repository.CommonRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.nornevan.sheetstu.repository.SheetStuRepository
import org.nornevan.sheetstu.vm.SheetStuViewModel

class SheetStuLifecyclesImpl :AppLifecycles{
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {
        loadKoinModules(
            module {
                // A single repository instance is shared by every view model that Koin builds
                // here.
                single { SheetStuRepository() }
                viewModel {
                    // Koin resolves CommonRepository from its graph each time this view model is
                    // created, so another module must have registered it by then.
                    SheetStuViewModel(get<SheetStuRepository>(),get<CommonRepository>())
                }
            }
        )

    }

    override fun onTerminate(application: Application) {

    }
}
