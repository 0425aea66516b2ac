package org.nornevan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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

    /** Lays a view out in the tablet's 1280×800 window. */
    public static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1280, 800);
        settle();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under root (root included) that matches, or null. */
    public static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing this text under root (first found), or null. */
    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The class name of the activity the app started last, or null. */
    public static String nextStartedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * Holds a QR code of text before the scanner's camera (a PNG in the stand-in camera's folder,
     * qrcode.camera.dir) and grants the camera; the caller clears the property when done.
     */
    public static void showToCamera(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getCacheDir(), "camera");
        folder.mkdirs();
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, "code.png"))) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(cn.bingoogolapple.qrcode.core.QRCodeView.CAMERA_DIR_PROPERTY, folder.getPath());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** Runs the scan screen that the media screen started, until it has read the code, and hands its result back. */
    public static void scan(android.app.Activity media) {
        Intent scan = shadowOf(media).getNextStartedActivityForResult().intent;
        ActivityController<com.common.res.qrcode.QrCodeActivity> scanner =
                Robolectric.buildActivity(com.common.res.qrcode.QrCodeActivity.class, scan).setup();
        waitUntil("scanned", scanner.get()::isFinishing);
        shadowOf(media).receiveResult(scan, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        scanner.pause().stop().destroy();
    }
}
