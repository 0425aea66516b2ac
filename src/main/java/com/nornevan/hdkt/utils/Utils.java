/*
 * Android helpers for reading the Wi-Fi SSID and MAC address, deriving an MD5 device key from that
 * MAC, sleeping for fixed or random times, waking the screen and dismissing the keyguard, saving
 * bitmaps as JPEG, and opening a file with a suitable viewer. openFile is the core. It normalises
 * the path and sends http URLs to a routed web service. It picks an Intent through IntentUtil by
 * matching substrings of the extension, extracts zip or ept archives through ExtractUtil, and
 * starts the chosen intent as a new task. User-facing errors go through showToast, which posts to
 * the UI thread of the current top activity.
 */
package com.nornevan.hdkt.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.arms.integration.AppManager;
import com.common.res.router.service.IWebFrameService;
import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.ui.activity.BrowserActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Random;

public class Utils {
    /**
     * 获取接入点的SSID
     * @param context 上下文
     * @return SSID
     */
    public static String getSSID(Context context) {
        // The WifiManager is assumed non-null; "" is returned only when there is no connection
        // info.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        if (info == null) {
            return "";
        }
        return info.getSSID();
    }

    /**
     * 线程随机休眠一段时间
     * @param minMs 最小休眠时间（毫秒）
     * @param maxMs 最大休眠时间（毫秒）
     */
    public static void threadRandomSleep(int minMs, int maxMs) {
        Random rand = new Random();
        // With minMs=100 and maxMs=300: nextInt(300) gives 0..299, and % 201 maps that to 0..200,
        // so adding 100 gives 100..300; maxMs must be positive or nextInt throws
        // IllegalArgumentException.
        int rdm = rand.nextInt(maxMs) % (maxMs - minMs + 1) + minMs;
        threadSleep(rdm);
    }

    /**
     * 线程休眠一段时间
     * @param ms 休眠时间(毫秒)
     */
    public static void threadSleep(long ms) {
        try {
            // An interrupt is printed and swallowed; the InterruptedException has already cleared
            // the thread's interrupt flag.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点亮屏幕，并解锁
     * @param context 上下文
     */
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE keeps it on
        // for a while after the release below.
        PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
        // The wake lock only wakes the screen and is released at the end of this method. The
        // keyguard stays disabled until something re-enables it.
        mWakelock.acquire();
        KeyguardManager kgm = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = kgm.newKeyguardLock("unLock");
        kl.disableKeyguard();
        mWakelock.release();
    }

    /**
     * Any existing file is deleted first, and the bitmap is always encoded as JPEG at quality 100
     * whatever the extension; a missing parent directory gives a printed FileNotFoundException;
     * try-with-resources closes the stream.
     */
    public static void saveBitmap(String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Key is the upper-case MD5 of "android" plus the MAC; when WifiInfo reports the fixed value
     * compared below, the MAC is read from the wlan0 interface instead, and "" is returned when no
     * usable MAC is found.
     */
    public static String getDeviceKey(Context context) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan == null ? null : wifiMan.getConnectionInfo();

        String macAddr = "";
        if (wifiInfo != null) {
            macAddr = wifiInfo.getMacAddress();
            if ("02:00:00:00:00:00".equals(macAddr)) {
                macAddr = getMacAddress();
            }
        }
        String wifiSerial = macAddr;

        String deviceKey = "";
        // The value is checked again because getMacAddress may also return an empty or placeholder
        // address.
        if (!TextUtils.isEmpty(wifiSerial) && !"02:00:00:00:00:00".equals(wifiSerial)) {
            deviceKey = MD5.getMD5Str("android" + wifiSerial).toUpperCase();
        } else {
            return deviceKey;
        }

        return deviceKey;
    }

    /**
     * 获取设备MAC 地址（取 wlan0 网卡的地址）
     *
     * @return MAC 地址
     */
    public static String getMacAddress() {
        String macAddress = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces;
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Every interface is scanned, and the loop keeps the address of the one named wlan0;
            // "" is returned when none exists or enumeration throws.
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                byte[] bytes = networkInterface.getHardwareAddress();
                if (bytes == null || bytes.length == 0) continue;
                StringBuilder buf = new StringBuilder();
                for (byte b : bytes) {
                    // Each byte becomes two upper-case hex digits plus a colon, e.g. {0x0A, 0x1B}
                    // gives "0A:1B:", and the trailing colon is removed below.
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                String mac = buf.toString();
                Log.d("mac", "interfaceName=" + networkInterface.getName() + ", mac=" + mac);
                if (networkInterface.getName().equals("wlan0")) {
                    macAddress = mac;
                    Log.d("mac", " interfaceName =" + networkInterface.getName() + ", mac=" + mac);
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 根据文件类型选择合适的方式打开文件，压缩包会先解压再打开其中的指定文件
     */
    public static void openFile(Context context, String filePath, String fileName, String mType) {
        File f = null;
        Intent intent = null;
        String type;

        // Backslashes become slashes, e.g. "a\b\c.pdf" becomes "a/b/c.pdf"; filePath must be
        // non-null.
        filePath = filePath.replace("\\", "/");
        if (filePath.startsWith("http://")) {
            IWebFrameService webService = (IWebFrameService) ARouter.getInstance().navigation(IWebFrameService.class);
            if (webService != null) webService.start(context, filePath, "", false, false, null);
            return;
        }

        // A missing .swf is swapped for its .tfswf name and a missing .tfswf for its .swf name;
        // then "?playflash" is appended, so the type below becomes e.g. "swf?playflash".
        if (filePath.endsWith("swf")) {
            if (filePath.endsWith(".swf") && !FileUtil.Exists(filePath)) {
                filePath = filePath.replace(".swf", ".tfswf");
            }
            if (filePath.endsWith(".tfswf") && !FileUtil.Exists(filePath)) {
                filePath = filePath.replace(".tfswf", ".swf");
            }
            filePath += "?playflash";
        }

        // Takes the text after the last dot, lower-cased, e.g. "/x/Lesson.PDF" gives "pdf"; a path
        // with no dot gives the whole lower-cased path.
        type = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length())
                .toLowerCase();
        // Types starting with "tf" or containing "swf" are rewritten to a URL on a local HTTP
        // server; any such type that the chain below matches is then opened through that URL.
        if (type.startsWith("tf") || type.contains("swf"))
            filePath = "http://127.0.0.1:8080/" + filePath;
        // Matching is by substring, so branch order decides the handler. "docx" is caught by
        // "doc", and a type containing "ra" (other than "rar") or "rm" goes to the media player.
        if (type.contains("apk")) {
            // APKs go to ControllerUtil.silentInstall, and the method returns without starting an
            // activity.
            ControllerUtil.silentInstall(context, filePath);
            return;
        } else if (type.contains("doc") || type.contains("docx")) {
            intent = IntentUtil.getWordFileIntent(context, filePath);
        } else if (type.contains("ppt") || type.contains("pptx")
                || type.contains("pps") || type.contains("ppsx")) {
            intent = IntentUtil.getPptFileIntent(context, filePath);
        } else if (type.contains("xls") || type.contains("xlsx")) {
            intent = IntentUtil.getExcelFileIntent(context, filePath);
        } else if (type.contains("jpg") || type.contains("gif")
                || type.contains("png") || type.contains("jpeg") || type.contains("bmp")) {
            intent = IntentUtil.getImageFileIntent(context, filePath);
        } else if (type.contains("pdf")) {
            intent = IntentUtil.getPdfFileIntent(context, filePath);
        } else if (type.contains("mp3") || type.contains("wav")
                || type.contains("wma")) {
            intent = IntentUtil.getQQPlayerIntent(context, filePath);
        } else if (type.contains("html") || type.contains("htm")) {
            intent = new Intent();
            // A custom action; if no activity handles it, startActivity throws and the catch below
            // shows the no-app toast.
            intent.setAction("cn.pelbelor.browserhtml");
            intent.putExtra("isHttpServer", true);
            intent.putExtra("htmlPath", filePath);
        } else if (type.contains("chm")) {
            intent = IntentUtil.getChmFileIntent(context, filePath);
        } else if (type.contains("mp4") || type.contains("3gp")
                || type.contains("wmv") || type.contains("flv")
                || type.contains("avi") || type.contains("rmvb")
                || type.contains("rm") || type.contains("asf")
                || type.contains("mov") || type.contains("mpg")
                || type.contains("mpeg") || type.contains("mid")
                || type.contains("midi") || (type.contains("ra") && !type.contains("rar"))
                || type.contains("m4v")) {
            intent = IntentUtil.getQQPlayerIntent(context, filePath);
        } else if (type.contains("txt")) {
            intent = IntentUtil.getTextFileIntent(context, filePath, false);
        } else if (type.contains("swf")) {
            return;
        } else if (type.contains("rar")) {
            intent = IntentUtil.getRarFileIntent(context, filePath);
        } else if (type.toLowerCase().contains("teb") || type.toLowerCase().contains("caj")
                || type.toLowerCase().contains("nh") || type.toLowerCase().contains("kdh")) {
            intent = IntentUtil.getCajFileIntent(context, filePath);
        } else if (type.contains("ept") || type.contains("zip")) {
            // The archive path without its extension is the extraction folder, e.g. "/d/pack.zip"
            // gives "/d/pack"; fileName names the entry to open in it.
            String dir = filePath.substring(0, filePath.lastIndexOf("."));

            // Only onError acts, showing the failure message as a toast.
            ExtractUtil.IExtractFile extract = new ExtractUtil.IExtractFile() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void setMax(int max) {

                }

                @Override
                public void onError(String msg) {
                    showToast("解压资源文件失败:" + msg);
                }

                @Override
                public void onExtract(int current) {

                }
            };

            String path = dir + "/" + fileName;
            String altPath = path.replace(".swf", ".tfswf");
            // Extraction runs only when neither the entry nor its .tfswf variant exists, so later
            // opens reuse the extracted files.
            if (!FileUtil.Exists(path) && !FileUtil.Exists(altPath)) new ExtractUtil(filePath, dir).unZip(extract);
            if (!FileUtil.Exists(path)) path = altPath;
            f = new File(path);
            if (f.exists()) {
                if (path.endsWith(".swf") || path.endsWith(".SWF")) {
                    return;
                } else if (path.endsWith(".tfswf")) {
                    // Re-enters openFile with the .tfswf path, passing null for fileName and
                    // mType.
                    openFile(context, altPath, null, null);
                    return;
                } else if (path.endsWith(".html") || path.endsWith(".HTML") || path.endsWith(".htm") || path.endsWith(".HTM")) {
                    // HTML found in the archive opens in BrowserActivity, with mType passed on.
                    intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("mType", mType);
                    intent.putExtra("isHttpServer", true);
                    intent.putExtra("htmlPath", path);
                } else {
                    return;
                }
            }
        } else {
            showToast("不支持此文件格式");
            return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity; any failure to
            // start shows the no-app toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            showToast("没有打开此文件的应用");
            e.printStackTrace();
        }
    }


    public static void showToast(String msg) {
        // With no top activity the message is dropped; the post to runOnUiThread lets this be
        // called from any thread.
        Activity ac = AppManager.getAppManager().getTopActivity();
        if (ac != null)
            ac.runOnUiThread(() -> ToastUtilKt.showShort(msg));
    }
}
