/*
 * Drives the homework screens under Robolectric as a user would: from the main screen's tiles,
 * from the message centre and, for teachers, through the Ningxia sign-in. Screens are built by
 * next(), tapTile(), tapHomeworkMessage() and teacherList(), and each controller is kept in opened
 * so closeScreens() can tear down whatever is still alive, newest first. Taps that start a screen
 * are preceded by pause(), since the app lets only one start through in each 500 ms. Tests check
 * both the screens and the backend: served() counts the requests the app sent, and get() and
 * post() call the backend directly to do what a marking page does or to read stored state back.
 */
package org.nornevan.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.settle;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.res.router.service.IWorkService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.main.ui.adapter.RoomModuleAdapter;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.work.ui.activity.WorkAnalyzeActivity;
import org.nornevan.work.ui.activity.WorkAnswerActivity;
import org.nornevan.work.ui.activity.WorkListStuActivity;
import org.nornevan.work.ui.activity.WorkListTeaActivity;
import org.nornevan.work.ui.activity.WorkResultActivity;
import org.nornevan.work.ui.activity.WorkVideoActivity;
import org.nornevan.work.ui.activity.WorkVideoPlayerActivity;
import org.nornevan.work.view.OptionView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Homework from the main screen's tiles, against stubs/backend (student 赵磊 of 八年级(3)班, work.json). */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    private Backend backend;
    /**
     * Controllers of every screen this test built, in order; the app or the test may already have
     * finished some of them by the time closeScreens runs.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedIn() {
        // The backend must be running before loginAs, whose repository calls go over the network.
        backend = AppTesting.backendAndDevice();
        // Logs in as the student; the teacher tests sign in again later through the Ningxia page.
        LoginSteps.loginAs(1, "zhaolei", "123456");
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            // Tears down only what is still alive; a controller whose activity is already
            // destroyed is skipped.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Lets queued work of the destroyed screens run before the next test.
        settle();
    }

    // ---- helpers ----

    /** The activity the app started last, created and shown (FastClickUtil lets a start through every 500 ms). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the last start was for another screen; reading the intent removes it, so each
        // start is taken only once.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() makes the screen visible and sends its first requests before this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void pause() {
        try {
            // 550 ms, just past the 500 ms window in which FastClickUtil lets only one start
            // through.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Opens the main screen and taps the Room tile with this name, as the user does. */
    private void tapTile(String name) {
        // A fresh main screen on each call, using whatever login AppConfig holds at that moment.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // Forgets the starts made while the main screen was set up, so next() reads the tile's
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Waits out the start window so the tile's start gets through.
        pause();
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            RecyclerView grid = f.getView() == null ? null : f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            // The Room grid lives in one of the main screen's fragments; the other fragments are
            // skipped.
            if (grid != null && grid.getAdapter() instanceof RoomModuleAdapter) {
                RoomModuleAdapter tiles = (RoomModuleAdapter) grid.getAdapter();
                for (int i = 0; i < tiles.getData().size(); i++) {
                    if (name.equals(tiles.getData().get(i).getName())) {
                        // Calls the child-click listener directly, as a tap on the tile would; the
                        // first tile with that name is the one tapped.
                        tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    private static int rows(Activity a) {
        RecyclerView rv = list(a);
        // Returns -1 while the adapter is unset, so a wait on a row count keeps polling instead of
        // throwing.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String title(Activity a, int row) {
        // Every list this is used on holds WorkListEntity rows; on any other list the cast fails.
        return ((org.nornevan.work.entity.WorkListEntity) ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().get(row)).getName();
    }

    /** Lays the list out and returns the texts of the row at this position. */
    private static String rowText(Activity a, int row) {
        RecyclerView rv = list(a);
        // Measures the list at exactly 1280 by 8000 px, tall enough that the rows asked for are
        // bound and have view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1280, 8000);
        // The row's visible, non-empty texts joined by commas, so neighbouring fields read as one
        // string, e.g. "100%,3".
        return String.join(",", texts(rv.findViewHolderForAdapterPosition(row).itemView));
    }

    private static void tapRow(Activity a, String name) {
        // Most row taps start a screen, so the start window is waited out first.
        pause();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(a).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(title(a, i))) {
                // Only the first row with this title is tapped.
                adapter.getOnItemClickListener().onItemClick(adapter, list(a), i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that isn't VISIBLE is left out, together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so the joined row text has no blank fields.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static List<View> findAll(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        // Depth-first with the root first, so results come in layout order.
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits as waitUntil does, moving the main looper's clock on too (delays of the app's coroutines). */
    private static void waitWithClock(String what, java.util.function.BooleanSupplier condition) {
        // 200 rounds: 20 s of looper time, and at least 10 s of real time, before it gives up.
        for (int i = 0; i < 200; i++) {
            // Each round moves the main looper on 100 ms, which runs the delays of the app's
            // coroutines, then sleeps 50 ms for the network threads.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private long served(String prefix) {
        // Counts the matching requests, so a test can compare with a count taken earlier or expect
        // an exact number, e.g. one upload.
        return backend.served().stream().filter(r -> r.startsWith(prefix)).count();
    }

    /** Confirms the SmartShow dialog shown last. */
    private static void confirmDialog() {
        // Waits for a dialog that is actually showing, not just the last dialog created.
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // Platform and AppCompat alert dialogs give access to their positive button. Any other
        // dialog is searched for a TextView reading "确定", and the first one found is clicked.
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            for (View b : findAll(d.getWindow().getDecorView(), TextView.class)) {
                if ("确定".contentEquals(((TextView) b).getText())) {
                    b.performClick();
                    break;
                }
            }
        }
        // Lets the confirm's effects run before the caller goes on.
        settle();
    }

    /** The work with this title opened from its tile's list (count rows) on the main screen, its pages loaded. */
    private WorkAnswerActivity openWork(String tile, int count, String title, int pages) {
        tapTile(tile);
        WorkListStuActivity works = next(WorkListStuActivity.class);
        // count is the row count of the list's first page, so reaching it means the list has
        // loaded.
        waitUntil("list", () -> rows(works) == count);
        tapRow(works, title);
        WorkAnswerActivity answer = next(WorkAnswerActivity.class);
        ViewPager pager = answer.findViewById(R.id.view_pager);
        // pages counts the answer card too, e.g. 4 questions and the card make 5.
        waitUntil("questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == pages);
        return answer;
    }

    /** Taps the option with this value on the question page shown. */
    private static void choose(WorkAnswerActivity answer, String value) {
        ViewPager pager = answer.findViewById(R.id.view_pager);
        // Only the page on show is searched; its fragment is found through the pager's adapter.
        View page = ((org.nornevan.work.ui.adapter.WorkPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
        for (View v : findAll(page, OptionView.class)) {
            OptionView o = (OptionView) v;
            if (value.equals(o.getOptionValue())) {
                // The option takes taps on its v_click child, not on the option view itself.
                o.findViewById(R.id.v_click).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + value);
    }

    // ---- jobs ----

    /** 练习题: the student's practice works of his class only, newest first, ten a page; the state filter. */
    @Test
    public void practiceTileListsTheClassWorksInPagesAndFiltersByState() {
        tapTile("练习题");
        WorkListStuActivity works = next(WorkListStuActivity.class);
        // The first page holds ten rows.
        waitUntil("first page", () -> rows(works) == 10);
        assertEquals("练习题", text(works, R.id.tv_title));
        assertEquals("一元一次方程练习", title(works, 0));
        // Row 0 is a work not yet handed in; row 1 shows a score.
        assertTrue(rowText(works, 0), rowText(works, 0).contains("待完成"));
        assertTrue(rowText(works, 1), rowText(works, 1).contains("50.0分"));
        ((SmartRefreshLayout) works.findViewById(R.id.refreshlayout)).autoLoadMore();
        // The second page brings the last 3 works: 10 + 3 = 13, and index 11 is the twelfth.
        waitUntil("second page", () -> rows(works) == 13);
        assertEquals("英语第10课时练习", title(works, 11));
        // 已完成: only what he handed in
        com.donkingliang.labels.LabelsView states = findLabels(works, 1);
        ((TextView) states.getChildAt(1)).performClick();
        // Filtering to handed-in works leaves 2 rows.
        waitUntil("handed in", () -> rows(works) == 2);
        assertEquals("古诗文默写练习", title(works, 0));
    }

    /**
     * index counts the window's LabelsViews in layout order; on the student list, index 1 is the
     * state filter.
     */
    private static com.donkingliang.labels.LabelsView findLabels(Activity a, int index) {
        List<View> all = findAll(a.getWindow().getDecorView(), com.donkingliang.labels.LabelsView.class);
        return (com.donkingliang.labels.LabelsView) all.get(index);
    }

    /** Answering: options chosen on the pages, the answer card's submit; the server scores it and the result shows it. */
    @Test
    public void answerAndSubmitShowsTheScoreTheServerComputed() {
        // 4 questions plus the answer card give 5 pages.
        WorkAnswerActivity answer = openWork("练习题", 10, "一元一次方程练习", 5);
        ViewPager pager = answer.findViewById(R.id.view_pager);
        // The first page shows question 1 of 4, worth 10 points.
        assertEquals("1/4题 | 10.0分", text(answer, R.id.tv_index));
        choose(answer, "B");                        // right: 10
        // After a single choice, the pager moves to the next page by itself.
        waitUntil("next page", () -> pager.getCurrentItem() == 1);
        choose(answer, "A");                        // A of AC: half, 5
        // The test turns to page 2 itself rather than waiting for the pager to move.
        pager.setCurrentItem(2);
        settle();
        choose(answer, "T");                        // wrong
        waitUntil("next page", () -> pager.getCurrentItem() == 3);
        // Counted before the submit, so the reload the submit causes shows up as a higher count.
        long lists = served("GET /api/work/composite/list-student-work-task");
        pager.setCurrentItem(4);                    // the answer card
        settle();
        assertEquals("答题卡", text(answer, R.id.tv_title));
        // The card page's submit is picked from the pager's buttons by its id and by being shown.
        View submit = findAll(pager, Button.class).stream()
                .filter(b -> b.getId() == R.id.btn_submit && b.isShown()).findFirst().get();
        submit.performClick();
        confirmDialog();
        // The result screen starts after delays on the main looper, so the clock has to move for
        // it to appear.
        waitWithClock("result screen", () -> {
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return n != null && WorkResultActivity.class.getName().equals(n.getComponent().getClassName());
        });
        // the list reloads on the submit event, whose value (the work id) its observer ignores
        waitUntil("list reloaded", () -> served("GET /api/work/composite/list-student-work-task") > lists);
        WorkResultActivity result = next(WorkResultActivity.class);
        waitUntil("result", () -> text(result, R.id.tv_ranking).length() > 0);
        assertEquals("一元一次方程练习", text(result, R.id.tv_title));
        assertEquals("第1个提交作业", text(result, R.id.tv_ranking));
        // 15 = 10 for B, plus 5 for half of AC, plus 0 for the wrong T.
        assertEquals("15分", text(result, R.id.tv_highest_score));
        com.dinuscxj.progressbar.CircleProgressBar ring = result.findViewById(R.id.circle_progress);
        assertEquals(50, ring.getMax());
    }

    /** A hand-in that doesn't reach the server (no network) leaves the answer screen open, and its answers are kept when it stops. */
    @Test
    public void submitThatFailsKeepsTheAnswers() {
        WorkAnswerActivity answer = openWork("练习题", 10, "一元一次方程练习", 5);
        ViewPager pager = answer.findViewById(R.id.view_pager);
        choose(answer, "B");
        pager.setCurrentItem(4);
        settle();
        // Stops the backend so that the hand-in request fails.
        Backend.stopStarted(AppTesting.BACKEND_PORT);
        findAll(pager, Button.class).stream().filter(b -> b.getId() == R.id.btn_submit && b.isShown()).findFirst().get().performClick();
        confirmDialog();
        // Waits for the failure toast, with the clock moving for the app's coroutine delays.
        waitWithClock("failure shown", () -> "请检查网络".equals(AppTesting.latestToast()));
        // Two more seconds of looper time, so any delayed finish or start would already have
        // happened before the check below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(!answer.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        // The answer screen is the last controller opened; it is stopped without being destroyed.
        opened.get(opened.size() - 1).pause().stop();
        // Reads the answers back from the default MMKV store under this key.
        String kept = com.tencent.mmkv.MMKV.defaultMMKV().decodeString("work_9001_7001");
        assertTrue(kept, kept != null && kept.contains("\"answer\":\"B\""));
    }

    /** A photo answer to the 解答题: the gallery's picture, compressed as the page asks, is uploaded and becomes the answer. */
    @Test
    public void photoAnswerIsUploadedAndShown() throws Exception {
        WorkAnswerActivity answer = openWork("练习题", 10, "一元一次方程练习", 5);
        ViewPager pager = answer.findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        settle();
        // The views of page 3's fragment, found through the pager's adapter.
        View page = ((org.nornevan.work.ui.adapter.WorkPagerAdapter) pager.getAdapter()).getFragment(3).getView();
        pause();
        // Opens the app's media picker screen.
        page.findViewById(R.id.iv_select_image).performClick();
        com.common.res.media.MediaActivity media = next(com.common.res.media.MediaActivity.class);
        // The gallery intent that the picker started for a result.
        Intent gallery = shadowOf(media).getNextStartedActivityForResult().intent;
        // device.MediaDevice supplies the gallery's reply to that intent.
        shadowOf(media).receiveResult(gallery, Activity.RESULT_OK, device.MediaDevice.answer(RuntimeEnvironment.getApplication(), gallery));
        org.nornevan.work.view.SubjectiveView subjective = page.findViewById(R.id.subjective_view);
        // One image answer appears once the upload's reply is in.
        waitUntil("uploaded", () -> subjective.getImageAnswerSize() == 1);
        // Exactly one upload request was made.
        assertEquals(1, served("POST /file/upload"));
        // Fetches the uploaded file back from the URL the answer holds.
        byte[] photo = new java.net.URL(subjective.getImageAnswer().get(0).getFriendly_url()).openStream().readAllBytes();
        // JPEG data starts with the bytes FF D8. The & 0xFF turns the signed bytes into 255 and
        // 216, so the expression gives 0xFF << 8 | 0xD8 = 0xFFD8.
        assertEquals("a JPEG", 0xFFD8, (photo[0] & 0xFF) << 8 | photo[1] & 0xFF);
    }

    /** A handed-in work opens its result (class figures among those who handed in) and the analysis. */
    @Test
    public void handedInWorkShowsResultWithClassFiguresAndAnalysis() {
        tapTile("练习题");
        WorkListStuActivity works = next(WorkListStuActivity.class);
        waitUntil("list", () -> rows(works) == 10);
        // A handed-in work opens its result, not the answer screen.
        tapRow(works, "古诗文默写练习");
        WorkResultActivity result = next(WorkResultActivity.class);
        waitUntil("result", () -> text(result, R.id.tv_ranking).length() > 0);
        assertEquals("第3个提交作业", text(result, R.id.tv_ranking));
        assertEquals("答题用时：2分15秒", text(result, R.id.tv_work_usetime));
        assertEquals("100分", text(result, R.id.tv_highest_score));
        assertEquals("66.7分", text(result, R.id.tv_average_score));
        pause();
        result.findViewById(R.id.btn_view_analyze).performClick();
        WorkAnalyzeActivity analyze = next(WorkAnalyzeActivity.class);
        ViewPager pager = analyze.findViewById(R.id.view_pager);
        // The analysis has two pages.
        waitUntil("analysis", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertTrue(served("POST /api/work/matchingexercises/analysis-student-work") > 0);
        String shown = String.join(",", texts(pager));
        assertTrue(shown, shown.contains("正确答案：A     我的作答：B"));
    }

    /** Leaving an answer screen keeps the answers: the worker saves them (state 2) after the screen is gone. */
    @Test
    public void leavingSavesTheAnswersThroughTheWorker() throws Exception {
        // a device runs the app in its default process (Robolectric leaves the process name unset)
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        // the device starts WorkManager through androidx.startup's provider of the manifest
        try {
            // Runs the startup provider as the manifest would. When an earlier test in the same
            // process has already started WorkManager, this throws IllegalStateException.
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "org.nornevan.main.androidx-startup");
        } catch (IllegalStateException alreadyStartedByAnEarlierTest) {
            // WorkManager is one per process
        }
        WorkAnswerActivity answer = openWork("练习题", 10, "一元一次方程练习", 5);
        choose(answer, "C");
        // Pressing back asks for confirmation before leaving.
        answer.onBackPressed();
        confirmDialog();
        assertTrue(answer.isFinishing());
        // The worker posts the answers exactly once, after the screen has finished.
        waitUntil("saved by the worker", () -> served("POST /api/work/matchingexercises/add-student-work") == 1);
        // the server keeps it: the work is still open, with the saved answer
        String detail = post("/api/work/matchingexercises/list-student-question", "{\"workId\":\"9001\",\"taskId\":\"7001\"}");
        // The stored question shows answer C with state 2.
        assertTrue(detail, detail.contains("\"questionId\":\"101\"") && detail.contains("\"answer\":\"C\"") && detail.contains("\"state\":2"));
    }

    private static String post(String path, String json) throws Exception {
        // The accessToken comes from AppConfig, so it belongs to the user who logged in last.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + AppTesting.BACKEND_PORT + path
                + "?accessToken=" + com.common.res.config.AppConfig.INSTANCE.getAccessToken()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is written before the reply is read; getInputStream throws on an HTTP error
        // status.
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** 微课作业: a video work's overview; its player opens a study record, which the overview then counts. */
    @Test
    public void videoWorkKeepsStudyRecords() {
        tapTile("微课作业");
        WorkListStuActivity works = next(WorkListStuActivity.class);
        // The list holds two video works.
        waitUntil("list", () -> rows(works) == 2);
        assertEquals("微课作业", text(works, R.id.tv_title));
        assertTrue(rowText(works, 0), rowText(works, 0).contains("视频插题") && rowText(works, 0).contains("未学习"));
        tapRow(works, "牛顿第一定律（视频插题）");
        WorkVideoActivity video = next(WorkVideoActivity.class);
        // The intro is filled in from the overview's reply.
        waitUntil("overview", () -> text(video, R.id.tv_intro).length() > 0);
        assertEquals("观看视频，回答视频中弹出的问题。", text(video, R.id.tv_intro));
        assertEquals("学习次数：0次", text(video, R.id.tv_study_number));
        pause();
        video.findViewById(R.id.layout_video_info).performClick();
        WorkVideoPlayerActivity player = next(WorkVideoPlayerActivity.class);
        // Opening the player posts one study record.
        waitUntil("study record", () -> served("POST /api/work/mvstudyrecord/add-study-record") == 1);
        // Leaves both screens so the list row can be tapped again; tapRow waits out the start
        // window first.
        player.onBackPressed();
        video.finish();
        tapRow(works, "牛顿第一定律（视频插题）");
        WorkVideoActivity again = next(WorkVideoActivity.class);
        // The new overview counts the record: 0 before, 1 now.
        waitUntil("counted", () -> text(again, R.id.tv_study_number).equals("学习次数：1次"));
    }

    /** A homework message (module 10, sub-module 6) opens the student's list of that kind (MessageUtil). */
    @Test
    public void homeworkMessageOpensTheListOfItsKind() {
        // 20 messages on the first page; the message with sub-module 6 opens the 练习题 list.
        tapHomeworkMessage(20, 6);
        WorkListStuActivity works = next(WorkListStuActivity.class);
        assertEquals("练习题", text(works, R.id.tv_title));
        waitUntil("works", () -> rows(works) == 10);
    }

    /** Opens the message centre (the first page holds this many) and taps the homework message of this sub-module. */
    private void tapHomeworkMessage(int messages, int subModuleType) {
        ActivityController<org.nornevan.main.ui.activity.MessageListActivity> c =
                Robolectric.buildActivity(org.nornevan.main.ui.activity.MessageListActivity.class).setup();
        opened.add(c);
        RecyclerView rv = c.get().findViewById(org.nornevan.main.R.id.recyclerview);
        // The first page's row count shows that the messages are in.
        waitUntil("messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == messages);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            com.common.res.entity.MessageEntity m = (com.common.res.entity.MessageEntity) adapter.getData().get(i);
            // The last matching row wins; if none matches, row stays -1 and is passed on as it is.
            if (m.getModuleType() == 10 && m.getSubModuleType() == subModuleType) row = i;
        }
        // A bare view carrying the row root's id, which is what the child-click listener is given
        // in place of a laid-out row.
        View item = new View(c.get());
        item.setId(org.nornevan.main.R.id.rl_root_view);
        // Forgets the starts made so far, so the wait below sees only the message's start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pause();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, item, row);
        waitUntil("list opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /**
     * The teacher (马丽 unless named) signs in through the Ningxia sign-in from the app's start; her
     * homework message in the message centre opens her list (IWorkService.openWorkListTea), first page loaded.
     */
    private WorkListTeaActivity teacherList() {
        // Sub-module 6, the same as the student's homework message.
        return teacherList("nx_mali", 6);
    }

    private WorkListTeaActivity teacherList(String username, int subModuleType) {
        // ningxiaSignIn returns the intent the app started for the main screen after the sign-in.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, LoginSteps.ningxiaSignIn(username)).setup();
        opened.add(main);
        pause();
        // The teacher's message centre holds a single message.
        tapHomeworkMessage(1, subModuleType);
        WorkListTeaActivity list = next(WorkListTeaActivity.class);
        waitUntil("releases", () -> rows(list) > 0);
        return list;
    }

    /** Taps a child view (by id) of the list's row with this name. */
    private static void tapInRow(Activity a, String name, int id) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(a).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(title(a, i))) {
                // A bare view with the button's id; the child-click listener picks its action by
                // that id.
                View v = new View(a);
                v.setId(id);
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The teacher's list: her releases with submit counts. */
    @Test
    public void teacherListShowsReleasesWithSubmitCounts() {
        WorkListTeaActivity list = teacherList();
        assertEquals("古诗文默写练习", title(list, 0));
        // "100%,3" is two neighbouring texts of the row, joined by rowText.
        assertTrue(rowText(list, 0), rowText(list, 0).contains("八年级(3)班") && rowText(list, 0).contains("100%,3"));
    }

    /** 删除: the release goes from the list and from the server's. */
    @Test
    public void teacherDeletesARelease() {
        WorkListTeaActivity list = teacherList();
        tapInRow(list, "古诗文默写练习", R.id.iv_delete);
        confirmDialog();
        // The release is removed from the page at once, leaving 9 rows.
        waitUntil("row removed", () -> rows(list) == 9 && !"古诗文默写练习".equals(title(list, 0)));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshlayout)).autoRefresh();
        // Expects at least two list requests (the first load and the refresh) and a full page
        // again. The teacher has 13 releases (see the marking test), 12 after the delete, so the
        // first page is back to 10.
        waitUntil("reloaded", () -> served("GET /api/work/matchingexercises/list-teacher-work") >= 2 && rows(list) == 10);
        assertEquals("第一单元作业单", title(list, 0));
    }

    /**
     * 批改: the teacher's mark button opens the marking page (WorkConstant.TEACHER_WORK_MARK) with the
     * work and release; what the page posts is stored, and the student's result then counts it.
     */
    @Test
    public void teacherMarksASubjectiveAnswerAndTheStudentsResultShowsIt() throws Exception {
        WorkListTeaActivity list = teacherList();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshlayout)).autoLoadMore();
        // 10 + 3 releases.
        waitUntil("second page", () -> rows(list) == 13);
        pause();
        tapInRow(list, "静夜思默写", R.id.tv_work_mark);
        // The mark button starts a web page screen, with the marking URL as its extra.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertNotNull("the marking page opened", page);
        assertEquals(com.common.webframe.ui.activity.WebPageActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertEquals("http://127.0.0.1:" + AppTesting.BACKEND_PORT + "/homework-mobile/#/composeTest/chooseCorrectWay?workId=9019&releaseId=8019", url);
        // what the page's script does with the ids of its route
        android.net.Uri route = android.net.Uri.parse("http://h/" + url.substring(url.indexOf('?')));
        String toMark = get("/api/work/matchingexercises/list-marking-student", "&workId=" + route.getQueryParameter("workId")
                + "&releaseId=" + route.getQueryParameter("releaseId"));
        assertTrue(toMark, toMark.contains("\"name\":\"赵磊\"") && toMark.contains("\"questionId\":\"203\"") && toMark.contains("低头思故乡"));
        String total = post("/api/work/matchingexercises/marking-student-work", "{\"workId\":\"9019\",\"releaseId\":\"8019\","
                + "\"userId\":\"10004\",\"questionId\":\"203\",\"gainScore\":40}");
        // The reply's data is the student's new total.
        assertTrue(total, total.contains("\"data\":\"90\""));

        // Logs the student back in, which replaces the teacher's user and token in AppConfig.
        LoginSteps.loginAs(1, "zhaolei", "123456");
        tapTile("练习题");
        WorkListStuActivity works = next(WorkListStuActivity.class);
        waitUntil("list", () -> rows(works) == 10);
        ((SmartRefreshLayout) works.findViewById(R.id.refreshlayout)).autoLoadMore();
        waitUntil("second page", () -> rows(works) == 13);
        tapRow(works, "静夜思默写");
        WorkResultActivity result = next(WorkResultActivity.class);
        waitUntil("result", () -> text(result, R.id.tv_highest_score).length() > 0);
        // The result counts the teacher's mark: the 90 that the marking reply returned.
        assertEquals("90分", text(result, R.id.tv_highest_score));
        com.zhy.view.flowlayout.TagFlowLayout tags = result.findViewById(R.id.flowLayout);
        assertEquals(3, ((org.nornevan.work.entity.WorkResultQuestionEntity) tags.getAdapter().getItem(1)).isCorrect());
    }

    private static String get(String path, String query) throws Exception {
        java.net.URLConnection c = new java.net.URL("http://127.0.0.1:" + AppTesting.BACKEND_PORT + path
                + "?accessToken=" + com.common.res.config.AppConfig.INSTANCE.getAccessToken() + query).openConnection();
        // query must start with "&", because it follows the accessToken parameter.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /**
     * 答题卡作业: the hand-in opens the result, whose figures come from the card's own submissions;
     * 陈静 counts the hand-in and marks its 解答; the card then reopens as its result, which counts the mark.
     */
    @Test
    public void cardWorkIsHandedInMarkedAndReopensAsItsResult() throws Exception {
        tapTile("答题卡作业");
        WorkListStuActivity works = next(WorkListStuActivity.class);
        // The list holds one card work.
        waitUntil("list", () -> rows(works) == 1);
        tapRow(works, "第三章 一元一次方程 答题卡");
        org.nornevan.sheetstu.ui.activity.SheetStuActivity sheet = next(org.nornevan.sheetstu.ui.activity.SheetStuActivity.class);
        ViewPager pager = sheet.findViewById(org.nornevan.sheetstu.R.id.view_pager);
        // The sheet has six pages.
        waitUntil("the sheet's pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        // Lays the sheet out so the page's list has child views to tap.
        layOut(sheet);
        RecyclerView radios = sheetPage(sheet, org.nornevan.sheetstu.ui.fragment.RadioFragment.class).findViewById(org.nornevan.sheetstu.R.id.recyclerview);
        ((ViewGroup) radios.getChildAt(0).findViewById(org.nornevan.sheetstu.R.id.flow_layout)).getChildAt(1).performClick(); // 1: B, right
        // Page 4, reached without animation, holds the 解答 questions.
        pager.setCurrentItem(4, false);
        layOut(sheet);
        RecyclerView jieDa = sheetPage(sheet, org.nornevan.sheetstu.ui.fragment.JieDaFragment.class).findViewById(org.nornevan.sheetstu.R.id.recyclerview);
        // Opens the text input dialog for the first 解答 row.
        jieDa.getChildAt(0).findViewById(org.nornevan.sheetstu.R.id.layout_content).performClick();
        settle();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(org.nornevan.sheetstu.R.id.etContent)).setText("x=3");
        input.findViewById(org.nornevan.sheetstu.R.id.btnSave).performClick();
        settle();
        // layout_dtk opens the card view with its submit button.
        sheet.findViewById(org.nornevan.sheetstu.R.id.layout_dtk).performClick();
        settle();
        layOut(sheet);
        sheetPage(sheet, org.nornevan.sheetstu.ui.fragment.SheetViewFragment.class).findViewById(org.nornevan.sheetstu.R.id.btn_submit).performClick();
        confirmDialog();
        waitWithClock("result screen", () -> {
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return n != null && WorkResultActivity.class.getName().equals(n.getComponent().getClassName());
        });
        WorkResultActivity result = next(WorkResultActivity.class);
        waitUntil("result", () -> text(result, R.id.tv_ranking).length() > 0);
        assertEquals("第1个提交作业", text(result, R.id.tv_ranking));
        assertEquals("2分", text(result, R.id.tv_highest_score));
        com.dinuscxj.progressbar.CircleProgressBar ring = result.findViewById(R.id.circle_progress);
        assertEquals(32, ring.getMax());

        // The teacher for this card, whose homework message has sub-module 31.
        WorkListTeaActivity list = teacherList("nx_chenjing", 31);
        int card = 0;
        while (!"第三章 一元一次方程 答题卡".equals(title(list, card))) card++;
        // "33%,1" appears in the row after the single hand-in.
        assertTrue(rowText(list, card), rowText(list, card).contains("33%,1"));
        pause();
        tapInRow(list, "第三章 一元一次方程 答题卡", R.id.tv_work_mark);
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("chooseCorrectWay?workId=cw340201&releaseId=rl340201"));
        String toMark = get("/api/work/matchingexercises/list-marking-student", "&workId=cw340201&releaseId=rl340201");
        assertTrue(toMark, toMark.contains("\"name\":\"赵磊\"") && toMark.contains("x=3"));
        String total = post("/api/work/matchingexercises/marking-student-work", "{\"workId\":\"cw340201\",\"releaseId\":\"rl340201\","
                + "\"userId\":\"10004\",\"questionId\":\"cw340201-5-1\",\"gainScore\":8}");
        // 10 = the 2 points from the hand-in + the 8 points given for the 解答.
        assertTrue(total, total.contains("\"data\":\"10\""));

        LoginSteps.loginAs(1, "zhaolei", "123456");
        tapTile("答题卡作业");
        WorkListStuActivity again = next(WorkListStuActivity.class);
        waitUntil("list", () -> rows(again) == 1);
        tapRow(again, "第三章 一元一次方程 答题卡");
        WorkResultActivity reopened = next(WorkResultActivity.class);
        waitUntil("result", () -> text(reopened, R.id.tv_highest_score).length() > 0);
        assertEquals("10分", text(reopened, R.id.tv_highest_score));
        com.zhy.view.flowlayout.TagFlowLayout tags = reopened.findViewById(R.id.flowLayout);
        assertEquals(3, ((org.nornevan.work.entity.WorkResultQuestionEntity) tags.getAdapter().getItem(8)).isCorrect());
    }

    private static void layOut(Activity a) {
        AppTesting.layOut(a.getWindow().getDecorView());
    }

    private static View sheetPage(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        // Returns the first fragment of that type among the activity's fragments; requireView
        // throws if that fragment has no view.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** 快速测评 with a time limit: the answer screen counts down and hands in by itself at zero. */
    @Test
    public void timedTestHandsInItselfWhenTheCountdownEnds() {
        WorkAnswerActivity answer = openWork("快速测评", 1, "物理随堂测评", 3);
        choose(answer, "B");                        // right: 5
        // Waits until the countdown shows 00:00 to 00:04, so the automatic hand-in is near.
        waitUntil("counting down", () -> text(answer, R.id.tv_time).matches("00:0[0-4]"));
        waitWithClock("result screen", () -> {
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return n != null && WorkResultActivity.class.getName().equals(n.getComponent().getClassName());
        });
        WorkResultActivity result = next(WorkResultActivity.class);
        waitUntil("result", () -> text(result, R.id.tv_highest_score).length() > 0);
        // 5 points for the one right answer.
        assertEquals("5分", text(result, R.id.tv_highest_score));
    }
}
