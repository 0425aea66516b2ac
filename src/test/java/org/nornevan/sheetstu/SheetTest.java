/*
 * Tests the student side of answer-sheet homework. Each test logs in, asks the sheet service for
 * the card work as a calling screen would, and opens the activity it starts through Screens, which
 * closes everything after the test. Answers are given by tapping option tags in the section pages'
 * lists. They are checked in the local draft keyed by work and task and, after hand-in or leaving,
 * in what the stub server returns for that work and task. serverView posts to the server itself
 * with the app's access token, so assertions see stored state rather than the screen's, and waits
 * on delayed main-thread work go through waitRunning.
 */
package org.nornevan.sheetstu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.res.config.AppConfig;
import com.common.res.pdf.PDFActivity;
import com.common.res.router.service.ISheetStuService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.sheetstu.ui.activity.SheetStuActivity;
import org.nornevan.sheetstu.ui.fragment.JudgeFragment;
import org.nornevan.sheetstu.ui.fragment.MultiFragment;
import org.nornevan.sheetstu.ui.fragment.RadioFragment;
import org.nornevan.sheetstu.ui.fragment.SheetViewFragment;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.testing.Screens;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Answer-sheet homework on stubs/backend (SheetApi, sheet.json): student 赵磊 answers the card work
 * cw340201 of 八年级(3)班, opened through ISheetStuService as the homework list does (the teacher's
 * side: org.nornevan.sheettea.SheetTeaTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SheetTest {
    /**
     * Work and task ids together key both the local draft and the server query, so they must match
     * the stub's sheet data.
     */
    private static final String WORK = "cw340201";
    private static final String TASK = "tk-zhaolei";
    private Backend backend;
    private Screens screens;

    @Before
    public void server() {
        backend = AppTesting.backendAndDevice();
        // Screens records each controller so close() can tear the screens down after the test.
        screens = new Screens(backend);
    }

    @After
    public void closeScreens() {
        screens.close();
    }

    /** The screen the service is called from (the homework list, the H5 page: not what is tested). */
    private Activity caller() {
        // A plain Activity gives the service a context to start from; the intent it starts is read
        // from this activity's shadow.
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        screens.add(c);
        return c.get();
    }

    /** waitUntil, letting the main thread's clock run too (the screens wait with delay()). */
    private static void waitRunning(String what, java.util.function.BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll moves the main-looper clock 100 ms, so a one-second delay has elapsed
            // after about ten polls; plain waitUntil would leave it pending.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static Intent nextStarted() {
        // Pops one start recorded by the application, whichever activity made it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // ---- student ----

    private SheetStuActivity openCardWork() {
        LoginSteps.loginAs(1, "zhaolei", "123456");
        ISheetStuService service = ARouter.getInstance().navigation(ISheetStuService.class);
        Activity list = caller();
        // The route and section ids and the title are passed as the homework list passes them; the
        // title appears in the sheet's title bar.
        service.startCardWork(list, WORK, TASK, "rl340201", "340203", "第三章 答题卡");
        // The started intent is taken from the calling activity's shadow, and the sheet screen is
        // opened laid out.
        SheetStuActivity a = screens.openLaidOut(SheetStuActivity.class, shadowOf(list).getNextStartedActivity());
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The pager gets its adapter once the sheet has loaded; laying the decor view out
        // afterwards creates the pages' views so page() can reach them.
        waitUntil("the sheet's pages", () -> pager.getAdapter() != null);
        AppTesting.layOut(a.getWindow().getDecorView());
        return a;
    }

    /**
     * Returns the first fragment of the type, whichever page holds it.
     */
    private static <F extends Fragment> F page(SheetStuActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps option tags of the row-th question of a question page. */
    private static void tap(Fragment page, int row, int... tags) {
        // The list is laid out first so its rows exist as children; tags are option indexes, 0
        // being A, so tapping 1 chooses B.
        RecyclerView rv = page.requireView().findViewById(R.id.recyclerview);
        AppTesting.layOut(rv);
        TagFlowLayout flow = rv.getChildAt(row).findViewById(R.id.flow_layout);
        for (int t : tags) flow.getChildAt(t).performClick();
    }

    /**
     * Reads the draft the screen keeps in the default MMKV store; it is null when there is none,
     * as after hand-in.
     */
    private static String draft() {
        return MMKV.defaultMMKV().decodeString("work_" + WORK + "_" + TASK);
    }

    private static void confirmLatestDialog() {
        // Expects the latest dialog to be an AlertDialog; settle lets the confirmed action
        // proceed.
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The card work as the server now gives it to 赵磊 (his answers, state, used time). */
    private static JsonObject serverView() throws Exception {
        // Calls the stub server over HTTP on the backend port with the token the app holds after
        // login, posting the work and task the sheet uses.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppTesting.BACKEND_PORT
                + "/api/work/matchingexercises/list-student-question?accessToken=" + AppConfig.INSTANCE.getAccessToken()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"workId\":\"" + WORK + "\",\"taskId\":\"" + TASK + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only the response's data object is returned; state and answerList are read from it.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonObject answer(JsonObject work, String questionId) {
        // Matches on questionId, which joins work id, section and question number with dashes,
        // e.g. cw340201-1-2 for the second single-choice question.
        for (JsonElement e : work.getAsJsonArray("answerList")) {
            if (questionId.equals(e.getAsJsonObject().get("questionId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no answer to " + questionId);
    }

    @Test
    public void theServiceOpensTheCardWorkWithAPagePerSectionAndTheAnswerCard() {
        SheetStuActivity a = openCardWork();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // One page per section plus the answer card.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("第三章 答题卡", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        View radio = page(a, RadioFragment.class).requireView();
        assertEquals("一. 单选题", ((TextView) radio.findViewById(R.id.tv_question_title)).getText().toString());
        assertEquals("（3题，每小题2.0分）", ((TextView) radio.findViewById(R.id.tv_question_num)).getText().toString());
        assertTrue(backend.served().stream().anyMatch(r -> r.startsWith("POST /api/work/matchingexercises/list-student-question")));
    }

    @Test
    public void answersGoToTheDraftAndTheServerScoresTheHandedInSheet() throws Exception {
        SheetStuActivity a = openCardWork();
        tap(page(a, RadioFragment.class), 0, 1);      // 1: B (key B)
        tap(page(a, RadioFragment.class), 1, 0);      // 2: A (key C)
        tap(page(a, MultiFragment.class), 0, 0);      // 4: A only (key AC: 漏选)
        // The draft is written as soon as an option is tapped, before any hand-in.
        assertTrue(draft(), draft().contains("\"answer\":\"B\""));

        // Opens the answer card, whose submit button hands the sheet in after a confirmation
        // dialog.
        a.findViewById(R.id.layout_dtk).performClick();
        settle();
        AppTesting.layOut(a.getWindow().getDecorView());
        page(a, SheetViewFragment.class).requireView().findViewById(R.id.btn_submit).performClick();
        settle();
        confirmLatestDialog();
        // The screen finishes only after delayed main-thread work, hence waitRunning rather than
        // waitUntil.
        waitRunning("handed in", a::isFinishing);

        JsonObject work = serverView();
        assertEquals(3, work.get("state").getAsInt());
        // Answer B against key B earns the full 2.0 points.
        assertEquals(2.0, answer(work, WORK + "-1-1").get("gainScore").getAsDouble(), 0);
        assertEquals(2, answer(work, WORK + "-1-2").get("correct").getAsInt());
        // A alone against key AC still earns 2.0 here, as the server scores it.
        assertEquals(2.0, answer(work, WORK + "-2-1").get("gainScore").getAsDouble(), 0);
        // Hand-in removes the local draft.
        assertNull("the draft is gone", draft());
    }

    @Test
    public void leavingSavesTheAnswersInTheBackground() throws Exception {
        // what androidx.startup's InitializationProvider does on a device (the manifest names it), in
        // the app's main process (where WorkManager runs its work at once)
        org.robolectric.shadows.ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        try {
            androidx.startup.AppInitializer.getInstance(RuntimeEnvironment.getApplication())
                    .initializeComponent(androidx.work.WorkManagerInitializer.class);
        } catch (IllegalStateException alreadyStarted) {
            // an earlier test of this JVM started it
        }
        SheetStuActivity a = openCardWork();
        tap(page(a, JudgeFragment.class), 0, 0);      // 判断 1: T (key T)
        // Back asks for confirmation; confirming finishes the screen and leaves saving to the
        // background worker.
        a.onBackPressed();
        settle();
        confirmLatestDialog();
        assertTrue(a.isFinishing());
        // The save is detected only through the add-student-work request reaching the backend.
        waitRunning("saved by the worker", () -> backend.served().stream()
                .anyMatch(r -> r.startsWith("POST /api/work/matchingexercises/add-student-work")));
        JsonObject work = serverView();
        assertEquals(2, work.get("state").getAsInt());
        // The judge answer T against key T was stored as correct.
        assertEquals(1, answer(work, WORK + "-3-1").get("correct").getAsInt());
    }

    @Test
    public void aSubjectiveAnswerIsWrittenInTheInputDialog() {
        SheetStuActivity a = openCardWork();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        // Page 4 is the free-answer section; laying out after switching creates its fragment's
        // views.
        AppTesting.layOut(a.getWindow().getDecorView());
        RecyclerView rv = page(a, org.nornevan.sheetstu.ui.fragment.JieDaFragment.class).requireView().findViewById(R.id.recyclerview);
        AppTesting.layOut(rv);
        // Tapping the answer area opens the input dialog; after saving, the row shows the text and
        // the draft holds it.
        rv.getChildAt(0).findViewById(R.id.layout_content).performClick();
        settle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etContent)).setText("x=3，过程略");
        input.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals("x=3，过程略", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_answer_text)).getText().toString());
        assertTrue(draft(), draft().contains("{\"answerType\":4,\"content\":\"x\\u003d3，过程略\""));
    }

    @Test
    public void viewTopicOpensTheWorksDocument() {
        SheetStuActivity a = openCardWork();
        a.findViewById(R.id.tv_view_topic).performClick();
        // The PDF screen receives the work's document path among its extras.
        Intent pdf = nextStarted();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(String.valueOf(pdf.getExtras()), String.valueOf(pdf.getExtras()).contains("/nas/pdf/sample.pdf"));
    }

    @Test
    public void aTagOnTheAnswerCardGoesToItsSection() {
        SheetStuActivity a = openCardWork();
        ViewPager pager = a.findViewById(R.id.view_pager);
        a.findViewById(R.id.layout_dtk).performClick();
        settle();
        AppTesting.layOut(a.getWindow().getDecorView());
        RecyclerView card = page(a, SheetViewFragment.class).requireView().findViewById(R.id.recyclerview);
        AppTesting.layOut(card);
        // Row 2 of the card is the judge section; tapping one of its tags moves the pager to that
        // section's page, index 2.
        TagFlowLayout judge = card.getChildAt(2).findViewById(R.id.flowLayout);
        judge.getChildAt(1).performClick();
        waitUntil("the 判断题 page", () -> pager.getCurrentItem() == 2);
    }
}
