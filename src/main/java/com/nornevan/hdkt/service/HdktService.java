/*
 * Keeps a classroom client connected to the teacher for as long as the service lives and turns its
 * callbacks into app state. Items received from the teacher are stored as tasks in the static
 * taskQueue, keyed by an id taken from the item, and download progress goes into jobs. Each
 * command is matched in OnCommandReceived and passed to hdktHandle, ControllerUtil,
 * ScreenInteractionUtil or an event-bus post. The static fields let screens read this state
 * without binding; hdktHandle is created before the client is started, and onDestroy closes the
 * client and clears the handle. The service is its own LifecycleOwner, and the event-bus observer
 * in onCreate is registered against it.
 */
package com.nornevan.hdkt.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.common.res.config.AppConfig;
import com.common.res.entity.UserEntity;
import com.common.res.utils.EventBusUtilKt;
import com.nornevan.hdkt.config.HdktConfig;
import com.nornevan.hdkt.constant.TaskType;
import com.nornevan.hdkt.entity.CommandEntity;
import com.nornevan.hdkt.entity.ForumReceivedEntity;
import com.nornevan.hdkt.entity.JobEntity;
import com.nornevan.hdkt.entity.ResEntity;
import com.nornevan.hdkt.entity.ShotEntity;
import com.nornevan.hdkt.entity.TaskEntity;
import com.nornevan.hdkt.event.EventKeysKt;
import com.nornevan.hdkt.utils.ControllerUtil;
import com.nornevan.hdkt.utils.Dir;
import com.nornevan.hdkt.utils.ScreenInteractionUtil;
import com.nornevan.hdkt.utils.Utils;
import com.nornevan.hdkt.view.StatusDialog;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.pelbelor.interactclass.network.InteractClassClient;
import cn.pelbelor.interactclass.network.InteractClassEventListener;
import kotlin.Unit;

/**
 * 互动课堂服务: runs the ZLCP client that joins the teacher's class on the school LAN (the client
 * finds the teacher from its UDP broadcasts and logs in), turns what the teacher sends into
 * classroom tasks (taskQueue, shown by HdktActivity) and carries out the teacher's commands
 * through HdktHandle, ControllerUtil and ScreenInteractionUtil.
 * <p>
 * Started by ServiceHelper.startService from the main screen; HdktUtil.hdktLogout / changeChannel
 * close the client, set it null and stop the service.
 */
public class HdktService extends Service implements InteractClassEventListener, LifecycleOwner {

    private static final String TAG = "HdktService";

    /** The ZLCP client; null while the service is not running. */
    public static InteractClassClient client;

    /** Carries out task and command UI (dialogs, screens); null while the service is not running. */
    public static HdktHandle hdktHandle;

    /** The teacher's last command (HdktActivity marks the task it runs). */
    public static CommandEntity currCommad;

    /** Classroom tasks by key, in the order received. */
    public static final Map<String, TaskEntity> taskQueue = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Download progress of the teacher's jobs by job id (StatusDialog). */
    public static final Map<Long, JobEntity> jobs = new ConcurrentHashMap<>();

    /**
     * Moved to CREATED in onCreate and to DESTROYED at the end of onDestroy; nothing else advances
     * it.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * On an already running service this only reaches onStartCommand, which builds a client only
     * when none exists.
     */
    public static void startService(Context context) {
        context.startService(new Intent(context, HdktService.class));
    }

