/* Stand-in for the SmartKey library (not served here): the store behind an AConfig. The class
 * named by @Config(implCls = ...) implements it (the app's MmkvSettingsImpl, on MMKV); it is made
 * with a (String) constructor, given the config's name, if it has one, otherwise with no arguments.
 * The *OrNull getters return null when the key is absent. */
package cn.vove7.smartkey.settings

interface SmartSettings {
    fun hasKey(key: String): Boolean
    fun remove(key: String)
    fun clear()

    fun putString(key: String, value: String)
    fun getStringOrNull(key: String): String?

    fun putInt(key: String, value: Int)
    fun getIntOrNull(key: String): Int?

    fun putLong(key: String, value: Long)
    fun getLongOrNull(key: String): Long?

    fun putFloat(key: String, value: Float)
    fun getFloatOrNull(key: String): Float?

    fun putDouble(key: String, value: Double)
    fun getDoubleOrNull(key: String): Double?

    fun putBoolean(key: String, value: Boolean)
    fun getBooleanOrNull(key: String): Boolean?
}
