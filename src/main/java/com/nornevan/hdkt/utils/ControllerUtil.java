/*
 * Groups static device-control actions for the app: home launcher, status bar and navigation keys,
 * power, closing apps, package install, uninstall and launch. Every action tests isLianXiang
 * before isLingChuang, so a package name holding both words takes the MiaMdmPolicyManager route.
 * No state is kept; each call builds a fresh manager or intent, and broadcasts aimed at the
 * launcher go through the two send helpers at the end.
 */
package com.nornevan.hdkt.utils;

import android.app.mia.MiaMdmPolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.common.arms.integration.AppManager;
import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.ui.activity.BrowserActivity;

import java.io.File;

/**
 * Device control is chosen by package name. Names containing "lianxiang" call MiaMdmPolicyManager,
 * names containing "lingchuang" send broadcasts to the launcher, and all others send "cn.pelbelor"
 * broadcasts.
 */
public class ControllerUtil {

    /**
     * 设置默认启动器
     */
    public static void setCustomLauncher (Context context){
        // Only the first two routes act; any other package name leaves the launcher unchanged.
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
            miaMdmPolicyManager.setCustomLauncher(context.getPackageName());
        }else if(isLingChuang(context)){
            sendBroadcast(context, "com.linspirer.edu.homeaction");
        }
    }

    /**
     * 禁用状态栏及按键
     */
    public static void disableStatusbar(Context context, boolean hasBackBtn) {
        // true also locks the back key; false locks home, recent and the status bar but leaves
        // back usable, and the default route uses a different broadcast action for each case.
        if(hasBackBtn){
            if(isLianXiang(context)){
                MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
                miaMdmPolicyManager.setBackKey(true);
                miaMdmPolicyManager.setHomeKey(true);
                miaMdmPolicyManager.setRecentKey(true);
                miaMdmPolicyManager.setStatusBar(true);
            }else if(isLingChuang(context)){
                sendBroadcast(context, "com.linspirer.edu.disableback");
                sendBroadcast(context, "com.linspirer.edu.disablehome");
                sendBroadcast(context, "com.linspirer.edu.disablerecent");
            }else{
                context.sendBroadcast(new Intent("cn.pelbelor.statusbar.disable.all"));
            }
        }else{
            if(isLianXiang(context)){
                MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
                miaMdmPolicyManager.setHomeKey(true);
                miaMdmPolicyManager.setRecentKey(true);
                miaMdmPolicyManager.setStatusBar(true);
            }else if(isLingChuang(context)){
                sendBroadcast(context, "com.linspirer.edu.disablehome");
                sendBroadcast(context, "com.linspirer.edu.disablerecent");
            }else{
                context.sendBroadcast(new Intent("cn.pelbelor.statusbar.disable"));
            }
        }
    }

    /**
     * 启用状态栏及按键
     */
    public static void enableStatusbar(Context context) {
        // Unlike the disable path, exceptions here are caught and printed rather than passed to
        // the caller; the manager flags are the reverse of those in disableStatusbar, and one
        // enable action covers both disable variants.
        try {
            if(isLianXiang(context)){
                MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
                miaMdmPolicyManager.setBackKey(false);
                miaMdmPolicyManager.setHomeKey(false);
                miaMdmPolicyManager.setRecentKey(false);
                miaMdmPolicyManager.setStatusBar(false);
            }else if(isLingChuang(context)){
                sendBroadcast(context, "com.linspirer.edu.enableback");
                sendBroadcast(context, "com.linspirer.edu.enablehome");
                sendBroadcast(context, "com.linspirer.edu.enablerecent");
            }else{
                context.sendBroadcast(new Intent("cn.pelbelor.statusbar.enable"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 关机
     */
    public static void shutdown(Context context) {
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
            miaMdmPolicyManager.shutDown();
        }else if(isLingChuang(context)){
            sendBroadcast(context, "com.linspirer.edu.shutdown");
        }else{
            context.sendBroadcast(new Intent("cn.pelbelor.shutdown"));
        }
    }

    /**
     * 重启
     */
    public static void reboot(Context context) {
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
            miaMdmPolicyManager.reBoot();
        }else if(isLingChuang(context)){
            sendBroadcast(context, "com.linspirer.edu.rebootdevice");
        }else{
            context.sendBroadcast(new Intent("cn.pelbelor.reboot"));
        }
    }

    /**
     * 杀死应用
     * @param context
     */
    public static void killApps(Context context) {
        // BrowserActivity is closed on every route before the route-specific step.
        AppManager.getAppManager().killActivity(BrowserActivity.class);
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
            // Both vendor routes stop the same five fixed package names, one call or broadcast
            // each; the broadcast route carries the name in the "packageName" extra.
            miaMdmPolicyManager.killApp("cn.wps.moffice_eng");//wps
            miaMdmPolicyManager.killApp("com.tencent.research.drop");
            miaMdmPolicyManager.killApp("com.android.gallery3d");//图库
            miaMdmPolicyManager.killApp("org.codeaurora.gallery");//图库
            miaMdmPolicyManager.killApp("com.microsoft.office.officehub");//微软
        }else if(isLingChuang(context)){
            sendBroadcastWithValue(context, "com.linspirer.edu.killapp", "packageName", "cn.wps.moffice_eng");
            sendBroadcastWithValue(context, "com.linspirer.edu.killapp", "packageName", "com.tencent.research.drop");
            sendBroadcastWithValue(context, "com.linspirer.edu.killapp", "packageName", "com.android.gallery3d");
            sendBroadcastWithValue(context, "com.linspirer.edu.killapp", "packageName", "org.codeaurora.gallery");
            sendBroadcastWithValue(context, "com.linspirer.edu.killapp", "packageName", "com.microsoft.office.officehub");
        }else{
            // 发送两次返回广播
            Utils.threadSleep(300);
            // The default route cannot name packages; each back broadcast is preceded by
            // Utils.threadSleep(300), so the call waits before both sends.
            context.sendBroadcast(new Intent("cn.pelbelor.statusbar.back"));
            Utils.threadSleep(300);
            context.sendBroadcast(new Intent("cn.pelbelor.statusbar.back"));
        }
    }

    /**
     * 休眠
     * @param context
     */
    public static void sleep(Context context) {
        // Here and in wakeup there is no isLingChuang branch, so "lingchuang" package names get
        // the "cn.pelbelor" broadcast.
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
        }else{
            context.sendBroadcast(new Intent("cn.pelbelor.sleep"));
        }
    }

    /**
     * 唤醒
     * @param context
     */
    public static void wakeup(Context context) {
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
        }else{
            context.sendBroadcast(new Intent("cn.pelbelor.wakeup"));
        }
    }

    /**
     * 安装
     * @param context
     * @param path
     */
    public static void silentInstall(Context context, String path) {
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
            miaMdmPolicyManager.silentInstall(path);
        }else if(isLingChuang(context)){
            sendBroadcastWithValue(context, "com.linspirer.edu.silentinstall", "path", path);
        }else{
            // The default route is not silent: an ACTION_VIEW intent with the APK MIME type opens
            // the system installer, which asks the user to confirm.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //判读版本是否在7.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //设置flag  key:  FLAG_GRANT_READ_URI_PERMISSION
                //设置intent读取数据的uri
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".myFileProvider", new File(path));
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // Before 7.0 a plain file URI is allowed; NEW_TASK lets startActivity work from a
                // context that is not an activity.
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 卸载
     * @param context
     * @param path
     */
    public static void silentUninstall(Context context, String path) {
        // Despite its name, path is a package name here: it fills the "packageName" extra or a
        // "package:" URI for ACTION_DELETE, which shows the system uninstall prompt.
        if(isLianXiang(context)){
            MiaMdmPolicyManager miaMdmPolicyManager = new MiaMdmPolicyManager(context);
            miaMdmPolicyManager.silentUnInstall(path);
        }else if(isLingChuang(context)){
            sendBroadcastWithValue(context, "com.linspirer.edu.silentuninstall", "packageName", path);
        }else{
            Uri uri = Uri.parse("package:" + path);
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(uri);
            context.startActivity(intent);//卸载
        }
    }

    /**
     * 启动应用
     * @param path 包名
     */
    public static void startApp(Context context, String path) {
        // getLaunchIntentForPackage returns null for a package that is missing or has no launcher
        // activity; then nothing happens and no toast appears, since the toast covers only
        // ActivityNotFoundException.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(path);
            if (intent != null){
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtilKt.showShort("未找到应用");
        }
    }

    /**
     * 跳转至凌创设备管理
     * @param context
     */
    public static void lingChuangToAdmin(Context context) {
        // These two helpers always use the launcher broadcast, whatever the package name.
        sendBroadcast(context, "com.android.launcher3.mdm.OPEN_ADMIN");
    }

    /**
     * 凌创时间校准
     * @param context
     */
    public static void lingChuangSyncTime(Context context) {
        sendBroadcast(context, "com.linspirer.edu.synctime");
    }

    /**
     * A case-sensitive substring test on the app's own package name.
     */
    public static boolean isLianXiang(Context context){
        if(context.getPackageName().contains("lianxiang")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isLingChuang(Context context){
        if(context.getPackageName().contains("lingchuang")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * setPackage limits delivery to com.android.launcher3; being explicit also lets receivers
     * declared in that package's manifest get it on Android 8.0 and later.
     */
    public static void sendBroadcast(Context context, String action){
        Intent intent = new Intent();
        intent.setPackage("com.android.launcher3");
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    /**
     * Same as sendBroadcast plus one string extra, e.g. a kill request with "packageName" naming
     * the app to stop.
     */
    public static void sendBroadcastWithValue(Context context, String action, String extraName, String value){
        Intent intent = new Intent();
        intent.setPackage("com.android.launcher3");
        intent.setAction(action);
        intent.putExtra(extraName,value);
        context.sendBroadcast(intent);
    }
}
