package org.nornevan.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The screens a test opens, each set up with the backend held, so that its first replies come after
 * its first layout as on a device (here the network is faster than the first frame); close() ends
 * them, newest first.
 */
public final class Screens {
    private final Backend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public Screens(Backend backend) {
        this.backend = backend;
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c;
        synchronized (backend) {
            c = Robolectric.buildActivity(type, intent).setup();
        }
        opened.add(c);
        return c.get();
    }

    /** Opens a screen the app started (there must be one, of this type), laid out in the tablet's window. */
    public <T extends Activity> T openLaidOut(Class<T> type, Intent intent) {
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = open(type, intent);
        AppTesting.layOut(a.getWindow().getDecorView());
        return a;
    }

    /** Keeps a screen the test set up itself, to be closed with the others. */
    public <C extends ActivityController<?>> C add(C c) {
        opened.add(c);
        return c;
    }

    /** Opens the activity the app started last (it must be of this type). */
    public <T extends Activity> T openStarted(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        AppTesting.settle();
    }
}
