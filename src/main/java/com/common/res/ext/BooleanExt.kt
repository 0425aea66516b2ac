/*
 * Boolean-to-value helpers: true returns the value or lambda result, and false returns null or the
 * given default.
 */
package com.common.res.ext

fun <T> Boolean.then(value: T?): T? {
    return if (this) value else null
}

fun <T> Boolean.then(value: T?, default: T?): T? {
    return if (this) value else default

}

fun <T> Boolean.then(function: () -> T?): T? {
    return if (this) function() else null
}

fun <T> Boolean.then(function: () -> T?, default: T?): T? {
    return if (this) function() else default
}

/**
 * Only one of the two lambdas runs, chosen by the receiver.
 */
fun <T> Boolean.then(function: () -> T?, default: () -> T?): T? {
    return if (this) function() else default()
}
