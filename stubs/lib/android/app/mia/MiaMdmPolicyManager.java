/* Stand-in for the device vendor's MDM API (android.app.mia, only on those tablets): every policy
 * call is only logged. */
package android.app.mia;

import android.content.Context;
import android.util.Log;

/**
 * The constructor drops its Context and no method returns anything, so a caller cannot tell
 * whether a policy took effect.
 */
public class MiaMdmPolicyManager {
    private static final String TAG = "MiaMdmPolicyManager";

    public MiaMdmPolicyManager(Context context) {
    }

    public void setCustomLauncher(String packageName) {
        Log.i(TAG, "setCustomLauncher " + packageName);
    }

    public void setBackKey(boolean disabled) {
        Log.i(TAG, "setBackKey " + disabled);
    }

    public void setHomeKey(boolean disabled) {
        Log.i(TAG, "setHomeKey " + disabled);
    }

    public void setRecentKey(boolean disabled) {
        Log.i(TAG, "setRecentKey " + disabled);
    }

    public void setStatusBar(boolean disabled) {
        Log.i(TAG, "setStatusBar " + disabled);
    }

    public void shutDown() {
        Log.i(TAG, "shutDown");
    }

    public void reBoot() {
        Log.i(TAG, "reBoot");
    }

    public void killApp(String packageName) {
        Log.i(TAG, "killApp " + packageName);
    }

    public void silentInstall(String path) {
        Log.i(TAG, "silentInstall " + path);
    }

    public void silentUnInstall(String packageName) {
        Log.i(TAG, "silentUnInstall " + packageName);
    }
}
