/*
 * Supplies the app's settings to the framework's ConfigModule hooks. applyOptions first
 * initializes MMKV and the Api domain, then fills the GlobalConfigModule builder with the base
 * URL, Glide image loading, the global HTTP handler, and the Gson, Retrofit, OkHttp and RxCache
 * tweaks. Each of the three inject methods adds one callback object to the list it is handed, so
 * the framework runs these Application, Activity and Fragment lifecycle callbacks along with any
 * others in that list.
 */
package com.common.res.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.glide.GlideImageLoaderStrategy
import com.common.arms.http.GlobalHttpHandler
import com.common.arms.http.imageloader.BaseImageLoaderStrategy
import com.common.res.api.Api
import com.common.res.config.AppConfig
import com.tencent.mmkv.MMKV

import java.util.concurrent.TimeUnit

import me.jessyan.progressmanager.ProgressManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * Configuration
 */
class GlobalConfiguration : com.common.arms.integration.ConfigModule {
    /**
     * Api.initDomain runs before the builder chain, and builder.baseurl reads Api.API_DOMAIN right
     * after it.
     */
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        MMKV.initialize(context)
        Api.initDomain(context)
        AppConfig.isDebug
        builder
                .baseurl(Api.API_DOMAIN) //域名
                .imageLoaderStrategy(GlideImageLoaderStrategy() as BaseImageLoaderStrategy<*>) //这里可以切换图片加载框架
                .globalHttpHandler(GlobalHttpHandlerImpl(context) as GlobalHttpHandler) //这里可以提供一个全局处理http响应结果的处理类,这里可以比客户端提前一步拿到服务器返回的结果,可以做一些操作,比如token超时,重新获取
                .gsonConfiguration { context, build -> //这里可以自己自定义配置Gson的参数
                    build!!
                            .serializeNulls()
                            .enableComplexMapKeySerialization()
                }
                .retrofitConfiguration { context, retrofitBuilder -> //这里可以自己自定义配置Retrofit的参数
                    // the discussion module's MainApi returns RxJava2 Observables
                    retrofitBuilder!!.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                }
                .okhttpConfiguration { context, okhttpBuilder -> //这里可以自己自定义配置OkHttp的参数
                    val sslSocketFactory = SSLSocketClient.getSSLSocketFactory()
                    val trustManager = SSLSocketClient.getTrustManager()
                    // OkHttp takes the socket factory together with its matching trust manager,
                    // and both come from SSLSocketClient.
                    okhttpBuilder!!.sslSocketFactory(sslSocketFactory, trustManager)
                    // The read, write and connect timeouts are each set to 30 seconds.
                    okhttpBuilder.readTimeout(30, TimeUnit.SECONDS)
                    okhttpBuilder.writeTimeout(30, TimeUnit.SECONDS)
                    okhttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
                    // ProgressManager and RetrofitUrlManager both hook into this same OkHttp
                    // builder, so they have to be wired here inside the OkHttp configuration
                    // block.
                    ProgressManager.getInstance().with(okhttpBuilder)
                    RetrofitUrlManager.getInstance().with(okhttpBuilder) //用于管理 Retrofit 的 BaseUrl
                }
                //这里可以自己自定义配置Rxcache的参数
                .rxCacheConfiguration { context, rxCacheBuilder ->
                    rxCacheBuilder!!.useExpiredDataIfLoaderNotAvailable(true)
                    //return null if you don't need set cache directory, otherwise return a cacheDirectory
                    null
                }
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        //将开发者实现的 Application 的生命周期回调 (AppLifecycles) 存入集合
        lifecycles.add(GlobalLifecyclesImpl())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
        //你可以多次调用此方法存入多个 Application.ActivityLifecycleCallbacks
        lifecycles.add(ActivityLifecycleCallbacksImpl())
    }


    /**
     * Adds one FragmentLifecycleCallbacksImpl to the list it is given, as the two methods above do
     * for their own callbacks.
     */
    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
        lifecycles.add(FragmentLifecycleCallbacksImpl())
    }
}
