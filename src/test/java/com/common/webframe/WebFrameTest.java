/*
 * Covers the web frame module: H5 pages opened through the ARouter IWebFrameService, the JsApi
 * bridge, the debug page that opens typed addresses, and main-screen tiles that lead to web pages.
 * Each test logs in first. openFromService is the common path: it asks ARouter for the service,
 * lets it start WebPageActivity from the application and builds the activity from the recorded
 * Intent. inner reaches the framework WebView inside the page fragment's DWebView, so
 * Robolectric's ShadowWebView can report loaded URLs, evaluated JavaScript and registered
 * interfaces. The backend's served() log shows which requests the app made.
 */
package com.common.webframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.clickListItem;
import static org.nornevan.testing.AppTesting.shownList;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.res.media.MediaActivity;
import com.common.res.router.service.IWebFrameService;
import com.common.webframe.jsapi.JsApi;
import com.common.webframe.ui.activity.DebugActivity;
import com.common.webframe.ui.activity.WebPageActivity;
import com.common.webframe.view.DWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import device.MediaDevice;

/** H5 pages, the JS bridge and the H5 debug page, against stubs/backend (student 赵磊). */
@RunWith(RobolectricTestRunner.class)
public class WebFrameTest {
    /**
     * Kept so tests can search served() for the request lines the app sent.
     */
    private Backend backend;

    @Before
    public void loggedIn() {
        backend = AppTesting.backendAndDevice();
        // Logs in before every test, so pages and bridge calls run with a session.
        LoginSteps.loginAs(1, "zhaolei", "123456");
    }

    /**
     * A plain HTTP GET outside the app, used to see what the backend returns for a given Cookie
     * header; a null cookie sends none.
     */
    private static String get(String url, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // For status 400 and up, getInputStream throws, so the error stream is read instead and
        // both kinds of body come back as text.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebPageActivity openFromService(String url, String title) {
        // ARouter finds the service only if its route tables were registered, which
        // TestBaseApplication does before the Application starts.
        IWebFrameService service = ARouter.getInstance().navigation(IWebFrameService.class);
        service.start(RuntimeEnvironment.getApplication(), url, title, false, false, null);
        // start was given the application, so the Intent is recorded on the application's shadow,
        // not on an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WebPageActivity.class, next).setup().get();
    }

    private static android.webkit.WebView inner(WebPageActivity page) {
        // requireView throws if the fragment has no view; setup() above has already laid it out.
        DWebView web = page.getWebPageFrgment().requireView().findViewById(R.id.web_view);
        // DWebView wraps the WebView; getView returns the framework instance that the shadow calls
        // need.
        return (android.webkit.WebView) web.getView();
    }

    @Test
    public void h5PageOpensWithTheTokenInItsCookies() throws Exception {
        String url = "http://127.0.0.1:8090/class-review/index.html#/router?page=thirdLogin";
        WebPageActivity page = openFromService(url, "课堂回顾");
        // The page must load the exact URL passed in, hash route and query included.
        assertEquals(url, shadowOf(inner(page)).getLastLoadedUrl());
        assertEquals("课堂回顾", ((TextView) page.findViewById(R.id.tv_webframe_title)).getText().toString());
        // Robolectric's WebView renders nothing, so the page is fetched again with the cookies the
        // app stored for that URL; the check expects the logged-in user's name in the reply.
        String shown = get(url, CookieManager.getInstance().getCookie(url));
        assertTrue(shown, shown.contains("登录用户: 赵磊"));
    }

