/*
 * Drives the micro-lesson screens under Robolectric through the taps a user makes. Each test logs
 * the student in, opens the main screen and taps the library tile. It then works the library's
 * subject filter, paging and refresh, and the player's collect button. Every screen is built
 * through open(), which records its controller so closeScreens() can tear them all down, newest
 * first, after each test. Waiting is done by polling: waitUntil for backend replies, and
 * waitWithClock where an animation on the main looper must also move on. served() reads the
 * backend's request log, so a test can tell that a call was made even when the screen shows
 * nothing of it.
 */
package org.nornevan.weike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.latestToast;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.main.ui.adapter.RoomModuleAdapter;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.weike.entity.MicroLessonEntity;
import org.nornevan.weike.ui.activity.MicroLessonActivity;
import org.nornevan.weike.ui.activity.MicroLessonPlayerActivity;
import org.nornevan.weike.ui.adapter.MicroLessonAdapter;
import org.nornevan.weike.view.MathJaxView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The micro-lesson library (校本微课) and player, opened from the Study tab's tile, against
 * stubs/backend (student 赵磊: school 3401, term 2; lessons in stubs/backend/weike.json).
 */
@RunWith(RobolectricTestRunner.class)
public class WeikeTest {
    /**
     * Base URL of the local backend; the video URL below is built from it.
     */
    private static final String SERVER = "http://127.0.0.1:" + AppTesting.BACKEND_PORT;
    /**
     * The video the seeded lessons point to. loggedIn() registers it with the media player shadow,
     * and the playing test compares the player's URI with it.
     */
    private static final String VIDEO = SERVER + "/nas/video/sample.mp4";
    private Backend backend;
    /**
     * Controllers of every screen that open() built, in opening order; closeScreens() walks the
     * list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedIn() {
        // The backend must be up before loginAs, because the login goes through the app's
        // repository over the network.
        backend = AppTesting.backendAndDevice();
        // Uses site index 1 of the server's list, and the student type through loginAs's default
        // type "1".
        LoginSteps.loginAs(1, "zhaolei", "123456");
        // ShadowMediaPlayer only plays data sources it has media info for. This gives the video a
        // 2000 ms length and no preparation delay, so the player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(VIDEO),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void closeScreens() {
        // Newest first, so a screen is destroyed before the one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Lets work queued by the destroyed screens finish before the next test starts.
        AppTesting.settle();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and its first requests have been sent when this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The main screen's 校本微课 tile, as the user taps it; the library once its list is there. */
    private MicroLessonActivity openLibrary() {
        MainActivity main = open(MainActivity.class, null);
        // Drops the starts made by the main screen's own setup, so the next started activity read
        // below is the one the tile opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        boolean tapped = false;
        // The tile grid sits in one of the main screen's fragments; fragments without a view, or
        // whose grid has no RoomModuleAdapter, are passed over.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            RecyclerView grid = f.getView() == null ? null : f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            if (grid == null || !(grid.getAdapter() instanceof RoomModuleAdapter)) continue;
            RoomModuleAdapter tiles = (RoomModuleAdapter) grid.getAdapter();
            // tapped stops the search after the first tile of that name; any later fragments are
            // still visited, but their inner loop ends at once.
            for (int i = 0; i < tiles.getData().size() && !tapped; i++) {
                if ("校本微课".equals(tiles.getData().get(i).getName())) {
                    // Calls the adapter's child-click listener directly, as a tap on the tile
                    // would, so the grid doesn't need to be laid out.
                    tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                    tapped = true;
                }
            }
        }
        assertTrue("tile 校本微课", tapped);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MicroLessonActivity.class.getName(), next.getComponent().getClassName());
        MicroLessonActivity library = open(MicroLessonActivity.class, next);
        // The list arrives from the backend after setup, so the library is handed back only once
        // it holds at least one lesson.
        waitUntil("lessons", () -> adapter(library).getData().size() > 0);
        return library;
    }

    private static MicroLessonAdapter adapter(MicroLessonActivity library) {
        return (MicroLessonAdapter) ((RecyclerView) library.findViewById(R.id.recyclerview)).getAdapter();
    }

    private static List<String> titles(MicroLessonActivity library) {
        List<String> out = new ArrayList<>();
        // Lesson titles in adapter order, which is the grid's order on screen.
        for (MicroLessonEntity e : adapter(library).getData()) out.add(e.getAssetName());
        return out;
    }

    private static String count(MicroLessonActivity library) {
        // The count line, e.g. "共9段微课" for the first subject; chooseSubject uses a change in it to
        // tell that the new subject's list has arrived.
        return ((TextView) library.findViewById(R.id.tvMicroLessonCount)).getText().toString();
    }

    private void chooseSubject(MicroLessonActivity library, String name, String count) {
        TagFlowLayout subjects = library.findViewById(R.id.flSubject);
        for (int i = 0; i < subjects.getChildCount(); i++) {
            // Each tag is a view group whose first TextView holds the subject's name.
            if (name.equals(AppTesting.find(subjects.getChildAt(i), TextView.class).getText().toString())) {
                subjects.getChildAt(i).performClick();
                // Returns once the count shows the expected figure, e.g. "共10段微课" for 数学; a
                // subject missing from the tags falls through to the AssertionError.
                waitUntil(name + " lessons", () -> count.equals(count(library)));
                return;
            }
        }
        throw new AssertionError("no subject " + name);
    }

    /** Taps the lesson in the library's grid; the player it starts, once the lesson's detail is shown. */
    private MicroLessonPlayerActivity play(MicroLessonActivity library, String title) {
        MicroLessonAdapter lessons = adapter(library);
        // indexOf searches only the pages loaded so far, so a lesson on a later page is not found
        // and the assert below fails.
        int position = titles(library).indexOf(title);
        assertTrue(title, position >= 0);
        lessons.getOnItemClickListener().onItemClick(lessons, library.findViewById(R.id.recyclerview), position);
        // The player is started from the library activity, so the intent is read from the
        // library's shadow, not the application's.
        Intent next = shadowOf(library).getNextStartedActivity();
        MicroLessonPlayerActivity player = open(MicroLessonPlayerActivity.class, next);
        // The title view is filled from the lesson's detail reply, so a matching title shows that
        // the detail has loaded.
        waitUntil("lesson detail", () -> title.equals(((TextView) player.findViewById(R.id.tv_title)).getText().toString()));
        return player;
    }

    private boolean served(String request) {
        // The backend lists requests as method then path, so a prefix such as "POST /api/..."
        // matches whatever query string follows it.
        return backend.served().stream().anyMatch(r -> r.startsWith(request));
    }

    private static int collectIcon(MicroLessonPlayerActivity player) {
        // The resource id the collect icon's drawable was made from; it tells the collected icon
        // from the plain one.
        return shadowOf(((ImageView) player.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tileOpensTheTermsSubjectsAndPagesThroughTheFirstSubjectsLessons() {
        MicroLessonActivity library = openLibrary();
        TagFlowLayout subjects = library.findViewById(R.id.flSubject);
        List<String> names = new ArrayList<>();
        // Reads each tag's name in the order the tags are laid out.
        for (int i = 0; i < subjects.getChildCount(); i++) names.add(AppTesting.find(subjects.getChildAt(i), TextView.class).getText().toString());
        // term 2 subjects that school 3401 has lessons in (道德与法治 has none)
        assertEquals(List.of("语文", "数学", "英语", "物理"), names);
        // 语文: 9 lessons, newest first, 8 a page
        assertEquals("共9段微课", count(library));
        // Only the first page is loaded: 8 of the 9 lessons.
        assertEquals(8, adapter(library).getData().size());
        assertEquals(List.of("病句修改例题", "文言虚词“之”的用法", "《背影》朗读指导"), titles(library).subList(0, 3));
        ((SmartRefreshLayout) library.findViewById(R.id.refreshlayout)).autoLoadMore();
        // The second page brings the one lesson left: 8 + 1 = 9.
        waitUntil("second page", () -> adapter(library).getData().size() == 9);
        // Index 8 is the ninth and oldest lesson, because the list is newest first.
        assertEquals("记叙文的六要素", titles(library).get(8));
    }

    @Test
    public void subjectFilterShowsThatSubjectsLessonsOfTheUsersTermOnly() {
        MicroLessonActivity library = openLibrary();
        // 数学 has 10 lessons of term 2 and one of term 3 (高中), not shown
        chooseSubject(library, "数学", "共10段微课");
        // Checks the first row as well, because the count and the rows are separate views.
        waitUntil("first page", () -> "勾股定理".equals(titles(library).get(0)));
        assertEquals(8, adapter(library).getData().size());
        assertFalse(titles(library).contains("集合的概念（高中）"));
    }

    @Test
    public void playingALessonPlaysItsVideoAndCountsTheClickAndTheView() throws Exception {
        MicroLessonActivity library = openLibrary();
        MicroLessonPlayerActivity player = play(library, "病句修改例题");
        BaseVideoView video = player.findViewById(R.id.videoView);
        // The BaseVideoView's first child is the platform VideoView, whose URI the shadow records.
        assertEquals(VIDEO, shadowOf((android.widget.VideoView) video.getChildAt(0)).getVideoURIString());
        HttpURLConnection file = (HttpURLConnection) new URL(VIDEO).openConnection();
        // The backend serves the file itself, with an MP4 content type.
        assertEquals("video/mp4", file.getContentType());
        // Polls the request log for the view log rather than sleeping for a fixed time.
        waitUntil("view log", () -> served("POST /api/resRestAPI/v3.4/insert-view-log"));
        // the library counts the play at once (5 = 4 in the seed + this one)
        waitUntil("click count", () -> Integer.valueOf(5).equals(adapter(library).getData().get(0).getClickCount()));
        // The detail request has already been made by now, because play() waited for the title
        // that its reply fills.
        assertTrue(served("GET /api/work-wrong/wrong-microlecture/school-microlecture/detail"));
        // no wrong question of 赵磊 goes with this lesson
        assertEquals(View.GONE, player.findViewById(R.id.btnDetails).getVisibility());
    }

    @Test
    public void refreshShowsWhatTheServerCountedAndWhatTheUserWatched() {
        MicroLessonActivity library = openLibrary();
        play(library, "《背影》朗读指导");
        waitUntil("view log", () -> served("POST /api/resRestAPI/v3.4/insert-view-log"));
        MicroLessonEntity before = adapter(library).getData().get(2);
        ((SmartRefreshLayout) library.findViewById(R.id.refreshlayout)).autoRefresh();
        // Compares by identity: the refreshed list holds new entities, so a different object at
        // index 2 means the reply has replaced the old row.
        waitWithClock("refreshed list", () -> adapter(library).getData().get(2) != before);
        MicroLessonEntity seen = adapter(library).getData().get(2);
        assertEquals("《背影》朗读指导", seen.getAssetName());
        // After the refresh, the click count and the watched flag are the values in the server's
        // reply.
        assertEquals(Integer.valueOf(13), seen.getClickCount());
        assertTrue(seen.getWatch());
        // The first lesson was not played in this test, so it stays unwatched.
        assertFalse(adapter(library).getData().get(0).getWatch());
    }

    /** waitUntil, with the main looper's clock running (the refresh layout's animation). */
    private static void waitWithClock(String what, java.util.function.BooleanSupplier condition) {
        // A 10 s wall-clock deadline. Each round moves the main looper on 50 ms and then sleeps 20
        // ms for the network threads, so the looper's clock runs ahead of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and goes on polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void collectAndUncollectAreKeptByTheServer() {
        MicroLessonActivity library = openLibrary();
        MicroLessonPlayerActivity player = play(library, "《背影》朗读指导");
        // The lesson starts out not collected.
        assertEquals(R.drawable.ic_collect_times_big, collectIcon(player));
        player.findViewById(R.id.iv_collect).performClick();
        waitUntil("collected", () -> "收藏成功".equals(latestToast()));
        assertEquals(R.drawable.ic_collect_times_big_sel, collectIcon(player));
        // Index 2 is this lesson in the 语文 list; the library's collect count for it goes up to 4
        // with the collect.
        assertEquals(Integer.valueOf(4), adapter(library).getData().get(2).getCollectCount());
        // the server keeps it: the lesson opened again shows it collected
        MicroLessonPlayerActivity again = play(library, "《背影》朗读指导");
        assertEquals(R.drawable.ic_collect_times_big_sel, collectIcon(again));
        again.findViewById(R.id.iv_collect).performClick();
        waitUntil("uncollected", () -> "取消收藏".equals(latestToast()));
        assertTrue(served("GET /api/resRestAPI/v1.0/resCollect/del"));
        // The library's count is back to 3 after the uncollect.
        assertEquals(Integer.valueOf(3), adapter(library).getData().get(2).getCollectCount());
        // a second uncollect of the same lesson is refused by the server
        player.findViewById(R.id.iv_collect).performClick();
        waitUntil("refused", () -> "未收藏".equals(latestToast()));
    }

    @Test
    public void wrongQuestionOfTheLessonShowsInTheDrawer() {
        MicroLessonActivity library = openLibrary();
        chooseSubject(library, "数学", "共10段微课");
        MicroLessonPlayerActivity player = play(library, "解一元一次方程例题");
        // The details button only shows once the reply about the lesson's wrong question has
        // arrived.
        waitUntil("details button", () -> player.findViewById(R.id.btnDetails).getVisibility() == View.VISIBLE);
        assertEquals("一元一次方程", ((TextView) player.findViewById(R.id.tvKnowledge)).getText().toString());
        MathJaxView answer = player.findViewById(R.id.wvAnswer);
        // The answer view loads its page by URL, so the URL the shadow last loaded is checked
        // directly.
        assertEquals(SERVER + "/nas/weike/question/8001/answer.html", shadowOf(answer).getLastLoadedUrl());
        MathJaxView question = player.findViewById(R.id.wvQuestion);
        // The question is loaded as HTML data with a base URL once its reply is in; until then the
        // shadow holds null.
        waitUntil("question page", () -> shadowOf(question).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(question).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>解方程：2x + 3 = 11</p>") && html.contains("B. <p>x = 4</p>"));
        player.findViewById(R.id.btnDetails).performClick();
    }
}
