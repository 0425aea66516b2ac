package cn.renrador.utils.log;

import android.util.Log;

/** Debug log of the pen and recording views, tag "CLog". */
public class CLog {
    private static final String TAG = "CLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
