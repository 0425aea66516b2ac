/* Stand-in for the XUpdate library (not served here): one update check. It asks the update URL
 * through the app's IUpdateHttpService (with XUpdate's and the builder's parameters) and reads the
 * reply as JSON: {"Code":0,"UpdateStatus":0|1,"VersionCode":int,"VersionName":"..",
 * "DownloadUrl":"..","ModifyContent":".."}. Only when Code is 0, UpdateStatus is not 0 and
 * VersionCode is above the app's versionCode does it show an AlertDialog (the context must be an
 * Activity). "Update" downloads the apk through the same service and opens the installer. */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each update() call is one check, and the builder's parameters are laid over XUpdate's global
 * ones. The reply, the download progress and the download result are each posted to the main
 * thread before any dialog is touched. A failed check is only logged, and the download dialog
 * cannot be cancelled. The apk's MD5 (ApkMd5 in XUpdate's reply format) is never read or checked
 * before the installer opens.
 */
public class UpdateManager {
    private static final String TAG = "XUpdate";
    private final Context context;
    private final String url;
    private final Map<String, Object> params;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.params = builder.params;
    }

    public void update() {
        XUpdate config = XUpdate.get();
        IUpdateHttpService service = config.httpService;
        if (service == null || url == null) {
            Log.w(TAG, "no IUpdateHttpService or no update URL: no check");
            return;
        }
        Map<String, Object> all = new LinkedHashMap<>(config.params);
        all.putAll(params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                main.post(() -> onReply(result));
            }

            @Override
            public void onError(Throwable error) {
                Log.w(TAG, "update check failed: " + error);
            }
        };
        if (config.isGet) {
            service.asyncGet(url, all, callback);
        } else {
            service.asyncPost(url, all, callback);
        }
    }

    private void onReply(String result) {
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "update reply is not JSON: " + result);
            return;
        }
        int versionCode = json.optInt("VersionCode", -1);
        // UpdateStatus 2, a forced update in XUpdate's format, counts the same as 1 here, so the
        // dialog still has its negative button. XUpdate gives no way to skip a forced update.
        if (json.optInt("Code", -1) != 0 || json.optInt("UpdateStatus", 0) == 0
                || versionCode <= UpdateUtils.getVersionCode(context)) {
            Log.i(TAG, "no new version");
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Log.i(TAG, "new version " + versionCode + ", but no activity to ask in");
            return;
        }
        String downloadUrl = json.optString("DownloadUrl");
        new AlertDialog.Builder(context)
                .setTitle("是否升级到" + json.optString("VersionName") + "版本？")
                .setMessage(json.optString("ModifyContent"))
                .setPositiveButton("升级", (d, w) -> download(downloadUrl))
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(String downloadUrl) {
        IUpdateHttpService service = XUpdate.get().httpService;
        File dir = new File(context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
        dir.mkdirs();
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setMessage("正在下载");
        progress.setCancelable(false);
        service.download(downloadUrl, dir.getAbsolutePath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                main.post(progress::show);
            }

            @Override
            public void onProgress(float fraction, long total) {
                main.post(() -> progress.setProgress(Math.round(fraction * 100)));
            }

            @Override
            public void onSuccess(File file) {
                main.post(() -> {
                    progress.dismiss();
                    install(file);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> {
                    progress.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri(apk), "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open the installer: " + e);
        }
    }

    /** A content URI through the app's FileProvider if it declares one, else a file URI. */
    private Uri apkUri(File apk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                ProviderInfo[] providers = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                if (providers != null) {
                    for (ProviderInfo p : providers) {
                        if (p.name.endsWith("FileProvider")) {
                            return FileProvider.getUriForFile(context, p.authority, apk);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                Log.w(TAG, "no FileProvider for " + apk + ": " + e);
            }
        }
        return Uri.fromFile(apk);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
