/*
 * Drives the discussion module through its screens as a signed-in teacher under Robolectric,
 * against the Backend from AppTesting, and checks what each screen lists, shows and sends. Each
 * test starts from the main page intent produced by the sign-in in the @Before method. It reaches
 * the module by clicking its tile on MainActivity, then moves on by reading the intent the current
 * screen started and opening it through Screens. Pickers started for a result go through pick,
 * which opens the picker, lets a lambda act on it, waits for it to finish and delivers its result
 * back. Loading is asynchronous, so nearly every step polls with waitUntil. The started-activity
 * queue is cleared before a click so that the next queued intent is the one that click produced.
 */
package com.fenbedor.taolun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbedor.taolun.adapter.DropdownAdapter;
import com.fenbedor.taolun.business.MainTaolunActivity;
import com.fenbedor.taolun.business.discussfragment.DiscussFragment;
import com.fenbedor.taolun.business.teabusiness.create.CreateSpecialActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateThemeActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateVoteActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateWritingActivity;
import com.fenbedor.taolun.business.teabusiness.create.SelectShareScopeActivity;
import com.fenbedor.taolun.business.teabusiness.create.SelectSubjectActivity;
import com.fenbedor.taolun.business.classfragment.ClassFragment;
import com.fenbedor.taolun.business.stubusiness.GroupConclusionActivity;
import com.fenbedor.taolun.business.stubusiness.ReplyThemeActivity;
import com.fenbedor.taolun.business.stubusiness.StudentGroupDetailActivity;
import com.fenbedor.taolun.business.teabusiness.classes.subject.SubjectDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.GroupDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.GroupDiscussDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.SpecialDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.StudentWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.UnpublisVoteDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.UnpublishDiscussAcitivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.VoteListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.WorkListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.StuWorksActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.WritingVoteActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment.WritingShowVoteFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.works.MarkRecordActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.works.TeaCommentActivity;
import com.fenbedor.taolun.business.teabusiness.publish.PublishThemeActivity;
import com.fenbedor.taolun.business.teabusiness.publish.PublishedClassesActivity;
import com.fenbedor.taolun.business.teabusiness.publish.RemarkPeopleActivity;
import com.fenbedor.taolun.business.teabusiness.publish.SelectPublishedConditionActivity;
import com.fenbedor.taolun.editor.RichTextEditor;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.view.TRecyclerView;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The discussion module's jobs for teacher 马丽 of 八年级(3)班, signed in through Ningxia, on stubs/backend (TaolunApi). */
@RunWith(RobolectricTestRunner.class)
public class TaolunTeacherTest {
    /**
     * Kept so tests can check which requests were served and read the last body sent to a path;
     * Screens is built on it too.
     */
    private Backend backend;
    private Intent mainPage;
    private Screens screens;

    @Before
    public void signedIn() {
        // The backend is created first because Screens takes it, and sign-in comes last because it
        // yields the main page intent that openModule() reuses.
        backend = AppTesting.backendAndDevice();
        screens = new Screens(backend);
        mainPage = LoginSteps.ningxiaSignIn("nx_mali");
    }

    @After
    public void closeScreens() {
        // Closes the screens opened during the test so none carry over into the next one.
        screens.close();
    }

    /** Opens the screen that `from` started for a result, and hands that result back when it finishes. */
    private <T extends Activity> void pick(Activity from, Class<T> type, java.util.function.Consumer<T> choose) {
        // Robolectric queues intents started for a result; this takes the oldest one, so if `from`
        // started nothing for a result the null return fails here.
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        // Asserting the target class first makes a wrong launch fail at this point instead of
        // inside the lambda.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = screens.open(type, next);
        choose.accept(screen);
        // The picker usually finishes itself after the lambda's tap or publish; its result code
        // and intent are read only after that.
        waitUntil("picked", screen::isFinishing);
        // Delivers the picker's result as Android would, which runs onActivityResult of `from` so
        // it can update its own fields.
        shadowOf(from).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The module from the main screen's 互动讨论 tile, as the teacher opens it. */
    private MainTaolunActivity openModule() {
        // Uses the teacher's main page intent from the sign-in.
        return openModule(mainPage);
    }

    /**
     * Takes the page intent as a parameter so tests that switch account can pass a fresh
     * MainActivity intent.
     */
    private MainTaolunActivity openModule(Intent page) {
        MainActivity main = screens.open(MainActivity.class, page);
        // Clears whatever MainActivity started while opening, so the final openStarted call finds
        // the module launched by the tile click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments that have no view yet cannot hold the tile grid and are skipped.
            if (f.getView() == null) continue;
            RecyclerView grid = f.getView().findViewById(org.nornevan.main.R.id.recyclerview);
            // Only the grid backed by RoomModuleAdapter holds the module tiles; other recycler
            // views with the same id are passed over.
            if (grid == null || !(grid.getAdapter() instanceof org.nornevan.main.ui.adapter.RoomModuleAdapter)) continue;
            org.nornevan.main.ui.adapter.RoomModuleAdapter tiles = (org.nornevan.main.ui.adapter.RoomModuleAdapter) grid.getAdapter();
            for (int i = 0; i < tiles.getData().size(); i++) {
                // Tiles are matched by their shown name, and every matching tile is clicked
                // through the adapter's child-click listener with the grid as the clicked view.
                if ("互动讨论".equals(tiles.getData().get(i).getName())) {
                    tiles.getOnItemChildClickListener().onItemChildClick(tiles, grid, i);
                }
            }
        }
        return screens.openStarted(MainTaolunActivity.class);
    }

