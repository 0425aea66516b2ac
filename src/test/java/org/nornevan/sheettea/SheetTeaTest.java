/*
 * Drives the teacher's answer-sheet builder end to end against a local HTTP backend. Each test
 * reaches the builder through openBuilder, then taps its views, fills its dialogs and checks the
 * sheet JSON that the app hands on. The helpers share one rhythm: a click, then settle, waitUntil
 * or waitRunning, so that main-looper tasks and network replies from other threads land before any
 * assertion. started() takes the next started-activity intent off the application's queue, and
 * Screens opens that screen laid out. H5 pages are acted out by calling the WebView's jsApi object
 * directly and by fetching page HTML over HTTP.
 */
package org.nornevan.sheettea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.clickListItem;
import static org.nornevan.testing.AppTesting.find;
import static org.nornevan.testing.AppTesting.latestToast;
import static org.nornevan.testing.AppTesting.settle;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.res.config.AppConfig;
import com.common.res.media.MediaHelper;
import com.common.res.router.service.ISheetTeaService;
import com.common.res.router.service.IWorkService;
import com.common.webframe.jsapi.JsApi;
import com.common.webframe.ui.activity.WebPageActivity;
import com.common.webframe.view.DWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.main.ui.activity.MessageListActivity;
import org.nornevan.sheetstu.ui.activity.SheetStuActivity;
import org.nornevan.sheettea.ui.activity.FileListOnlineActivity;
import org.nornevan.sheettea.ui.activity.SheetTeaActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.testing.Screens;
import org.nornevan.work.ui.activity.WorkAnalyzeActivity;
import org.nornevan.work.ui.activity.WorkListStuActivity;
import org.nornevan.work.ui.activity.WorkListTeaActivity;
import org.nornevan.work.ui.activity.WorkResultActivity;
import org.nornevan.work.ui.adapter.WorkPagerAdapter;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * The teacher's answer-sheet builder (SheetTeaActivity) on stubs/backend, reached as the app lets a
 * teacher in: 陈静 signs in through the Ningxia page, opens her homework message, the list's 布置 →
 * 答题卡作业 opens the H5 choose-course page, whose course goes to the builder (JsApi.createCardWork).
 */
@RunWith(RobolectricTestRunner.class)
public class SheetTeaTest {
    /**
     * Root URL of the backend. The tests call it directly for page HTML, QR login state and the
     * card-work POST, bypassing the app.
     */
    private static final String BASE = "http://127.0.0.1:" + AppTesting.BACKEND_PORT;
    /**
     * Set fresh in server() before each test. Its served() log is checked for upload and QR-update
     * requests.
     */
    private Backend backend;
    private Screens screens;

    @Before
    public void server() {
        // Grants overlay drawing and storage permissions before any screen opens, then starts or
        // reuses the backend on the shared port.
        backend = AppTesting.backendAndDevice();
        // Every screen in a test is opened through this object, so closeScreens can close them all
        // together.
        screens = new Screens(backend);
    }

    @After
    public void closeScreens() {
        // JUnit runs @After methods after a failing test too, so close() is reached either way.
        screens.close();
    }

    /** The screens start others only after FastClickUtil's half second. */
    private static void pause() {
        try {
            // 550 ms is just over the half-second throttle, so the next click counts as a new one.
            // Without the pause, the wait for the screen that click should start would time out.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than swallowing it; the pause simply ends early.
            Thread.currentThread().interrupt();
        }
    }

