/*
 * Robolectric tests that run the tablet's classroom side end to end: each test logs in, opens
 * MainActivity, starts HdktService and lets a Teacher peer join, then drives the tablet through
 * that teacher or through its raw JSON port. A test then checks one of four things: which activity
 * the tablet starts, what that activity's WebView loads, what the tablet submits back to the
 * teacher, or what TCP 8008 answers. Pushed jobs meet the test again in the static
 * HdktService.taskQueue, keyed by job id or by a job's JSON key. The screen field carries
 * whichever activity a test built over to teardown.
 */
package com.nornevan.hdkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.latestToast;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.TextView;

import com.common.res.config.AppConfig;
import com.common.res.media.MediaActivity;
import com.nornevan.hdkt.service.HdktService;
import com.nornevan.hdkt.ui.activity.BrowserActivity;
import com.nornevan.hdkt.ui.activity.DiscussActivity;
import com.nornevan.hdkt.ui.activity.DiscussVoteActivity;
import com.nornevan.hdkt.ui.activity.MediaPlayerActivity;
import com.nornevan.hdkt.utils.Dir;
import com.rentevio.smartclass.InteractManager;

import org.brarorel.http.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.pelbelor.interactclass.network.udp.zlcpUdpData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import device.MediaDevice;
import teacher.Teacher;

