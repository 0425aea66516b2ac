package cn.pelbelor.interactclass.network;

/**
 * Standard Base64 (RFC 4648 alphabet, '=' padding, no line breaks), as the teacher's program
 * decodes the job status lists.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
