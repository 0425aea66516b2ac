/*
 * Registers this module's dependencies with Koin through the AppLifecycles callbacks. Only
 * onCreate does work: it adds one repository and several view-model factories to Koin, whose get()
 * calls pull constructor arguments from Koin.
 */
package org.nornevan.main.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.nornevan.main.repository.MainRepository
import org.nornevan.main.vm.AppViewModel
import org.nornevan.main.vm.HomeViewModel
import org.nornevan.main.vm.MainViewModel
import org.nornevan.main.vm.MessageListViewModel
import org.nornevan.main.vm.ModuleViewModel
import org.nornevan.main.vm.SettingViewModel

class MainLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        loadKoinModules(module {
            // Declared single, so every view model that resolves it through get() shares one
            // repository instance.
            single { MainRepository() }
            viewModel { MainViewModel(get()) }
            viewModel { HomeViewModel(get()) }
            viewModel { ModuleViewModel(get()) }
            viewModel { AppViewModel() }
            // Each get() resolves by parameter type, so both types must already be registered in
            // Koin.
            viewModel { MessageListViewModel(get(), get()) }
            viewModel { SettingViewModel(get()) }

        })
    }

    override fun onTerminate(application: Application) {
    }


}
