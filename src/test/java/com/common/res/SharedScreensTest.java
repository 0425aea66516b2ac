package com.common.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.common.res.endorse.AnnotationActivity;
import com.common.res.endorse.AnnotationView;
import com.common.res.entity.EndorseImageEntity;
import com.common.res.media.MediaHelper;
import com.common.res.pdf.PDFActivity;
import com.common.res.router.service.IEndorseCallBack;
import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.testing.AppTesting;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The PDF viewer and the image annotation screen, against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    /**
     * Robolectric's application for this test; its shadow grants permissions, holds the popup
     * windows shown and is handed to MediaDevice.
     */
    private Application app;
    /**
     * Launches the screens; its shadow records each started Intent, which the tests read back with
     * getNextStartedActivity.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        AppTesting.backendAndDevice();
        app = RuntimeEnvironment.getApplication();
        // setup() takes the host through create, start, resume and visible, so it starts
        // activities like a screen on show.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // FileDownloader's download service in the app's process: Robolectric starts no service by itself
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    /** Waits with the main looper's clock going on (FileDownloader posts its messages a little later). */
    private static void waitWithClock(String what, BooleanSupplier condition) {
        // The deadline is in wall-clock time. Each round sleeps 20 ms of real time, so at most
        // about 500 rounds run, while the paused looper's clock moves forward in 20 ms steps.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused looper's clock and runs messages posted with a delay,
            // which a plain idle() would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked right after idling, so a condition already met returns without a sleep.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // An interrupt cuts the sleep short and is re-flagged rather than swallowed; the
                // loop still polls until the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Under Robolectric the companion start only records the Intent on the host, so the activity
     * is built from that Intent and runs with exactly the extras start put in.
     */
    private PDFActivity openPdf(String url) {
        PDFActivity.Companion.start(host, url, "查看题目", null);
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PDFActivity.class, next).setup().get();
    }

    @Test
    public void pdfIsDownloadedAndItsPagesShown() {
        // The file comes over HTTP, and pages appear only after the download's delayed messages
        // have run, hence the clocked wait rather than one idle.
        PDFActivity pdf = openPdf("http://127.0.0.1:8090/nas/pdf/sample.pdf");
        PDFView view = pdf.findViewById(R.id.pdfView);
        waitWithClock("pages", () -> view.getPageCount() > 0);
        assertEquals(3, view.getPageCount());
        // Page indexes are zero-based here: index 1 holds the text of page 2 of 3.
        assertTrue(view.getPageText(1).contains("Page 2 of 3"));
    }

    @Test
    public void failedPdfDownloadShowsTheErrorAndCloses() {
        // The download of none.pdf is expected to fail; the screen then shows its toast and
        // finishes itself, which isFinishing reports.
        PDFActivity pdf = openPdf("http://127.0.0.1:8090/nas/pdf/none.pdf");
        waitWithClock("error", pdf::isFinishing);
        assertEquals("文件不存在哦", AppTesting.latestToast());
    }

    @Test
    public void annotationDrawnOnTheImageIsSavedForTheCaller() throws Exception {
        File image = device.MediaDevice.takePicture(app);
        // One-element array so the anonymous callback can pass the saved path back out to the
        // test.
        String[] saved = new String[1];
        MediaHelper.INSTANCE.openAnnotationImage(new EndorseImageEntity("批注第1题", image.getAbsolutePath()),
                new IEndorseCallBack() {
                    @Override
                    public void onSave(String path) {
                        saved[0] = path;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        Intent next = shadowOf(host).getNextStartedActivity();
        // Fails early if the helper started no screen, before buildActivity would get a null
        // Intent.
        assertNotNull(next);
        AnnotationActivity screen = Robolectric.buildActivity(AnnotationActivity.class, next).setup().get();
        AnnotationView canvas = screen.findViewById(R.id.annotation_view);
        // One gesture: down at (100,100), move to (200,150), up at (300,200), at t, t+10 and t+20
        // ms, all sharing downTime t.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 150, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 200, 0));
        assertEquals(1, canvas.getStrokeCount());
        // onSave must have run by the time performClick returns, since saved[0] is checked at
        // once.
        screen.findViewById(R.id.tv_annotation_save).performClick();
        assertNotNull(saved[0]);
        assertTrue(new File(saved[0]).isFile());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void photoFromTheCameraReachesTheCaller() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Thread.sleep(850); // the pickers ignore a second open within 800 ms
        // A generic List array cannot be created directly, hence the raw array and the unchecked
        // suppression.
        java.util.List<? extends com.luck.picture.lib.entity.LocalMedia>[] got = new java.util.List[1];
        MediaHelper.INSTANCE.openTakePicture(host, null, r -> got[0] = r);
        com.common.res.media.MediaActivity media = Robolectric.buildActivity(com.common.res.media.MediaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // MediaActivity opens the camera for a result; the answer is delivered with the Intent it
        // recorded under request code 1002.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(media).getNextStartedActivityForResult();
        assertEquals(1002, camera.requestCode);
        // the camera (a device stand-in) answers with a picture it took
        shadowOf(media).receiveResult(camera.intent, android.app.Activity.RESULT_OK, device.MediaDevice.answer(app, camera.intent));
        // The first LocalMedia's real path must name an existing file, and the media screen must
        // have finished after handing it on.
        assertTrue(new File(got[0].get(0).getRealPath()).isFile());
        assertTrue(media.isFinishing());
    }

    @Test
    public void qrCodeBeforeTheCameraIsScannedForTheCaller() throws Exception {
        // showToCamera leaves state in the QRCodeView.CAMERA_DIR_PROPERTY system property; the
        // finally block clears it, even when an assertion fails, so later tests never see it.
        AppTesting.showToCamera("qrlogin:7f3a");
        try {
            Thread.sleep(550); // the media screen ignores a second open within 500 ms
            String[] got = new String[1];
            MediaHelper.INSTANCE.openScanQrcode(host, 0, r -> got[0] = r);
            com.common.res.media.MediaActivity media = Robolectric.buildActivity(com.common.res.media.MediaActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            // AppTesting.scan runs the scan on the built media screen; the decoded text then
            // reaches got[0] through the callback.
            AppTesting.scan(media);
            assertEquals("qrlogin:7f3a", got[0]);
        } finally {
            System.clearProperty(cn.bingoogolapple.qrcode.core.QRCodeView.CAMERA_DIR_PROPERTY);
        }
    }

    @Test
    public void videoPlaysWithItsTitleAndShowsErrors() {
        String url = "http://127.0.0.1:8090/nas/video/sample.mp4";
        // ShadowMediaPlayer plays only data sources it has info for; this one gets a 2000 ms
        // duration and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        com.common.res.player.VideoPlayerActivity.start(host, url, "示例视频");
        com.common.res.player.VideoPlayerActivity player = Robolectric.buildActivity(
                com.common.res.player.VideoPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        com.kk.taurus.playerbase.widget.BaseVideoView video = player.findViewById(R.id.videoView);
        // Waits until getState() reads 3, the value this wait is labelled as playing.
        waitWithClock("playing", () -> video.getState() == 3);
        assertEquals("示例视频", ((android.widget.TextView) player.findViewById(
                R.id.cover_player_controller_text_view_video_title)).getText().toString());
        // The first child of BaseVideoView is cast to the framework VideoView, whose shadow holds
        // the error listener the player set.
        android.widget.VideoView inner = (android.widget.VideoView) video.getChildAt(0);
        // Calls that listener directly with what 1 and extra -1004; the idle then runs what the
        // listener posted.
        shadowOf(inner).getOnErrorListener().onError(null, 1, -1004);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View error = player.findViewById(R.id.tv_error_info);
        // Visibility is checked on the error text's parent, so the whole error layout must be
        // shown.
        assertEquals(android.view.View.VISIBLE, ((android.view.View) error.getParent()).getVisibility());
    }

    @Test
    public void recordingIsSavedAndHandedToTheCaller() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // a window closed while it records stops the recorder and drops that recording
        MediaHelper.INSTANCE.openAudioRecord(host, null, (time, text, path) -> { });
        // Lets the recorder popup that openAudioRecord posts actually show before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow closed = shadowOf(app).getLatestPopupWindow();
        closed.getContentView().findViewById(com.common.record.R.id.btn_start).performClick();
        // Dismissed mid-recording; the wait below expects the recorder to reach FINISH with no
        // .wav file left in its folder.
        closed.dismiss();
        File folder = new File(com.common.record.utils.RecorderUtil.getFilesPath(app));
        waitWithClock("recorder stopped, recording dropped", () -> com.zlw.main.recorderlib.RecordManager.getInstance().getState()
                == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.FINISH
                && folder.listFiles((dir, name) -> name.endsWith(".wav")).length == 0);
        // then a new recording works
        Object[] got = new Object[3];
        MediaHelper.INSTANCE.openAudioRecord(host, null, (time, text, path) -> {
            got[0] = time;
            got[1] = text;
            got[2] = path;
        });
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow window = shadowOf(app).getLatestPopupWindow();
        android.view.View root = window.getContentView();
        root.findViewById(com.common.record.R.id.btn_start).performClick();
        // About 2.3 s of real recording; the callback's time is expected to read 2 below.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        // The same btn_start click stops the recording; FINISH must be reached before saving.
        root.findViewById(com.common.record.R.id.btn_start).performClick();
        waitWithClock("recorded", () -> com.zlw.main.recorderlib.RecordManager.getInstance().getState()
                == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.FINISH);
        // Saving fills got through the callback and closes the popup, as the three asserts check.
        root.findViewById(com.common.record.R.id.tv_save).performClick();
        assertEquals(2, ((Number) got[0]).intValue());
        assertTrue(new File((String) got[2]).isFile());
        assertTrue(!window.isShowing());
    }
}
