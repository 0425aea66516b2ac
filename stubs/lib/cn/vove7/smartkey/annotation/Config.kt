/* Stand-in for the SmartKey library (not served here): names the SmartSettings class that stores an
 * AConfig's keys, and optionally the store's name (default: the config class's simple name). */
package cn.vove7.smartkey.annotation

import cn.vove7.smartkey.settings.SmartSettings
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Config(
    val implCls: KClass<out SmartSettings>,
    val name: String = ""
)
