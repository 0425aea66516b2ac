/*
 * Registers the practice feature's dependencies with Koin during application onCreate: one shared
 * PracticeRepository plus factories for six view models that receive it.
 */
package org.nornevan.practice.app

import android.app.Application
import android.content.Context
import com.common.arms.base.delegate.AppLifecycles
import com.common.res.page.PageDataHelper
import com.common.res.repository.CommonRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.nornevan.practice.repository.PracticeRepository
import org.nornevan.practice.vm.PracticeChapterViewModel
import org.nornevan.practice.vm.PracticeHistoryViewModel
import org.nornevan.practice.vm.PracticeHomeViewModel
import org.nornevan.practice.vm.PracticeResultViewModel
import org.nornevan.practice.vm.PracticeSelectBookViewModel
import org.nornevan.practice.vm.PracticeViewModel

/**
 * Practice 的 Koin module 注冊
 */
class PracticeLifecyclesImpl : AppLifecycles {

    override fun onCreate(application: Application) {
        loadKoinModules(module {
            // single keeps one repository for the process, so the get() in each view model below
            // resolves to this same instance.
            single { PracticeRepository() }
            viewModel { PracticeViewModel(get()) }
            viewModel { PracticeHomeViewModel(get()) }
            viewModel { PracticeChapterViewModel(get()) }
            viewModel { PracticeSelectBookViewModel(get()) }
            viewModel { PracticeResultViewModel(get()) }
            // CommonRepository and PageDataHelper are not declared in this module, so another
            // loaded Koin module must provide them by the time this view model is created, or
            // resolution fails.
            viewModel { PracticeHistoryViewModel(get(), get<CommonRepository>(),get<PageDataHelper>()) }
        })
    }

    override fun attachBaseContext(base: Context) {}

    override fun onTerminate(application: Application) {}
}
