/*
 * Drives the discussion module from the main screen's 互动讨论 tile to its media features. These are
 * pictures and voice in the comment bar and in the rich-text reply editor, the emoji panel, a
 * theme and a vote posted to a class community, and the vote tab's loading. The private helpers
 * chain: openModule opens MainTaolunActivity from the tile, studentOpensTask logs in and opens one
 * task's WritingDiscussActivity, and commentScreen goes on to a reply's ReplyDetailActivity.
 * Screens opened through the Screens helper are closed in @After, including the one that is only
 * created. pickPicture and recordVoice work on any input bar that has 图片 and 语音 buttons.
 */
package com.fenbedor.taolun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.res.media.MediaActivity;
import com.fenbedor.taolun.business.MainTaolunActivity;
import com.fenbedor.taolun.business.classfragment.ClassFragment;
import com.fenbedor.taolun.business.stubusiness.ReplyThemeActivity;
import com.fenbedor.taolun.business.teabusiness.classes.community.PublishCommunityThemeActivity;
import com.fenbedor.taolun.business.teabusiness.classes.community.VoteCommunityActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.ReplyDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.DiscussListFragment;
import com.fenbedor.taolun.editor.RichTextEditor;
import com.fenbedor.taolun.entity.CommentEntity;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.fenbedor.taolun.entity.DisstuEntity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.inputview.EasyInputBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.testing.Screens;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Pictures, voice and emoji in the discussion module's input bars, the class community's posts
 * and the theme centre's vote tab, from the module's entry against stubs/backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TaolunMediaTest {
    /**
     * Its shadow holds the activities started from application contexts and the popups shown,
     * which the helpers read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private Screens screens;
    /** a screen only created (its first layout is the test's to make) */
    private ActivityController<WritingDiscussActivity> created;

    @Before
    public void server() {
        backend = AppTesting.backendAndDevice();
        // Screens opens and tracks activities for this test; it is built on the same backend.
        screens = new Screens(backend);
    }

    @After
    public void closeScreens() {
        // Closes every screen the test opened through screens, even after a failure.
        screens.close();
    }

    /** Waits with the main looper's clock running (the comment bar uploads after a delay). */
    private static void waitWithClock(String what, BooleanSupplier condition) {
        // Same deadline loop as elsewhere, but each round advances the looper's clock by 50 ms
        // while sleeping 20 ms. Looper time runs ahead of real time, so the comment bar's delayed
        // upload comes due sooner.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Returns as soon as the condition holds after an idle step, skipping the sleep.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The module home from the main screen's 互动讨论 tile. */
    private MainTaolunActivity openModule(Intent mainPage) {
        MainActivity main = screens.open(MainActivity.class, mainPage);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are treated as having no grid and are skipped.
            RecyclerView grid = f.getView() == null ? null : f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            if (grid == null || !(grid.getAdapter() instanceof org.nornevan.main.ui.adapter.RoomModuleAdapter)) continue;
            org.nornevan.main.ui.adapter.RoomModuleAdapter tiles = (org.nornevan.main.ui.adapter.RoomModuleAdapter) grid.getAdapter();
            for (int i = 0; i < tiles.getData().size(); i++) {
                if ("互动讨论".equals(tiles.getData().get(i).getName())) {
                    // Cleared just before the click, so openStarted picks up the module home's
                    // Intent and no earlier one.
                    shadowOf(app).clearNextStartedActivities();
                    tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                    return screens.openStarted(MainTaolunActivity.class);
                }
            }
        }
        throw new AssertionError("no tile 互动讨论");
    }

    /** 赵磊 opens the task with this title from the module home. */
    private WritingDiscussActivity studentOpensTask(String title, boolean waitForLayout) {
        // Logs in as test account 1 before the main screen is built, so the module loads that
        // user's tasks.
        LoginSteps.loginAs(1, "zhaolei", "123456");
        MainTaolunActivity home = openModule(new Intent(app, MainActivity.class));
        // One-element array so the polling lambda can hand the adapter out; it is read again on
        // each poll until it exists and holds data.
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DisstuEntity, ?>[] tasks = new BaseQuickAdapter[1];
        waitUntil("tasks", () -> {
            tasks[0] = (BaseQuickAdapter<DisstuEntity, ?>) ((RecyclerView) home.findViewById(R.id.rv_recycler)).getAdapter();
            return tasks[0] != null && !tasks[0].getData().isEmpty();
        });
        for (int i = 0; i < tasks[0].getData().size(); i++) {
            if (title.equals(tasks[0].getData().get(i).getTitle())) {
                shadowOf(app).clearNextStartedActivities();
                // The decor view is passed as the clicked view; only the position i selects the
                // task.
                tasks[0].getOnItemClickListener().onItemClick(tasks[0], home.getWindow().getDecorView(), i);
                Intent next = shadowOf(app).getNextStartedActivity();
                // true builds the screen fully through Screens; false only creates it and keeps
                // the controller in created, so the test can make its first layout later.
                if (waitForLayout) return screens.open(WritingDiscussActivity.class, next);
                created = screens.add(Robolectric.buildActivity(WritingDiscussActivity.class, next).create());
                return created.get();
            }
        }
        throw new AssertionError("no task " + title);
    }

    @SuppressWarnings("unchecked")
    private static TRecyclerView<ReplyThemeEntity> replyList(WritingDiscussActivity centre) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            // Returns the first discussion list whose fragment has a view; null until it is
            // attached.
            if (f instanceof DiscussListFragment && f.getView() != null) return f.getView().findViewById(R.id.trv_discusslist);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<ReplyThemeEntity> replies(WritingDiscussActivity centre) {
        TRecyclerView<ReplyThemeEntity> list = replyList(centre);
        // Gives an empty list, not null, while the list or its adapter is missing, so waits can
        // poll size() safely.
        return list == null || list.quickAdapter == null ? new ArrayList<>() : (List<ReplyThemeEntity>) list.quickAdapter.getData();
    }

    /** The comment screen of 赵磊's own reply to 读《背影》, its one comment listed. */
    private ReplyDetailActivity commentScreen() {
        WritingDiscussActivity centre = studentOpensTask("读《背影》：最打动你的细节", true);
        // The task is expected to list exactly two replies; row 0 is the one whose comments are
        // opened.
        waitUntil("replies", () -> replies(centre).size() == 2);
        BaseQuickAdapter<?, ?> adapter = replyList(centre).quickAdapter;
        // The child-click listener is called with a bare View carrying the row's comment-button
        // id, which routes the click for row 0 to its comment action.
        View commentButton = new View(centre);
        commentButton.setId(R.id.ll_replylist_comment);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, commentButton, 0);
        // The detail screen is started for a result from the centre, so its Intent is read from
        // the centre's shadow.
        ReplyDetailActivity detail = screens.open(ReplyDetailActivity.class, shadowOf(centre).getNextStartedActivityForResult().intent);
        // The reply opens with exactly one comment, so a new comment brings the count to 2.
        waitUntil("its comment", () -> comments(detail).size() == 1);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<CommentEntity> comments(ReplyDetailActivity detail) {
        TRecyclerView<CommentEntity> list = detail.findViewById(R.id.trv_comment);
        // Empty until the list has an adapter.
        return list.quickAdapter == null ? new ArrayList<>() : (List<CommentEntity>) list.quickAdapter.getData();
    }

    /** Picks a picture through this input bar's 图片 button (TaolunTeacherTest too). */
    static void pickPicture(View bar) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        // Cleared so the next started activity is the MediaActivity the button opens.
        shadowOf(app).clearNextStartedActivities();
        AppTesting.withText(bar, "图片").performClick();
        // The picker's MediaActivity is started from an application context, so it is read from
        // the application's shadow.
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(media).getNextStartedActivityForResult();
        // the gallery (a device stand-in) hands back a picture of its own
        shadowOf(media).receiveResult(picker.intent, Activity.RESULT_OK, device.MediaDevice.answer(app, picker.intent));
    }

    /** Records a second of voice through this input bar's 语音 button and saves it (TaolunTeacherTest too). */
    static void recordVoice(View bar) throws InterruptedException {
        // The 语音 button shows the recorder as a popup window, which the idle below lets appear.
        AppTesting.withText(bar, "语音").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View recorder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        recorder.findViewById(com.common.record.R.id.btn_start).performClick();
        // About 1.2 s of real recording between the start and stop clicks on the same button.
        Thread.sleep(1200);
        recorder.findViewById(com.common.record.R.id.btn_start).performClick();
        // Saving before the recorder reaches FINISH would hand over an unfinished file.
        waitWithClock("recorded", () -> com.zlw.main.recorderlib.RecordManager.getInstance().getState()
                == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.FINISH);
        recorder.findViewById(com.common.record.R.id.tv_save).performClick();
    }

    @Test
    public void pictureFromTheGalleryIsUploadedAndSentAsAComment() throws Exception {
        ReplyDetailActivity detail = commentScreen();
        pickPicture(detail.findViewById(R.id.input_comment));
        // The comment bar uploads after a delay, so only the clocked wait lets the new comment
        // appear.
        waitWithClock("picture comment listed", () -> comments(detail).size() == 2);
        // The new comment is listed first, at index 0, above the existing one.
        CommentEntity sent = comments(detail).get(0);
        assertEquals(1, sent.getImageList().size());
        // The image path is the server's upload path, not the local file's.
        assertTrue(sent.getImageList().get(0).getPath().startsWith("upload/"));
        // Exact match on the request line, unlike the prefix matches used for requests with query
        // strings.
        assertTrue(backend.served().contains("POST /file/upload"));
    }

    @Test
    public void pictureAndRecordedVoiceAreUploadedIntoTheReplyAndShownOnce() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        WritingDiscussActivity centre = studentOpensTask("读《背影》：最打动你的细节", true);
        // The reply button needs the loaded theme (writeEntity) as well as the listed replies.
        waitUntil("replies and the theme", () -> replies(centre).size() == 2 && centre.writeEntity != null);
        centre.findViewById(R.id.btn_writingdiscuss).performClick();
        // The Intent is kept so the reply screen's result can later be delivered under it.
        Intent replyIntent = shadowOf(centre).getNextStartedActivityForResult().intent;
        ReplyThemeActivity reply = screens.open(ReplyThemeActivity.class, replyIntent);
        RichTextEditor editor = reply.findViewById(R.id.richtexteditor);
        pickPicture(reply.findViewById(R.id.richbar));
        // Each media item adds one entry to the editor data: the picture makes 1, the voice makes
        // 2.
        waitUntil("picture in the editor", () -> editor.buildEditData().size() == 1);
        recordVoice(reply.findViewById(R.id.richbar));
        waitUntil("voice in the editor", () -> editor.buildEditData().size() == 2);
        EditorDataEntity voice = editor.buildEditData().get(1);
        assertEquals("audioTag", voice.getType());
        reply.findViewById(R.id.btn_publish).performClick();
        waitUntil("reply sent", reply::isFinishing);
        // The RESULT_OK delivery makes the centre reload, and the new reply lands at index 2 after
        // the two existing ones.
        shadowOf(centre).receiveResult(replyIntent, Activity.RESULT_OK, null);
        waitUntil("new reply listed", () -> replies(centre).size() == 3);
        String content = replies(centre).get(2).getContent();
        // The sent HTML must hold an audio tag whose src is the voice's media path and a picture
        // whose path starts with upload/.
        assertTrue(content, content.contains("<audio src=\"" + voice.getMediaPath() + "\"") && content.contains("path=\"upload/"));
        // Parsed back from the sent content, the row must show two items in editor order: the
        // picture, then the voice.
        List<EditorDataEntity> row = replies(centre).get(2).getContentList(); // what the reply's row shows
        assertEquals(2, row.size());
        assertEquals("imageTag", row.get(0).getType());
        assertEquals("audioTag", row.get(1).getType());
        // the address the row loads the picture from (ImageOptions.fillContentImg)
        String picture = com.common.res.config.AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + row.get(0).getUrl();
        // The picture's address must answer 200; the address is used as the failure message.
        assertEquals(picture, 200, ((java.net.HttpURLConnection) new java.net.URL(picture).openConnection()).getResponseCode());
    }

    @Test
    public void emojiPanelWritesIntoTheComment() {
        ReplyDetailActivity detail = commentScreen();
        EasyInputBar input = detail.findViewById(R.id.input_comment);
        AppTesting.withText(input, "表情").performClick();
        // Worked sequence: 👍 then 🌹 gives 👍🌹; DELETE removes the 🌹; 👏 then gives 👍👏.
        AppTesting.withText(input, "👍").performClick();
        AppTesting.withText(input, "🌹").performClick();
        AppTesting.withText(input, com.common.emoji.FaceFragment.DELETE).performClick();
        AppTesting.withText(input, "👏").performClick();
        assertEquals("👍👏", input.getEditText().getText().toString());
        // The only Button found in the bar is taken as send.
        AppTesting.find(input, Button.class).performClick();
        waitUntil("comment listed", () -> comments(detail).size() == 2);
        // The sent comment is listed first, with the emoji text unchanged.
        assertEquals("👍👏", comments(detail).get(0).getContent());
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<CommunityListEntity, ?> community(ClassFragment classes) {
        RecyclerView list = classes.getView().findViewById(R.id.trv_class_dropmenu);
        return (BaseQuickAdapter<CommunityListEntity, ?>) list.getAdapter();
    }

    private static List<String> titles(ClassFragment classes) {
        List<String> out = new ArrayList<>();
        // Titles are in list order, so index 0 is the newest post once the list reloads.
        for (CommunityListEntity e : community(classes).getData()) out.add(e.getTitle());
        return out;
    }

    /** A button of the menu that MoreWindow shows. */
    private static View menuItem(String text) {
        // The menu that ib_create_theme opens is the latest popup on the application.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return AppTesting.withText(menu.getContentView(), text);
    }

    @Test
    public void teacherPostsAThemeAndAVoteToTheClassCommunity() {
        // A teacher account signs in this time, so the module shows its class fragment.
        MainTaolunActivity home = openModule(LoginSteps.ningxiaSignIn("nx_mali"));
        ClassFragment[] classes = new ClassFragment[1];
        // Keeps the last ClassFragment with a view, and waits until its list and adapter exist.
        waitUntil("my class", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ClassFragment && f.getView() != null) classes[0] = (ClassFragment) f;
            }
            return classes[0] != null && classes[0].getView().findViewById(R.id.trv_class_dropmenu) != null
                    && community(classes[0]) != null;
        });
        // The header's community button loads the class's themes and votes into the same list.
        community(classes[0]).getHeaderLayout().findViewById(R.id.btn_community).performClick();
        waitUntil("the class's themes and votes", () -> titles(classes[0]).contains("读《背影》：最打动你的细节"));
        classes[0].getView().findViewById(R.id.ib_create_theme).performClick();
        menuItem("发表主题").performClick();
        ShadowActivity.IntentForResult post = shadowOf(home).getNextStartedActivityForResult();
        // The theme screen is started for result with request code 1.
        assertEquals(1, post.requestCode);
        PublishCommunityThemeActivity theme = screens.open(PublishCommunityThemeActivity.class, post.intent);
        ((TextView) theme.findViewById(R.id.et_theme_name)).setText("本周班级之星");
        ((RichTextEditor) theme.findViewById(R.id.richtexteditor)).getEditText().setText("说说你心中的班级之星。");
        theme.findViewById(R.id.btn_publish).performClick();
        waitUntil("posted", theme::isFinishing);
        // A cancelled result is delivered, yet the next wait expects the new theme at the top, so
        // the list reloads either way.
        shadowOf(home).receiveResult(post.intent, Activity.RESULT_CANCELED, null);
        waitUntil("theme listed", () -> !titles(classes[0]).isEmpty() && "本周班级之星".equals(titles(classes[0]).get(0)));

        classes[0].getView().findViewById(R.id.ib_create_theme).performClick();
        menuItem("发表投票").performClick();
        post = shadowOf(home).getNextStartedActivityForResult();
        VoteCommunityActivity vote = screens.open(VoteCommunityActivity.class, post.intent);
        ((TextView) vote.findViewById(R.id.et_veto_name)).setText("春游去哪里");
        // The option rows the vote screen starts with; the first two are filled in.
        ViewGroup options = vote.findViewById(R.id.ll_add_options);
        ((TextView) options.getChildAt(0).findViewById(R.id.et_veto_option)).setText("植物园");
        ((TextView) options.getChildAt(1).findViewById(R.id.et_veto_option)).setText("科技馆");
        // Opens the end-time dialog; confirming it with the positive button sets an end time
        // before publishing.
        vote.findViewById(R.id.rl_endtime).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vote.findViewById(R.id.btn_publish).performClick();
        waitUntil("vote posted", vote::isFinishing);
        shadowOf(home).receiveResult(post.intent, Activity.RESULT_CANCELED, null);
        waitUntil("vote listed", () -> "春游去哪里".equals(titles(classes[0]).get(0)));
        // The new top row must carry item type 4.
        assertEquals(4, community(classes[0]).getData().get(0).getItemType());
    }

    @Test
    public void voteTabLoadsWhenTheThemeAnswersBeforeItIsMade() {
        // Only created, so the theme request can answer before the screen's first layout.
        WritingDiscussActivity centre = studentOpensTask("春天的校园", false);
        TextView teacher = centre.findViewById(R.id.tv_writingdiscuss_name);
        // The teacher's name appears once the theme has answered.
        waitUntil("theme", () -> "马丽".equals(teacher.getText().toString()));
        AppTesting.settle();
        // The rest of the lifecycle runs only now; the vote tab must still send its request.
        created.start().resume().visible();
        waitUntil("vote tab asked", () -> backend.served().contains("GET /api/tfedu-web-taolun/launchvote/listlaunchvote"));
    }
}
