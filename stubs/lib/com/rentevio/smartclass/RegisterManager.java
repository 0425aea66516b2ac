/* Stand-in for the screen-interaction SDK's licence service (com.rentevio.smartclass.RegisterManager,
 * a vendor library no registry serves). The licence is the vendor's: this device has none, so the
 * stand-in always refuses (isRegistered false, consumeLicense fails with a message). */
package com.rentevio.smartclass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class RegisterManager {

    public interface Callback {
        void onStart();

        void onSuccess();

        void onFail(Error error);
    }

    public static class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private static RegisterManager instance;

    public static synchronized RegisterManager getInstance(Context context) {
        if (instance == null) {
            instance = new RegisterManager(context.getApplicationContext());
        }
        return instance;
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RegisterManager(Context context) {
        this.context = context;
    }

    public boolean isRegistered() {
        return false;
    }

    /** Always refused: the callback hears onStart, then onFail, on the main thread. */
    public void consumeLicense(Callback callback) {
        mainHandler.post(() -> {
            callback.onStart();
            callback.onFail(new Error("激活失败：本设备没有可用的屏幕互动授权"));
        });
    }

    /** No licence: empty. */
    public String getLicenseCode() {
        return "";
    }

    public String getDeviceCode() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