    @Test
    public void bridgePhotoIsUploadedAndHandedBackToThePage() throws Exception {
        WebPageActivity page = openFromService("http://127.0.0.1:8090/h5-bridge/index.html", "JS");
        android.webkit.WebView web = inner(page);
        // The bridge object the page sees under the name jsApi.
        JsApi api = (JsApi) shadowOf(web).getJavascriptInterface("jsApi");
        Thread.sleep(550); // the media screen ignores a second open within 500 ms
        // Asks for one picture; onUploaded names the page function the answer is sent to.
        api.takePicture("{\"maxSelectNum\":1}", "onUploaded");
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent camera = shadowOf(media).getNextStartedActivityForResult().intent;
        // the camera (a device stand-in) takes a picture; the picker compresses it as the caller asked
        shadowOf(media).receiveResult(camera, Activity.RESULT_OK, MediaDevice.answer(RuntimeEnvironment.getApplication(), camera));
        // The answer is JavaScript evaluated on the WebView; it counts only once it carries
        // friendly_url.
        waitUntil("answer to the page", () -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().contains("friendly_url"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("onUploaded"));
        // An upload asks for an upload URL first and then posts the file; both requests must
        // appear in the log.
        assertTrue(backend.served().stream().anyMatch(r -> r.startsWith("GET /api/wisdom/user/get-upload-url")));
        assertTrue(backend.served().stream().anyMatch(r -> r.startsWith("POST /file/upload")));

        // without the server the upload fails, and its progress dialog closes
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        // With the backend stopped, the second upload cannot reach the server.
        Backend.stopStarted(AppTesting.BACKEND_PORT);
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        api.takePicture("{\"maxSelectNum\":1}", "onUploaded");
        media = Robolectric.buildActivity(MediaActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        camera = shadowOf(media).getNextStartedActivityForResult().intent;
        shadowOf(media).receiveResult(camera, Activity.RESULT_OK, MediaDevice.answer(RuntimeEnvironment.getApplication(), camera));
        // The progress dialog is the first newer dialog that holds a progressBar view.
        java.util.function.Supplier<android.app.Dialog> progress = () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .skip(shown).filter(d -> d.findViewById(R.id.progressBar) != null).findFirst().orElse(null);
        waitUntil("progress shown", () -> progress.get() != null);
        // Relies on the wait above, so progress.get() is no longer null here.
        waitUntil("progress closed", () -> !progress.get().isShowing());
    }

    @Test
    public void bridgeAlertWithOneButtonIsShown() {
        WebPageActivity page = openFromService("http://127.0.0.1:8090/h5-bridge/index.html", "JS");
        JsApi api = (JsApi) shadowOf(inner(page)).getJavascriptInterface("jsApi");
        // An alertdialog with a single button named 知道了.
        api.showDialog("{\"type\":\"alertdialog\",\"message\":\"已提交\",\"buttons\":[{\"name\":\"知道了\"}]}");
        // Runs the dialog work the bridge posted to the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("已提交", shadowOf(dialog).getMessage().toString());
        // The single button is shown as the positive button.
        assertEquals("知道了", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void debugPageOpensTypedAddressesAndKeepsTheirHistory() {
        IWebFrameService service = ARouter.getInstance().navigation(IWebFrameService.class);
        // init comes before startDebug on the same service instance.
        service.init(RuntimeEnvironment.getApplication());
        service.startDebug();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, next).setup().get();
        ((EditText) debug.findViewById(R.id.et_url_content)).setText("127.0.0.1:8090/wrong-books-mobile/");
        debug.findViewById(R.id.btn_open_web).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("http://127.0.0.1:8090/wrong-books-mobile/", opened.getStringExtra("url"));
        RecyclerView history = debug.findViewById(R.id.recyclerView);
        // Opening the address saved it as the only history entry.
        assertEquals(1, history.getAdapter().getItemCount());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) history.getAdapter();
        // The long-click listener is called directly for row 0; the first item of the menu it
        // shows must remove that entry.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, history, 0);
        waitUntil("menu", () -> shownList() != null);
        clickListItem(shownList(), 0);
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /** Clicks the Room or Study tile with this name, as the user does. */
    private static void clickTile(org.nornevan.main.ui.activity.MainActivity main, String name) {
        // Searches every fragment's view for a grid backed by RoomModuleAdapter, so the tile is
        // found whichever tab holds it.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() == null) {
                continue;
            }
            RecyclerView grid = f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            if (grid == null || !(grid.getAdapter() instanceof org.nornevan.main.ui.adapter.RoomModuleAdapter)) {
                continue;
            }
            org.nornevan.main.ui.adapter.RoomModuleAdapter tiles = (org.nornevan.main.ui.adapter.RoomModuleAdapter) grid.getAdapter();
            for (int i = 0; i < tiles.getData().size(); i++) {
                if (name.equals(tiles.getData().get(i).getName())) {
                    // Fires the item-child listener, which is where the adapter handles tile
                    // clicks, for the first tile whose name matches.
                    tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void studyAndRoomTilesOpenTheirPages() {
        org.robolectric.android.controller.ActivityController<org.nornevan.main.ui.activity.MainActivity> main =
                Robolectric.buildActivity(org.nornevan.main.ui.activity.MainActivity.class).setup();
        try {
            // Clears the Intents MainActivity started on its own, so the next read is the tile's.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            clickTile(main.get(), "错题本");
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
            // The tile opens WebPageActivity at this address, hash route included.
            assertEquals("http://127.0.0.1:8090/wrong-books-mobile/#/index", page.getStringExtra("url"));
            // 素养护照 first asks the platform for a trust code for the page
            clickTile(main.get(), "素养护照");
            // The URL carries trustCode only after the app has asked the backend for one; peek
            // leaves the Intent queued.
            waitUntil("passport page", () -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && next.getStringExtra("url") != null && next.getStringExtra("url").contains("trustCode=");
            });
            assertTrue(backend.served().stream().anyMatch(r -> r.startsWith("GET /api/auth-sso/trust-code")));
        } finally {
            // Torn down in finally, so the main screen is closed even when an assertion fails.
            main.pause().stop().destroy();
        }
    }
}
