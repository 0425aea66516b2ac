package org.nornevan.sheetstu.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.common.arms.base.delegate.AppLifecycles
import com.common.arms.di.module.GlobalConfigModule
import com.common.arms.integration.ConfigModule

/**
 * module的配置信息类
 */
class SheetStuConfiguration:ConfigModule{

    /**
     * 对框架中的一些配置信息进行更改或重置
     */
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    /**
     * 向 [Application] 的生命周期中注入一些自定义逻辑
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // AppLifecycles 的所有方法都会在基类Application的对应的生命周期中被调用, 所以我们可以在对应的方法中扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycles.add(SheetStuLifecyclesImpl())
    }

    /**
     * 向 [Activity] 的生命周期中注入一些自定义逻辑
     */
    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {

    }

    /**
     * 向 [Fragment] 的生命周期中注入一些自定义逻辑
     */
    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {

    }
}
