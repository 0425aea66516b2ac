/*
 * On application creation, registers a Koin view-model definition for WebFrameViewModel, then
 * configures and starts the Tencent X5 web engine. attachBaseContext and onTerminate do nothing.
 * The callback cb is a property initialized at construction, so it already exists when onCreate
 * passes it on; it only logs the engine's init progress.
 */
package com.common.webframe.app

import android.app.Application
import android.content.Context
import android.util.Log

import com.common.arms.base.delegate.AppLifecycles
import com.common.webframe.vm.WebFrameViewModel
import com.tencent.smtt.sdk.QbSdk

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class WebLifecyclesImpl : AppLifecycles {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        // loadKoinModules needs Koin to be started already; get() resolves the view model's one
        // constructor argument from modules loaded elsewhere.
        loadKoinModules(module {
            viewModel {
                WebFrameViewModel(get())
            }
        })
        val maps: MutableMap<String, Any> = HashMap()
        maps["use_dexloader_service"] = true
        maps["use_speedy_classloader"] = true
        maps["use_private_classloader"] = true
        // Settings are passed before initX5Environment so the engine starts with these three flags
        // on.
        QbSdk.initTbsSettings(maps)
        QbSdk.initX5Environment(application, cb)
    }

    override fun onTerminate(application: Application) {
    }

    private val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
        override fun onViewInitFinished(isX5Core: Boolean) {
            Log.e("QbSdk", "onViewInitFinished is $isX5Core")
        }

        override fun onCoreInitFinished() {
            Log.e("QbSdk", "onCoreInitFinished")
        }
    }
}
