/*
 * Exercises the main screen and the screens it leads to after a login that runs before each test
 * on a backend started by AppTesting. open() builds each activity and records its controller so
 * that closeScreens() can end it. texts() and collect() flatten a view tree into its texts for
 * assertions. The tests poll with waitUntil wherever a result depends on a backend reply or a
 * background step. They then check both the screen and the requests the backend logged.
 */
package org.nornevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.clickListItem;
import static org.nornevan.testing.AppTesting.latestToast;
import static org.nornevan.testing.AppTesting.settle;
import static org.nornevan.testing.AppTesting.shownList;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.res.config.AppConfig;
import com.nornevan.hdkt.config.HdktConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.AppActivity;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.main.ui.adapter.AppAdapter;
import org.nornevan.main.ui.activity.MessageListActivity;
import org.nornevan.main.ui.activity.SettingActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import com.nornevan.hdkt.service.HdktService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The main screen's jobs, after a login on stubs/backend (student 赵磊 of 八年级(3)班). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so tests can read the backend's log of served requests.
     */
    private Backend backend;
    /**
     * Filled only by open(), in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set only by the test that starts the classroom service by hand.
     */
    private ServiceController<HdktService> classroom;

    @Before
    public void loggedIn() {
        backend = AppTesting.backendAndDevice();
        LoginSteps.loginAs(1, "zhaolei", "123456");
    }

    /** Screens end as on a device, so their servers and sockets close before the next test. */
    @After
    public void closeScreens() {
        // Screens are ended in the order they were opened.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        if (classroom != null) {
            classroom.destroy();
        }
        // Pending main-thread work runs so that teardown finishes before the next test.
        settle();
    }

    private <T extends android.app.Activity> T open(Class<T> type) {
        // setup() drives the activity through create, start and resume, so its views exist on
        // return.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Returns the texts in depth-first tree order, a parent before its children, which is layout
     * order.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // A TextView is not a ViewGroup, so each view adds at most its own text.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void mainShowsTheUserAndTheHomeCountsTheServerComputes() {
        MainActivity main = open(MainActivity.class);
        assertEquals("赵磊", ((TextView) main.findViewById(R.id.tv_fullname)).getText().toString());
        assertEquals("八年级(3)班", ((TextView) main.findViewById(R.id.tv_classname)).getText().toString());
        // The home counts are only checked once the file server address is known.
        waitUntil("file server address", () -> AppConfig.INSTANCE.getFileServerUrl() != null);
        RecyclerView home = main.findViewById(R.id.recyclerview);
        // "14" is the answer count; seeing it means the tiles carry the server's numbers.
        waitUntil("home counts", () -> home.getAdapter() != null && texts(home).contains("14"));
        // Tree order gives each tile's count before its label, so "3,被表扬" is tile one.
        String all = String.join(",", texts(home));
        // 被表扬 3, 被演示 2, 抢答成功 2, 被抽中 1, 讨论量 3, 答题量 14, 考试量 2, 错题量 4
        assertEquals("3,被表扬,2,被演示,2,抢答成功,1,被抽中,3,讨论量,14,答题量,2,考试量,4,错题量", all);
    }

    @Test
    public void messagesPageMarkReadDeleteAndMarkAll() {
        MessageListActivity list = open(MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The first page holds 20 messages.
        waitUntil("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshlayout)).autoLoadMore();
        // Loading more adds the last 4 messages: 20 + 4 = 24.
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 24);
        // Without a measure and layout the RecyclerView has no child views, and getChildAt(0)
        // would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1280, 800);
        // Deletes the first row, so the count goes from 24 to 23.
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitUntil("deleted", () -> rv.getAdapter().getItemCount() == 23);
        assertTrue(backend.served().stream().anyMatch(r -> r.startsWith("GET /api/message/manage/delete")));
        // The title's right-hand text marks every message read through the update-all request.
        list.findViewById(R.id.tv_right_text).performClick();
        waitUntil("all read", () -> backend.served().stream().anyMatch(r -> r.startsWith("GET /api/message/manage/update-all")));
    }

    @Test
    public void channelChangeRestartsTheClassroomClientAndTheLicenceIsRefused() throws Exception {
        // the device creates the classroom service that the main screen starts; Robolectric only records the start
        classroom = Robolectric.buildService(HdktService.class).create().startCommand(0, 1);
        // Starting the service sets the static client that a channel change must close.
        assertNotNull(HdktService.client);
        SettingActivity setting = open(SettingActivity.class);
        // The system tab holds the channel and screen-interaction rows.
        setting.findViewById(R.id.rb_setting_system).performClick();
        settle();
        TextView channel = setting.findViewById(R.id.tv_channel);
        channel.performLongClick();
        waitUntil("channel list", () -> shownList() != null);
        // Index 2 is the third entry, which selects channel 3, as the label and HdktConfig then
        // show.
        clickListItem(shownList(), 2);
        assertEquals("上课通道：3", channel.getText().toString());
        assertEquals(3, HdktConfig.INSTANCE.getChannel());
        assertNull("the client on the old channel is closed", HdktService.client);
        // The app also asked to stop the classroom service, which Robolectric records.
        assertEquals(HdktService.class.getName(), org.robolectric.Shadows.shadowOf(setting.getApplication())
                .getNextStoppedService().getComponent().getClassName());

        TextView screen = setting.findViewById(R.id.tv_screen);
        assertEquals("屏幕互动：未激活", screen.getText().toString());
        // Five clicks on the row bring up the activation question.
        for (int i = 0; i < 5; i++) {
            screen.performClick();
        }
        settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend refuses the licence, so a 激活失败 toast appears and the row stays 未激活.
        waitUntil("refusal", () -> latestToast() != null && latestToast().startsWith("激活失败"));
        assertEquals("屏幕互动：未激活", screen.getText().toString());
    }

    @Test
    public void appListShowsOtherLaunchableAppsAndOpensOne() {
        // Registers another package's activity with a MAIN/LAUNCHER filter so that the app list
        // can find it.
        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.Start");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addActivityIfNotPresent(reader);
        device.addIntentFilterForActivity(reader, launcher);
        open(MainActivity.class).findViewById(R.id.tv_app).performClick();
        assertEquals(AppActivity.class.getName(), AppTesting.nextStartedActivity());

        AppActivity apps = open(AppActivity.class);
        RecyclerView grid = apps.findViewById(R.id.recyclerview);
        waitUntil("apps", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        AppAdapter adapter = (AppAdapter) grid.getAdapter();
        // Only the registered app is listed.
        assertEquals(1, adapter.getData().size());
        assertEquals(reader.getPackageName(), adapter.getData().get(0).getPackageName());
        // Unspecified measure specs, then a layout, make the grid create its child views.
        grid.measure(0, 0);
        grid.layout(0, 0, 1280, 800);
        grid.getChildAt(0).performClick();
        // Clicking the tile launches the registered component.
        Intent started = shadowOf(apps).getNextStartedActivity();
        assertEquals(reader, started.getComponent());
    }

    @Test
    public void logoutClearsTheUserAndShowsTheLoginScreen() {
        MainActivity main = open(MainActivity.class);
        settle();
        main.findViewById(R.id.tv_logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the logout question.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("logged out", () -> AppConfig.INSTANCE.getAccessToken() == null);
        // The stored user is cleared together with the access token.
        assertNull(AppConfig.INSTANCE.getUser());
    }

    @Test
    public void localFileServerServesTheTabletsFiles() throws Exception {
        MainActivity main = open(MainActivity.class);
        // the server's root is the external storage the app saw when it first made the server
        waitUntil("server", () -> org.brarorel.http.Server.getRoot() != null);
        // The file is written under the server's root, so it is served as /lesson/notes.txt.
        File file = new File(org.brarorel.http.Server.getRoot(), "lesson/notes.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("第一课".getBytes("UTF-8"));
        }
        // Polls until the server on local port 8080 answers with 200; get() returns -1 while
        // nothing listens.
        waitUntil("server", () -> get("/lesson/notes.txt") == 200);
        HttpURLConnection ok = (HttpURLConnection) new URL("http://127.0.0.1:8080/lesson/notes.txt").openConnection();
        assertEquals("第一课", new String(ok.getInputStream().readAllBytes(), "UTF-8"));
        // A file that does not exist under the root gives 404.
        assertEquals(404, get("/lesson/missing.txt"));
        // a '+' in a file's name is the name's own character (not a space)
        try (FileOutputStream out = new FileOutputStream(new File(file.getParentFile(), "C++.txt"))) {
            out.write("C++ 第二课".getBytes("UTF-8"));
        }
        // The '+' is sent unencoded, so the server must not decode it as a space.
        HttpURLConnection plus = (HttpURLConnection) new URL("http://127.0.0.1:8080/lesson/C++.txt").openConnection();
        assertEquals(200, plus.getResponseCode());
        assertEquals("C++ 第二课", new String(plus.getInputStream().readAllBytes(), "UTF-8"));
        // the requests leave the server's own address
        assertEquals("http://127.0.0.1:8080/", org.nornevan.main.utils.ServiceHelper.INSTANCE.getServerPath());
    }

    /**
     * Returns the HTTP status, or -1 when the connection fails, so callers can poll without
     * catching.
     */
    private static int get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            return -1;
        }
    }
}
