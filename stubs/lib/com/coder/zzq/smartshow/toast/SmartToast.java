/* Stand-in for the SmartShow library (not served here): SmartToast.classic().show(msg) shows a
 * plain android.widget.Toast, from any thread, with the Application given to SmartShow.init. */
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

public final class SmartToast {
    private static final ClassicToast CLASSIC = new ClassicToast();

    private SmartToast() {
    }

    public static ClassicToast classic() {
        return CLASSIC;
    }

    public static final class ClassicToast {
        private final Handler main = new Handler(Looper.getMainLooper());

        public void show(CharSequence msg) {
            show(msg, Toast.LENGTH_SHORT);
        }

        public void showLong(CharSequence msg) {
            show(msg, Toast.LENGTH_LONG);
        }

        private void show(final CharSequence msg, final int duration) {
            final Context context = SmartShow.getContext();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (context == null) {
                Log.w("SmartToast", "SmartShow.init was not called; not shown: " + msg);
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, msg, duration).show();
            } else {
                main.post(() -> Toast.makeText(context, msg, duration).show());
            }
        }
    }
}
