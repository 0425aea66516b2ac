/* Stand-in for the EasyFloat library (not served here): the "draw over other apps" permission.
 * requestPermission opens the system's overlay settings for the app from a headless fragment and
 * reports Settings.canDrawOverlays when the user comes back. */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

/**
 * Answers at once when overlays are already allowed; otherwise a headless fragment opens the
 * overlay settings and, when its request returns or cannot start, reports the re-checked
 * permission and removes itself.
 */
public final class PermissionUtils {
    private static final String TAG = "easyfloat.permission";

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity)) {
            result.permissionResult(true);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.result = result;
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Starts the settings screen and answers when it returns. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        private static final int REQUEST = 199;
        OnPermissionResult result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            try {
                startActivityForResult(intent, REQUEST);
            } catch (RuntimeException e) {
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST) {
                finish();
            }
        }

        private void finish() {
            Activity activity = getActivity();
            if (result != null && activity != null) {
                result.permissionResult(checkPermission(activity));
            }
            result = null;
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
