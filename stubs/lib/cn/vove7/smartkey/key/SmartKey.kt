/* Stand-in for the SmartKey library (not served here): a property delegate of an AConfig that reads
 * and writes the property (key: the property's name unless given) in the config's SmartSettings.
 * Booleans, numbers and strings are stored as such, anything else as JSON (Gson, by `type`).
 * An absent key reads as the default; writing null removes the key. `encrypt` is not supported. */
package cn.vove7.smartkey.key

import cn.vove7.smartkey.AConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class SmartKey<T>(
    private val defaultValue: T,
    private val type: Type,
    private val encrypt: Boolean = false,
    private val key: String? = null
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        read(config(thisRef), key ?: property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(config(thisRef), key ?: property.name, value)
    }

    private fun config(thisRef: Any?): AConfig =
        thisRef as? AConfig ?: throw IllegalStateException("smartKey is for properties of an AConfig")

    @Suppress("UNCHECKED_CAST")
    private fun read(config: AConfig, name: String): T {
        val s = config.settings
        if (!s.hasKey(name)) return defaultValue
        val value: Any? = when (rawClass()) {
            java.lang.Boolean::class.java -> s.getBooleanOrNull(name)
            java.lang.Integer::class.java -> s.getIntOrNull(name)
            java.lang.Long::class.java -> s.getLongOrNull(name)
            java.lang.Float::class.java -> s.getFloatOrNull(name)
            java.lang.Double::class.java -> s.getDoubleOrNull(name)
            java.lang.String::class.java -> s.getStringOrNull(name)
            else -> s.getStringOrNull(name)?.let {
                try {
                    gson.fromJson<Any?>(it, type)
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
        return (value ?: defaultValue) as T
    }

    private fun write(config: AConfig, name: String, value: T) {
        val s = config.settings
        when (value) {
            null -> s.remove(name)
            is Boolean -> s.putBoolean(name, value)
            is Int -> s.putInt(name, value)
            is Long -> s.putLong(name, value)
            is Float -> s.putFloat(name, value)
            is Double -> s.putDouble(name, value)
            is String -> s.putString(name, value)
            else -> s.putString(name, gson.toJson(value, type))
        }
    }

    private fun rawClass(): Class<*>? {
        val raw = when (type) {
            is Class<*> -> type
            else -> TypeToken.get(type).rawType
        }
        return if (raw.isPrimitive) {
            when (raw) {
                java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
                java.lang.Integer.TYPE -> java.lang.Integer::class.java
                java.lang.Long.TYPE -> java.lang.Long::class.java
                java.lang.Float.TYPE -> java.lang.Float::class.java
                java.lang.Double.TYPE -> java.lang.Double::class.java
                else -> raw
            }
        } else raw
    }

    companion object {
        private val gson = Gson()
    }
}

/** A key with a default value: `var x by smartKey(1)`; also `var s: String? by smartKey(null)`. */
inline fun <reified T> smartKey(defaultValue: T, key: String? = null, encrypt: Boolean = false): SmartKey<T> =
    SmartKey(defaultValue, object : TypeToken<T>() {}.type, encrypt, key)

/** A nullable key without default: `var user by smartKey<UserEntity?>()`. */
inline fun <reified T> smartKey(): SmartKey<T?> =
    SmartKey(null, object : TypeToken<T>() {}.type, false, null)
