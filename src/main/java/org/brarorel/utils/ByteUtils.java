package org.brarorel.utils;

import java.nio.charset.StandardCharsets;

/**
 * Text to bytes for response bodies.
 */
public class ByteUtils {

    /** The UTF-8 bytes of the text. */
    public static byte[] getBytesFromString(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
