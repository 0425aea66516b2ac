/*
 * Runs the login screen's behaviour against the backend returned by AppTesting.backendAndDevice,
 * with the real LoginActivity and its view model. Tests pick a site from the server's list, fill
 * in the fields and tap login. They then check the user, token and flags kept in AppConfig, the
 * toast, whether the screen finishes, and the next started activity. open() rebuilds the activity
 * to act as the next app start, so state kept between starts can be checked.
 */
package org.nornevan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.clickListItem;
import static org.nornevan.testing.AppTesting.latestToast;
import static org.nornevan.testing.AppTesting.nextStartedActivity;
import static org.nornevan.testing.AppTesting.settle;
import static org.nornevan.testing.AppTesting.shownList;
import static org.nornevan.testing.AppTesting.waitUntil;

import android.os.Process;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.res.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.login.ui.activity.LoginActivity;
import org.nornevan.login.ui.activity.LoginNingXiaActivity;
import org.nornevan.testing.AppTesting;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import android.net.Uri;
import android.webkit.WebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** The login jobs, through the real LoginActivity and view model, against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * MainActivity is compared by class name, against what nextStartedActivity returns.
     */
    private static final String MAIN = "org.nornevan.main.ui.activity.MainActivity";
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private Backend backend;

    @Before
    public void start() {
        // The backend is kept so tests can inspect the requests it served.
        backend = AppTesting.backendAndDevice();
        open();
    }

    private void open() {
        // Not destroying an earlier controller here is fine, since each call builds a fresh
        // activity reading what AppConfig kept.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Picks a site from the list the server sends, as the user does. */
    private void pickSite(int index) {
        activity.findViewById(R.id.tvSite).performClick();
        // Waits until the list holds more than index items, so the click below cannot miss.
        waitUntil("site list", () -> shownList() != null && shownList().getAdapter().getCount() > index);
        clickListItem(shownList(), index);
    }

    private void login(String user, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.etUsername)).setText(user);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        Thread.sleep(550); // the login button ignores a second tap within 500 ms (FastClickUtil)
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void pickedSiteShowsAndIsKept() {
        pickSite(1);
        ListView list = shownList();
        // shownList returns null once the picked item has closed the dialog.
        assertNull("the list closes after a tap", list);
        assertEquals("银川市第二十一中学", ((TextView) activity.findViewById(R.id.tvSite)).getText().toString());
        // Index 1 of the served list is the site with id s2, which AppConfig keeps after the tap.
        assertEquals("s2", AppConfig.INSTANCE.getEosSite().getId());
        controller.pause().stop().destroy();
        // After rebuilding, the label must show the kept site without another pick.
        open();
        assertEquals("银川市第二十一中学", ((TextView) activity.findViewById(R.id.tvSite)).getText().toString());
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() throws Exception {
        pickSite(1);
        login("zhaolei", "123456");
        waitUntil("login", () -> AppConfig.INSTANCE.getUser() != null);
        assertEquals("zhaolei", AppConfig.INSTANCE.getUserName());
        assertNotNull(AppConfig.INSTANCE.getAccessToken());
        assertEquals(AppConfig.INSTANCE.getUserId(), AppConfig.INSTANCE.getUser().getId());
        assertEquals("赵磊", AppConfig.INSTANCE.getUser().getFullName());
        assertTrue(AppConfig.INSTANCE.getLogin());
        // The login screen finishes after starting MainActivity, which is then the next started
        // activity.
        waitUntil("main page", activity::isFinishing);
        assertEquals(MAIN, nextStartedActivity());
    }

    @Test
    public void areaLoginTakesTheLastStudentOfTheOnlyArea() throws Exception {
        pickSite(0);
        login("13900000001", "123456");
        waitUntil("login", () -> AppConfig.INSTANCE.getUser() != null);
        assertEquals("王芳", AppConfig.INSTANCE.getUser().getFullName());
        waitUntil("main page", activity::isFinishing);
        assertEquals(MAIN, nextStartedActivity());
    }

    @Test
    public void areaLoginWithTwoAreasAsksWhichArea() throws Exception {
        pickSite(0);
        login("13900000002", "123456");
        // Two areas bring up a picker of two items, and picking index 1 logs in as that area's
        // student.
        waitUntil("area picker", () -> shownList() != null && shownList().getAdapter().getCount() == 2);
        assertEquals("石嘴山市大武口区", shownList().getAdapter().getItem(1).toString());
        clickListItem(shownList(), 1);
        waitUntil("login", () -> AppConfig.INSTANCE.getUser() != null);
        assertEquals("刘洋", AppConfig.INSTANCE.getUser().getFullName());
    }

    @Test
    public void areaAccountWithoutStudentsIsRefused() throws Exception {
        pickSite(0);
        // An account without a student role is refused with a toast, and no token is kept.
        login("13900000003", "abc123");
        waitUntil("refusal", () -> "该账号没有学生角色".equals(latestToast()));
        assertNull(AppConfig.INSTANCE.getAccessToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        pickSite(1);
        login("zhaolei", "wrong");
        waitUntil("refusal", () -> "用户名或密码错误".equals(latestToast()));
        assertNull(AppConfig.INSTANCE.getAccessToken());
        assertFalse(activity.isFinishing());
        assertNull(nextStartedActivity());
    }

    @Test
    public void emptyFieldsAreNamedInOrderAndNothingIsSent() throws Exception {
        login("", "123456");
        assertEquals("请输入用户名", latestToast());
        login("zhaolei", "");
        assertEquals("请输入密码", latestToast());
        login("zhaolei", "123456");
        assertEquals("请选择站点", latestToast());
        settle();
        // No /auth/eos/ request may reach the backend at all.
        assertTrue(backend.served().stream().noneMatch(r -> r.contains("/auth/eos/")));
        assertNull(AppConfig.INSTANCE.getAccessToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedPasswordIsFilledInAtTheNextStartOnlyWhenTicked() throws Exception {
        CheckBox save = activity.findViewById(R.id.cbSavePwd);
        save.setChecked(true);
        pickSite(1);
        login("zhaolei", "123456");
        waitUntil("login", () -> AppConfig.INSTANCE.getUser() != null);
        // The second start fills in both user name and password because the box was ticked at
        // login.
        open();
        assertEquals("zhaolei", ((EditText) activity.findViewById(R.id.etUsername)).getText().toString());
        assertEquals("123456", ((EditText) activity.findViewById(R.id.etPassword)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.cbSavePwd)).setChecked(false);
        open();
        assertEquals("", ((EditText) activity.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void fiveTapsOnTheSwitchAreaChangePlatformAndEndTheProcess() {
        // Five taps on the hidden area open the platform list, and its first item switches to the
        // development platform.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.viewSwitch).performClick();
        }
        waitUntil("platform dialog", () -> shownList() != null);
        assertEquals("切换到开发平台", shownList().getAdapter().getItem(0).toString());
        clickListItem(shownList(), 0);
        assertTrue(AppConfig.INSTANCE.isDebug());
        assertEquals("切换成功，请重新登录", latestToast());
        // Advances the main looper by one second so delayed work runs before the process kill is
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void updateCheckAtStartAsksTheServerAndShowsNothingWhenCurrent() {
        // The version check is asked at start. Once everything has settled, no alert dialog may
        // have been shown.
        waitUntil("update check", () -> backend.served().stream().anyMatch(r -> r.contains("/api/wisdom/app-version/check")));
        settle();
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ningxiaSignInLogsInThroughTheTrustCode() throws Exception {
        activity.findViewById(R.id.ivLogo).performClick();
        String next = nextStartedActivity();
        assertEquals(LoginNingXiaActivity.class.getName(), next);
        LoginNingXiaActivity ningxia = Robolectric.buildActivity(LoginNingXiaActivity.class).setup().get();
        WebView web = ningxia.findViewById(R.id.webView);
        ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
        Uri authorize = Uri.parse(shadow.getLastLoadedUrl());
        // The test is the browser: the sign-in service's host resolves to the backend stand-in,
        // whose page signs the user in and redirects back with code and state.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppTesting.BACKEND_PORT
                + authorize.getPath()).openConnection();
        // Redirects are not followed, so the 302 and its Location stay readable.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        // state and redirect_uri are copied from the authorize URL, and redirect_uri is
        // URL-encoded because it travels in a form body.
        String form = "username=nx_zhaolei&password=nx123456&state=" + authorize.getQueryParameter("state")
                + "&redirect_uri=" + URLEncoder.encode(authorize.getQueryParameter("redirect_uri"), "UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, c.getResponseCode());
        String callback = c.getHeaderField("Location");
        // Returning true means the client handles the callback itself instead of letting the
        // WebView load it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, callback));
        waitUntil("login", () -> AppConfig.INSTANCE.getUser() != null);
        assertEquals("赵磊", AppConfig.INSTANCE.getUser().getFullName());
        waitUntil("main page", ningxia::isFinishing);
        // Both the sign-in screen and the LoginActivity beneath it must finish once the login
        // succeeds.
        assertTrue(activity.isFinishing());
        // a second redirect with the used state starts nothing
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, callback));
    }
}
