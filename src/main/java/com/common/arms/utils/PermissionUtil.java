/*
 * Checks which of the given runtime permissions are missing and, if any are, adds a fragment with
 * no view that requests them and turns the system's answer into exactly one callback. When all are
 * already granted, nothing is requested and onSuccess runs synchronously. The fragment holds the
 * pending permissions and callback in plain fields, so only the instance that was added can
 * answer, not one the system rebuilds.
 */
package com.common.arms.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer: granted, refused, or refused for good
 * ("don't ask again").
 */
public final class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    private PermissionUtil() {
    }

    public interface PermissionCallBack {
        void onSuccess();

        void onFailure(List<String> permissions);

        void onFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Asks for the permissions that are not granted yet; with all granted, onSuccess at once. */
    public static void requestPermission(FragmentActivity activity, PermissionCallBack callBack, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // An empty permission list also ends here, so onSuccess runs with nothing asked.
        if (needed.isEmpty()) {
            callBack.onSuccess();
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = needed.toArray(new String[0]);
        fragment.callBack = callBack;
        // Allowing state loss keeps the add from throwing when the activity has already saved its
        // state. The request itself starts in the fragment's onCreate.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static void launchCamera(FragmentActivity activity, PermissionCallBack callBack) {
        requestPermission(activity, callBack, Manifest.permission.CAMERA);
    }

    public static void externalStorage(FragmentActivity activity, PermissionCallBack callBack) {
        requestPermission(activity, callBack,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A fragment without a view that makes one request and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        PermissionCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> refused = new ArrayList<>();
            List<String> neverAgain = new ArrayList<>();
            // An empty answer names no permissions, so every permission that was asked for counts
            // as refused, and none can be marked as refused for good.
            if (names.length == 0) {
                // the request was interrupted: nothing was granted
                for (String permission : permissions) {
                    refused.add(permission);
                }
            }
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(names[i]);
                    // A refusal for which the system offers no rationale is treated as refused for
                    // good.
                    if (!shouldShowRequestPermissionRationale(names[i])) {
                        neverAgain.add(names[i]);
                    }
                }
            }
            // The fragment removes itself before the callback runs, so a callback that asks again
            // gets a fresh fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Only one callback runs: success; else the refused-for-good names alone; else all
            // refused names. For example, camera refused for good and storage refused once reports
            // only camera.
            if (refused.isEmpty()) {
                callBack.onSuccess();
            } else if (!neverAgain.isEmpty()) {
                callBack.onFailureWithAskNeverAgain(neverAgain);
            } else {
                callBack.onFailure(refused);
            }
        }
    }
}
