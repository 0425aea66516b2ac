/*
 * Drives the practice module end to end in Robolectric against the stub backend. Each test logs
 * in, taps the practice tile on the main screen and follows the screens the app starts, asserting
 * on the text the views show and on the requests the backend recorded. Navigation goes through
 * next(), which takes a started intent, checks its target class and builds that activity. next()
 * also adds the controller to opened, so closeScreens can tear the screens down after each test.
 * Data arrives asynchronously, so assertions wait through waitUntil, while clickItem and fragment
 * reach into adapters and fragment managers to fire list clicks and find pager pages directly.
 */
package org.nornevan.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.practice.ui.activity.PracticeAnalyzeActivity;
import org.nornevan.practice.ui.activity.PracticeAnswerActivity;
import org.nornevan.practice.ui.activity.PracticeChapterActivity;
import org.nornevan.practice.ui.activity.PracticeHistoryActivity;
import org.nornevan.practice.ui.activity.PracticeHomeActivity;
import org.nornevan.practice.ui.activity.PracticeResultActivity;
import org.nornevan.practice.ui.activity.PracticeSelectBookActivity;
import org.nornevan.practice.ui.fragment.PracticeAnswerFragment;
import org.nornevan.practice.ui.fragment.PracticeViewFragment;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Self practice (小题智练) from the Study tile, against stubs/backend (student 赵磊, 八年级, term 2). */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Stub server from backendAndDevice; tests read served() to check which request paths the app
     * called.
     */
    private Backend backend;
    /**
     * Every controller built here, in opening order; closeScreens walks it backwards so later
     * screens are destroyed before the ones that started them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedIn() {
        backend = AppTesting.backendAndDevice();
        // Every test starts as this student; a test may log in again as someone else, as the
        // missing-edition test does.
        LoginSteps.loginAs(1, "zhaolei", "123456");
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        AppTesting.settle();
    }

    /** Opens the screen the app started last, which must be of the given type. */
    private <T extends Activity> T next(Class<T> type) {
        // Each call consumes one recorded start from the application, so a start left unconsumed
        // would be returned by the following call instead.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started, expected " + type.getSimpleName());
        }
        // The class is compared by name, then the same intent builds the activity so the extras
        // the app put in reach the screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Practice home, opened from the main screen's 小题智练 tile (ModuleViewModel → ARouter). */
    private PracticeHomeActivity home() {
        // MainActivity is built without an intent; its fragments host the module tile grid.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // Starts recorded while MainActivity set up are dropped, so next() sees only what the tile
        // click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Fragments whose view isn't created yet, or that lack a recyclerview, are skipped;
            // the grid is recognised by its adapter type rather than by the id alone.
            RecyclerView grid = f.getView() == null ? null : f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            if (grid != null && grid.getAdapter() instanceof org.nornevan.main.ui.adapter.RoomModuleAdapter) {
                org.nornevan.main.ui.adapter.RoomModuleAdapter tiles = (org.nornevan.main.ui.adapter.RoomModuleAdapter) grid.getAdapter();
                for (int i = 0; i < tiles.getData().size(); i++) {
                    if ("小题智练".equals(tiles.getData().get(i).getName())) {
                        // The child-click listener is called with the tile's position, the call
                        // the adapter makes on a tap, so the grid needn't be laid out.
                        tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                        return next(PracticeHomeActivity.class);
                    }
                }
            }
        }
        // Reached only when no fragment's grid lists a tile with this name.
        throw new AssertionError("no 小题智练 tile");
    }

    /**
     * Texts of shown TextViews under root in depth-first order, so a whole list can be compared as
     * one string.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown() also needs every ancestor visible, so text inside a hidden container is left
        // out, though its subtree is still walked.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String text(Activity a, int id) {
        // Returns an empty string instead of failing when the view is missing, so waitUntil
        // conditions can poll before the view exists.
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString(); // a list header shows once laid out
    }

    @SuppressWarnings("unchecked")
    private static void clickItem(RecyclerView list, int position) {
        // Every list driven here uses a BaseQuickAdapter; its item-click listener is fired with
        // the position, with no laid-out row needed.
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    /** The row of the list whose tv_name shows the text. */
    private static View row(RecyclerView list, String name) {
        // Only laid-out rows are children, so a row outside the visible area isn't found; the
        // failure message lists every shown text.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    private PracticeChapterActivity mathChapters() {
        PracticeHomeActivity home = home();
        RecyclerView subjects = home.findViewById(R.id.recyclerView);
        // Waits for all five subjects in the adapter, then opens position 1, the second subject,
        // which the home test's list shows as 数学.
        waitUntil("subjects", 30_000, () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 5);
        clickItem(subjects, 1);
        return next(PracticeChapterActivity.class);
    }

    @Test
    public void tileOpensHomeWithTheTermsSubjectsAndWhatWasPracticed() {
        PracticeHomeActivity home = home();
        RecyclerView subjects = home.findViewById(R.id.recyclerView);
        // Counts laid-out rows rather than items, so the texts collected below include all five
        // subjects.
        waitUntil("subjects", 30_000, () -> subjects.getAdapter() != null && subjects.getChildCount() == 5);
        // yesterday's practice: 3 questions of 数学, 2 right
        assertEquals("今天还没有练习哦", text(home, R.id.tv_practive_info));
        // Each subject row gives four texts: initial, title, total and accuracy; for 数学, 2 right
        // of 3 shows as 66%, so the fraction is cut rather than rounded.
        assertEquals("[语, 语文练习, 练习总量：0题, 0%, 数, 数学练习, 练习总量：3题, 66%, 英, 英语练习, 练习总量：0题, 0%, "
                + "物, 物理练习, 练习总量：0题, 0%, 道, 道德与法治练习, 练习总量：0题, 0%]", texts(subjects).toString());
    }

    @Test
    public void subjectShowsItsFirstBookAndTheBookChosenInstead() {
        PracticeChapterActivity chapters = mathChapters();
        RecyclerView tree = chapters.findViewById(R.id.recyclerview);
        // Two chapter rows at first; clicking a chapter expands it in place.
        waitUntil("chapters", 20_000, () -> tree.getAdapter() != null && tree.getChildCount() == 2);
        assertEquals("当前教材：八年级上册", text(chapters, R.id.tv_book_name));
        row(tree, "第十一章 三角形").performClick();
        // After the expansion the list holds four rows: the two chapters plus the sections of the
        // opened one.
        waitUntil("sections", () -> tree.getChildCount() == 4);
        assertTrue(texts(tree).contains("11.2 与三角形有关的角"));

        // The title bar's right text opens the book chooser.
        chapters.findViewById(R.id.tv_right_text).performClick();
        PracticeSelectBookActivity books = next(PracticeSelectBookActivity.class);
        RecyclerView editions = books.findViewById(R.id.recyclerview);
        waitUntil("editions", () -> editions.getAdapter() != null && editions.getChildCount() == 2);
        row(editions, "人教版").performClick();
        // Picking an edition expands its books below it: two editions plus two books make four
        // rows.
        waitUntil("books", () -> editions.getChildCount() == 4);
        row(editions, "八年级下册").performClick();
        // The chooser finishes once the choice is saved, and the chapter screen, still open
        // beneath it, reloads.
        waitUntil("saved", books::isFinishing);
        // its chapters are listed after the name is shown
        waitUntil("chosen book", () -> "当前教材：八年级下册".equals(text(chapters, R.id.tv_book_name)) && tree.getChildCount() == 1);
        // The saved choice is sent to the backend, which records the request path.
        assertTrue(backend.served().contains("POST /api/exercise/userNavigationHistory"));
        assertEquals("[第十六章 二次根式]", texts(tree).toString());
    }

    @Test
    public void answeringAChapterSubmitsAndShowsTheScoreTheServerComputed() {
        PracticeChapterActivity chapters = mathChapters();
        RecyclerView tree = chapters.findViewById(R.id.recyclerview);
        waitUntil("chapters", 20_000, () -> tree.getAdapter() != null && tree.getChildCount() == 2);
        // The row's edit icon starts practice on that chapter instead of expanding it.
        row(tree, "第十一章 三角形").findViewById(R.id.iv_edit).performClick();
        PracticeAnswerActivity answer = next(PracticeAnswerActivity.class);
        // tv_index reads shown/total, so 1/5题 means the five questions have loaded and the first
        // is showing.
        waitUntil("questions", 20_000, () -> "1/5题".equals(text(answer, R.id.tv_index)));
        // 7001 单选 (B right), then 7002 判断 (T right); the other three stay unanswered
        option(answer, 0, 1);
        // Answering a choice question moves the pager on by itself.
        waitUntil("next question", () -> "2/5题".equals(text(answer, R.id.tv_index)));
        option(answer, 1, 0);
        // layout_dtk opens the answer card, a PracticeViewFragment found with position -1, so no
        // position argument is checked.
        answer.findViewById(R.id.layout_dtk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PracticeViewFragment card = fragment(answer, PracticeViewFragment.class, -1);
        card.requireView().findViewById(R.id.btn_submit).performClick();
        // With unanswered questions, submitting first shows this confirmation; its positive button
        // carries on with the submit.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("你还有题没有作答，\n确定要交练习吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("submitted", answer::isFinishing);

        PracticeResultActivity result = next(PracticeResultActivity.class);
        TagFlowLayout tags = result.findViewById(R.id.flowLayout);
        waitUntil("result", () -> tags.getChildCount() == 5);
        // The main-looper clock is advanced two seconds so delayed updates of the progress ring
        // have run before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two right answers out of five questions gives 40%.
        assertEquals("40%", ((CircleProgressBar) result.findViewById(R.id.circle_progress)).getProgressText().toString());
        // three questions of difficulty 1 and two of 2 under the chapter
        assertEquals("难度：1.4", text(result, R.id.tv_avgdiff));
    }

    /** Taps the option (index) of the question page (position) of the answer screen. */
    private static void option(FragmentActivity screen, int position, int index) {
        // Finds the question page by its position argument among the fragments the activity
        // currently holds.
        PracticeAnswerFragment page = fragment(screen, PracticeAnswerFragment.class, position);
        ViewGroup options = page.requireView().findViewById(R.id.objective_view);
        // Each option row takes its tap on v_click; idling afterwards runs what the click posted,
        // such as moving to the next question.
        options.getChildAt(index).findViewById(R.id.v_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type, int position) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A negative position takes the first fragment of the type; otherwise its position
            // argument must equal the one asked for.
            if (type.isInstance(f) && (position < 0 || f.requireArguments().getInt("position") == position)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + position);
    }

    /** 张小明 (school 3336, term 1) has no 语文 edition of his term: its chapter screen stays open, empty. */
    @Test
    public void subjectWithoutAnEditionOfTheTermShowsNoChapters() {
        // Logging in again replaces the student set up in loggedIn.
        LoginSteps.loginAs(0, "zhangxm", "123456");
        PracticeHomeActivity home = home();
        RecyclerView subjects = home.findViewById(R.id.recyclerView);
        waitUntil("subjects", 30_000, () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() > 0);
        List<?> data = ((BaseQuickAdapter<?, ?>) subjects.getAdapter()).getData();
        // The subject order differs for this student, so 语文's position is found in the adapter
        // data by name.
        int chinese = 0;
        while (!"语文".equals(((org.nornevan.practice.entity.PracticeSubjectEntity) data.get(chinese)).getSubjectName())) chinese++;
        // a crash of the screen's loading (which ends the app on a device) reaches the main thread's handler
        List<Throwable> crashes = new ArrayList<>();
        // The handler is swapped only around the click and the load, and restored in finally so a
        // failing wait can't leave it collecting errors for later tests.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        PracticeChapterActivity chapters;
        try {
            clickItem(subjects, chinese);
            chapters = next(PracticeChapterActivity.class);
            // Waits until the edition request has reached the backend, then settles so its
            // response is handled before the assertions.
            waitUntil("editions", () -> backend.served().contains("GET /api/exercise/editionAndBook"));
            AppTesting.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // No crash, the screen stays open, its list never gets an adapter and the book name stays
        // empty: the screen is left blank.
        assertEquals("[]", crashes.toString());
        assertFalse(chapters.isFinishing());
        assertNull(((RecyclerView) chapters.findViewById(R.id.recyclerview)).getAdapter());
        assertEquals("", text(chapters, R.id.tv_book_name));
    }

    @Test
    public void historyShowsTheMonthAndOpensAResultWithItsAnalysis() {
        PracticeHomeActivity home = home();
        // The history link on the home screen opens the monthly history.
        home.findViewById(R.id.tv_practive_history).performClick();
        PracticeHistoryActivity history = next(PracticeHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // the statistics header and the month list come from two calls
        waitUntil("history", 20_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && !text(history, R.id.tv_ranking).isEmpty());
        // 赵磊 answered 3 questions, 孙悦 5, 李浩 none: second in 八年级(3)班
        assertEquals("第2名", text(history, R.id.tv_ranking));
        assertEquals("3", text(history, R.id.tv_right_count));
        assertEquals("2分15秒", text(history, R.id.tv_practice_during));
        // The three-question practice with two right shows 66% in its row.
        assertTrue(texts(list).contains("3道，正确率66%"));

        // the month's title row (its practices follow) opens nothing
        clickItem(list, 0);
        assertNull(AppTesting.nextStartedActivity());
        // Position 1 is the first practice under the month's title row.
        clickItem(list, 1);
        PracticeResultActivity result = next(PracticeResultActivity.class);
        TagFlowLayout tags = result.findViewById(R.id.flowLayout);
        // That practice had three questions, so the result shows three tags.
        waitUntil("result", () -> tags.getChildCount() == 3);
        assertEquals("答题用时：2分15秒", text(result, R.id.tv_practice_usetime));

        // The analysis pages through the same three questions, showing the key beside the answer
        // given.
        result.findViewById(R.id.btn_analyze).performClick();
        PracticeAnalyzeActivity analyze = next(PracticeAnalyzeActivity.class);
        waitUntil("analysis", () -> "1/3题".equals(text(analyze, R.id.tv_index)));
        assertTrue(texts(analyze.findViewById(R.id.view_pager)).contains("正确答案：B     你的答案：B"));

        // the subject filter (the user's subjects from the platform): 语文 has no practice yet
        history.findViewById(R.id.tv_right_text).performClick();
        // The filter opens as a list; item 1 is 语文, as the assertions below confirm.
        waitUntil("subject list", () -> AppTesting.shownList() != null);
        AppTesting.clickListItem(AppTesting.shownList(), 1);
        waitUntil("语文 statistics", () -> "暂无".equals(text(history, R.id.tv_ranking)));
        // An empty history raises this toast, while the header falls back to 暂无 and the filter
        // shows the chosen subject.
        assertEquals("当前科目下无相关历史记录...", AppTesting.latestToast());
        assertEquals("语文", text(history, R.id.tv_right_text));
    }
}
