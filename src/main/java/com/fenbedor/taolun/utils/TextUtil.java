package com.fenbedor.taolun.utils;

/**
 * Text helpers.
 */
public class TextUtil {
    /** null, "" and the text "null" count as empty. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    /** text without any occurrence of remove. */
    public static String removeSomeChar(String text, String remove) {
        if (text == null || remove == null || remove.isEmpty()) {
            return text;
        }
        return text.replace(remove, "");
    }
}
