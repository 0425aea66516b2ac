/*
 * End-to-end Robolectric test of a class test. A student logs in, the main screen and the
 * classroom service start, and a simulated teacher comes up; once the main screen's name label
 * turns green the tablet counts as joined. The teacher pushes a two-question test from a
 * background thread, the tablet opens the answer screen, and the test taps one option per
 * question. The teacher then ends the test, and the scored work is read back from the teacher's
 * HTTP side. end() stops whichever pieces were created, each behind a null check.
 */
package com.nornevan.hdkt;

import static org.junit.Assert.assertEquals;
import static org.nornevan.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nornevan.hdkt.service.HdktService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.nornevan.work.R;
import org.nornevan.work.ui.activity.WorkAnswerActivity;
import org.nornevan.work.ui.adapter.WorkPagerAdapter;
import org.nornevan.work.view.OptionView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import teacher.Teacher;
import teacher.TeacherHttp;

/** The teacher starts a class test: the tablet answers it from the teacher's port 90, which scores it. */
@RunWith(RobolectricTestRunner.class)
public class ClassTestTest {
    /**
     * Each is created partway through the test, so any may still be null in end() if the test
     * failed before reaching it.
     */
    private Teacher teacher;
    private ActivityController<MainActivity> main;
    private ActivityController<WorkAnswerActivity> answer;
    private ServiceController<HdktService> classroom;

    @After
    public void end() {
        if (teacher != null) teacher.stop();
        // The answer screen is torn down only if it is not already destroyed.
        if (answer != null && !answer.get().isDestroyed()) answer.pause().stop().destroy();
        if (classroom != null) classroom.destroy();
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void teacherStartsTestTabletAnswersAndTeacherScoresIt() throws Exception {
        AppTesting.backendAndDevice();
        LoginSteps.loginAs(1, "zhaolei", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = main.get().findViewById(org.nornevan.main.R.id.tv_fullname);
        // startCommand(0, 1) passes flags 0 and start id 1.
        classroom = Robolectric.buildService(HdktService.class).create().startCommand(0, 1);
        teacher = Teacher.start(1);
        // A green full-name colour is the signal that the tablet has joined the teacher.
        waitUntil("joined", () -> name.getCurrentTextColor() == Color.GREEN);
        // Clears the started queue so the next queued start can be matched to the answer screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        TeacherHttp.ClassTest test = new TeacherHttp.ClassTest(9001, "随堂测试：有理数", Arrays.asList(
                new TeacherHttp.Question("q1", "radio", "单选题", "2+3=?", options("4", "5", "6", "7"), "B", 5),
                new TeacherHttp.Question("q2", "multiple", "多选题", "哪些是偶数?", options("2", "3", "4", "5"), "AC", 5)));
        // Called off the test thread so waitUntil can keep polling while the call is in progress.
        new Thread(() -> {
            try {
                teacher.startClassTest(test);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        waitUntil("answer screen", () -> {
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return n != null && WorkAnswerActivity.class.getName().equals(n.getComponent().getClassName());
        });
        answer = Robolectric.buildActivity(WorkAnswerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WorkAnswerActivity a = answer.get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        TextView index = a.findViewById(R.id.tv_index);
        waitUntil("questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && index.getText().length() > 0);
        assertEquals("随堂测试：有理数", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Two questions worth 5 points each, so the header shows the first of two and its 5.0
        // points.
        assertEquals("1/2题 | 5.0分", index.getText().toString());

        choose(pager, "B");                                   // right: 5
        waitUntil("next question", () -> pager.getCurrentItem() == 1);
        choose(pager, "A");                                   // A of AC: half, 2.5
        // Waits until the teacher holds both answers before ending the test, so neither pick is
        // lost.
        waitUntil("answers at the teacher", () -> answers() == 2);

        // the teacher ends the test: the tablet hands in
        teacher.stopClassTest(9001);
        // The end signal makes the tablet hand in, after which the work's state becomes SUBMITTED.
        waitUntil("handed in", () -> teacher.http().works(9001).get(0).state() == TeacherHttp.SUBMITTED);
        TeacherHttp.StudentWork work = teacher.http().works(9001).get(0);
        // The tablet's user id is compared as a string because the work stores it that way.
        assertEquals(String.valueOf(teacher.joinedTablets().get(0).userId()), work.userId());
        assertEquals(TeacherHttp.RIGHT, work.answers().get("q1").correct());
        assertEquals(TeacherHttp.HALF, work.answers().get("q2").correct());
        // q1 right gains 5 and q2 half gains 2.5, for a total of 7.5 within 0.001.
        assertEquals(7.5, work.answers().values().stream().mapToDouble(TeacherHttp.Answer::gainScore).sum(), 0.001);
    }

    private int answers() {
        // Returns 0 until a work exists for test 9001; otherwise the answer count of the first
        // work.
        return teacher.http().works(9001).isEmpty() ? 0 : teacher.http().works(9001).get(0).answers().size();
    }

    private static Map<String, String> options(String... texts) {
        Map<String, String> m = new LinkedHashMap<>();
        // Keys options by letter from A, so options("2","3","4","5") gives A=2, B=3, C=4, D=5, and
        // the answer "AC" means 2 and 4.
        for (int i = 0; i < texts.length; i++) m.put(String.valueOf((char) ('A' + i)), texts[i]);
        return m;
    }

    /** Taps the option with this value on the question page shown. */
    private static void choose(ViewPager pager, String value) {
        // Looks up the fragment of the current page only, so the click always lands on the
        // question being shown.
        View page = ((WorkPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
        OptionView o = find(page, value);
        if (o == null) throw new AssertionError("no option " + value);
        // The click goes to the option's v_click child, not to the OptionView itself.
        o.findViewById(R.id.v_click).performClick();
    }

    private static OptionView find(View v, String value) {
        // Depth-first search that returns the first OptionView with this value, or null if there
        // is none.
        if (v instanceof OptionView && value.equals(((OptionView) v).getOptionValue())) return (OptionView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                OptionView o = find(((ViewGroup) v).getChildAt(i), value);
                if (o != null) return o;
            }
        }
        return null;
    }
}