    /**
     * A null context is ignored; stopping leads to onDestroy, which closes any client still held.
     */
    public static void stopService(Context context) {
        if (context != null) {
            context.stopService(new Intent(context, HdktService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Created before startClient so callbacks from the new client find a handle to act
        // through.
        hdktHandle = new HdktHandle(this);
        // the screen-interaction client's cast and connection states
        ScreenInteractionUtil.INSTANCE.setMiracastStateListener();
        ScreenInteractionUtil.INSTANCE.addClientStateListener();
        // an answered screenshot question is kept on its task, so reopening it shows the answer
        EventBusUtilKt.eventBusObserve(EventKeysKt.SAVE_SCREENSHOT_EVENT, this, (Observer<Object>) value -> {
            if (value instanceof ShotEntity) {
                ShotEntity shot = (ShotEntity) value;
                // Matched by screenshot id, the key OnScreenshotReceived used; a shot with no task
                // is dropped rather than queued.
                TaskEntity task = taskQueue.get(String.valueOf(shot.getScreenshotId()));
                if (task != null) {
                    task.setValue(shot);
                }
            }
        });
        startClient();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first start already built a client in onCreate, so later start requests only build
        // one if client has been cleared meanwhile; START_STICKY asks the system to recreate the
        // service after it is killed, and onCreate then starts afresh.
        if (client == null) {
            startClient();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // A client still held means the service was stopped with it running, so the saved class
        // session id is kept for startClient to rejoin.
        if (client != null) {
            client.closeConnect();
            client = null;
        } else {
            // HdktUtil dropped the client (logout, other channel): that class session is left
            HdktConfig.INSTANCE.setClassSessionId(null);
        }
        ScreenInteractionUtil.INSTANCE.removeClientStateListener();
        if (hdktHandle != null) {
            // Closed before the handle is cleared, since statusDialog() returns null once
            // hdktHandle is null.
            hdktHandle.dimissStatusDialog();
            hdktHandle = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Builds the ZLCP client for the logged-in user and opens its sockets; it logs in to the
     * teacher when the first broadcast arrives.
     */
    private void startClient() {
        String userName = AppConfig.INSTANCE.getUserName();
        UserEntity user = AppConfig.INSTANCE.getUser();
        // The display name falls back to the user name when there is no user or no full name.
        String name = user != null && user.getFullName() != null ? user.getFullName() : userName;

        InteractClassClient newClient = new InteractClassClient();
        // a user id that is not a number stays 0: the client then never logs in
        try {
            newClient.setClientID(Long.parseLong(AppConfig.INSTANCE.getUserId()));
        } catch (NumberFormatException e) {
            Log.w(TAG, "user id is not a number: " + AppConfig.INSTANCE.getUserId());
        }
        newClient.setClientName(name);
        newClient.setClientVersion(getAppVersion());
        newClient.setClientWifi(Utils.getSSID(this));
        newClient.setChannel(HdktConfig.INSTANCE.getChannel());
        // Received files go to a folder chosen from the user name.
        newClient.setFileSavePath(Dir.getInteractClassDir(userName));
        // the class this tablet was in when the service last stopped: rejoined without login while
        // the teacher still broadcasts that session
        String session = HdktConfig.INSTANCE.getClassSessionId();
        if (session != null) {
            try {
                // A stored id that is not a number is ignored, and the client keeps its default
                // session field.
                newClient.ClassSessionID = Integer.parseInt(session);
            } catch (NumberFormatException ignored) {
            }
        }
        newClient.setInteractClassEvent(this);
        // Published before openConnect so callbacks that read the static client, such as
        // OnStatusChange and OnGetThumbnial, already see this instance.
        client = newClient;
        newClient.openConnect();
        Log.i(TAG, "ZLCP client started: user " + newClient.getClientID() + " channel " + newClient.getChannel());
    }

    private String getAppVersion() {
        try {
            // An unknown package gives an empty version string.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String now() {
        // A new formatter is made per call, as SimpleDateFormat is not thread-safe; the
        // fixed-width, largest-unit-first pattern lets these dates sort correctly as text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static StatusDialog statusDialog() {
        // The static handle is read once into a local so a concurrent onDestroy cannot null it
        // between the check and the use; the same pattern recurs in the callbacks below.
        HdktHandle handle = hdktHandle;
        return handle == null ? null : handle.statusDialog;
    }

    private static void putTask(int taskType, String key, Object value) {
        // An existing key is replaced, but LinkedHashMap keeps the key's first position, so a
        // re-sent item stays where it first appeared with the new value and date.
        taskQueue.put(key, new TaskEntity(taskType, key, value, now()));
    }

    /** The forum task whose forum id is forumId, or null. */
    private static TaskEntity findForumTask(long forumId) {
        HdktHandle handle = hdktHandle;
        if (handle == null) {
            return null;
        }
        ArrayList<TaskEntity> tasks;
        // A synchronized map's views must be iterated under its lock, so the values are copied
        // inside it and the slower parsing loop runs without blocking puts.
        synchronized (taskQueue) {
            tasks = new ArrayList<>(taskQueue.values());
        }
        for (TaskEntity task : tasks) {
            if (task.getTaskType() == TaskType.TASKTYPE_FORUM) {
                // Forum tasks are keyed by the forum's JSON string, so the id comes from parsing
                // the key; a key whose forumId is 12 matches a command value of 12.
                ForumReceivedEntity forum = handle.handleForumReceivedContent(task.getKey());
                if (forum != null && forum.getForumId() == forumId) {
                    return task;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- commands

    @Override
    public void OnCommandReceived(String command, String column, long value) {
        // Set before the null checks below, so even a command that is then ignored becomes
        // currCommad.
        currCommad = new CommandEntity(command, column, value, System.currentTimeMillis());
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setCommand(command + " " + column + " " + value);
            dialog.setCurrCommand(command + " " + column + " " + value);
        }
        Log.i(TAG, "command " + command + " " + column + " " + value);
        HdktHandle handle = hdktHandle;
        if (handle == null || command == null) {
            return;
        }
        // Most modules key their tasks by the value as text, e.g. value 305 looks up task "305";
        // forums are matched by parsing instead.
        String key = String.valueOf(value);
        switch (command) {
            case HdktCommand.COMMAND_START:
                if (HdktCommand.MODULE_SCREENSHOT.equals(column)) {
                    TaskEntity task = taskQueue.get(key);
                    // Opened only when the key belongs to a screenshot task; a missing key or
                    // another task type does nothing.
                    if (task != null && task.getTaskType() == TaskType.TASKTYPE_SCREENSHOT) {
                        handle.openScreenShotFromTask(task, false);
                    }
                } else if (HdktCommand.MODULE_SCREENSHOTANSWER.equals(column)) {
                    TaskEntity task = taskQueue.get(key);
                    // Only a task holding a ShotEntity can supply an answer; any other value under
                    // the key is skipped.
                    if (task != null && task.getValue() instanceof ShotEntity) {
                        EventBusUtilKt.eventBusPost(EventKeysKt.SHOW_SHOT_ANSWER_EVENT, ((ShotEntity) task.getValue()).getAnswer());
                    }
                } else if (HdktCommand.MODULE_FORUM.equals(column)) {
                    TaskEntity task = findForumTask(value);
                    if (task != null) {
                        handle.openForum(task, HdktCommand.COMMAND_START, false);
                    }
                } else if (HdktCommand.MODULE_WORK.equals(column)) {
                    // the class test becomes a task once opened, titled with its name
                    handle.openPeerTest(key, false, workName -> putTask(TaskType.TASKTYPE_WORK, key, workName));
                }
                break;
            case HdktCommand.COMMAND_CLOSE:
                // Close and stop for screenshots and forums are only posted as events; whichever
                // screen is listening acts on them.
                if (HdktCommand.MODULE_SCREENSHOT.equals(column)) {
                    EventBusUtilKt.eventBusPost(EventKeysKt.CLOSE_SCREENSHOT_EVENT);
                } else if (HdktCommand.MODULE_FORUM.equals(column)) {
                    EventBusUtilKt.eventBusPost(EventKeysKt.CLOSE_DISCUSS_EVENT);
                } else if (HdktCommand.MODULE_WORK.equals(column)) {
                    handle.closePeerTest();
                } else if (HdktCommand.MODULE_RESOURCE.equals(column)) {
                    // closes the browser and the apps resources are opened in
                    ControllerUtil.killApps(this);
                }
                break;
            case HdktCommand.COMMAND_STOPLEARN:
                if (HdktCommand.MODULE_SCREENSHOT.equals(column)) {
                    // Unlike the forum event, this one carries the value as its payload.
                    EventBusUtilKt.eventBusPost(EventKeysKt.STOP_SHOT_EVENT, value);
                } else if (HdktCommand.MODULE_FORUM.equals(column)) {
                    EventBusUtilKt.eventBusPost(EventKeysKt.STOP_DISCUSS_EVENT);
                } else if (HdktCommand.MODULE_WORK.equals(column)) {
                    handle.stopPeerTest(key);
                }
                break;
            case HdktCommand.COMMAND_CENSUS:
                if (HdktCommand.MODULE_RESOURCE.equals(column)) {
                    TaskEntity task = taskQueue.get(key);
                    // The task type picks the opener; a missing task or any other type does
                    // nothing.
                    if (task != null && task.getTaskType() == TaskType.TASKTYPE_FILE) {
                        handle.openFile(task);
                    } else if (task != null && task.getTaskType() == TaskType.TASKTYPE_RESOURCE) {
                        handle.openResource(task);
                    }
                } else if (HdktCommand.MODULE_FORUM.equals(column)) {
                    TaskEntity task = findForumTask(value);
                    if (task != null) {
                        handle.openForum(task, HdktCommand.COMMAND_CENSUS, false);
                    }
                }
                break;
            case HdktCommand.COMMAND_TEACHFORUM:
                // Teaching-page commands use neither module nor value; they are passed on as bare
                // events.
                EventBusUtilKt.eventBusPost(EventKeysKt.GOTO_TEACHPAGE_EVENT);
                break;
            case HdktCommand.COMMAND_TEACH_CLOSE:
                EventBusUtilKt.eventBusPost(EventKeysKt.TEACH_CLOSE_EVENT);
                break;
            case HdktCommand.COMMAND_STARTRACEANSWER:
                handle.showRaceAnswerDialog(this);
                break;
            case HdktCommand.COMMAND_STOPRACEANSWER:
                // value: the user id of the student who won the race
                handle.stopRaceAnswer(key);
                break;
            case HdktCommand.COMMAND_CLOSERACEANSWER:
                handle.dismissRaceAnswerDialog();
                break;
            case HdktCommand.COMMAND_LOCKSCREEN:
                handle.lockScreen();
                break;
            case HdktCommand.COMMAND_UNLOCKSCREEN:
                handle.unLockScreen();
                break;
            case HdktCommand.COMMAND_PRAISESTUDENT:
                // value: the user id of the praised student
                InteractClassClient c = client;
                // Compared with this tablet's own client id, so only the praised student sees the
                // dialog; with no client nothing is shown.
                if (c != null && c.getClientID() == value) {
                    handle.showPraiseDialog();
                }
                break;
            case HdktCommand.COMMAND_SLEEP:
                // Sleep, wake, reboot and shutdown act on the device itself through
                // ControllerUtil, with this service as context.
                ControllerUtil.sleep(this);
                break;
            case HdktCommand.COMMAND_UNSLEEP:
                ControllerUtil.wakeup(this);
                break;
            case HdktCommand.COMMAND_REBOOT:
                ControllerUtil.reboot(this);
                break;
            case HdktCommand.COMMAND_SHUTDOWN:
                ControllerUtil.shutdown(this);
                break;
            case HdktCommand.COMMAND_CLEARCACHE:
                // Received tasks and job progress are dropped; anything the teacher sends again is
                // queued afresh.
                taskQueue.clear();
                jobs.clear();
                handle.clearClassTestCache();
                break;
            // screen sharing: the SDK casts only on a registered (licensed) device, else it refuses
            case HdktCommand.COMMAND_OPENREMOTEDISPLAY:
            case HdktCommand.COMMAND_OPENREMOTECONTROL:
                // Remote display and remote control both start the same cast toward the server.
                ScreenInteractionUtil.INSTANCE.startMiracastToServer();
                break;
            case HdktCommand.COMMAND_STARTPUSHSCREEN_SHARE:
                // this tablet's screen is shown to the class
                ScreenInteractionUtil.INSTANCE.startMiracastToGroups();
                break;
            case HdktCommand.COMMAND_CLOSEREMOTEDISPLAY:
            case HdktCommand.COMMAND_CLOSEREMOTECONTROL:
            // Every stop of display, control or push, and stop relay, ends casting through the
            // same call.
            case HdktCommand.COMMAND_STOPPUSHSCREEN:
            case HdktCommand.COMMAND_STOPRELAYSCREEN:
                ScreenInteractionUtil.INSTANCE.stopMiracast();
                break;
            case HdktCommand.COMMAND_STARTPUSHSCREEN:
                // the teacher's screen comes as a stream on the screen-interaction connection
                if (!ScreenInteractionUtil.INSTANCE.isConnected() && AppConfig.INSTANCE.getTeacherIp() != null) {
                    ScreenInteractionUtil.INSTANCE.connect(AppConfig.INSTANCE.getTeacherIp());
                }
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- connection

    @Override
    public void OnHeartbeat(String staffID, String staffName, long teacherDataID) {
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            // Shows the teacher's heartbeat in the status dialog when one is open; nothing else is
            // done with it.
            dialog.setBeat(staffID + " " + staffName + " " + teacherDataID);
        }
    }

    @Override
    public void OnGetTeacherAddress(InetAddress address) {
        String ip = address.getHostAddress();
        Log.i(TAG, "teacher at " + ip);
        // Saved so COMMAND_STARTPUSHSCREEN can connect later, and the screen-interaction
        // connection is also opened at once.
        AppConfig.INSTANCE.setTeacherIp(ip);
        ScreenInteractionUtil.INSTANCE.connect(ip);
    }

    @Override
    public void OnStatusChange(int status) {
        // Status 1 means joined; any other value is treated as leaving the class.
        Log.i(TAG, status == 1 ? "joined the class" : "left the class");
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setNetworkError(status == 1 ? "已加入课堂" : "已离开课堂");
        }
        if (status == 1) {
            InteractClassClient c = client;
            if (c != null) {
                // Saved so that a restarted service passes this session back to the client in
                // startClient.
                HdktConfig.INSTANCE.setClassSessionId(String.valueOf(c.getClassSessionID()));
            }
            EventBusUtilKt.eventBusPost(EventKeysKt.ON_LINE_EVENT);
        } else {
            EventBusUtilKt.eventBusPost(EventKeysKt.OFF_LINE_EVENT);
        }
    }

    @Override
    public void OnLoginFail(ErrorType type) {
        Log.w(TAG, "login refused: " + type);
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            // Login failures, network and IO errors and log lines all go to the same status line
            // of the dialog, when one is open.
            dialog.setNetworkError("登录课堂失败：" + type);
        }
    }

    @Override
    public void OnNetworkError(ErrorType type) {
        Log.w(TAG, "network error: " + type);
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setNetworkError("网络错误：" + type);
        }
    }

    @Override
    public void OnIOError(String message) {
        Log.w(TAG, message);
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setNetworkError(message);
        }
    }

    @Override
    public void OnRecordLog(String log) {
        Log.i(TAG, log);
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setNetworkError(log);
        }
    }

    @Override
    public int OnGetBatteryChanged() {
        HdktHandle handle = hdktHandle;
        // Gives 0 when the service has no handle.
        return handle == null ? 0 : handle.getElectricity();
    }

    @Override
    public String OnGetThumbnial() {
        // the thumbnail is a remote screenshot through the screen-interaction SDK; it comes later,
        // so it is submitted when taken and the client is told there is none now
        ScreenInteractionUtil.INSTANCE.screenshot(file -> {
            new Thread(() -> {
                // The client is read again inside the thread, as it may have been closed and
                // cleared by the time the screenshot arrives.
                InteractClassClient c = client;
                if (c != null) {
                    c.submitData("thumbnail", file.getAbsolutePath());
                }
            }).start();
            return Unit.INSTANCE;
        });
        return null;
    }

    // ---------------------------------------------------------------- jobs

    @Override
    public void OnProgressUpdate(int jobID, long jobSize, long jobReceiveSize, long blockSize, long itemCount) {
        // A fresh entity replaces the previous one for the id on each update.
        JobEntity job = new JobEntity();
        job.JobID = jobID;
        job.JobSize = jobSize;
        job.JobReceiveSize = jobReceiveSize;
        job.ItemSize = blockSize;
        job.ItemReceiveSize = itemCount;
        // The int id is widened to long to match the map's key type, e.g. job 7 is stored under
        // 7L.
        jobs.put((long) jobID, job);
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setFile(jobID);
        }
    }

    @Override
    public void OnJobDone(int jobID) {
        // A finished job stays in jobs with its last progress until a cancel or COMMAND_CLEARCACHE
        // removes it.
        Log.i(TAG, "job " + jobID + " received");
        StatusDialog dialog = statusDialog();
        if (dialog != null) {
            dialog.setFile(jobID);
        }
    }

    @Override
    public void OnJobCancel(int jobID) {
        // The cast matters: remove takes an Object, so a boxed Integer would never equal the Long
        // keys and nothing would be removed.
        jobs.remove((long) jobID);
    }

    @Override
    public void OnScreenshotReceived(String screenType, String channelName, long classID) {
        // item 0: the question's JSON, item 1: the saved picture
        HdktHandle handle = hdktHandle;
        if (handle != null) {
            // The shot's screenshot id becomes the task key that screenshot commands and
            // SAVE_SCREENSHOT_EVENT later look up.
            ShotEntity shot = handle.handleShotContent(screenType, channelName);
            putTask(TaskType.TASKTYPE_SCREENSHOT, String.valueOf(shot.getScreenshotId()), shot);
        }
    }

    @Override
    public void OnScreenshotReceivedJson(String screenJson, long classID) {
        // the question's JSON alone: its picture is read from the teacher (HdktHandle)
        HdktHandle handle = hdktHandle;
        if (handle != null) {
            // No picture item comes with this callback, so null is passed for it.
            ShotEntity shot = handle.handleShotContent(screenJson, null);
            putTask(TaskType.TASKTYPE_SCREENSHOT, String.valueOf(shot.getScreenshotId()), shot);
        }
    }

    @Override
    public void OnForumReceived(String fileName, String filePath, long teacherDataID) {
        // item 0: the forum's JSON {forumId, forumName} (the task key), item 1: the forum's zip
        putTask(TaskType.TASKTYPE_FORUM, fileName, filePath);
    }

    @Override
    public void OnFileReceived(String fileType, long teacherDataID) {
        // the saved file's path; the teacher's data id names the task ("teach resource <id>")
        putTask(TaskType.TASKTYPE_FILE, String.valueOf(teacherDataID), fileType);
    }

    @Override
    public void OnMaterialReceived(String fileName, String filePath, long teacherDataID) {
        HdktHandle handle = hdktHandle;
        if (handle != null) {
            ResEntity res = handle.handleResContent(fileName, filePath);
            if (res != null) {
                // A resource the handle returns as null is not queued; the rest are keyed by their
                // resource id.
                putTask(TaskType.TASKTYPE_RESOURCE, res.getResId(), res);
            }
        }
    }

    @Override
    public void OnGameReceived(String channel, String filePath, long classID) {
        // The class id is the key here, so a later game in the same class replaces the earlier
        // task.
        putTask(TaskType.TASKTYPE_GAME, String.valueOf(classID), filePath);
    }

    @Override
    public void OnQuestionReceived(String fileName, String filePath, long teacherDataID) {
        // Keyed by the teacher's data id, with the saved path as value.
        putTask(TaskType.TASKTYPE_QUESTION, String.valueOf(teacherDataID), filePath);
    }

    @Override
    public void OnForumReplyReceived(String fileName, String filePath, long teacherDataID) {
        // a live reply in the running discussion: the data id is its content type (1-13)
        Map<String, Object> content = new HashMap<>();
        // Packed into one map so a single event carries all three parts; the data id is narrowed
        // to int.
        content.put("contentType", (int) teacherDataID);
        content.put("receivedContent", fileName);
        content.put("AttachFile", filePath);
        EventBusUtilKt.eventBusPost(EventKeysKt.FORUM_RECEIVED_CONTENT_EVENT, content);
    }

    @Override
    public void OnWorkReceived(String fileName, String filePath, long teacherDataID) {
        // Only logged; no task is queued for it, nor for OnXueAnReceived below.
        Log.i(TAG, "work received: " + fileName + " " + filePath);
    }

    @Override
    public void OnXueAnReceived(String jsonFileName, String jsonFilePath, long classID) {
        Log.i(TAG, "xuean received: " + jsonFileName + " " + jsonFilePath);
    }

    /**
     * The callbacks from here to the end are left empty, so flowers, comments, raw data and
     * download commands are ignored.
     */
    @Override
    public void OnForumFlowerReceived(String fileName, long teacherDataID) {
    }

    @Override
    public void OnForumCommentReceived(String fileName, long teacherDataID) {
    }

    @Override
    public void OnCommandDataReceive(long dataID, String dataContent) {
    }

    @Override
    public void OnPriorDataReceive(byte[] dataContent) {
    }

    @Override
    public void OnFileDataReceive(byte[] dataContent) {
    }

    @Override
    public void OnDownloadCommand(int commandID, int jobID) {
    }
}
