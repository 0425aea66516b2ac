/*
 * Closing helpers: closeQuietly swallows any close failure, and use runs a block, then closes the
 * resource once.
 */
package com.common.res.ext

import java.io.Closeable
import java.io.IOException

fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (rethrown: Throwable) {
    }
}

@Throws(IOException::class)
inline fun <T : Closeable, R> T.use(block: (T) -> R): R {
    var closed = false
    try {
        return block(this)
    } catch (e: Exception) {
        // On failure, close errors are dropped so the block's own exception is rethrown; the flag
        // stops finally from closing again.
        closed = true
        try {
            this?.close()
        } catch (closeException: Exception) {
        }
        throw e
    } finally {
        if (!closed) {
            this?.close()
        }
    }
}
