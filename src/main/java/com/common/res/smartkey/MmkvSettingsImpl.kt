/*
 * Implements SmartKey's settings store by passing each call to an MMKV instance that is opened
 * lazily and named after the config. Setters write straight through. Each typed getter checks
 * containsKey first and gives null for an absent key instead of MMKV's default value. This lets
 * SmartKey tell an unset key from a stored zero or false.
 */
package com.common.res.smartkey

import cn.vove7.smartkey.settings.SmartSettings
import com.tencent.mmkv.MMKV

/**
 * The store of a SmartKey config (@Config(implCls = MmkvSettingsImpl::class)) on MMKV: one MMKV
 * instance per config, with the config's name as its id. MMKV.initialize must have run before the
 * first read (GlobalConfiguration does it).
 */
class MmkvSettingsImpl(private val name: String) : SmartSettings {

    /**
     * Lazy, so creating the settings object does not touch MMKV. The first read or write opens the
     * instance.
     */
    private val kv: MMKV by lazy { MMKV.mmkvWithID(name) }

    override fun hasKey(key: String): Boolean = kv.containsKey(key)

    override fun remove(key: String) = kv.removeValueForKey(key)

    override fun clear() = kv.clearAll()

    override fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /**
     * Absent keys give null without decoding.
     */
    override fun getStringOrNull(key: String): String? =
        if (hasKey(key)) kv.decodeString(key) else null

    override fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    /**
     * Without the hasKey check, an unset int would read as 0 and be mistaken for a stored value.
     */
    override fun getIntOrNull(key: String): Int? =
        if (hasKey(key)) kv.decodeInt(key) else null

    override fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    override fun getLongOrNull(key: String): Long? =
        if (hasKey(key)) kv.decodeLong(key) else null

    override fun putFloat(key: String, value: Float) {
        kv.encode(key, value)
    }

    override fun getFloatOrNull(key: String): Float? =
        if (hasKey(key)) kv.decodeFloat(key) else null

    override fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    override fun getDoubleOrNull(key: String): Double? =
        if (hasKey(key)) kv.decodeDouble(key) else null

    override fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /**
     * Likewise, an unset boolean gives null rather than false.
     */
    override fun getBooleanOrNull(key: String): Boolean? =
        if (hasKey(key)) kv.decodeBool(key) else null
}
