/* Stand-in for the SmartKey library (not served here): the smartKey delegates also reached from the
 * root package (see cn.vove7.smartkey.key.SmartKey). */
package cn.vove7.smartkey

import cn.vove7.smartkey.key.SmartKey
import com.google.gson.reflect.TypeToken

/** A key with a default value: `var login by smartKey(false)`. */
inline fun <reified T> smartKey(defaultValue: T, key: String? = null, encrypt: Boolean = false): SmartKey<T> =
    SmartKey(defaultValue, object : TypeToken<T>() {}.type, encrypt, key)

/** A nullable key without default: `var user by smartKey<UserEntity?>()`. */
inline fun <reified T> smartKey(): SmartKey<T?> =
    SmartKey(null, object : TypeToken<T>() {}.type, false, null)
