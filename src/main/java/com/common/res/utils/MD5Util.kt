package com.common.res.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex characters; null gives null.
     */
    @JvmStatic
    fun md5(text: String?): String? {
        if (text == null) return null
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
