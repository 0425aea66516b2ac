/*
 * Turns classroom task messages into actions on the tablet: locking and unlocking the screen with
 * a full-screen app float, praise and race-answer popups, and opening screenshot, discussion,
 * resource and file viewers. The float and dialog work in lockScreen, showPraiseDialog and the
 * race-answer methods is posted to a Handler, and each of these returns quietly when AppManager
 * reports no top activity. The handle* methods parse JSON into entities, and those entities later
 * come back as a TaskEntity's value for the open* methods. Class-test calls go to an IWorkService
 * looked up through ARouter and are skipped when no service is found. The race-answer and status
 * dialogs are kept in fields so later calls can stop or dismiss the one already on screen.
 */
package com.nornevan.hdkt.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.common.arms.integration.AppManager;
import com.common.res.config.AppConfig;
import com.common.res.entity.UserEntity;
import com.common.res.router.service.IWorkNameCallback;
import com.common.res.router.service.IWorkService;
import com.common.res.utils.GsonUtil;
import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.entity.DiscussContentEntity;
import com.nornevan.hdkt.entity.DiscussEntity;
import com.nornevan.hdkt.entity.ForumReceivedEntity;
import com.nornevan.hdkt.entity.ResEntity;
import com.nornevan.hdkt.entity.ShotEntity;
import com.nornevan.hdkt.entity.TaskEntity;
import com.nornevan.hdkt.ui.activity.DiscussActivity;
import com.nornevan.hdkt.ui.activity.DiscussVoteActivity;
import com.nornevan.hdkt.ui.activity.ObjectiveActivity;
import com.nornevan.hdkt.ui.activity.SubjectiveActivity;
import com.nornevan.hdkt.utils.Dir;
import com.nornevan.hdkt.utils.ExtractUtil;
import com.nornevan.hdkt.utils.FileUtil;
import com.nornevan.hdkt.utils.Utils;
import com.nornevan.hdkt.view.RaceAnswerDialog;
import com.nornevan.hdkt.view.StatusDialog;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.io.File;

/**
 * 处理课堂任务的信息，进行对应的操作
 */
public class HdktHandle {

    /**
     * Used to start activities and load the avatar; every Intent built here sets
     * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can launch them.
     */
    private Context context;

    /**
     * Only stored and returned through the getter and setter below; nothing else in this class
     * reads it.
     */
    private int electricity;

    public static String TAG = "HdktHandle";

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this object, so the
     * posted float and dialog work runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Holds the most recently shown race dialog so that stopRaceAnswer and dismissRaceAnswerDialog
     * act on that same instance.
     */
    private RaceAnswerDialog raceAnswerDialog;

    public StatusDialog statusDialog;

    public HdktHandle(Context context) {
        this.context = context;
    }

    /**
     * 使平板锁屏
     */
    public void lockScreen() {
        handler.post(() -> {
            Activity activity = AppManager.getAppManager().getTopActivity();
            if (activity == null) {
                return;
            }
            if (PermissionUtils.checkPermission(activity)) {
                // An existing "lock" float is shown again instead of a second one being built;
                // unLockScreen only hides it, so it is normally found here.
                if (EasyFloat.getAppFloatView("lock") != null) {
                    EasyFloat.showAppFloat("lock");
                    return;
                }
                createLockDialog(activity);
            } else {
                // Without float permission the user sees an explanation first; confirming calls
                // createLockDialog directly, and no permission check is repeated here.
                new EnsureDialog()
                        .message("应用需要使用浮窗功能，需要您授权悬浮窗权限。")
                        .confirmBtn("去开启", (dialog, which, extra) -> {
                            createLockDialog(activity);
                        })
                        .showInActivity(activity);
            }
        });
    }

    /**
     * 使平板解锁
     */
    public void unLockScreen() {
        // Hiding rather than dismissing keeps the float registered under "lock", so the next
        // lockScreen reuses it.
        handler.post(() -> EasyFloat.hideAppFloat("lock"));

    }

