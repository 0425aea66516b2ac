/*
 * Checks that the tablet joins a teacher's classroom program and reports the link through the
 * colour of the user's full name: green once joined, white once offline. Each test logs in on the
 * backend, builds the main screen and creates the classroom service by hand. It then starts a
 * teacher, either in this JVM or as its own JVM in a separate network namespace. The fields keep
 * everything started so that end() can take it down after each test.
 */
package org.nornevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.nornevan.testing.AppTesting.waitUntil;

import android.graphics.Color;
import android.widget.TextView;

import com.common.res.config.AppConfig;
import com.nornevan.hdkt.service.HdktService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.main.ui.activity.MainActivity;
import org.nornevan.testing.AppTesting;
import org.nornevan.testing.LoginSteps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import teacher.Teacher;

/** Joining the class from the main screen, against the teacher's classroom program stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJoinTest {
    private Teacher teacher;
    private ActivityController<MainActivity> main;
    private ServiceController<HdktService> classroom;
    private Process teacherHost;

    @After
    public void end() {
        // Each resource is checked for null because a test can fail before it creates the later
        // ones.
        if (teacher != null) {
            teacher.stop();
        }
        if (teacherHost != null) {
            teacherHost.destroy();
        }
        if (classroom != null) {
            classroom.destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void tabletJoinsTheTeachersClassAndShowsItIsOnline() throws Exception {
        AppTesting.backendAndDevice();
        LoginSteps.loginAs(1, "zhaolei", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = main.get().findViewById(R.id.tv_fullname);
        // the device creates the classroom service that the main screen starts
        classroom = Robolectric.buildService(HdktService.class).create().startCommand(0, 1);
        // The teacher is started only after the tablet's service is running.
        teacher = Teacher.start(1);

        // The name turning green is the only sign of the join that the screen offers.
        waitUntil("joined", () -> name.getCurrentTextColor() == Color.GREEN);
        // The app stores the address it learned from the teacher in AppConfig.
        assertEquals("127.0.0.2", AppConfig.INSTANCE.getTeacherIp());
        // Exactly one tablet must be registered with the teacher.
        assertEquals(1, teacher.joinedTablets().size());
        // A command sent to the joined tablet must return a non-empty result.
        assertFalse(teacher.sendCommand("active", "screencontrol", 0).isEmpty());
        // the screen-interaction client connects to the teacher it learned
        waitUntil("screen interaction", () -> teacher.screenConnections() > 0);
    }

    @Test
    public void tabletGoesOfflineWhenTheTeacherStops() throws Exception {
        // on loopback the tablet's own 8008 listener would answer its probe, so the teacher gets a host of its own
        assertEquals(0, new ProcessBuilder("sh", "stubs/teacher/netns.sh").inheritIO().start().waitFor());
        AppTesting.backendAndDevice();
        LoginSteps.loginAs(1, "zhaolei", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = main.get().findViewById(R.id.tv_fullname);
        classroom = Robolectric.buildService(HdktService.class).create().startCommand(0, 1);
        // Runs teacher.Teacher on this test's own java binary and classpath inside the teacher
        // namespace, with its own address and the tablet's as arguments. Its output goes to the
        // test's output.
        teacherHost = new ProcessBuilder("ip", "netns", "exec", "teacher",
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "teacher.Teacher", "1",
                "--host", "10.80.0.2", "--tablet", "10.80.0.1").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.INHERIT).start();

        waitUntil("joined", () -> name.getCurrentTextColor() == Color.GREEN);
        assertEquals("10.80.0.2", AppConfig.INSTANCE.getTeacherIp());
        // Killing the process makes the teacher stop answering without any farewell message.
        teacherHost.destroy();
        // no data for 16 s, then the probe of the teacher's 8008 is refused
        waitUntil("offline", 40_000, () -> name.getCurrentTextColor() == Color.WHITE);
    }
}
