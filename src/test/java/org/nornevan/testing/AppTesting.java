package org.nornevan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the app's tests share: the backend stand-in, waiting for the network, dialogs and toasts. */
public final class AppTesting {
    /** The port of the manifest's API_DOMAIN (pom.xml backend.url). */
    public static final int BACKEND_PORT = 8090;

    private AppTesting() {
    }

    /** The backend stand-in with fresh seed data, and a device where the user granted the app's permissions. */
    public static Backend backendAndDevice() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Backend.ensureRunning(BACKEND_PORT);
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 10_000, condition);
    }

    public static void waitUntil(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets the network and the main looper settle for a moment (for "nothing happens" checks). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The list of the dialog shown last that has one (SmartShow's ClickListDialog), else null. */
    public static ListView shownList() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing()) {
                ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public static void clickListItem(ListView list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The class name of the activity the app started last, or null. */
    public static String nextStartedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
