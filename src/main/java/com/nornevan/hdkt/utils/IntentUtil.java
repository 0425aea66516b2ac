/*
 * Builds ACTION_VIEW intents that hand a file or web address, tagged with a fixed MIME type, to an
 * app that handles that type. Each public getter only picks the MIME type and delegates to view,
 * which chooses between a parsed web URI and a FileProvider content URI and sets the flags the
 * intent needs.
 */
package com.nornevan.hdkt.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that open a local file in the app that handles its type (through the app's
 * FileProvider, "<package>.myFileProvider").
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    private static Intent view(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-activity context, and the read grant lets the
        // receiving app open a content URI it otherwise has no permission for.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        // Only the http and https prefixes count as web addresses. Any other path goes to
        // FileProvider, which throws IllegalArgumentException when the file lies outside the
        // provider's configured paths.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            uri = Uri.parse(path);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".myFileProvider", new File(path));
        }
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    public static Intent getWordFileIntent(Context context, String path) {
        return view(context, path, "application/msword");
    }

    public static Intent getPptFileIntent(Context context, String path) {
        return view(context, path, "application/vnd.ms-powerpoint");
    }

    public static Intent getExcelFileIntent(Context context, String path) {
        return view(context, path, "application/vnd.ms-excel");
    }

    public static Intent getImageFileIntent(Context context, String path) {
        return view(context, path, "image/*");
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return view(context, path, "application/pdf");
    }

    /** Audio and other media for the player app. */
    public static Intent getQQPlayerIntent(Context context, String path) {
        return view(context, path, "audio/*");
    }

    public static Intent getVideoFileIntent(Context context, String path) {
        return view(context, path, "video/*");
    }

    public static Intent getChmFileIntent(Context context, String path) {
        return view(context, path, "application/x-chm");
    }

    /** With isUrl the path is a web address, else a local file. */
    public static Intent getTextFileIntent(Context context, String path, boolean isUrl) {
        // A web address skips view, so it gets no read grant, since a plain http URI needs none.
        if (isUrl) {
            return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(path), "text/plain")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return view(context, path, "text/plain");
    }

    public static Intent getRarFileIntent(Context context, String path) {
        return view(context, path, "application/x-rar-compressed");
    }

    public static Intent getCajFileIntent(Context context, String path) {
        return view(context, path, "application/caj");
    }
}
