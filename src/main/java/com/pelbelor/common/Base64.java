package com.pelbelor.common;

/**
 * Standard Base64 (no line breaks), as TfEncfileHead stores file names in the encrypted file
 * head.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data, int offset, int length) {
        return android.util.Base64.encodeToString(data, offset, length, android.util.Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when text is not Base64. */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
