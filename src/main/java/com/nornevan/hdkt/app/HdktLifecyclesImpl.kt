/*
 * Registers this module's dependencies with Koin when the application is created: one shared
 * HdktRepository singleton and a DiscussViewModel factory.
 */
package com.nornevan.hdkt.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import com.nornevan.hdkt.repository.HdktRepository
import com.nornevan.hdkt.vm.DiscussViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class HdktLifecyclesImpl : AppLifecycles {

    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {
        // This must run before any DiscussViewModel is requested. Inside the factory, get()
        // resolves the single repository instance.
        loadKoinModules(module {
            single {
                HdktRepository()
            }
            viewModel {
                DiscussViewModel(get())
            }
        })
    }

    override fun onTerminate(application: Application) {
    }
}
