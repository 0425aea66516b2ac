/*
 * A lazily created singleton over the app's private "taolun" SharedPreferences file. It stores the
 * upload URL, class id and message count, and passes through the user id and role id from
 * AppConfig. The first getInstance call takes the application context from AppManager's top
 * activity, so an activity must exist at that moment.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.arms.integration.AppManager;
import com.common.res.config.AppConfig;

public class SharePreUtil {
    private SharedPreferences sp;
    public Context context;
    public static SharePreUtil mInstance;

    private SharePreUtil() {
        getContext(AppManager.getAppManager().getTopActivity().getApplicationContext());
    }

    /**
     * The instance is checked both outside and inside the lock, so only callers that race during
     * first creation have to synchronize.
     */
    public static SharePreUtil getInstance() {
        if (mInstance == null) {
            synchronized (SharePreUtil.class) {
                if (mInstance == null) {
                    mInstance = new SharePreUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Despite the getter-style name, this assigns the context and rebinds sp to that context's
     * "taolun" preferences. Calling it again switches which context every later read and write
     * uses.
     */
    public void getContext(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("taolun", Context.MODE_PRIVATE);
    }

    public int loadHeight() {
        // Returns 0 when nothing has been stored under the key "hight".
        return sp.getInt("hight", 0);
    }

    public String loadUserId() {
        return AppConfig.INSTANCE.getUserId();
    }

    public void saveUploadUrl(String url) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("fileUploadUrl", url);
        // commit writes synchronously and returns whether it succeeded, but the result is
        // discarded here and in the other save methods.
        editor.commit();
    }

    public String loadUploadUrl() {
        return sp.getString("fileUploadUrl", "");
    }

    public void saveClassId(String classId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("classId", classId);
        editor.commit();
    }

    public String loadClassId() {
        return sp.getString("classId", "");
    }

    public String loadUserType() {
        return String.valueOf(AppConfig.INSTANCE.getRoleId());
    }

    /**
     * 保存消息数
     *
     * @param count
     */
    public void saveMessageCount(int count) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("message_count", count);
        editor.commit();
    }

    public int loadMessageCount() {
        return sp.getInt("message_count", 0);
    }
}
