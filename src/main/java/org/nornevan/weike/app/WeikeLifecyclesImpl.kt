/*
 * When the application is created, adds this module's Koin definitions: one shared WeikeRepository
 * and factories for the two view models, whose constructor arguments get() resolves by type.
 */
package org.nornevan.weike.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.nornevan.weike.repository.WeikeRepository
import org.nornevan.weike.vm.WeikePlayerViewModel
import org.nornevan.weike.vm.WeikeViewModel

class WeikeLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        // loadKoinModules adds to an existing Koin context, so this must run after Koin has been
        // started.
        loadKoinModules(module {
            single { WeikeRepository()  }

            viewModel { WeikeViewModel(get(),get()) }

            viewModel { WeikePlayerViewModel(get()) }
        })
    }

    override fun onTerminate(application: Application) {
    }
}