/** What the teacher sends in class (files, discussions, books, its screen, casting) and what the tablet of 赵磊 makes of it. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTasksTest {
    /**
     * Robolectric's application, used for its cache folder, its queue of started activities and
     * its package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Teacher teacher;
    private ActivityController<MainActivity> main;
    private ServiceController<HdktService> classroom;
    /**
     * The activity a test built from the intent the tablet started; it stays null in tests that
     * build none, which end() allows for.
     */
    private ActivityController<?> screen;

    /**
     * Setup order matters: storage first, then backend, login, main screen, classroom service and
     * teacher. The last wait is the join signal, and the queue of started activities is cleared
     * only after it.
     */
    @Before
    public void joined() throws Exception {
        // the tablet's storage is one place, as on a device: the app's folders (Dir) and its file
        // server keep the first storage they saw in this JVM, so this test's storage is that one
        Path storage = Paths.get(Dir.appdir).getParent();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // Sets the private static root by reflection, so files served on 8080 are looked up in the
        // same storage the test writes to.
        ReflectionHelpers.setStaticField(Server.class, "sRoot", storage.toString());
        AppTesting.backendAndDevice();
        LoginSteps.loginAs(1, "zhaolei", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = main.get().findViewById(org.nornevan.main.R.id.tv_fullname);
        // Creates the service and delivers one start command (flags 0, start id 1), which runs
        // before the teacher is started on the next line.
        classroom = Robolectric.buildService(HdktService.class).create().startCommand(0, 1);
        teacher = Teacher.start(1);
        // The full-name label turning green is what this test takes as the tablet having joined
        // the class.
        waitUntil("joined", () -> name.getCurrentTextColor() == Color.GREEN);
        // Drops whatever setup started, so each test's peekNextStartedActivity only sees what the
        // teacher's actions opened.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Each step checks for null so teardown still runs when setup failed partway. The teacher
     * stops first, so nothing new is pushed while the screens and the service go down.
     */
    @After
    public void end() {
        if (teacher != null) teacher.stop();
        // An activity that is already destroyed is not driven through pause, stop and destroy
        // again.
        if (screen != null && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        if (classroom != null) classroom.destroy();
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * A pushed HTML file becomes a task under its job id, and a teach-resource command for that id
     * opens it in BrowserActivity through the tablet's local HTTP server.
     */
    @Test
    public void htmlFileTheTeacherOpensShowsInTheBrowser() throws Exception {
        File page = new File(app.getCacheDir(), "lesson3.html");
        Files.write(page.toPath(), "<h1>第三课 背影</h1>".getBytes(StandardCharsets.UTF_8));
        teacher.pushJob("jt_file", 7001, null, page);
        // File jobs are keyed by the job id as text, so 7001 appears as "7001".
        waitUntil("file task", () -> HdktService.taskQueue.containsKey("7001"));
        teacher.sendCommand("teach", "resource", 7001);

        waitUntil("page opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        // The started intent is resolved through the package manager to learn which activity would
        // handle it.
        ResolveInfo by = app.getPackageManager().resolveActivity(open, 0);
        assertEquals(BrowserActivity.class.getName(), by.activityInfo.name);
        // setClassName makes the intent explicit with the resolved class, so Robolectric builds
        // exactly that activity.
        screen = Robolectric.buildActivity(BrowserActivity.class, open.setClassName(app, by.activityInfo.name)).setup();
        String url = shadowOf(webView(screen.get())).getLastLoadedUrl();
        // The URL is the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/") && url.endsWith("lesson3.html"));
        // Fetching the loaded URL must return the file's bytes unchanged, which shows the server
        // maps the URL onto the pushed file.
        assertEquals("<h1>第三课 背影</h1>", get(url));
    }

    /**
     * The forum's single release id r501 must come back in the student's reply, and the teacher's
     * reply reaches the page as a JavaScript call.
     */
    @Test
    public void discussionOpensTakesTheStudentsReplyAndShowsTheTeachersReply() throws Exception {
        DiscussActivity discuss = openDiscussion(501, "{\"discussList\":[{\"id\":\"d501\",\"title\":\"读《背影》：最打动你的细节\","
                + "\"intro\":\"说说你的理由\",\"discussType\":1,\"releaseList\":[{\"id\":\"r501\"}]}]}");
        android.webkit.WebView web = webView(discuss);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("读《背影》：最打动你的细节"));
        assertEquals("读《背影》：最打动你的细节", ((TextView) discuss.findViewById(R.id.tvForumTitle)).getText().toString());
        // String.valueOf turns a missing toast into "null", so the check passes when no toast was
        // shown at all.
        assertFalse(String.valueOf(latestToast()).contains("解压讨论文件失败"));

        discuss.findViewById(R.id.btnText).performClick();
        android.app.Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_content)).setText("父亲爬月台买橘子");
        text.findViewById(R.id.btn_submit).performClick();
        waitUntil("submitted", () -> "提交成功".equals(latestToast()));
        // Submits are appended in arrival order, so the last one is the reply just sent.
        Teacher.Submit reply = teacher.submits().get(teacher.submits().size() - 1);
        // The reply must be a forumreplysubmit carrying both the typed content and the release id
        // from the forum's releaseList.
        assertTrue(reply.data(), reply.data().startsWith("{\"method\":\"forumreplysubmit\"")
                && reply.data().contains("\"content\":\"父亲爬月台买橘子\"") && reply.data().contains("\"releaseId\":\"r501\""));

        // the teacher hands a reply to the class (content type 1)
        teacher.pushString("jt_reply", 1, "{\"id\":\"p9\",\"content\":\"老师：细节抓得准\"}");
        // Pushes to the page arrive as loads of javascript: URLs, and String.valueOf covers the
        // moment before anything is loaded.
        waitUntil("reply on the page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:discuss.refreshReply("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("老师：细节抓得准"));
    }

    /**
     * Because panelList puts the logged-in user's id into group g1, the viewpoint must be
     * submitted with panelId g1.
     */
    @Test
    public void groupViewpointReachesTheTeacherWithItsVideoZipped() throws Exception {
        DiscussActivity discuss = openDiscussion(502, "{\"discussList\":[{\"id\":\"d502\",\"title\":\"小组讨论：春天的诗\","
                + "\"discussType\":3,\"releaseList\":[{\"id\":\"r502\"}]}],\"panelList\":[{\"id\":\"g1\",\"name\":\"第一组\","
                + "\"panelMemberRelList\":[{\"userId\":\"" + AppConfig.INSTANCE.getUserId() + "\",\"panelId\":\"g1\"}]}]}");
        Thread.sleep(850); // the pickers ignore a second open within 800 ms
        // The video button starts MediaActivity. The test builds it from that intent, and
        // MediaActivity in turn starts a picker for result, which the next lines answer.
        discuss.findViewById(R.id.btnVideo).performClick();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(media).getNextStartedActivityForResult();
        // the camera (a device stand-in) records a video
        shadowOf(media).receiveResult(picker.intent, Activity.RESULT_OK, MediaDevice.answer(app, picker.intent));
        waitUntil("submitted", () -> "提交成功".equals(latestToast()));

        Teacher.Submit viewpoint = teacher.submits().get(teacher.submits().size() - 1);
        // The filepath in the data must equal the name of the file that was uploaded with it,
        // tying the JSON to the zip.
        assertTrue(viewpoint.data(), viewpoint.data().startsWith("{\"method\":\"forumviewpointsubmit\"")
                && viewpoint.data().contains("\"panelId\":\"g1\"") && viewpoint.data().contains("\"filepath\":\"" + viewpoint.fileName() + "\""));
        try (ZipFile zip = new ZipFile(viewpoint.file())) {
            // The zip must hold a non-empty .mp4, meaning the recorded video itself was packed.
            assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith(".mp4") && e.getSize() > 0));
        }
    }

    /**
     * Same flow as the viewpoint, but it is started from the page's JavaScript bridge and the
     * result is a picture.
     */
    @Test
    public void groupConclusionPhotoReachesTheTeacherCompressedAndZipped() throws Exception {
        DiscussActivity discuss = openDiscussion(503, "{\"discussList\":[{\"id\":\"d503\",\"title\":\"小组讨论：秋天的颜色\","
                + "\"discussType\":3,\"releaseList\":[{\"id\":\"r503\"}]}],\"panelList\":[{\"id\":\"g2\",\"name\":\"第二组\","
                + "\"panelMemberRelList\":[{\"userId\":\"" + AppConfig.INSTANCE.getUserId() + "\",\"panelId\":\"g2\"}]}]}");
        Thread.sleep(850); // the pickers ignore a second open within 800 ms
        // the page's 提交结论 button calls the bridge
        Object bridge = shadowOf(webView(discuss)).getJavascriptInterface("topic");
        // The bridge is reached by reflection through the name it was registered under, "topic",
        // because only its method name is known here.
        bridge.getClass().getMethod("openConclusion").invoke(bridge);
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(media).getNextStartedActivityForResult();
        // the gallery (a device stand-in) gives a picture, compressed as the picker was asked
        shadowOf(media).receiveResult(picker.intent, Activity.RESULT_OK, MediaDevice.answer(app, picker.intent));
        waitUntil("submitted", () -> "提交成功".equals(latestToast()));

        Teacher.Submit conclusion = teacher.submits().get(teacher.submits().size() - 1);
        // A conclusion must carry group g2, the uploadImg marker and the uploaded file's name as
        // filepath.
        assertTrue(conclusion.data(), conclusion.data().startsWith("{\"method\":\"forumconclusionsubmit\"")
                && conclusion.data().contains("\"panelId\":\"g2\"") && conclusion.data().contains("uploadImg")
                && conclusion.data().contains("\"filepath\":\"" + conclusion.fileName() + "\""));
        try (ZipFile zip = new ZipFile(conclusion.file())) {
            // the compressed copy (JPEG), which the conclusion's picture names
            ZipEntry photo = zip.stream().filter(e -> e.getName().endsWith(".jpg")).findFirst().get();
            // Only the last path segment of the entry is looked for in the data. An entry
            // pics/a.jpg, for example, must show up as a.jpg in the conclusion.
            assertTrue(photo.getSize() > 0 && conclusion.data().contains(Paths.get(photo.getName()).getFileName().toString()));
        }
    }

    /** The teacher hands out a discussion (forum.json in a zip) and starts it; the screen shows its topic. */
    private DiscussActivity openDiscussion(long forumId, String forumJson) throws Exception {
        // The discussion screen loads the details page. Since a shadow WebView renders nothing,
        // the test fires onPageFinished itself and then waits for the topic to be pushed.
        DiscussActivity discuss = startDiscussion(DiscussActivity.class, forumId, forumJson);
        android.webkit.WebView web = webView(discuss);
        waitUntil("page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("classroom-frontend/index.html?page=details"));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        waitUntil("topic on the page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:discuss.refreshTopic("));
        return discuss;
    }

    /** The teacher hands out a discussion and starts it; the screen the tablet opens for it. */
    private <T extends Activity> T startDiscussion(Class<T> type, long forumId, String forumJson) throws Exception {
        // Forum tasks are keyed by this whole JSON text and not by the id. For 501 the key is
        // {"forumId":501,"forumName":"讨论501"}.
        String key = "{\"forumId\":" + forumId + ",\"forumName\":\"讨论" + forumId + "\"}";
        teacher.pushJob("jt_forum", forumId, key, zip("forum-" + forumId + ".zip", "forum.json", forumJson));
        waitUntil("forum task", () -> HdktService.taskQueue.containsKey(key));
        // Only the start-forum command, sent after the task exists, makes the tablet open a
        // screen.
        teacher.sendCommand("start", "forum", forumId);

        waitUntil("discussion opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        // This assert guards the type.cast below, since the class built is the one the tablet
        // asked for.
        assertEquals(type.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(type, open).setup();
        return type.cast(screen.get());
    }

    /**
     * An option whose content embeds an uploadImg img tag must show the text without the tag and a
     * visible picture.
     */
    @Test
    public void voteOptionWithAnUploadedPictureShowsItsTextAndPicture() throws Exception {
        DiscussVoteActivity vote = startDiscussion(DiscussVoteActivity.class, 504, "{\"discussList\":[{\"id\":\"d504\","
                + "\"title\":\"春游去哪里\",\"discussType\":4,\"releaseList\":[{\"id\":\"r504\"}],\"voteOptionList\":["
                + "{\"id\":\"o1\",\"sort\":\"1\",\"content\":\"植物园\"},{\"id\":\"o2\",\"sort\":\"2\",\"content\":"
                + "\"科技馆<img src=\\\"/nas/discuss/v1/kjg.png\\\" path=\\\"discuss/v1/kjg.png\\\" type=\\\"uploadImg\\\"/>\"}]}]}");
        androidx.recyclerview.widget.RecyclerView options = vote.findViewById(R.id.rv_vote);
        // A RecyclerView only creates its item views once laid out, so without this call the child
        // count would stay 0.
        AppTesting.layOut(vote.getWindow().getDecorView());
        waitUntil("both options", () -> options.getChildCount() == 2);
        // Child 1 is option o2, the one whose content carries the picture.
        android.view.View pictured = options.getChildAt(1);
        assertEquals("科技馆", ((TextView) pictured.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, pictured.findViewById(R.id.iv_content).getVisibility());
    }

    @Test
    public void readerOpensTheBookTheTeacherSent() throws Exception {
        File book = zip("book-8801.zip", "index.html", "<h1>《背影》 朱自清</h1>");
        // The Java literal book\\\\index.html becomes book\\index.html in the JSON, which decodes
        // to book\index.html with one backslash.
        teacher.pushJob("jt_material", 8801, "{\"resId\":\"8801\",\"resName\":\"背影\",\"assetPath\":\"book\\\\index.html\","
                + "\"mType\":\"多媒体教辅\"}", book);
        // Material tasks are keyed by their resId, here "8801".
        waitUntil("material task", () -> HdktService.taskQueue.containsKey("8801"));
        teacher.sendCommand("teach", "resource", 8801);

        waitUntil("reader opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        screen = Robolectric.buildActivity(BrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        android.webkit.WebView web = webView(screen.get());
        waitUntil("reader page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/tfereader/index.html?book="));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/"));
        // the reader takes ?book= and shows that folder's index.html, which the tablet serves
        assertTrue(get(url).contains("'/index.html'"));
        String bookUrl = url.substring(url.indexOf("?book=") + 6);
        assertTrue(bookUrl, bookUrl.startsWith("http://127.0.0.1:8080/"));
        // The book folder plus /index.html must serve the entry packed in the zip.
        assertEquals("<h1>《背影》 朱自清</h1>", get(bookUrl + "/index.html"));
    }

    @Test
    public void teachersStreamOpensThePlayerAndItsEndClosesIt() {
        // The stream is only started once the teacher has a screen connection from the tablet.
        waitUntil("screen interaction", () -> teacher.screenConnections() > 0);
        int stream = teacher.startStream("张老师的屏幕", 1280, 720);

        waitUntil("player opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        screen = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup();
        // the display gives the player its surface
        TextureView video = screen.get().findViewById(R.id.textureView);
        // With no real display the surface callback is fired by hand, handing the player a
        // non-single-buffered SurfaceTexture of the stream's size.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 1280, 720);
        AppTesting.settle();
        // Once it has a surface and pending work has run, the player must still be open, so the
        // later finish is caused by stopStream.
        assertFalse(screen.get().isFinishing());

        teacher.stopStream(stream);
        waitUntil("player closed", () -> screen.get().isFinishing());
    }

    @Test
    public void castingIsRefusedWhileTheDeviceIsNotRegistered() {
        waitUntil("screen interaction", () -> teacher.screenConnections() > 0);
        // The open-remote-display command is sent while the device is not registered. It must draw
        // a refusal message, and no miracast-start message may follow.
        teacher.sendCommand("openremotedisplay", "screencontrol", 0);
        waitUntil("refused", () -> teacher.screenMessages().contains("miracast-refused unregistered"));
        assertFalse(InteractManager.getInstance().isMiracastActivated());
        assertTrue(teacher.screenMessages().stream().noneMatch(m -> m.startsWith("miracast-start")));
    }

    @Test
    public void teacherGetsAScreenshotOfTheTabletAsItsThumbnail() {
        // The thumbnail arrives as a submit whose data is exactly "thumbnail", with a non-empty
        // .png file attached.
        teacher.requestThumbnail();
        waitUntil("thumbnail", () -> teacher.submits().stream().anyMatch(sub -> "thumbnail".equals(sub.data())));
        Teacher.Submit thumb = teacher.submits().stream().filter(sub -> "thumbnail".equals(sub.data())).findFirst().get();
        assertTrue(thumb.fileName().endsWith(".png") && thumb.file().length() > 0);
    }

    /**
     * A question job arrives as two job_string messages, name then path, and becomes one task
     * whose value is the path.
     */
    @Test
    public void questionSentAsTwoStringsIsOneTask() throws Exception {
        String name = "第3题", path = "question/q3.html";
        // jobsize counts UTF-8 bytes: "第3题" is three 3-byte characters plus one byte, which makes
        // 10, and the path adds 16 ASCII bytes, for 26.
        int size = name.getBytes(StandardCharsets.UTF_8).length + path.length();
        toTablet(1, request("job_udpnew", "{\"jobtype\":13,\"jobid\":9101,\"jobsize\":" + size
                + ",\"blocksize\":8192,\"dataid\":9101,\"session\":\"1\"}"));
        for (String item : new String[]{name, path}) {
            // Each string's datasize is its own UTF-8 byte count.
            toTablet(1, request("job_string", "{\"jobid\":9101,\"datasize\":" + item.getBytes(StandardCharsets.UTF_8).length
                    + ",\"string\":\"" + item + "\"}"));
        }
        waitUntil("question task", () -> HdktService.taskQueue.containsKey("9101"));
        assertEquals(path, HdktService.taskQueue.get("9101").getValue());
    }

    @Test
    public void pushedFileIsATaskOnlyWhenItIsInTheSaveFolder() throws Exception {
        // a file of the same name and size is already in the class's folder: no need to send it again
        String day = new SimpleDateFormat("yy-MM-dd").format(new Date());
        File saved = new File(HdktService.client.FileSavePath, day + "_1/课件.txt");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "第三课 背影".getBytes(StandardCharsets.UTF_8));
        toTablet(1, request("job_udpnew", "{\"jobtype\":4,\"jobid\":9201,\"jobsize\":" + saved.length()
                + ",\"blocksize\":8192,\"dataid\":9201,\"session\":\"1\"}"));
        // The name and size match the saved file, so the tablet answers exists. The task then
        // points at the file already there.
        assertEquals(Arrays.asList("{\"code\":\"ok\",\"message\":\"exists\"}"), toTablet(1, request("job_filename",
                "{\"jobid\":9201,\"filename\":\"课件.txt\",\"filesize\":" + saved.length() + ",\"blocksize\":8192}")));
        assertEquals(saved, new File((String) HdktService.taskQueue.get("9201").getValue()));

        // the class's folder cannot be made (a file has its name), so the pushed file cannot be written
        File taken = new File(HdktService.client.FileSavePath, day + "_2");
        // An empty file named yy-MM-dd_2 takes the folder name for session "2", so that folder
        // cannot be created.
        Files.write(taken.toPath(), new byte[0]);
        byte[] data = "第四课".getBytes(StandardCharsets.UTF_8);
        toTablet(1, request("job_udpnew", "{\"jobtype\":4,\"jobid\":9202,\"jobsize\":" + data.length
                + ",\"blocksize\":8192,\"dataid\":9202,\"session\":\"2\"}"));
        toTablet(1, request("job_filename", "{\"jobid\":9202,\"filename\":\"讲义.txt\",\"filesize\":" + data.length + ",\"blocksize\":8192}"));
        // One block holding all the data, since the unit size of 8192 exceeds the 9 bytes sent. It
        // is sent as UDP to the tablet's port 8012.
        zlcpUdpData block = new zlcpUdpData();
        block.DataType = 30;
        block.JobID = 9202;
        block.UnitSize = 8192;
        block.TotalSize = data.length;
        byte[] packet = block.joinDataByte(data);
        try (DatagramSocket udp = new DatagramSocket()) {
            udp.send(new DatagramPacket(packet, packet.length, InetAddress.getLoopbackAddress(), 8012));
        }
        // Waits until the receiver has counted every byte, so the status check below sees a
        // finished transfer.
        waitUntil("block received", () -> HdktService.client.UdpReceiver.getReceiveSize() == data.length);
        // With everything received but nothing written, the status is error allreceive, and no
        // task is queued for 9202.
        assertEquals(Arrays.asList("{\"code\":\"error\",\"message\":\"allreceive\"}"), toTablet(1, request("job_checkstatus", "{\"jobid\":9202}")));
        assertFalse(HdktService.taskQueue.containsKey("9202"));
        // Removed because the storage is shared within the JVM, and the file would keep blocking
        // the folder for the rest of the day.
        taken.delete();
    }


    @Test
    public void requestInTwoPartsAndTwoRequestsInOneWriteAreEachAnswered() throws Exception {
        // The tablet must reassemble a request split over two writes and must also split two
        // requests sent in one write, answering each with {"code":"ok"}.
        String ok = "{\"code\":\"ok\"}", check = request("check", "{}");
        assertEquals(Arrays.asList(ok), toTablet(1, "{\"method\":\"check\",", "\"request\":{}}"));
        assertEquals(Arrays.asList(ok, ok), toTablet(2, check + check));
    }

    /**
     * For example, request("check", "{}") gives {"method":"check","request":{}}.
     */
    private static String request(String method, String request) {
        return "{\"method\":\"" + method + "\",\"request\":" + request + "}";
    }

    /** Writes the parts to the tablet's TCP 8008 on one connection, 200 ms apart; returns its first n replies (each ends in a blank line). */
    private static List<String> toTablet(int n, String... parts) throws Exception {
        try (Socket s = new Socket("127.0.0.1", 8008)) {
            s.setSoTimeout(10_000);
            for (String part : parts) {
                s.getOutputStream().write(part.getBytes(StandardCharsets.UTF_8));
                Thread.sleep(200);
            }
            List<String> replies = new ArrayList<>();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Reads one byte at a time so nothing past the last needed reply is consumed. It stops
            // after n replies or at end of stream, and the 10 s timeout throws if replies stop
            // coming.
            for (int c; replies.size() < n && (c = s.getInputStream().read()) >= 0; ) {
                reply.write(c);
                String text = reply.toString("UTF-8");
                // A blank line ends each reply, and trim removes it along with any other
                // surrounding whitespace.
                if (text.endsWith("\n\n")) {
                    replies.add(text.trim());
                    reply.reset();
                }
            }
            return replies;
        }
    }

    private static android.webkit.WebView webView(android.app.Activity a) {
        // The layout's view is not itself a platform WebView. getView returns the platform WebView
        // inside it, which Robolectric's shadowOf can inspect.
        com.tencent.smtt.sdk.WebView web = a.findViewById(R.id.webview);
        return (android.webkit.WebView) web.getView();
    }

    private File zip(String name, String entry, String text) throws Exception {
        // The file goes into the cache folder, and an existing file of that name is truncated and
        // rewritten.
        File f = new File(app.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return f;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Status 404 fails the test at once. Other error codes make getInputStream throw an
        // IOException instead.
        assertNotEquals(404, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