    private void createLockDialog(Activity activity) {
        // Builds a full-screen float that stays visible in every state, cannot be dragged and has
        // no animation, so it covers whatever activity is in front.
        EasyFloat.with(activity)
                .setTag("lock")
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setAppFloatAnimator(null)
                .setDragEnable(false)
                .setAnimator(null)
                .setLayout(R.layout.layout_lockscreen_dialog, view -> {
                    RelativeLayout rootView = view.findViewById(R.id.rootView);
                    // Alpha runs from 0 to 255, so 220 leaves the background about 86% opaque.
                    rootView.getBackground().setAlpha(220);
                    ImageView ivHeadIcon = view.findViewById(R.id.ivHeadIcon);
                    TextView truName = view.findViewById(R.id.tv_true_name);
                    UserEntity user = AppConfig.INSTANCE.getUser();
                    // With no logged-in user the name and avatar keep their layout defaults.
                    if (user != null) {
                        truName.setText(user.getFullName());
                        Glide.with(context)
                                .load(user.getAvatar()).into(ivHeadIcon);
                    }
                    LinearLayout layoutClick = view.findViewById(R.id.layoutClick);
                    // A long press opens the status dialog only when the app is in debug mode;
                    // returning false leaves the long click unconsumed.
                    layoutClick.setOnLongClickListener(v -> {
                        if (AppConfig.INSTANCE.isDebug()) {
                            showStatusDialog();
                        }
                        return false;
                    });
                }).show();
    }

    /**
     * 处理截图课堂任务内容，形成实体后返回
     *
     * @param content 解析前
     * @param filePath 下载路径
     */
    public ShotEntity handleShotContent(String content, String filePath) {
        ShotEntity shotEntity = GsonUtil.INSTANCE.fromJson(content, ShotEntity.class);
        // The download path is stored on the parsed entity as its local path.
        shotEntity.setLocalpath(filePath);
        return shotEntity;
    }

    /**
     * 打开截图课堂任务
     *
     * @param taskEntity  课堂任务实体
     */
    public void openScreenShotFromTask(TaskEntity taskEntity, boolean canBack) {
        if (taskEntity != null) {
            ShotEntity shotEntity = (ShotEntity) taskEntity.getValue();
            if (shotEntity != null) {
                shotEntity.setLocalpath("http://" + AppConfig.INSTANCE.getTeacherIp() + ":90/" + shotEntity.getPath());
                openScreenShot(shotEntity, canBack);
            } else {
                ToastUtilKt.showShort("截图题：实体为空");
            }
        } else {
            ToastUtilKt.showShort("截图题：未收到课堂任务");
        }
    }

