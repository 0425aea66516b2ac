/* Stand-in for the SmartKey library (not served here): base of a config object whose properties are
 * smartKey delegates; its store is made, on first use, from the class's @Config(implCls). */
package cn.vove7.smartkey

import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.settings.SmartSettings

abstract class AConfig {

    /** The store of this config's keys. */
    val settings: SmartSettings by lazy { createSettings() }

    private fun createSettings(): SmartSettings {
        val config = javaClass.getAnnotation(Config::class.java)
            ?: throw IllegalStateException("${javaClass.name} needs @Config(implCls = ...)")
        val name = config.name.ifEmpty { javaClass.simpleName }
        val cls = config.implCls.java
        return try {
            cls.getConstructor(String::class.java).newInstance(name)
        } catch (e: NoSuchMethodException) {
            cls.getConstructor().newInstance()
        }
    }
}
