/*
 * Copies key-value pairs into a Bundle, picking the typed put call from each value's runtime type,
 * and returns the same Bundle for chaining.
 */
package com.common.res.ext

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Bundle.put(params: Array<Pair<String, Any?>>): Bundle {

    params.forEach {
        val key = it.first
        val value = it.second
        // The first matching branch wins, so order matters: for example, a String also matches
        // CharSequence above it and is stored through putCharSequence. Null values and unmatched
        // types are skipped silently.
        when (value) {
            is Int -> this.putInt(key, value)
            is IntArray -> this.putIntArray(key, value)
            is Long -> this.putLong(key, value)
            is LongArray -> this.putLongArray(key, value)
            is CharSequence -> this.putCharSequence(key, value)
            is String -> this.putString(key, value)
            is Float -> this.putFloat(key, value)
            is FloatArray -> this.putFloatArray(key, value)
            is Double -> this.putDouble(key, value)
            is DoubleArray -> this.putDoubleArray(key, value)
            is Char -> this.putChar(key, value)
            is CharArray -> this.putCharArray(key, value)
            is Short -> this.putShort(key, value)
            is ShortArray -> this.putShortArray(key, value)
            is Boolean -> this.putBoolean(key, value)
            is BooleanArray -> this.putBooleanArray(key, value)
            is Serializable -> this.putSerializable(key, value)
            is Parcelable -> this.putParcelable(key, value)
            is Bundle -> this.putAll(value)
            is Array<*> -> {
                if (value.isArrayOf<Parcelable>())
                    this.putParcelableArray(key, value as Array<out Parcelable>)
            }
        }
    }
    // Returning the receiver lets callers write Bundle().put(...) inline.
    return this
}
