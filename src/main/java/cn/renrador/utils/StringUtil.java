package cn.renrador.utils;

public class StringUtil {

    /** true for null or "" */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
