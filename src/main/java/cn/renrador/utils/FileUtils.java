package cn.renrador.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** File helpers of the pen and recording views: dated file names, snapshots, directories. */
public class FileUtils {

    public static final String DEFAULT_DATE_PATTERN = "yyyyMMddHHmmss";

    /** The current time as a file name, e.g. "20240301083000". */
    public static String getDateFormatName() {
        return getDateFormatName(DEFAULT_DATE_PATTERN);
    }

    public static String getDateFormatName(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The external storage root, without a trailing separator. */
    public static String getExternalSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Writes the bitmap to path (parent directories are created): PNG when the name ends in
     * ".png", else JPEG at quality 100. Returns whether the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isDirectory(String path) {
        return !StringUtil.isEmpty(path) && new File(path).isDirectory();
    }
}
