package org.nornevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.settle;
import static org.nornevan.testing.AppTesting.shownList;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.testing.AppTesting;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The app on a phone of 360 × 740 dp, walked from its start by touches where a finger lands: the
 * login with its site list, the main screen's header and tabs, each tile's screen, settings with
 * both tabs, messages, apps and the logout question. On each screen no control or text is 0 px,
 * too narrow for a character, or off the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
public class PhoneWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens end as on a device; this test's sandbox (native graphics) is not the other tests', so the backend it started stops. */
    @After
    public void end() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        settle();
        Backend.stopStarted(AppTesting.BACKEND_PORT);
    }

    @Test
    public void eachScreenFromTheStartFitsAPhoneAndAnswersTouches() throws Exception {
        AppTesting.backendAndDevice();
        Activity login = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        fits(login);
        tap(login.findViewById(org.nornevan.login.R.id.tvSite));
        waitUntil("site list", () -> shownList() != null && shownList().getChildCount() > 1);
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(shownList().getChildAt(1));
        assertEquals("银川市第二十一中学", ((TextView) login.findViewById(org.nornevan.login.R.id.tvSite)).getText().toString());
        ((EditText) login.findViewById(org.nornevan.login.R.id.etUsername)).setText("zhaolei");
        ((EditText) login.findViewById(org.nornevan.login.R.id.etPassword)).setText("123456");
        tapLater(login.findViewById(org.nornevan.login.R.id.btnLogin));
        waitUntil("main page", login::isFinishing);
        Activity main = open(started("MainActivity"));
        fits(main);
        tiles(main, R.id.rb_room, 8);
        tiles(main, R.id.rb_study, 4);

        tapLater(main.findViewById(R.id.tv_setting));
        Activity setting = open(started("SettingActivity"));
        fits(setting);
        tap(setting.findViewById(R.id.rb_setting_system));
        assertTrue(((CompoundButton) setting.findViewById(R.id.rb_setting_system)).isChecked());
        fits(setting);
        tapLater(main.findViewById(R.id.tv_message));
        Activity messages = open(started("MessageListActivity"));
        waitUntil("messages", () -> ((RecyclerView) messages.findViewById(R.id.recyclerview)).getChildCount() > 0);
        fits(messages);
        tapLater(main.findViewById(R.id.tv_app));
        fits(open(started("AppActivity")));
        tapLater(main.findViewById(R.id.tv_logout));
        View ask = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppTesting.withText(d.getWindow().getDecorView(), "确定退出吗？") != null) {
                ask = d.getWindow().getDecorView();
            }
        }
        assertNotNull("the logout question", ask);
        fits(ask);
    }

    /** Taps the tab, then each of its tiles: each opens its screen, which fits. */
    private void tiles(Activity main, int tab, int count) throws ClassNotFoundException {
        tap(main.findViewById(tab));
        assertTrue(((CompoundButton) main.findViewById(tab)).isChecked());
        fits(main);
        for (int i = 0; i < count; i++) {
            tap(tile(main, i));
            Intent screen = shadowOf(app).getNextStartedActivity();
            assertNotNull("tile " + i + " opens its screen", screen);
            fits(open(screen));
        }
    }

    /** The icon of the tile at position on the main screen's page that shows. */
    private static View tile(Activity main, int position) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        View page = AppTesting.find(pager, v -> v instanceof RecyclerView && onScreen(v));
        RecyclerView.ViewHolder holder = ((RecyclerView) page).findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(R.id.iv_icon);
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    private Intent started(String screen) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().endsWith("." + screen)) {
                return next;
            }
        }
        throw new AssertionError(screen + " was not started");
    }

    /** A tap where a finger lands on the view's middle, sent to the window as the device does. */
    private static void tap(View view) {
        assertTrue(describe(view) + " shows", shows(view) && onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // lists act on a tap once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        settle();
    }

    /** A tap after the half second in which the app's buttons ignore a second tap (FastClickUtil). */
    private static void tapLater(View view) throws InterruptedException {
        Thread.sleep(550);
        tap(view);
    }

    private static void fits(Activity screen) {
        settle();
        fits(screen.getWindow().getDecorView());
    }

    /** Every control and text shown in the window (or in a scrolled list's shown part) fits. */
    private static void fits(View root) {
        List<String> faults = new ArrayList<>();
        check(root, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void check(View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view) && scrolledAway(view)) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if ((view.isClickable() || text) && !(shows(view) && onScreen(view))) {
            faults.add(describe(view) + " is 0 px, too narrow or off the screen");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), faults);
            }
        }
    }

    /** Has a size, and a text's first character fits in it. */
    private static boolean shows(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (!(view instanceof TextView) || ((TextView) view).getText().length() == 0) {
            return true;
        }
        TextView text = (TextView) view;
        float first = text.getPaint().measureText(text.getText(), 0, Character.charCount(Character.codePointAt(text.getText(), 0)));
        return text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() >= first;
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                && at[1] + view.getHeight() <= root.getHeight();
    }

    /** Lies in a list, pager or scroller that scrolls it into view. */
    private static boolean scrolledAway(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof AbsListView || p instanceof ScrollView
                    || p instanceof HorizontalScrollView || p instanceof ViewPager || p instanceof SmartRefreshLayout
                    || p instanceof androidx.core.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String name = view.getId() > 0x7f000000 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + name + text + " in " + view.getContext().getClass().getSimpleName();
    }
}