    /**
     * Returns the first DiscussFragment in the module's fragment manager and raises an
     * AssertionError if there is none.
     */
    private static DiscussFragment library(MainTaolunActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscussFragment) return (DiscussFragment) f;
        }
        throw new AssertionError("no library tab");
    }

    /**
     * Returns titles in adapter order, or an empty list while the adapter does not exist yet, so
     * polling before the first load sees size zero instead of failing.
     */
    private static List<String> titles(TRecyclerView<DiscussEntity> list) {
        List<String> out = new ArrayList<>();
        if (list.quickAdapter != null) {
            for (Object e : list.quickAdapter.getData()) out.add(((DiscussEntity) e).getTitle());
        }
        return out;
    }

    private static int at(TRecyclerView<DiscussEntity> list, String title) {
        int i = titles(list).indexOf(title);
        // The failure message lists the current titles, which shows what the list held when a row
        // was missing.
        assertTrue("no " + title + " in " + titles(list), i >= 0);
        return i;
    }

    /** Clicks the child view `id` of the row with this title, as a tap on it does. */
    @SuppressWarnings("unchecked")
    private static void clickRow(TRecyclerView<DiscussEntity> list, String title, int id) {
        // The adapter's child-click listener acts on the clicked view's id, so a bare View
        // carrying that id stands in for the tapped child, at the row position found by title.
        BaseQuickAdapter<DiscussEntity, ?> adapter = (BaseQuickAdapter<DiscussEntity, ?>) list.quickAdapter;
        View v = new View(list.getContext());
        v.setId(id);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, at(list, title));
    }

    /** Taps row `position` of a list, as the user does: on the row's view, bound to its item. */
    @SuppressWarnings("unchecked")
    private static View click(TRecyclerView<?> list, int position) {
        // Unlike clickRow, a real view holder is created and bound here so the listener works on
        // the row's own views, such as a checkbox it toggles.
        BaseQuickAdapter<Object, com.chad.library.adapter.base.viewholder.BaseViewHolder> adapter =
                (BaseQuickAdapter<Object, com.chad.library.adapter.base.viewholder.BaseViewHolder>) list.quickAdapter;
        // The holder is created under the list's inner recycler with the item's own view type, so
        // its layout matches what that row would show.
        com.chad.library.adapter.base.viewholder.BaseViewHolder row = adapter.createViewHolder(list.rvRecycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        adapter.getOnItemClickListener().onItemClick(adapter, row.itemView, position);
        // The bound row view is returned so the caller can check what the tap changed in it.
        return row.itemView;
    }

    /** Picks an entry of the library's drop-down filter (0 subject, 1 type). */
    private static void filter(DiscussFragment f, int menu, String name) {
        // Drop-down lists are gathered in view-tree order, so `menu` indexes them in that order: 0
        // for the first found, 1 for the second.
        List<TRecyclerView<?>> menus = new ArrayList<>();
        collectFilters(f.getView(), menus);
        BaseQuickAdapter<?, ?> adapter = menus.get(menu).quickAdapter;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Entries are matched by DropDownEntity name; the first match is clicked and the
            // method returns, and an unknown name ends in an AssertionError.
            if (name.equals(((com.fenbedor.taolun.entity.DropDownEntity) adapter.getData().get(i)).getName())) {
                adapter.getOnItemClickListener().onItemClick(adapter, menus.get(menu), i);
                return;
            }
        }
        throw new AssertionError("no filter " + name);
    }

    /**
     * Depth-first walk that visits a view before its children; a TRecyclerView is also a
     * ViewGroup, so lists nested inside it are searched as well.
     */
    private static void collectFilters(View view, List<TRecyclerView<?>> out) {
        if (view instanceof TRecyclerView && ((TRecyclerView<?>) view).quickAdapter instanceof DropdownAdapter) out.add((TRecyclerView<?>) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFilters(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void libraryFiltersPagesDeletesOpensAFolderAndRevokesAClass() {
        // Covers the library tab: paging, combined filters, deleting a row, opening a folder and
        // revoking a class publication.
        MainTaolunActivity home = openModule();
        DiscussFragment f = library(home);
        TRecyclerView<DiscussEntity> list = f.trvDiscuss;
        // The first page holds ten items and the second page adds one, so after onLoadMore the
        // list counts eleven.
        waitUntil("first page", () -> titles(list).size() == 10);
        assertEquals("我的读书笔记", titles(list).get(0));
        f.onLoadMore();
        waitUntil("second page", () -> titles(list).size() == 11);
        assertEquals("读《背影》：最打动你的细节", titles(list).get(10));

        // Selecting the vote type leaves two votes; adding the English subject narrows them to
        // one; resetting the type to all keeps the subject, so filters combine rather than replace
        // each other.
        filter(f, 1, "投票");
        waitUntil("votes", () -> titles(list).equals(List.of("班级读书月书目投票", "英语角活动时间")));
        filter(f, 0, "英语");
        waitUntil("English votes", () -> titles(list).equals(List.of("英语角活动时间")));
        filter(f, 1, "全部类型");
        waitUntil("English", () -> titles(list).equals(List.of("英语角活动时间", "A letter to a friend", "My favourite season")));

        // The row's action button opens a dialog whose item 0 edits and item 1 deletes.
        clickRow(list, "A letter to a friend", R.id.btn_discuss_action);
        waitUntil("编辑/删除", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);    // 删除
        // Only the deleted row leaves the list; the remaining rows keep their order.
        waitUntil("deleted", () -> titles(list).equals(List.of("英语角活动时间", "My favourite season")));
        assertEquals("删除成功", AppTesting.latestToast());

        filter(f, 0, "语文");
        waitUntil("Chinese", () -> titles(list).contains("《朝花夕拾》阅读专题"));
        // Cleared so the folder screen opened by the next tap is the first queued intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping the body of a folder row opens the folder screen, which loads its own list of
        // discussions.
        clickRow(list, "《朝花夕拾》阅读专题", R.id.rl_discuss_item);
        SpecialDiscussActivity folder = screens.openStarted(SpecialDiscussActivity.class);
        TRecyclerView<DiscussEntity> inFolder = folder.findViewById(R.id.trv_discuss);
        waitUntil("the folder's discussions", () -> titles(inFolder).equals(List.of("最喜欢的篇目", "《藤野先生》中的人物")));

        // Tapping the class label of a published row opens the list of classes it is published to;
        // the library is still filtered by the Chinese subject here.
        clickRow(list, "春天的校园", R.id.tv_discuss_class);
        PublishedClassesActivity classes = screens.openStarted(PublishedClassesActivity.class);
        TRecyclerView<?> published = classes.findViewById(R.id.tv_classes);
        waitUntil("its class", () -> published.quickAdapter.getData().size() == 1);
        // Tapping the only class marks its checkbox, and revoking then posts the undo request and
        // empties the list.
        View row = click(published, 0);
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.cb_class_check)).isChecked());
        classes.findViewById(R.id.btn_cancel_publish).performClick();
        waitUntil("revoked", () -> published.quickAdapter.getData().isEmpty());
        assertTrue(backend.served().contains("POST /api/tfedu-web-taolun/teacher/discussion/release/undo"));
    }

    @Test
    public void themeIsCreatedWithSubjectAndScopeThenPublishedToTheClass() {
        // Waiting for the first page lets the library finish loading before the create menu is
        // used.
        MainTaolunActivity home = openModule();
        waitUntil("library", () -> titles(library(home).trvDiscuss).size() == 10);
        home.findViewById(R.id.fab).performClick();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first Button in the popup is taken as the theme-discussion entry; the home screen
        // then starts the create screen for a result.
        AppTesting.find(menu.getContentView(), android.widget.Button.class).performClick();    // 主题讨论
        CreateThemeActivity create = screens.open(CreateThemeActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        TextView subject = create.findViewById(R.id.tv_subject);
        // The subject is filled in asynchronously, so the picker is used only after the default
        // appears.
        waitUntil("default subject", () -> "语文".equals(subject.getText().toString()));

        create.findViewById(R.id.rl_subject).performClick();
        // The subject picker lists three subjects; taking index 2 sends that subject back, and
        // pick delivers it so the create screen shows it.
        pick(create, SelectSubjectActivity.class, s -> {
            TRecyclerView<?> subjects = s.findViewById(R.id.rvSubjects);
            waitUntil("subjects", () -> subjects.quickAdapter != null && subjects.quickAdapter.getData().size() == 3);
            subjects.quickAdapter.getOnItemClickListener().onItemClick(subjects.quickAdapter, subjects, 2);    // 道德与法治
        });
        assertEquals("道德与法治", subject.getText().toString());
        create.findViewById(R.id.rl_shared_scope).performClick();
        // The share-scope picker is tapped at index 2 and then finishes, passing its choice back
        // through pick.
        pick(create, SelectShareScopeActivity.class, s -> {
            TRecyclerView<?> scopes = s.findViewById(R.id.rvScopes);
            scopes.quickAdapter.getOnItemClickListener().onItemClick(scopes.quickAdapter, scopes, 2);    // 校级共享
        });
        ((TextView) create.findViewById(R.id.et_theme_name)).setText("垃圾分类从我做起");
        ((RichTextEditor) create.findViewById(R.id.richtexteditor)).getEditText().setText("说说你家是怎样给垃圾分类的。");
        // Saving the theme starts the publish screen, so the queue is cleared just before the
        // save.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        create.findViewById(R.id.btn_publish).performClick();
        // The create screen finishes on a successful save, and the publish screen it started is
        // opened next.
        waitUntil("saved", create::isFinishing);

        PublishThemeActivity publish = screens.openStarted(PublishThemeActivity.class);
        TRecyclerView<?> classes = publish.findViewById(R.id.rvClasses);
        waitUntil("classes to publish to", () -> classes.quickAdapter != null && classes.quickAdapter.getData().size() == 1);
        // Taps the only class, marking it as a publish target.
        click(classes, 0);    // 八年级(3)班
        publish.findViewById(R.id.rl_access_management).performClick();
        // The access picker chooses that students may not delete their own replies, and this
        // choice is checked below in the request body.
        pick(publish, SelectPublishedConditionActivity.class, c -> choose(c, "不允许学生删除自己的回复"));
        publish.findViewById(R.id.btn_publish).performClick();
        waitUntil("published", publish::isFinishing);
        assertEquals("发布成功", AppTesting.latestToast());
        assertTrue(backend.served().contains("POST /api/tfedu-web-taolun/teacher/discussion/release/add"));
        // The last body posted to the release path is parsed as JSON; allowDelete must be false,
        // and the raw body is the message if it is not.
        String sent = backend.lastBody("POST /api/tfedu-web-taolun/teacher/discussion/release/add");
        assertFalse(sent, com.google.gson.JsonParser.parseString(sent).getAsJsonObject().get("allowDelete").getAsBoolean());

        // Switches to a student account; a fresh MainActivity intent is used because the sign-in
        // page intent belongs to the teacher.
        LoginSteps.loginAs(1, "zhaolei", "123456");    // a student of the class sees it among the tasks
        MainTaolunActivity student = openModule(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView tasks = student.findViewById(R.id.rv_recycler);
        // The student's task list must show the new theme as its first entry.
        waitUntil("the new task", () -> tasks.getAdapter() != null && !((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().isEmpty()
                && "垃圾分类从我做起".equals(((com.fenbedor.taolun.entity.DisstuEntity) ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().get(0)).getTitle()));
    }

    @Test
    public void themeContentKeepsAGalleryPictureAndARecordedVoice() throws Exception {
        // Recording audio needs this permission; granting it beforehand lets the voice recording
        // go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainTaolunActivity home = openModule();
        TRecyclerView<DiscussEntity> list = library(home).trvDiscuss;
        waitUntil("library", () -> titles(list).size() == 10);
        // Opens the theme-discussion entry by its text through createMenu, then the create screen
        // from the intent it returns.
        Intent intent = createMenu(home, "主题讨论");
        CreateThemeActivity create = screens.open(CreateThemeActivity.class, intent);
        waitUntil("default subject", () -> "语文".equals(((TextView) create.findViewById(R.id.tv_subject)).getText().toString()));
        RichTextEditor editor = create.findViewById(R.id.richtexteditor);
        View bar = create.findViewById(R.id.richbar);
        // The TaolunMediaTest helpers act on the editor's tool bar; each adds one uploaded media
        // entry, counted through mediaPaths.
        TaolunMediaTest.pickPicture(bar);
        waitUntil("picture in the editor", () -> mediaPaths(editor.buildEditData()).size() == 1);
        TaolunMediaTest.recordVoice(bar);
        waitUntil("voice in the editor", () -> mediaPaths(editor.buildEditData()).size() == 2);
        // The media list is captured before saving so it can be compared with what the edit screen
        // loads back.
        List<String> sent = mediaPaths(editor.buildEditData());
        ((TextView) create.findViewById(R.id.et_theme_name)).setText("校园里的声音");
        create.findViewById(R.id.btn_publish).performClick();
        waitUntil("saved", create::isFinishing);
        // A freshly opened module lists the saved theme; its edit action, item 0 of the dialog,
        // starts CreateThemeActivity for a result with the stored content.
        MainTaolunActivity again = openModule();    // the stored theme, as 编辑 loads it (get4phone)
        TRecyclerView<DiscussEntity> library = library(again).trvDiscuss;
        waitUntil("listed", () -> titles(library).contains("校园里的声音"));
        clickRow(library, "校园里的声音", R.id.btn_discuss_action);
        waitUntil("编辑/删除", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        CreateThemeActivity edit = screens.open(CreateThemeActivity.class, shadowOf(again).getNextStartedActivityForResult().intent);
        RichTextEditor stored = edit.findViewById(R.id.richtexteditor);
        waitUntil("stored content", () -> mediaPaths(stored.buildEditData()).size() == 2);
        // The stored media must match the saved ones in type, path and order.
        assertEquals(sent, mediaPaths(stored.buildEditData()));
    }

    /** The type and uploaded path of each picture and voice in an editor's content. */
    private static List<String> mediaPaths(List<com.fenbedor.taolun.entity.EditorDataEntity> content) {
        List<String> out = new ArrayList<>();
        for (com.fenbedor.taolun.entity.EditorDataEntity e : content) {
            if (e.getPath() != null && e.getPath().startsWith("upload/")) out.add(e.getType() + " " + e.getPath());
        }
        return out;
    }

    /** Opens the create menu (the floating button) and the kind named; returns the screen's intent. */
    private static Intent createMenu(MainTaolunActivity home, String kind) {
        // The popup's direct children are all cast to TextView, so any other child type would
        // throw a ClassCastException.
        home.findViewById(R.id.fab).performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < ((ViewGroup) box).getChildCount(); i++) {
            TextView item = (TextView) ((ViewGroup) box).getChildAt(i);
            // Every item whose text equals `kind` is clicked; if none matches, nothing is started
            // and the next line fails on a null result.
            if (kind.equals(item.getText().toString())) item.performClick();
        }
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    @Test
    public void voteAndSpecialFolderAreCreated() {
        // Creates a folder and then a vote from the same library screen, checking that each is
        // saved.
        MainTaolunActivity home = openModule();
        TRecyclerView<DiscussEntity> list = library(home).trvDiscuss;
        waitUntil("library", () -> titles(list).size() == 10);

        Intent special = createMenu(home, "专题");
        CreateSpecialActivity folder = screens.open(CreateSpecialActivity.class, special);
        waitUntil("default subject", () -> "语文".equals(((TextView) folder.findViewById(R.id.tv_subject)).getText().toString()));
        ((TextView) folder.findViewById(R.id.et_theme_name)).setText("鲁迅作品专题");
        ((TextView) folder.findViewById(R.id.et_special_description)).setText("读鲁迅的散文和小说。");
        folder.findViewById(R.id.btn_publish).performClick();
        waitUntil("folder saved", folder::isFinishing);
        // The folder screen is not opened through pick, so its result code is handed back by hand,
        // with no data; the library then shows the new folder first.
        shadowOf(home).receiveResult(special, shadowOf(folder).getResultCode(), null);
        waitUntil("folder listed", () -> "鲁迅作品专题".equals(titles(list).get(0)));

        CreateVoteActivity vote = screens.open(CreateVoteActivity.class, createMenu(home, "投票"));
        waitUntil("default subject", () -> "语文".equals(((TextView) vote.findViewById(R.id.tv_subject)).getText().toString()));
        ((TextView) vote.findViewById(R.id.et_veto_name)).setText("春游去哪里");
        // The vote screen starts with at least two option rows; the first two are filled in.
        ViewGroup options = vote.findViewById(R.id.ll_add_options);
        ((TextView) options.getChildAt(0).findViewById(R.id.et_veto_option)).setText("植物园");
        ((TextView) options.getChildAt(1).findViewById(R.id.et_veto_option)).setText("科技馆");
        // Saving the vote starts the publish screen, so the queue is cleared just before.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        vote.findViewById(R.id.btn_publish).performClick();
        waitUntil("vote saved", vote::isFinishing);
        PublishThemeActivity publish = screens.openStarted(PublishThemeActivity.class);
        // When the publish screen is reached from a vote, it shows the vote-reason row.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.rl_vote_reason).getVisibility());
        TRecyclerView<?> classes = publish.findViewById(R.id.rvClasses);
        waitUntil("its class", () -> classes.quickAdapter != null && classes.quickAdapter.getData().size() == 1);
    }

    @Test
    public void writingIsEditedAfterItsContentLoads() {
        // Edits an existing writing task once its stored title and body have loaded.
        MainTaolunActivity home = openModule();
        TRecyclerView<DiscussEntity> list = library(home).trvDiscuss;
        waitUntil("library", () -> titles(list).size() == 10);
        // Item 0 of the row's dialog is the edit action; it starts the writing editor for a result
        // from the home screen.
        clickRow(list, "我的读书笔记", R.id.btn_discuss_action);
        waitUntil("编辑/删除", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);    // 编辑
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        CreateWritingActivity writing = screens.open(CreateWritingActivity.class, edit);
        TextView title = writing.findViewById(R.id.et_theme_name);
        RichTextEditor editor = writing.findViewById(R.id.richtexteditor);
        // Both the title and the body text, which dealEditData builds from the editor's entries,
        // must be loaded before the title is changed.
        waitUntil("loaded", () -> "我的读书笔记".equals(title.getText().toString())
                && com.fenbedor.taolun.editor.MediaUploadUtil.dealEditData(editor.buildEditData()).contains("写一篇读书笔记"));
        title.setText("我的寒假读书笔记");
        writing.findViewById(R.id.btn_publish).performClick();
        waitUntil("saved", writing::isFinishing);
        assertEquals("修改成功", AppTesting.latestToast());
        // Delivering the editor's result code, with no data, makes the library reload, and the
        // renamed task appears first.
        shadowOf(home).receiveResult(edit, shadowOf(writing).getResultCode(), null);
        waitUntil("renamed", () -> "我的寒假读书笔记".equals(titles(list).get(0)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of an editor-content list (EditorDataEntity rows), joined. */
    private static String shownText(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        if (list.getAdapter() == null) return "";
        for (Object e : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            String text = ((com.fenbedor.taolun.entity.EditorDataEntity) e).getText();
            if (text != null) out.append(text);
        }
        return out.toString();
    }

    /**
     * Some screens are started only after a request completes, so this waits until the queue holds
     * an intent before opening it; peeking does not remove the intent.
     */
    private <T extends Activity> T startedNext(Class<T> type) {
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return screens.openStarted(type);
    }

    /** Taps the option of this name in a publish-condition picker. */
    private static void choose(SelectPublishedConditionActivity picker, String name) {
        ViewGroup range = picker.findViewById(R.id.ll_condition_range);
        for (int i = 0; i < range.getChildCount(); i++) {
            View row = range.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_scope_name)).getText().toString())) row.performClick();
        }
    }

    @Test
    public void unpublishedOnesArePreviewedAndAWritingIsPublishedWithConditionsAndReviewers() {
        // Previews an unpublished writing and an unpublished vote, then publishes a writing with a
        // visibility range and chosen reviewers.
        MainTaolunActivity home = openModule();
        TRecyclerView<DiscussEntity> list = library(home).trvDiscuss;
        waitUntil("library", () -> titles(list).size() == 10);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping an unpublished writing opens its preview, whose content list must show the
        // writing's text.
        clickRow(list, "My favourite season", R.id.rl_discuss_item);
        UnpublishDiscussAcitivity preview = screens.openStarted(UnpublishDiscussAcitivity.class);
        waitUntil("its content", () -> shownText(preview.findViewById(R.id.rv_writingdiscuss_content)).contains("Which season do you like best?"));
        // An unpublished vote opens a separate preview screen that lists its two options.
        clickRow(list, "英语角活动时间", R.id.rl_discuss_item);
        UnpublisVoteDiscussActivity votePreview = screens.openStarted(UnpublisVoteDiscussActivity.class);
        TRecyclerView<?> options = votePreview.findViewById(R.id.trv_votelist);
        waitUntil("its options", () -> options.quickAdapter != null && options.quickAdapter.getData().size() == 2);

        // The row's publish button starts the publish screen only after its request, so
        // startedNext waits for the launch.
        clickRow(list, "A letter to a friend", R.id.btn_discuss_publish);
        PublishThemeActivity publish = startedNext(PublishThemeActivity.class);
        TRecyclerView<?> classes = publish.findViewById(R.id.rvClasses);
        waitUntil("classes", () -> classes.quickAdapter != null && classes.quickAdapter.getData().size() == 1);
        click(classes, 0);
        publish.findViewById(R.id.rl_visible_range).performClick();
        // The visibility picker chooses school-wide visibility, and the publish screen's label
        // shows that choice.
        pick(publish, SelectPublishedConditionActivity.class, c -> choose(c, "校级可见"));
        assertEquals("校级可见", ((TextView) publish.findViewById(R.id.tv_visible)).getText().toString());
        publish.findViewById(R.id.rl_remark_people).performClick();
        // In the reviewer picker, choosing named people shows a search box; its results come from
        // the class members, which load asynchronously.
        pick(publish, RemarkPeopleActivity.class, r -> {
            r.findViewById(R.id.rl_appoint_people).performClick();
            TextView name = r.findViewById(R.id.et_input);
            TRecyclerView<?> found = r.findViewById(R.id.rv_searchname);
            waitUntil("孙悦 among the class's students", () -> {
                // The text is set again on every poll so the search reruns until the members have
                // loaded and exactly one student matches.
                name.setText("孙");    // the search runs on the members loaded for the class
                return found.quickAdapter.getData().size() == 1;
            });
            click(found, 0);
            r.findViewById(R.id.btn_complete).performClick();
        });
        // After the reviewer picker returns, the label shows that named people will review.
        assertEquals("指定人点评", ((TextView) publish.findViewById(R.id.tv_remark)).getText().toString());
        publish.findViewById(R.id.btn_publish).performClick();
        waitUntil("published", publish::isFinishing);
        assertEquals("发布成功", AppTesting.latestToast());
    }

    @Test
    public void groupConclusionOfAStudentIsSeenInTheSubjectsGroupDiscussionAndAppraised() {
        // Signs in as a student first, who writes the group conclusion the teacher later sees and
        // appraises.
        LoginSteps.loginAs(1, "sunyue", "123456");    // 孙悦 leads 第一组 of 浮力实验报告小组讨论
        MainTaolunActivity student = openModule(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView tasks = student.findViewById(R.id.rv_recycler);
        waitUntil("tasks", () -> tasks.getAdapter() != null && !((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().isEmpty());
        BaseQuickAdapter<?, ?> taskList = (BaseQuickAdapter<?, ?>) tasks.getAdapter();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Clicks every task with this title through the adapter's item listener, which opens the
        // group detail screen.
        for (int i = 0; i < taskList.getData().size(); i++) {
            if ("浮力实验报告小组讨论".equals(((com.fenbedor.taolun.entity.DisstuEntity) taskList.getData().get(i)).getTitle())) {
                taskList.getOnItemClickListener().onItemClick(taskList, tasks, i);
            }
        }
        StudentGroupDetailActivity group = screens.openStarted(StudentGroupDetailActivity.class);
        View add = group.findViewById(R.id.rl_add_conclusion);
        TextView name = group.findViewById(R.id.tv_group_name);
        // Before a conclusion exists, the group's name shows and the add-conclusion row is
        // visible.
        waitUntil("her group, no conclusion yet", () -> "第一组".equals(name.getText().toString()) && add.getVisibility() == View.VISIBLE);
        // no viewpoint yet: the empty list's 回复 opens the reply screen
        TRecyclerView<?> points = group.findViewById(R.id.trv_comment);
        // With no replies yet, the list shows its empty layout; its button starts the reply screen
        // for a result, and only that target class is checked.
        waitUntil("empty list", () -> points.quickAdapter.getData().isEmpty() && points.quickAdapter.getEmptyLayout() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        points.quickAdapter.getEmptyLayout().findViewById(R.id.btn_empty_hint).performClick();
        assertEquals(ReplyThemeActivity.class.getName(),
                shadowOf(group).getNextStartedActivityForResult().intent.getComponent().getClassName());
        add.performClick();
        // The conclusion screen is opened by pick and finishes after its publish, handing the
        // result back to the group screen.
        pick(group, GroupConclusionActivity.class, c -> {
            ((RichTextEditor) c.findViewById(R.id.richtexteditor)).getEditText().setText("第一组：浮力的大小与液体的密度有关。");
            c.findViewById(R.id.btn_publish).performClick();
        });

        // Signs back in as the teacher and opens the module from that new main page intent.
        MainTaolunActivity home = openModule(LoginSteps.ningxiaSignIn("nx_mali"));
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_main)).setCurrentItem(1);    // 我的班级
        ClassFragment classes = fragment(home, ClassFragment.class);
        // The subject grid exists only after the classes load, so the view is looked up again on
        // every poll; two subjects are expected.
        waitUntil("the class's subjects", () -> {
            RecyclerView grid = classes.getView().findViewById(R.id.trv_class_dropmenu);    // shown once the classes are in
            return grid != null && grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2;
        });
        RecyclerView subjects = classes.getView().findViewById(R.id.trv_class_dropmenu);
        BaseQuickAdapter<?, ?> subjectList = (BaseQuickAdapter<?, ?>) subjects.getAdapter();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Item 1 of the subject grid opens that subject's detail screen.
        subjectList.getOnItemClickListener().onItemClick(subjectList, subjects, 1);    // 数学
        SubjectDetailActivity subject = screens.openStarted(SubjectDetailActivity.class);
        TRecyclerView<?> study = subject.findViewById(R.id.trv_subject_theme);
        waitUntil("数学 of the class", () -> study.quickAdapter != null && study.quickAdapter.getData().size() == 2);
        // A bare View with the group-item id stands in for the tapped child of row 0, which opens
        // the group discussion.
        View row = new View(subject);
        row.setId(R.id.rl_group_item);
        study.quickAdapter.getOnItemChildClickListener().onItemChildClick(study.quickAdapter, row, 0);
        GroupDiscussActivity groups = screens.openStarted(GroupDiscussActivity.class);
        TRecyclerView<?> panels = groups.findViewById(R.id.trv_votelist);
        waitUntil("groups", () -> panels.quickAdapter != null && panels.quickAdapter.getData().size() == 2);
        // Tapping the first group starts the detail screen without a result; its intent is kept so
        // the detail can be opened again later.
        panels.quickAdapter.getOnItemClickListener().onItemClick(panels.quickAdapter, panels, 0);    // 第一组
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupDiscussDetailActivity detail = screens.open(GroupDiscussDetailActivity.class, first);
        waitUntil("her conclusion", () -> shownText(detail.findViewById(R.id.rv_group_conclion)).contains("浮力的大小与液体的密度有关"));

        detail.findViewById(R.id.ll_replylist_teacomment).performClick();
        // The appraisal screen shows four seals loaded asynchronously; the first is chosen, a
        // comment is written, and publishing finishes the screen.
        pick(detail, TeaCommentActivity.class, c -> {
            ViewGroup seals = c.findViewById(R.id.fl_label);
            waitUntil("seals", () -> seals.getChildCount() == 4);
            seals.getChildAt(0).performClick();    // 优秀
            ((RichTextEditor) c.findViewById(R.id.richtexteditor)).getEditText().setText("结论有实验数据支持。");
            c.findViewById(R.id.btn_publish).performClick();
        });
        // Opening the detail again from the same intent loads the stored appraisal, which shows
        // both its text and the chosen seal as the first tag.
        GroupDiscussDetailActivity again = screens.open(GroupDiscussDetailActivity.class, first);
        waitUntil("the appraisal", () -> shownText(again.findViewById(R.id.rv_replylist_teashow)).contains("结论有实验数据支持。"));
        ViewGroup tags = again.findViewById(R.id.fl_replylist_teashow);
        assertEquals("优秀", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void writingCallShowsMarkingRecordsAndTheVoteOnItsWorks() {
        // Opens a writing call from the library and checks its works, a work's marking record and
        // the vote held on the works.
        MainTaolunActivity home = openModule();
        TRecyclerView<DiscussEntity> list = library(home).trvDiscuss;
        waitUntil("library", () -> titles(list).size() == 10);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickRow(list, "班级黑板报《冬日》征稿", R.id.rl_discuss_item);
        WritingDiscussActivity centre = startedNext(WritingDiscussActivity.class);

        // The works list sits inside WorkListFragment; tapping its second work starts the
        // student-work screen for a result.
        TRecyclerView<?> works = fragment(centre, WorkListFragment.class).getView().findViewById(R.id.trv_worklist);
        waitUntil("works", () -> works.quickAdapter != null && works.quickAdapter.getData().size() == 2);
        works.quickAdapter.getOnItemClickListener().onItemClick(works.quickAdapter, works, 1);    // 冬日的早晨 (孙悦)
        StudentWorkActivity work = screens.open(StudentWorkActivity.class, shadowOf(centre).getNextStartedActivityForResult().intent);
        // The marking records are a list inside the header of the comment list, not a separate
        // view of the screen.
        RecyclerView marks = ((TRecyclerView<?>) work.findViewById(R.id.trv_comment)).quickAdapter.getHeaderLayout().findViewById(R.id.rv_remark_list);
        waitUntil("marking record", () -> marks.getAdapter() != null && ((BaseQuickAdapter<?, ?>) marks.getAdapter()).getData().size() == 1);
        BaseQuickAdapter<?, ?> records = (BaseQuickAdapter<?, ?>) marks.getAdapter();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping the single record opens MarkRecordActivity, which shows the name of the teacher
        // who marked the work.
        records.getOnItemClickListener().onItemClick(records, marks, 0);
        MarkRecordActivity record = screens.openStarted(MarkRecordActivity.class);
        assertEquals("马丽", ((TextView) record.findViewById(R.id.tv_name)).getText().toString());

        // The vote fragment uses the same list id as the works fragment, so each lookup is limited
        // to its own fragment's view.
        TRecyclerView<?> votes = fragment(centre, VoteListFragment.class).getView().findViewById(R.id.trv_worklist);
        waitUntil("the vote on the works", () -> votes.quickAdapter != null && votes.quickAdapter.getData().size() == 1);
        votes.quickAdapter.getOnItemClickListener().onItemClick(votes.quickAdapter, votes, 0);
        WritingVoteActivity vote = screens.openStarted(WritingVoteActivity.class);
        // The vote screen lists the two works inside WritingShowVoteFragment; tapping the second
        // opens StuWorksActivity for that work.
        TRecyclerView<?> choices = fragment(vote, WritingShowVoteFragment.class).getView().findViewById(R.id.trv_votelist);
        waitUntil("the works to vote on", () -> choices.quickAdapter != null && choices.quickAdapter.getData().size() == 2);
        choices.quickAdapter.getOnItemClickListener().onItemClick(choices.quickAdapter, choices, 1);    // 雪后
        StuWorksActivity shown = screens.openStarted(StuWorksActivity.class);
        TRecyclerView<?> content = shown.findViewById(R.id.rv_writingdiscuss_content);
        TextView author = content.quickAdapter.getHeaderLayout().findViewById(R.id.tv_author_name);
        // The author name sits in the content list's header, while the work's text is read from
        // the list's inner recycler.
        waitUntil("the work", () -> "李浩".equals(author.getText().toString()) && shownText(content.rvRecycler).contains("脚印"));
    }
}
