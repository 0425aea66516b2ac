package com.common.res.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加解密（登录密码）: AES/CBC/PKCS5Padding with a 128-bit key and IV, both the UTF-8 bytes of
 * the constants below; the cipher text is Base64 (no line breaks). The server decrypts with the same.
 */
object EasyAES {
    private const val KEY = "nornevan.wisdom!"
    private const val IV = "nornevan.wisdom!"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /** Encrypts text; null gives null. */
    @JvmStatic
    fun encryptString(text: String?): String? {
        if (text == null) return null
        val cipher = cipher(Cipher.ENCRYPT_MODE)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** Decrypts what encryptString gave; null gives null. */
    @JvmStatic
    fun decryptString(text: String?): String? {
        if (text == null) return null
        val cipher = cipher(Cipher.DECRYPT_MODE)
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            mode,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
        )
        return cipher
    }
}
