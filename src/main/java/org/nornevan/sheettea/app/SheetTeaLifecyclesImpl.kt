/*
 * When the application is created, loads a Koin module that holds one shared SheetTeaRepository
 * and defines how to build the two view models. Each view model gets its dependencies from Koin
 * when it is requested.
 */
package org.nornevan.sheettea.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import com.common.res.page.PageDataHelper
import com.common.res.repository.CommonRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.nornevan.sheettea.repository.SheetTeaRepository
import org.nornevan.sheettea.vm.FileListViewModel
import org.nornevan.sheettea.vm.SheetTeaViewModel

class SheetTeaLifecyclesImpl : AppLifecycles {
    override fun onCreate(application: Application) {
        loadKoinModules(module {
            single { SheetTeaRepository() }
            // get resolves CommonRepository from the loaded Koin modules, and creating this view
            // model fails if none of them declares it.
            viewModel { SheetTeaViewModel(get<CommonRepository>()) }
            viewModel { FileListViewModel(get<SheetTeaRepository>(), get<PageDataHelper>()) }
        })
    }

    override fun attachBaseContext(base: Context) {}
    override fun onTerminate(application: Application) {

    }
}