    public void openScreenShot(ShotEntity shotEntity, boolean canBack) {
        // proType 0, 2 and 3 open the objective screen and 1 and 5 open the subjective one; the
        // two sets do not overlap, so at most one activity starts, and any other value, such as 4,
        // starts none.
        if (shotEntity.getProType() == 0 || shotEntity.getProType() == 2 || shotEntity.getProType() == 3) {
            Intent intent = new Intent(context, ObjectiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("shotEntity", shotEntity);
            intent.putExtra("canBack", canBack);
            context.startActivity(intent);
        }
        if (shotEntity.getProType() == 1 || shotEntity.getProType() == 5) {
            Intent intent = new Intent(context, SubjectiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("shotEntity", shotEntity);
            intent.putExtra("canBack", canBack);
            context.startActivity(intent);
        }
    }

    /**
     * 显示表扬弹窗，5秒后自动关闭
     */
    public void showPraiseDialog() {
        // Looks up the top activity, shows a centred "praise" float that cannot be dragged, then
        // schedules its dismissal.
        handler.post(() -> {
            Activity activity = AppManager.getAppManager().getTopActivity();
            if (activity == null) {
                return;
            }
            EasyFloat.with(activity)
                    .setTag("praise")
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setGravity(Gravity.CENTER)
                    .setAppFloatAnimator(null)
                    .setDragEnable(false)
                    .setAnimator(null)
                    .setLayout(R.layout.layout_praise_dialog)
                    .show();
            // The 5000 ms wait is a delayed post so the handler's thread is not blocked while
            // the praise float is visible.
            handler.postDelayed(() -> EasyFloat.dismissAppFloat("praise"), 5000);
        });
    }

    /**
     * 显示抢答弹出框
     */
    public void showRaceAnswerDialog(Context context) {
        handler.post(() -> {
            // A race dialog that is still showing is closed first, so only one is ever on screen.
            if (raceAnswerDialog != null && raceAnswerDialog.isShowing()) {
                raceAnswerDialog.dismiss();
            }
            Activity activity = AppManager.getAppManager().getTopActivity();
            if (activity == null) {
                return;
            }
            raceAnswerDialog = new RaceAnswerDialog(activity);
            // Not cancelable, so the back key does not close it; dismissRaceAnswerDialog or a new
            // showRaceAnswerDialog call closes it.
            raceAnswerDialog.setCancelable(false);
            raceAnswerDialog.show();
        });
    }

    /**
     * 停止抢答
     */
    public void stopRaceAnswer(String raceUserName) {
        handler.post(() -> {
            // If no race dialog is showing, the winner's name is not passed on and nothing
            // happens.
            if (raceAnswerDialog != null && raceAnswerDialog.isShowing()) {
                raceAnswerDialog.stopRaceAnswer(raceUserName);
            }
        });
    }

    /**
     * 关闭抢答弹出框
     */
    public void dismissRaceAnswerDialog() {
        handler.post(() -> {
            if (raceAnswerDialog != null && raceAnswerDialog.isShowing()) {
                raceAnswerDialog.dismiss();
            }
        });
    }

    /**
     * 打开讨论课堂任务
     *
     * @param taskEntity  课堂任务实体
     * @param subTaskList 子任务
     */
    public void openForum(TaskEntity taskEntity, String subTaskList, boolean canBack) {
        if (taskEntity != null) {
            // The task value holds the path of the downloaded zip, and the key holds the JSON that
            // describes the forum.
            String zipFile = (String) taskEntity.getValue();
            ForumReceivedEntity forumReceivedEntity = handleForumReceivedContent(taskEntity.getKey());
            if (forumReceivedEntity == null) {
                return;
            }
            String userName = AppConfig.INSTANCE.getUserName();
            String forumId = String.valueOf(forumReceivedEntity.getForumId());
            // The zip is extracted into the forum folder for this user and forum id; for forumId
            // 12 the data file is <forum dir>12/forum.json.
            String forumFilePath = Dir.getForumDir(userName) + forumId + "/forum.json";
            // A zip that is still present is extracted before opening; if it is gone, the folder
            // is taken to be extracted already and the forum is opened directly.
            if (FileUtil.Exists(zipFile)) {
                // 解压文件
                ExtractUtil extractUtil = new ExtractUtil(zipFile, Dir.getForumDir(userName) + forumId);
                extractUtil.unZip(new ExtractUtil.IExtractFile() {
                    @Override
                    public void setMax(int max) {
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the discussion is not opened and the zip stays on disk, so a
                        // later call tries extraction again.
                        ToastUtilKt.showShort("解压讨论文件失败：" + error);
                    }

                    @Override
                    public void onSuccess() {
                        // The zip is deleted only after a successful extraction, so a later call
                        // for the same task takes the direct branch.
                        startDiscuss(forumFilePath, subTaskList, canBack, forumId);
                        FileUtil.deleteFile(new File(zipFile));
                    }

                    @Override
                    public void onExtract(int current) {
                    }
                });
            } else {
                // 打开讨论
                startDiscuss(forumFilePath, subTaskList, canBack, forumId);
            }
        } else {
            ToastUtilKt.showShort("未收到课堂任务");
        }
    }

    private void startDiscuss(String forumFilePath, String subTaskList, boolean canBack, String forumId) {
        // A missing forum.json and an empty one both end in the same toast.
        if (FileUtil.Exists(forumFilePath)) {
            String forumJson = FileUtil.readFile(forumFilePath);
            if (!TextUtils.isEmpty(forumJson)) {
                DiscussContentEntity discussContentEntity = GsonUtil.INSTANCE.fromJson(forumJson, DiscussContentEntity.class);
                // Only the first discussion entry decides the screen: type 4 opens the vote
                // activity, and every other type opens the normal discussion.
                DiscussEntity discussEntity = (DiscussEntity) discussContentEntity.getDiscussList().get(0);
                if (discussEntity.getDiscussType() == 4) {
                    DiscussVoteActivity.Companion.start(context, subTaskList, canBack, forumId);
                } else {
                    DiscussActivity.start(context, subTaskList, canBack, forumId);
                }
            } else {
                ToastUtilKt.showShort("没有找到讨论数据文件");
            }
        } else {
            ToastUtilKt.showShort("没有找到讨论数据文件");
        }
    }

    /**
     * Parses the task key JSON into the forum descriptor that openForum uses for the forum id.
     */
    public ForumReceivedEntity handleForumReceivedContent(String content) {
        return GsonUtil.INSTANCE.fromJson(content, ForumReceivedEntity.class);
    }

    /**
     * 打开文件
     */
    public void openFile(TaskEntity taskEntity) {
        if (taskEntity != null) {
            String filePath = (String) taskEntity.getValue();
            if (FileUtil.Exists(filePath)) {
                // Plain files are opened with no asset name and no type, unlike openResource.
                Utils.openFile(context, filePath, null, null);
            } else {
                ToastUtilKt.showShort("没有找到你的资源");
            }
        } else {
            ToastUtilKt.showShort("未收到课堂任务");
        }
    }

    /**
     * 处理资源课堂任务内容，形成实体后返回
     */
    public ResEntity handleResContent(String content, String filePath) {
        ResEntity resEntity = GsonUtil.INSTANCE.fromJson(content, ResEntity.class);
        if (resEntity != null) {
            // The suffix is the text after the last dot, so "/sdcard/res/lesson.pdf" gives "pdf";
            // a path with no dot gives back the whole path, because lastIndexOf returns -1.
            resEntity.setRessuffix(filePath.substring(filePath.lastIndexOf(".") + 1));
            resEntity.setLocalpath(filePath);
        }
        return resEntity;
    }

    /**
     * 打开资源课堂任务
     */
    public void openResource(TaskEntity taskEntity) {
        if (taskEntity != null) {
            ResEntity resEntity = (ResEntity) taskEntity.getValue();
            if (resEntity != null) {
                if (FileUtil.Exists(resEntity.getLocalpath())) {
                    // Backslashes are turned into slashes and written back to the entity, so the
                    // last segment can be taken; "res\img\a.png" yields "a.png".
                    resEntity.setAssetPath(resEntity.getAssetPath().replace("\\", "/"));
                    String assetFile = resEntity.getAssetPath().substring(resEntity.getAssetPath().lastIndexOf("/") + 1);
                    Utils.openFile(context, resEntity.getLocalpath(), assetFile, resEntity.getmType());
                } else {
                    ToastUtilKt.showShort("没有找到你的资源");
                }
            } else {
                ToastUtilKt.showShort("实体为空");
            }
        } else {
            ToastUtilKt.showShort("未收到课堂任务");
        }
    }

    /**
     * 打开随堂测试
     */
    public void openPeerTest(String subTaskList, boolean canBack, IWorkNameCallback callback) {
        // Each class-test method looks up the service again and does nothing when ARouter returns
        // null.
        IWorkService workService = ARouter.getInstance().navigation(IWorkService.class);
        if (workService != null) {
            workService.openClassTest(subTaskList, canBack, callback);
        }
    }

    /**
     * 停止随堂测试
     */
    public void stopPeerTest(String faceImage) {
        IWorkService workService = ARouter.getInstance().navigation(IWorkService.class);
        if (workService != null) {
            workService.stopClassTest(faceImage);
        }
    }

    /**
     * 关闭随堂测试
     */
    public void closePeerTest() {
        IWorkService workService = ARouter.getInstance().navigation(IWorkService.class);
        if (workService != null) {
            workService.closeClassTest();
        }
    }

    /**
     * 清除随堂测试缓存数据
     */
    public void clearClassTestCache() {
        IWorkService workService = ARouter.getInstance().navigation(IWorkService.class);
        if (workService != null) {
            workService.clearClassTestCache();
        }
    }

    /**
     * 显示debug的dialog
     */
    public void showStatusDialog() {
        // Any status dialog already showing is dismissed first, so repeated long presses do not
        // stack dialogs.
        dimissStatusDialog();
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) {
            return;
        }
        statusDialog = new StatusDialog(activity);
        statusDialog.setCancelable(false);
        // Neither the back key nor a touch outside closes it; dimissStatusDialog is the only way
        // out that this class provides.
        statusDialog.setCanceledOnTouchOutside(false);
        statusDialog.show();
    }

    /**
     * 关闭debug的dialog
     */
    public void dimissStatusDialog() {
        // The field is cleared only when the dialog was showing; a dialog that was hidden another
        // way stays referenced.
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
            statusDialog = null;
        }
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }
}
