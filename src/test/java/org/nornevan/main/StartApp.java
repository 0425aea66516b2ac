/*
 * Boots the app under Robolectric as a device that already allows overlay drawing and external
 * storage, starts whichever activity the package's launch intent names, and reports what that
 * screen shows. start() resolves the launcher, drives it through setup and drains the main looper
 * so posted work has run. It then prints the visible text tree of the window, any dialog still
 * showing and the latest toast, and finally renders the decor view to a PNG. printTexts and save
 * both take the same decor view as their root, so the printout and the picture reflect one window
 * state.
 */
package org.nornevan.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here (README): Robolectric, the app's host, boots the Application named in the
 * manifest, opens the launcher activity, prints what the screen shows and saves a picture of it
 * (-Dscreen=path, default target/screen.png). The device is one where the user has already
 * granted the overlay and storage permissions. Not part of the test suite (run with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the launcher is built, so checks made while the screen starts up already
        // pass.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Resolved from the manifest rather than named in code, and the same intent builds the
        // activity, so the screen receives what a real launch would deliver.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible; idling the main looper
        // afterwards runs work the screen posted during those steps, such as dialogs or toasts.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + app.getClass().getName() + " started " + launcher.getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "");
        // Only the most recently created dialog is checked, and isShowing() skips it once it has
        // been dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A relative path resolves against the JVM's working directory, so with no -Dscreen the
        // file lands in target/screen.png under it.
        File png = new File(System.getProperty("screen", "target/screen.png"));
        save(root, png);
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, printing one line per visible TextView, buttons and checkboxes
     * included since they extend TextView. Indentation grows by two spaces per ViewGroup level. A
     * hidden or gone view returns before its children are visited, so nothing inside it is
     * printed.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                // getResourceEntryName gives the bare id name, e.g. tv_title for R.id.tv_title; it
                // is asked only when an id is set, because NO_ID has no entry.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            }
            line.append(": ").append(text.getText());
            // The hint is printed only when the text is empty, which is when a field displays it.
            if (text.getText().length() == 0 && text.getHint() != null) {
                line.append("[hint: ").append(text.getHint()).append(']');
            }
            if (view instanceof CompoundButton) {
                line.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, File png) throws IOException {
        // Before a layout pass the decor view can measure zero; a 1280×800 canvas is then used so
        // createBitmap gets positive sizes.
        int width = root.getWidth() > 0 ? root.getWidth() : 1280;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The absolute file is taken first, so a bare file name such as screen.png still has a
        // parent directory to create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