    /** waitUntil, letting the main thread's clock run too (the builder rebinds its list after a delay). */
    private static void waitRunning(String what, java.util.function.BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll advances the paused main looper's clock by 100 ms and runs whatever became
            // due. This lets tasks posted with a delay fire; plain waitUntil only runs tasks that
            // are already due.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static Intent started(String what) {
        // Peeks so the intent is not consumed while waiting. The get below then removes it, so
        // each start is handed out once and the next call waits for a newer one.
        waitUntil(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String get(String url, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With a null cookie the request goes out with no session, as the PC-side QR fetches do.
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // getInputStream throws on an error status, so a failing page surfaces as an exception,
        // not an empty body. The body is decoded as UTF-8 to keep the Chinese markup intact.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsApi bridge(WebPageActivity page) {
        // DWebView wraps the platform WebView. The inner one is needed because its Robolectric
        // shadow records the registered JavaScript interfaces and the loaded URLs.
        DWebView web = page.getWebPageFrgment().requireView().findViewById(com.common.webframe.R.id.web_view);
        // Returns the object registered under "jsApi", so a test can call it the way the page's
        // script would, with no JavaScript run.
        return (JsApi) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("jsApi");
    }

    private static String loadedUrl(WebPageActivity page) {
        DWebView web = page.getWebPageFrgment().requireView().findViewById(com.common.webframe.R.id.web_view);
        // The URL last passed to loadUrl; it tells which H5 page the app opened.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /** 陈静's way in: Ningxia sign-in, her homework message, 布置 → 答题卡作业, a course of the H5 page. */
    private SheetTeaActivity openBuilder() throws Exception {
        // Signs the teacher in and lands on the main screen, already laid out.
        MainActivity main = screens.openLaidOut(MainActivity.class, LoginSteps.ningxiaSignIn("nx_chenjing"));
        pause();
        main.findViewById(org.nornevan.main.R.id.tv_message).performClick();
        MessageListActivity messages = screens.openLaidOut(MessageListActivity.class, started("the message centre"));
        RecyclerView rv = messages.findViewById(org.nornevan.main.R.id.recyclerview);
        // The messages arrive from the backend, so rows must exist before the scan below.
        waitUntil("陈静's messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Keeps the first message whose module type is 10. The homework < 0 guard skips later
        // matches.
        int homework = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            Object m = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(i);
            if (homework < 0 && ((com.common.res.entity.MessageEntity) m).getModuleType() == 10) homework = i;
        }
        pause();
        // row() lays the list out first, so that the holder at that position exists to be clicked.
        row(rv, homework).findViewById(org.nornevan.main.R.id.rl_root_view).performClick();
        WorkListTeaActivity list = screens.openLaidOut(WorkListTeaActivity.class, started("the homework list"));
        // This opens a popup menu, not a screen, so the test settles instead of waiting for a
        // start.
        list.findViewById(org.nornevan.work.R.id.tv_right_text).performClick();
        settle();
        // The popup's content view contains the menu's ListView. Item 2 is clicked by passing 2 as
        // both position and id.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        menu.performItemClick(null, 2, 2);                    // 答题卡作业
        WebPageActivity courses = screens.openLaidOut(WebPageActivity.class, started("the choose-course page"));
        String url = loadedUrl(courses);
        // The URL must be the choose-course page in sheet mode, or the course button would lead
        // elsewhere.
        assertTrue(url, url.contains("homework/teacher/chooseCourse") && url.contains("source=sheet"));
        // the page's course button: createCardWork with the course it shows
        Matcher course = Pattern.compile("data-args='([^']*)'").matcher(
                get(url, android.webkit.CookieManager.getInstance().getCookie(url)));
        // The page HTML is fetched with the WebView's cookie, so the backend serves the signed-in
        // teacher's courses. The first data-args attribute holds the course button's arguments,
        // HTML-escaped.
        assertTrue("a course on the page", course.find());
        pause();
        // Turning &quot; back into quotes restores the JSON that the page's button passes. Calling
        // createCardWork directly does what tapping the button does.
        bridge(courses).createCardWork(course.group(1).replace("&quot;", "\""));
        return screens.openLaidOut(SheetTeaActivity.class, started("the builder"));
    }

    // ---- the builder's parts ----

    private static Dialog latestDialog() {
        // Each builder action shows its own dialog, so callers read this right after the click
        // that showed it, once settle has let it appear.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text directly, with no focus or key events. setText still notifies any TextWatcher
     * on the field.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** Adds a group through the floating menu's button and its dialog; pick: the list item of its count field, or -1. */
    private static void addGroup(SheetTeaActivity a, int button, String title, String num, int listField, int pick, String score) {
        // settle lets the dialog show before latestDialog reads it.
        a.findViewById(button).performClick();
        settle();
        Dialog d = latestDialog();
        type(d, R.id.etQuestionTitle, title);
        type(d, R.id.etQuestionNum, num);
        // 0 marks a group with no list-picked count field, such as 判断题 and 解答题. Otherwise that
        // field opens a click-list dialog and pick is the item chosen in it.
        if (listField != 0) {
            d.findViewById(listField).performClick();
            settle();
            // shownList returns the newest showing dialog that has a ListView, which is the count
            // list stacked over the group dialog.
            clickListItem(AppTesting.shownList(), pick);
        }
        type(d, R.id.etScore, score);
        // Only dialogs that have this second score field get it, always with a fixed "2";
        // findViewById returns null in the others.
        if (d.findViewById(R.id.etLxScore) != null) {
            type(d, R.id.etLxScore, "2");
        }
        // settle lets the new group bind and the total refresh before the caller asserts.
        d.findViewById(R.id.btnConfirm).performClick();
        settle();
    }

    private static String total(SheetTeaActivity a) {
        // The whole displayed text, e.g. "总分：26 分", is compared as one string.
        return ((TextView) a.findViewById(R.id.tvTotalScore)).getText().toString();
    }

    /** The row at this adapter position of a list laid out tall enough for all its rows (as in the page's scroll view). */
    private static View row(RecyclerView rv, int position) {
        // 8000 px of height keeps every row inside the viewport, so RecyclerView binds a holder
        // for each position, nested lists included.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1280, 8000);
        rv.scrollToPosition(position);
        settle();
        // The scroll and any pending adapter changes take effect only on the next layout, so the
        // list is measured and laid out again. Without this, findViewHolderForAdapterPosition
        // returns null for an unbound position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1280, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The group row at this position. */
    private static View group(SheetTeaActivity a, int position) {
        // Searched from the activity, this id finds the outer list of groups.
        return row(a.findViewById(R.id.recyclerView), position);
    }

    /** The question row of a group row (its inner list). */
    private static View question(View group, int index) {
        // The same id inside a group row names that group's question list, so searching from the
        // row finds the inner one.
        return row(group.findViewById(R.id.recyclerView), index);
    }

    private static String groupName(SheetTeaActivity a, int position) {
        // tvName holds the numeral and the title, e.g. "四.填空题" for the fourth group; moves
        // renumber it.
        return ((TextView) group(a, position).findViewById(R.id.tvName)).getText().toString();
    }

    private static void input(String text) {
        // Serves both the answer dialog and the blank-content dialog; both use etContent and
        // btnSave.
        Dialog d = latestDialog();
        type(d, R.id.etContent, text);
        d.findViewById(R.id.btnSave).performClick();
        settle();
    }

    /** The media screen the builder opened picks count pictures from the gallery (a device stand-in). */
    private static void pickFromGallery(int count) {
        // The media screen is built from the intent the builder started, outside Screens, and is
        // driven only long enough to hand back pictures.
        com.common.res.media.MediaActivity media = Robolectric.buildActivity(com.common.res.media.MediaActivity.class,
                started("the media screen")).setup().get();
        // The media screen asks for pictures with startActivityForResult; this is that request.
        Intent gallery = shadowOf(media).getNextStartedActivityForResult().intent;
        // The same start also lands on the application's started queue, and this wait takes it
        // off. Otherwise the next started() call would get the gallery instead of the screen it
        // waits for.
        started("the gallery");
        // Delivers a RESULT_OK carrying count gallery pictures to the media screen, as if the
        // gallery had returned them.
        shadowOf(media).receiveResult(gallery, Activity.RESULT_OK, device.MediaDevice.answer(RuntimeEnvironment.getApplication(), gallery, count));
    }

    /** 布置: on to the H5 assign page, which is returned. */
    private WebPageActivity publish(SheetTeaActivity a) {
        // tv_right_text is the builder's 布置. It starts the assign page only once every question
        // has an answer; the last test shows the toast otherwise.
        a.findViewById(R.id.tv_right_text).performClick();
        return screens.openLaidOut(WebPageActivity.class, started("the assign page"));
    }

    private static JsonObject cardWorkData() {
        // The sheet, as the builder hands it to the assign page through the sheet service. It is
        // parsed anew on each call, so it reflects the builder's latest state.
        return JsonParser.parseString(ARouter.getInstance().navigation(ISheetTeaService.class).getCardWorkData()).getAsJsonObject();
    }

    private static JsonArray questions(JsonObject sheet, int group) {
        // A group is picked by its position in largeQuestionList, and a question by its position
        // in that group's questionList.
        return sheet.getAsJsonArray("largeQuestionList").get(group).getAsJsonObject().getAsJsonArray("questionList");
    }

    private static String key(JsonElement question) {
        // Joins the optionVal of every option whose correctFlag is 1, in option order. Marking
        // options 0 and 2 gives "AC"; with no flagged option the key is "".
        StringBuilder k = new StringBuilder();
        for (JsonElement o : question.getAsJsonObject().getAsJsonArray("optionList")) {
            if (o.getAsJsonObject().get("correctFlag").getAsInt() == 1) k.append(o.getAsJsonObject().get("optionVal").getAsString());
        }
        return k.toString();
    }

    // ---- 1 build the sheet ----

    @Test
    public void theFiveButtonsAddTheirGroupsWhichAreRenamedMovedAndDeletedWithTheTotalFollowing() throws Exception {
        SheetTeaActivity a = openBuilder();
        addGroup(a, R.id.actionButton1, "单选题", "2", R.id.etOptionNum, 1, "3");      // 2 × 3
        addGroup(a, R.id.actionButton2, "多选题", "1", R.id.etOptionNum, 1, "4");      // 4
        addGroup(a, R.id.actionButton3, "判断题", "2", 0, 0, "2");                     // 2 × 2
        addGroup(a, R.id.actionButton4, "填空题", "1", R.id.etLineNum, 1, "1");        // 2 blanks × 1
        addGroup(a, R.id.actionButton5, "解答题", "1", 0, 0, "10");
        // 26 = 2×3 + 4 + 2×2 + 2 blanks×1 + 10.
        assertEquals("总分：26 分", total(a));
        assertEquals("四.填空题", groupName(a, 3));
        // The header shows the question count and the score per blank, not a per-question score.
        assertEquals("（1题，每空1分）", ((TextView) group(a, 3).findViewById(R.id.tvNameEnd)).getText().toString());

        // ivEditName reopens the group's dialog. The title changes, and 2 questions × 5 = 10
        // replaces 6, so the total rises by 4 to 30.
        group(a, 0).findViewById(R.id.ivEditName).performClick();
        settle();
        Dialog change = latestDialog();
        type(change, R.id.etQuestionTitle, "选择题");
        type(change, R.id.etScore, "5");
        change.findViewById(R.id.btnConfirm).performClick();
        settle();
        assertEquals("总分：30 分", total(a));

        // Moving swaps the group with its neighbour and renumbers both names. The list rebinds
        // after a delay, so waitRunning advances the clock.
        group(a, 0).findViewById(R.id.ivMoveDown).performClick();
        waitRunning("moved down", () -> "二.选择题".equals(groupName(a, 1)));
        assertEquals("一.多选题", groupName(a, 0));
        group(a, 1).findViewById(R.id.ivMoveUp).performClick();
        waitRunning("moved up", () -> "一.选择题".equals(groupName(a, 0)));

        // Deleting the third group (判断题, 2 × 2 = 4) moves 填空题 up to third and brings the total
        // from 30 back to 26.
        group(a, 2).findViewById(R.id.ivDelete).performClick();
        waitRunning("判断题 deleted", () -> "三.填空题".equals(groupName(a, 2)));
        assertEquals("总分：26 分", total(a));
    }

    // ---- 2 correct answers ----

    @Test
    public void correctAnswersOfEachKindGoIntoThePublishedSheet() throws Exception {
        SheetTeaActivity a = openBuilder();
        addGroup(a, R.id.actionButton1, "单选题", "2", R.id.etOptionNum, 1, "3");
        addGroup(a, R.id.actionButton2, "多选题", "1", R.id.etOptionNum, 1, "4");
        addGroup(a, R.id.actionButton3, "判断题", "1", 0, 0, "2");
        // Item 0 here starts the question with one blank, scored 2 per blank.
        addGroup(a, R.id.actionButton4, "填空题", "1", R.id.etLineNum, 0, "2");
        addGroup(a, R.id.actionButton5, "解答题", "2", 0, 0, "10");

        group(a, 0).findViewById(R.id.tvBatch).performClick();         // batch: 1 B, 2 C
        settle();
        Dialog batch = latestDialog();
        // Letters are typed in lower case, one per question in order. The published keys read B
        // and C.
        type(batch, R.id.etBatchAnswer, "bc");
        batch.findViewById(R.id.btnConfirm).performClick();
        settle();
        TagFlowLayout multi = question(group(a, 1), 0).findViewById(R.id.flowLayout);
        // The flow layout's tags are the options in order; tapping children 0 and 2 yields the key
        // "AC".
        multi.getChildAt(0).performClick();
        multi.getChildAt(2).performClick();
        ((RadioButton) question(group(a, 2), 0).findViewById(R.id.radioButton2)).setChecked(true);

        View blanks = question(group(a, 3), 0);
        RecyclerView blankRows = blanks.findViewById(R.id.recyclerView);
        // Opens the content dialog of blank 0, the question's only blank so far.
        row(blankRows, 0).findViewById(R.id.tvContent).performClick();
        settle();
        input("3；三");                                                 // a full-width ';' too
        // Starting from one blank, four taps reach five, and the fifth tap is refused with the
        // toast.
        for (int i = 0; i < 5; i++) {
            blanks.findViewById(R.id.tvAdd).performClick();
            settle();
        }
        assertEquals("最多只能添加五个空", latestToast());
        assertEquals(5, blankRows.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // Row 1 is deleted each time because the rows below it move up. Four deletions leave
            // only the first blank with its answer.
            row(blankRows, 1).findViewById(R.id.ivDelete).performClick();
            settle();
        }
        assertEquals("总分：34 分", total(a));                          // 6 + 4 + 2 + 2 + 2 × 10

        // The two answer questions take different answer forms: the first gets text, the second
        // gets two pictures.
        question(group(a, 4), 0).findViewById(R.id.tvRightAnswer).performClick();
        settle();
        input("x = 7");
        question(group(a, 4), 1).findViewById(R.id.layoutImage).performClick();
        settle();
        pickFromGallery(2);
        RecyclerView images = question(group(a, 4), 1).findViewById(R.id.recyclerView);
        // The pictures are uploaded over the network before the adapter shows them, so the test
        // waits instead of settling.
        waitUntil("two answer images", () -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);

        // The sheet is read only after publish, so it is the one handed to the assign page.
        publish(a);
        JsonObject sheet = cardWorkData();
        assertEquals("B", key(questions(sheet, 0).get(0)));
        assertEquals("C", key(questions(sheet, 0).get(1)));
        assertEquals("AC", key(questions(sheet, 1).get(0)));
        assertEquals("F", key(questions(sheet, 2).get(0)));
        // rightAnswer holds a JSON text with one list per blank, each listing the accepted
        // answers. The full-width '；' split "3；三" into two alternatives for the single blank.
        assertEquals("[[\"3\",\"三\"]]", questions(sheet, 3).get(0).getAsJsonObject().get("rightAnswer").getAsString());
        assertEquals("x = 7", questions(sheet, 4).get(0).getAsJsonObject().get("rightAnswer").getAsString());
        String paths = questions(sheet, 4).get(1).getAsJsonObject().get("answerPath").getAsString();
        // Both pictures become comma-joined upload paths, in the order they were picked.
        assertTrue(paths, paths.matches("upload/\\w+/CMP_gallery_1\\.jpg,upload/\\w+/CMP_gallery_2\\.jpg"));
    }

    // ---- 3 knowledge points ----

    @Test
    public void knowledgePointsChosenOnTheH5PageMarkTheQuestion() throws Exception {
        SheetTeaActivity a = openBuilder();
        addGroup(a, R.id.actionButton5, "解答题", "1", 0, 0, "10");
        // ivLink starts the knowledge H5 page for this question.
        question(group(a, 0), 0).findViewById(R.id.ivLink).performClick();
        WebPageActivity picker = screens.openLaidOut(WebPageActivity.class, started("the knowledge page"));
        String url = loadedUrl(picker);
        // The URL carries sheet mode and the subject the picker filters by.
        assertTrue(url, url.contains("new-wrong-books-app/index.html#/knowledge?source=sheet&subjectId=2"));
        // the page's 确定 with 一元一次方程's chapter checked
        bridge(picker).sendEvent("{\"event\":\"selectKnowledgeList\",\"args\":{\"knowledgeIds\":\"2001,2002\","
                + "\"knowledgeCodes\":\"SX2-01,SX2-01-01\",\"knowledgeNames\":\"实数,平方根\"}}");
        // The event is the one the page's confirm sends through the bridge; settle lets the
        // builder apply it to the question.
        settle();
        ImageView link = question(group(a, 0), 0).findViewById(R.id.ivLink);
        // Once knowledge points are attached, the link icon switches to its selected drawable.
        assertEquals(R.drawable.ic_link_select, shadowOf(link.getDrawable()).getCreatedFromResId());
        // An answer is set because publishing is refused while any question lacks one.
        question(group(a, 0), 0).findViewById(R.id.tvRightAnswer).performClick();
        settle();
        input("略");
        publish(a);
        JsonObject q = questions(cardWorkData(), 0).get(0).getAsJsonObject();
        assertEquals("2001,2002", q.get("knowledgeIds").getAsString());
        // knowledgeList holds one entry per chosen id.
        assertEquals(2, q.getAsJsonArray("knowledgeList").size());
    }

    // ---- 4 attachments ----

    @Test
    public void aStemTakesAnUploadedImageThenAnOnlineFileAndTheAnalysisAWordFileFromThePicker() throws Exception {
        SheetTeaActivity a = openBuilder();
        a.findViewById(R.id.tvAddFileStem).performClick();
        settle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.layoutImage).performClick();
        settle();
        // A single picture becomes the stem's attachment.
        pickFromGallery(1);
        RecyclerView stemImages = a.findViewById(R.id.rvImageFileStem);
        waitUntil("the stem's image", () -> stemImages.getVisibility() == View.VISIBLE && stemImages.getAdapter() != null
                && stemImages.getAdapter().getItemCount() == 1);

        // The file is written where the picker's first source looks, so the picker's list shows it
        // at position 0.
        File word = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "tencent/MicroMsg/Download/解析.docx");
        word.getParentFile().mkdirs();
        Files.write(word.toPath(), "word".getBytes(StandardCharsets.UTF_8));
        a.findViewById(R.id.tvAddFileAnalysis).performClick();
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutWord).performClick();
        settle();
        // The Word menu opens a dialog listing file sources; item 0 starts the file picker.
        clickListItem(find(latestDialog().getWindow().getDecorView(), ListView.class), 0);    // 微信文件
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        LFilePickerActivity files = screens.openLaidOut(LFilePickerActivity.class, request);
        clickListItem(find(files.getWindow().getDecorView(), ListView.class), 0);
        // The picker's result intent goes back to the builder as its activity result.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        TextView analysis = a.findViewById(R.id.tvDocumentAnalysis);
        waitUntil("the analysis document", () -> "解析.docx".equals(analysis.getText().toString()));
        // Exactly two uploads have been made: the stem picture and the Word file.
        assertTrue(backend.served().stream().filter(r -> r.startsWith("POST /file/upload")).count() == 2);

        // btnAgainStem re-chooses the stem's attachment through the same popup.
        a.findViewById(R.id.btnAgainStem).performClick();
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutWord).performClick();
        settle();
        clickListItem(find(latestDialog().getWindow().getDecorView(), ListView.class), 2);    // 线上文件
        request = shadowOf(a).getNextStartedActivityForResult().intent;
        FileListOnlineActivity online = screens.openLaidOut(FileListOnlineActivity.class, request);
        RecyclerView rv = online.findViewById(R.id.recyclerView);
        // The backend holds two Word files for this teacher.
        waitUntil("陈静's Word files", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Lays the list out so that its child views exist to be clicked.
        AppTesting.layOut(rv);
        rv.getChildAt(0).performClick();
        online.findViewById(R.id.tv_right_text).performClick();
        // The confirm button finishes the online-file screen after a delay, so waitRunning
        // advances the clock.
        waitRunning("the file chosen", online::isFinishing);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(online).getResultIntent());
        settle();
        assertEquals("一元一次方程讲义.doc", ((TextView) a.findViewById(R.id.tvDocumentStem)).getText().toString());
        // Setting a document as the stem hides the stem's image list.
        assertEquals(View.GONE, stemImages.getVisibility());
    }

    // ---- 5 PC QR login ----

    @Test
    public void thePcAddressIsShownAndCopiedAndAScannedCodeLogsThePcIn() throws Exception {
        SheetTeaActivity a = openBuilder();
        a.findViewById(R.id.tvAddFileStem).performClick();
        settle();
        // The PDF entry leads to the same source dialog; item 2 opens the online-file screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutPdf).performClick();
        settle();
        clickListItem(find(latestDialog().getWindow().getDecorView(), ListView.class), 2);    // 线上文件
        FileListOnlineActivity online = screens.openLaidOut(FileListOnlineActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        String address = BASE + "/qdxt/index.html#/qrcode-login";
        TextView shown = online.findViewById(R.id.tv_address);
        assertTrue(shown.getText().toString(), shown.getText().toString().contains(address));
        // Tapping the shown address copies it alone, without the surrounding text, to the
        // clipboard.
        shown.performClick();
        ClipboardManager clipboard = (ClipboardManager) online.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the PC opens the address and shows its code
        Matcher code = Pattern.compile("id=\"code\">([^<]*)<").matcher(get(address, null));
        // The PC page's HTML carries the code text in the element with id "code".
        assertTrue(code.find());
        // iv_scan starts the media screen, not a scanner directly.
        online.findViewById(R.id.iv_scan).performClick();
        Intent scan = started("the scan screen");
        assertEquals("com.common.res.media.MediaActivity", scan.getComponent().getClassName());
        // what the scan screen reads from the PC's code
        MediaHelper.commonCallBack.onSuccess(code.group(1));
        // Passing the text to MediaHelper's callback does what a successful scan would. The fourth
        // underscore-separated field of the code is the id that the state endpoint takes.
        String qrCodeId = code.group(1).split("_")[3];
        // Polls until the state reads 2. A failed request counts as not yet and keeps polling.
        waitUntil("the PC logged in", () -> {
            try {
                return get(BASE + "/api/wisdom/qrcode-login/state?qrCodeId=" + qrCodeId, null).contains("\"state\":2");
            } catch (Exception e) {
                return false;
            }
        });
        // Checks that the app, not the test, posted the login update.
        assertTrue(backend.served().stream().anyMatch(r -> r.startsWith("POST /api/wisdom/qrcode-login/update")));
    }

    // ---- 6 publish ----

    @Test
    public void publishingReportsAMissingAnswerThenTheAssignedWorksAnalysisShowsTheTeachersAnswer() throws Exception {
        SheetTeaActivity a = openBuilder();
        addGroup(a, R.id.actionButton1, "单选题", "1", R.id.etOptionNum, 1, "5");
        addGroup(a, R.id.actionButton5, "计算题", "1", 0, 0, "10");
        // 布置 is pressed while the single-choice question still has no answer.
        a.findViewById(R.id.tv_right_text).performClick();
        waitUntil("the missing answer", () -> "请设置试题正确答案".equals(latestToast()));
        // No screen was started, so the missing answer blocked publishing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((TagFlowLayout) question(group(a, 0), 0).findViewById(R.id.flowLayout)).getChildAt(3).performClick();  // D
        question(group(a, 1), 0).findViewById(R.id.tvRightAnswer).performClick();
        settle();
        input("F = ma = 2 kg × 3 m/s² = 6 N");
        question(group(a, 1), 0).findViewById(R.id.layoutImage).performClick();
        settle();
        pickFromGallery(1);
        RecyclerView images = question(group(a, 1), 0).findViewById(R.id.recyclerView);
        waitUntil("the answer picture", () -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1);
        WebPageActivity assign = publish(a);
        String url = loadedUrl(assign);
        assertTrue(url, url.contains("homework-mobile/#/pickQuestion/assignHomeWork?source=sheet"));
        // the page reads the sheet from the app
        JsApi api = bridge(assign);
        // getCardWorkData replies by evaluating the callback named in its second argument, so the
        // sheet arrives as JavaScript run on the WebView.
        api.getCardWorkData("{}", "onCardWork");
        android.webkit.WebView web = (android.webkit.WebView) ((DWebView) assign.getWebPageFrgment().requireView()
                .findViewById(com.common.webframe.R.id.web_view)).getView();
        waitUntil("the sheet handed to the page", () -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().contains("onCardWork"));
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The call has the form f("..."). The argument is a JSON string literal whose content is
        // itself the sheet's JSON, hence the two parses below.
        Matcher arg = Pattern.compile("f\\((\".*\")\\);").matcher(script);
        assertTrue(script, arg.find());
        JsonObject sheet = JsonParser.parseString(JsonParser.parseString(arg.group(1)).getAsString()).getAsJsonObject();
        assertEquals("数学 答题卡", sheet.get("name").getAsString());
        assertEquals("D", key(questions(sheet, 0).get(0)));

        // 布置 for 八年级(3)班, as the page sends it
        sheet.add("classIds", JsonParser.parseString("[340203]"));
        // The test posts the sheet itself, with a class id added, as the assign page would. The
        // accessToken of the signed-in teacher authorizes it.
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/api/work/card-work/add-update?accessToken="
                + AppConfig.INSTANCE.getAccessToken()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(sheet.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A reply containing "code":"1" is taken as success.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":\"1\""));
        // updateHomeworkList is the page's word that assigning finished, and the builder closes on
        // it.
        api.sendEvent("{\"event\":\"updateHomeworkList\"}");
        waitUntil("the builder closed", a::isFinishing);

        // 赵磊 of 八年级(3)班 finds it among his 答题卡作业
        LoginSteps.loginAs(1, "zhaolei", "123456");
        pause();
        // The builder activity serves only as the context to start the student's list from.
        ARouter.getInstance().navigation(IWorkService.class).openWorkListStu(a, "31");
        WorkListStuActivity works = screens.openLaidOut(WorkListStuActivity.class, started("the student's list"));
        RecyclerView rv = works.findViewById(org.nornevan.work.R.id.recyclerview);
        waitUntil("his card works", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // The names are collected so that the card's index in the list can be found.
        for (Object w : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((org.nornevan.work.entity.WorkListEntity) w).getName());
        }
        assertTrue(names.toString(), names.contains("数学 答题卡"));

        // he hands it in; 查看解析's 计算 page shows 陈静's answer, text and picture
        pause();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Calls the adapter's listener directly, so no row view has to be laid out for the click.
        rows.getOnItemClickListener().onItemClick(rows, rv, names.indexOf("数学 答题卡"));
        SheetStuActivity handIn = screens.openLaidOut(SheetStuActivity.class, started("the sheet"));
        waitUntil("the sheet's pages", () -> ((ViewPager) handIn.findViewById(org.nornevan.sheetstu.R.id.view_pager)).getAdapter() != null);
        handIn.findViewById(org.nornevan.sheetstu.R.id.layout_dtk).performClick();
        settle();
        AppTesting.layOut(handIn.getWindow().getDecorView());
        handIn.findViewById(org.nornevan.sheetstu.R.id.btn_submit).performClick();
        settle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the hand-in is confirmed, the result screen starts only after a delay, hence
        // startedRunning.
        WorkResultActivity result = screens.openLaidOut(WorkResultActivity.class, startedRunning("the result"));
        TextView ranking = result.findViewById(org.nornevan.work.R.id.tv_ranking);
        // An empty ranking means the result's figures have not loaded yet.
        waitUntil("the result's figures", () -> ranking.getText().length() > 0);
        pause();
        result.findViewById(org.nornevan.work.R.id.btn_view_analyze).performClick();
        WorkAnalyzeActivity analyze = screens.openLaidOut(WorkAnalyzeActivity.class, started("the analysis"));
        ViewPager pager = analyze.findViewById(org.nornevan.work.R.id.view_pager);
        // Two pages, one per question of the sheet.
        waitUntil("the analysis's pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Page 1 is the second question, the calculation.
        pager.setCurrentItem(1, false);
        // Laying out the window creates the view of the fragment for page 1.
        AppTesting.layOut(analyze.getWindow().getDecorView());
        View page = ((WorkPagerAdapter) pager.getAdapter()).getFragment(1).requireView();
        TextView answer = page.findViewById(org.nornevan.work.R.id.tv_rightanswer);
        // The teacher's text answer reaches the student's analysis unchanged.
        waitUntil("the teacher's answer", () -> "F = ma = 2 kg × 3 m/s² = 6 N".contentEquals(answer.getText()));
        BaseQuickAdapter<?, ?> pictures = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(org.nornevan.work.R.id.rv_rightanswer)).getAdapter();
        assertEquals(1, pictures.getData().size());
        String picture = ((com.common.res.entity.ServerUploadResultEntity) pictures.getData().get(0)).getFriendly_url();
        // The picture's friendly URL must be served by the backend with status 200.
        assertEquals(picture, 200, ((HttpURLConnection) new URL(picture).openConnection()).getResponseCode());
    }

    /** started, letting the main thread's clock run (the sheet hands in after a delay). */
    private static Intent startedRunning(String what) {
        // The same as started(), but each poll also advances the main looper's clock by 100 ms.
        waitRunning(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
