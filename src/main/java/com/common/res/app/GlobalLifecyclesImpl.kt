/*
 * Sets up the app's shared libraries when the Application is created. onCreate does all the work,
 * while attachBaseContext and onTerminate are left empty. It enables routing, starts dependency
 * injection with the repository and view models, and registers the loading, empty and error page
 * states. It also sets defaults for toasts and pull-to-refresh, then configures update checks, the
 * video player, file operations and downloads. Calls run in the order written, and the debug
 * switches come before router initialization.
 */
package com.common.res.app

import ando.file.core.FileOperator
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.coder.zzq.smartshow.core.SmartShow
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.callback.EmptyCallBack
import com.common.arms.callback.ErrorCallBack
import com.common.arms.callback.LoadingCallBack
import com.common.res.config.AppConfig
import com.common.res.page.PageDataHelper
import com.common.res.repository.CommonRepository
import com.common.res.update.OKHttpUpdateHttpService
import com.common.res.view.RefreshLottieHeader
import com.common.res.vm.LoginViewModel
import com.common.res.vm.PDFViewModel
import com.kingja.loadsir.core.LoadSir
import com.kk.taurus.playerbase.config.PlayerConfig
import com.kk.taurus.playerbase.config.PlayerLibrary
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * 全局 Application 初始化实现
 */
class GlobalLifecyclesImpl : AppLifecycles {

    /**
     * Nothing runs before onCreate, so no library is usable from this base-context step.
     */
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {
        // ARouter's log and debug switches only take effect if set before ARouter.init, which is
        // why they come first.
        if (AppConfig.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
        startKoin {
            androidLogger()
            androidContext(application)
            loadKoinModules(
                module {
                    // single gives one shared CommonRepository, and factory builds a new
                    // PageDataHelper on each injection.
                    single { CommonRepository() }
                    factory { PageDataHelper() }
                    viewModel { PDFViewModel() }
                    // get() resolves the shared CommonRepository declared above, so every
                    // LoginViewModel gets that same instance.
                    viewModel { LoginViewModel(get()) }
                }
            )
        }
        // 初始化LoadSir
        LoadSir.beginBuilder()
            .addCallback(LoadingCallBack())
            .addCallback(EmptyCallBack())
            .addCallback(ErrorCallBack())
            .commit()
        SmartShow.init(application)
        // These defaults apply to each SmartRefreshLayout built after this point, not to any
        // layout that already exists.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableAutoLoadMore(true)
            layout.setEnableOverScrollDrag(false)
            layout.setEnableOverScrollBounce(true)//是否启用越界回弹
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableScrollContentWhenRefreshed(true)
            // The footer can be dragged up to 2 times its height, which is 2 × 20 = 40.
            layout.setFooterMaxDragRate(2f)
            layout.setFooterHeight(20f)
            layout.setRefreshHeader(RefreshLottieHeader(application))
            layout.setRefreshFooter(ClassicsFooter(application).apply {
                // A finish duration of 0 makes the footer close at once when loading ends.
                this.setFinishDuration(0)
            })
        }
        initUpdate(application)
        // This is set before PlayerLibrary.init so the player starts with the default network
        // event producer.
        PlayerConfig.setUseDefaultNetworkEventProducer(true);
        PlayerLibrary.init(application)
        FileOperator.init(application, false)
        val configuration: FileDownloadUrlConnection.Configuration =
            FileDownloadUrlConnection.Configuration()
        // Both timeouts are in milliseconds, so 20000 means 20 seconds for connecting and for
        // reading.
        configuration.connectTimeout(20000)
        configuration.readTimeout(20000)
        // The download connections use the timeout configuration above through
        // FileDownloadUrlConnection.Creator.
        FileDownloader.setupOnApplicationOnCreate(application)
            .connectionCreator(FileDownloadUrlConnection.Creator(configuration))
            .commit()
    }

    override fun onTerminate(application: Application) { }

    /**
     * 初始化XUpdate
     */
    private fun initUpdate(application: Application) {
        // Update checks use GET and send the app's version code and package name as common
        // parameters, over OKHttpUpdateHttpService.
        XUpdate.get()
            .debug(false)
            .isWifiOnly(false)//不限制只在wifi下检查版本更新
            .isGet(true)//默认设置使用get请求检查版本
            .isAutoMode(false)//默认设置非自动模式，可根据具体使用配置
            .param("versionCode", UpdateUtils.getVersionCode(application))//设置默认公共请求参数
            .param("appKey", application.packageName)
            .supportSilentInstall(false)//设置是否支持静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(application)

    }
}
