/*
 * Registers this feature's dependencies with Koin when the application is created, providing one
 * shared WorkRepository and view-model factories for five screens, while the attach and terminate
 * hooks do nothing.
 */
package org.nornevan.work.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.nornevan.work.repository.WorkRepository
import org.nornevan.work.vm.WorkListViewModel
import org.nornevan.work.vm.WorkResultViewModel
import org.nornevan.work.vm.WorkVideoPlayerViewModel
import org.nornevan.work.vm.WorkVideoViewModel
import org.nornevan.work.vm.WorkViewModel

class WorkLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {
        // loadKoinModules adds to a Koin context that is already running, so startKoin must have
        // been called before this onCreate runs.
        loadKoinModules(module {
            // single gives every view model below the same repository instance.
            single { WorkRepository() }
            viewModel {
                // Each get() resolves its constructor parameter by type when the view model is
                // first requested, so a missing definition fails then rather than here.
                WorkListViewModel(
                    get(),
                    get(),
                    get()
                )
            }
            viewModel {
                WorkViewModel(
                    get(),
                    get()
                )
            }
            viewModel { WorkResultViewModel(get()) }
            viewModel { WorkVideoViewModel(get()) }
            viewModel { WorkVideoPlayerViewModel(get()) }
        })
    }

    override fun onTerminate(application: Application) {

    }
}
