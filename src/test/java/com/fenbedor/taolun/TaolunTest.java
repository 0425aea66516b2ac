/*
 * Robolectric tests that log in as a student account against a stub backend and drive the
 * discussion module the way a user would. The main screen's tile opens the module home, a task
 * click opens that task's screen, and the reply, vote, work and comment screens are opened from
 * the intents the previous screen started. The helpers find adapters by walking fragments and view
 * ids, then call adapter listeners directly at a chosen position. Data loads asynchronously, so
 * every check polls with waitUntil, and Backend.served() is checked for the request line each step
 * should have sent.
 */
package com.fenbedor.taolun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbedor.taolun.business.MainTaolunActivity;
import com.fenbedor.taolun.business.stubusiness.ReplyThemeActivity;
import com.fenbedor.taolun.business.stubusiness.StudentGroupDetailActivity;
import com.fenbedor.taolun.business.stubusiness.SubmitWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.ReplyDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.view.inputview.EasyInputBar;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.AloneShowVoteFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.AloneVoteFragment;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.editor.RichTextEditor;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.entity.DisstuEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.testing.Screens;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The discussion module's jobs for student 赵磊 (八年级(3)班) on stubs/backend (TaolunApi, taolun.json). */
@RunWith(RobolectricTestRunner.class)
public class TaolunTest {
    /**
     * Rebuilt for each test in loggedIn; its served() list is read to confirm which requests the
     * screens made.
     */
    private Backend backend;
    private Screens screens;

    @Before
    public void loggedIn() {
        // This runs first because Screens is built from the backend it returns, and the login
        // below runs as user 1 on that setup.
        backend = AppTesting.backendAndDevice();
        screens = new Screens(backend);
        LoginSteps.loginAs(1, "zhaolei", "123456");
    }

    @After
    public void closeScreens() {
        // Closes the screens opened through the screens helper so activities do not carry over
        // into the next test.
        screens.close();
    }

    /**
     * Collects the text of each visible TextView under root, depth first in child order, so a test
     * can check that a label is on screen.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of an editor-content list (EditorShowAdapter rows), joined. */
    @SuppressWarnings("unchecked")
    private static String shownText(RecyclerView list) {
        // Joins the entries' texts with no separator and skips entries whose text is null, so the
        // result suits contains() checks; a list whose adapter is not a BaseQuickAdapter fails the
        // cast with ClassCastException.
        StringBuilder out = new StringBuilder();
        for (com.fenbedor.taolun.entity.EditorDataEntity e
                : ((BaseQuickAdapter<com.fenbedor.taolun.entity.EditorDataEntity, ?>) list.getAdapter()).getData()) {
            if (e.getText() != null) out.append(e.getText());
        }
        return out.toString();
    }

    /** Clicks the Room tile with this name, as the user does on the main screen. */
    private static void clickTile(MainActivity main, String name) {
        // Searches each fragment for a grid with the recyclerview id backed by RoomModuleAdapter;
        // fragments with no view yet are skipped because there is nothing to search.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() == null) continue;
            RecyclerView grid = f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            if (grid == null || !(grid.getAdapter() instanceof org.nornevan.main.ui.adapter.RoomModuleAdapter)) continue;
            org.nornevan.main.ui.adapter.RoomModuleAdapter tiles = (org.nornevan.main.ui.adapter.RoomModuleAdapter) grid.getAdapter();
            for (int i = 0; i < tiles.getData().size(); i++) {
                if (name.equals(tiles.getData().get(i).getName())) {
                    // Calls the child-click listener directly with the grid and the tile's
                    // position in place of a tap; the first tile with a matching name is used.
                    tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                    return;
                }
            }
        }
        // Reached when no grid holds a tile with this name, so a renamed tile fails here with its
        // name in the message.
        throw new AssertionError("no tile " + name);
    }

    /** The module home from the main screen's 互动讨论 tile, its task list loaded. */
    private MainTaolunActivity openModule() {
        MainActivity main = screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Clears the started-activity queue so the activity taken next is the one the tile starts,
        // not one queued while the main screen opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickTile(main, "互动讨论");
        MainTaolunActivity home = screens.openStarted(MainTaolunActivity.class);
        // The task list loads asynchronously; waiting until it is non-empty keeps tests from
        // reading an empty adapter.
        waitUntil("tasks", () -> tasks(home) != null && !tasks(home).getData().isEmpty());
        return home;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<DisstuEntity, ?> tasks(MainTaolunActivity home) {
        // Returns null until rv_recycler has an adapter, which the wait in openModule allows for.
        return (BaseQuickAdapter<DisstuEntity, ?>) ((RecyclerView) home.findViewById(R.id.rv_recycler)).getAdapter();
    }

    @Test
    public void tileOpensTheTasksOfTheStudentsClassOnly() {
        MainTaolunActivity home = openModule();
        List<String> titles = new ArrayList<>();
        // Each task is rendered as title/class name, so one assertion checks both the newest-first
        // order and that every listed task belongs to the same class.
        for (DisstuEntity e : tasks(home).getData()) titles.add(e.getTitle() + "/" + e.getClassName());
        // newest first; 七年级(1)班's 古诗 discussion is not 赵磊's
        assertEquals("[浮力实验报告小组讨论/八年级(3)班, 春天的校园/八年级(3)班, 班级读书月书目投票/八年级(3)班, "
                + "班级黑板报《冬日》征稿/八年级(3)班, 读《背影》：最打动你的细节/八年级(3)班, 元旦联欢会节目投票/八年级(3)班]", titles.toString());
        assertTrue(texts(home.getWindow().getDecorView()).contains("讨论任务"));
    }

    /** Clicks the task with this title in the module home; returns the screen it opens. */
    private <T extends Activity> T openTask(MainTaolunActivity home, String title, Class<T> screen) {
        // Finds the task by exact title, clears the started queue, fires the item-click listener
        // at that position with the decor view as the clicked view, and opens whatever activity
        // was started, as the given type.
        BaseQuickAdapter<DisstuEntity, ?> adapter = tasks(home);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(adapter.getData().get(i).getTitle())) {
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                adapter.getOnItemClickListener().onItemClick(adapter, home.getWindow().getDecorView(), i);
                return screens.openStarted(screen);
            }
        }
        throw new AssertionError("no task " + title);
    }

    @SuppressWarnings("unchecked")
    private static List<ReplyThemeEntity> replies(WritingDiscussActivity centre) {
        TRecyclerView<ReplyThemeEntity> list = replyList(centre);
        // Returns an empty list rather than null while the fragment or its adapter is not ready,
        // so size checks inside waitUntil can poll without null checks.
        return list == null || list.quickAdapter == null ? new ArrayList<>() : (List<ReplyThemeEntity>) list.quickAdapter.getData();
    }

    @SuppressWarnings("unchecked")
    private static TRecyclerView<ReplyThemeEntity> replyList(WritingDiscussActivity centre) {
        TRecyclerView<ReplyThemeEntity> list = null;
        // Takes the first DiscussListFragment that has a view; the result stays null if none has
        // been created yet.
        for (androidx.fragment.app.Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fenbedor.taolun.business.teabusiness.discuss.fragment.DiscussListFragment && f.getView() != null) {
                list = f.getView().findViewById(R.id.trv_discusslist);
                break;
            }
        }
        return list;
    }

    @Test
    public void themeShowsItsContentAndRepliesAndTheStudentReplies() {
        WritingDiscussActivity centre = openTask(openModule(), "读《背影》：最打动你的细节", WritingDiscussActivity.class);
        TextView teacher = centre.findViewById(R.id.tv_writingdiscuss_name);
        TextView headline = centre.findViewById(R.id.tv_discuss_headline);
        // Teacher name, reply count and headline all fill in asynchronously, so all three are
        // awaited together before anything is asserted.
        waitUntil("theme", () -> "马丽".equals(teacher.getText().toString()) && replies(centre).size() == 2
                && !headline.getText().toString().isEmpty());
        assertEquals("读《背影》：最打动你的细节", headline.getText().toString());
        assertTrue(shownText(centre.findViewById(R.id.rv_writingdiscuss_content)).contains("哪一个细节最打动你"));
        assertEquals("孙悦", replies(centre).get(1).getUserName());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        centre.findViewById(R.id.btn_writingdiscuss).performClick();
        // The reply screen is started for result, so its intent comes from the centre's shadow and
        // is reused below to deliver the result.
        Intent replyIntent = shadowOf(centre).getNextStartedActivityForResult().intent;
        ReplyThemeActivity reply = screens.open(ReplyThemeActivity.class, replyIntent);
        ((RichTextEditor) reply.findViewById(R.id.richtexteditor)).getEditText().setText("我最喜欢买橘子的那段。");
        reply.findViewById(R.id.btn_publish).performClick();
        // isFinishing turns true once publishing completes and the reply screen closes itself.
        waitUntil("reply sent", reply::isFinishing);
        assertTrue(backend.served().contains("POST /api/tfedu-web-taolun/replies/add"));
        // Robolectric does not return activity results by itself, so RESULT_OK is delivered by
        // hand; the list should then grow from 2 to 3 with the new reply last.
        shadowOf(centre).receiveResult(replyIntent, Activity.RESULT_OK, null);
        waitUntil("new reply listed", () -> replies(centre).size() == 3);
        assertEquals("我最喜欢买橘子的那段。", replies(centre).get(2).getContent());
    }

    @SuppressWarnings("unchecked")
    private static List<VoteEntity.OptionsEntity> options(androidx.fragment.app.Fragment f) {
        // The fragment must already have a view, or getView() returns null; an empty list while
        // the adapter is unset lets waitUntil keep polling.
        TRecyclerView<VoteEntity.OptionsEntity> list = f.getView().findViewById(R.id.trv_votelist);
        return list.quickAdapter == null ? new ArrayList<>() : (List<VoteEntity.OptionsEntity>) list.quickAdapter.getData();
    }

    private static androidx.fragment.app.Fragment shown(AloneVoteActivty screen) {
        // Returns whichever fragment fills fl_content, which switches from the voting fragment to
        // the results fragment after submitting.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void voteIsSubmittedAndTheResultsAreCounted() {
        AloneVoteActivty screen = openTask(openModule(), "班级读书月书目投票", AloneVoteActivty.class);
        waitUntil("options", () -> shown(screen) instanceof AloneVoteFragment && options(shown(screen)).size() == 3);
        AloneVoteFragment vote = (AloneVoteFragment) shown(screen);
        List<VoteEntity.OptionsEntity> options = options(vote);
        // operateOptions takes a view argument, so a new CheckBox is passed and the picks are made
        // through the fragment method rather than through list rows.
        android.widget.CheckBox box = new android.widget.CheckBox(screen);
        vote.operateOptions(box, options.get(0), true);
        vote.operateOptions(box, options.get(2), true);
        vote.operateOptions(box, options.get(1), true);    // a third one is over the limit of two
        assertEquals("最多选择 2 项", AppTesting.latestToast());
        TRecyclerView<?> list = vote.getView().findViewById(R.id.trv_votelist);
        // The submit button lives in the adapter's footer layout, not in the activity's own
        // layout.
        list.quickAdapter.getFooterLayout().findViewById(R.id.btn_submit_vote).performClick();
        waitUntil("results", () -> shown(screen) instanceof AloneShowVoteFragment && !options(shown(screen)).isEmpty());
        // Picks were options 0 and 2; the rejected third pick (index 1) must not count, so the
        // expected counts are 1, 0, 1 in list order.
        List<String> counts = new ArrayList<>();
        for (VoteEntity.OptionsEntity o : options(shown(screen))) counts.add(o.getContent() + "=" + o.getCount());
        assertEquals("[《骆驼祥子》=1, 《海底两万里》=0, 《朝花夕拾》=1]", counts.toString());
        // The vote submit is expected as a GET request.
        assertTrue(backend.served().contains("GET /api/tfedu-web-taolun/studentvote/submit"));
    }

    @Test
    public void messageCentreOpensTheDiscussionItNames() {
        org.nornevan.main.ui.activity.MessageListActivity messages = screens.open(org.nornevan.main.ui.activity.MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), org.nornevan.main.ui.activity.MessageListActivity.class));
        // The message list is opened directly, not through the main screen.
        RecyclerView rv = messages.findViewById(org.nornevan.main.R.id.recyclerview);
        waitUntil("messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<com.common.res.entity.MessageEntity, ?> adapter = (BaseQuickAdapter<com.common.res.entity.MessageEntity, ?>) rv.getAdapter();
        int at = -1;
        // Keeps the last index whose source id matches; if none matches, at stays -1 and is passed
        // to the listener as is.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("tp-0022".equals(adapter.getData().get(i).getSourceId())) at = i;
        }
        View row = new View(messages);
        // A new view with the row-root id is handed to the child-click listener, in place of a tap
        // on the row.
        row.setId(org.nornevan.main.R.id.rl_root_view);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row, at);
        // The discussion is started asynchronously, so the test waits for a queued activity before
        // opening it.
        waitUntil("opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WritingDiscussActivity centre = screens.openStarted(WritingDiscussActivity.class);
        TextView headline = centre.findViewById(R.id.tv_discuss_headline);
        // The message opens the discussion it names, which the headline confirms.
        waitUntil("theme", () -> "春天的校园".equals(headline.getText().toString()));
    }

    @Test
    public void studentHandsInAWorkForAWritingCall() {
        WritingDiscussActivity centre = openTask(openModule(), "班级黑板报《冬日》征稿", WritingDiscussActivity.class);
        View submit = centre.findViewById(R.id.ll_mywork_submit);
        // The submit entry shows only while the student has no work yet, so waiting for it
        // confirms that starting state.
        waitUntil("no work yet", () -> submit.getVisibility() == View.VISIBLE);
        submit.performClick();
        Intent write = shadowOf(centre).getNextStartedActivityForResult().intent;
        SubmitWorkActivity work = screens.open(SubmitWorkActivity.class, write);
        ((TextView) work.findViewById(R.id.et_submitwork_title)).setText("冬夜");
        ((RichTextEditor) work.findViewById(R.id.richtexteditor)).getEditText().setText("窗外的雪悄悄地下。");
        work.findViewById(R.id.btn_submitwork_submit).performClick();
        waitUntil("handed in", work::isFinishing);
        assertTrue(backend.served().contains("POST /api/tfedu-web-taolun/opus/add4Phone"));
        // Delivers the editor's result by hand; the centre should then show the new work's title
        // and hide the submit entry.
        shadowOf(centre).receiveResult(write, Activity.RESULT_OK, null);
        TextView title = centre.findViewById(R.id.tv_worklist_title);
        waitUntil("my work shown", () -> "冬夜".equals(title.getText().toString()) && submit.getVisibility() == View.GONE);
    }

    @Test
    public void studentCommentsOnAReply() {
        WritingDiscussActivity centre = openTask(openModule(), "读《背影》：最打动你的细节", WritingDiscussActivity.class);
        waitUntil("replies", () -> replies(centre).size() == 2);
        BaseQuickAdapter<?, ?> adapter = replyList(centre).quickAdapter;
        // A view carrying the comment-button id, passed with position 0, makes the listener open
        // the detail of the first reply.
        View commentButton = new View(centre);
        commentButton.setId(R.id.ll_replylist_comment);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, commentButton, 0);    // 赵磊's own reply
        ReplyDetailActivity detail = screens.open(ReplyDetailActivity.class, shadowOf(centre).getNextStartedActivityForResult().intent);
        TRecyclerView<?> comments = detail.findViewById(R.id.trv_comment);
        // The detail first loads one existing comment; after sending, the count should reach 2.
        waitUntil("its comment", () -> comments.quickAdapter != null && comments.quickAdapter.getData().size() == 1);
        EasyInputBar input = detail.findViewById(R.id.input_comment);
        input.getEditText().setText("谢谢老师！");
        // The send action is the Button found inside the input bar.
        AppTesting.find(input, android.widget.Button.class).performClick();
        waitUntil("comment listed", () -> comments.quickAdapter.getData().size() == 2);
        assertEquals("评论成功", AppTesting.latestToast());
        assertTrue(backend.served().contains("POST /api/tfedu-web-taolun/commentary/add"));
    }

    @Test
    public void groupMemberAddsAViewpointToTheGroup() {
        StudentGroupDetailActivity group = openTask(openModule(), "浮力实验报告小组讨论", StudentGroupDetailActivity.class);
        TRecyclerView<?> points = group.findViewById(R.id.trv_comment);
        TextView name = group.findViewById(R.id.tv_group_name);
        // Waits for both the group name and its single existing viewpoint before adding another.
        waitUntil("my group", () -> "第三组".equals(name.getText().toString())
                && points.quickAdapter != null && points.quickAdapter.getData().size() == 1);
        // This button opens the reply editor for result; after the result is delivered, the
        // viewpoint count goes from 1 to 2.
        group.findViewById(R.id.btn_discusslist).performClick();
        Intent write = shadowOf(group).getNextStartedActivityForResult().intent;
        ReplyThemeActivity reply = screens.open(ReplyThemeActivity.class, write);
        ((RichTextEditor) reply.findViewById(R.id.richtexteditor)).getEditText().setText("排开的水越多，浮力越大。");
        reply.findViewById(R.id.btn_publish).performClick();
        waitUntil("sent", reply::isFinishing);
        assertTrue(backend.served().contains("POST /api/tfedu-web-taolun/group/point/add"));
        shadowOf(group).receiveResult(write, Activity.RESULT_OK, null);
        waitUntil("viewpoint listed", () -> points.quickAdapter.getData().size() == 2);
    }
}
