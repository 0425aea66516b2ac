/*
 * Static helpers for a media app: two methods read a local video with MediaMetadataRetriever to
 * save a thumbnail frame or report the video's length, and the rest format the current time,
 * format a byte count, sleep the thread and spell a digit string in Chinese numerals. No state is
 * shared between calls. The two video methods pass any failure out through rethrow, so the caller
 * gets the original throwable, checked or not, without it being wrapped or declared.
 */
package org.nornevan.sheettea.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    /**
     * 获取视频的缩略图
     * 取视频结束前一秒处的帧，保存为与视频同名的jpg文件。
     *
     * @param videoPath 视频的路径
     * @return 缩略图的路径
     */
    public static String getVideoThumbnail(String videoPath) {
        // The retriever is released in the finally block below on every path, including after a
        // failure in setDataSource or in frame extraction.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // The frame time is the duration metadata in milliseconds less 1000, times 1000 to
            // give microseconds: a 10000 ms video gives 9,000,000 µs. If the duration metadata is
            // missing, Long.parseLong throws and the exception is rethrown.
            mediaMetadataRetriever.setDataSource(videoPath);
            //获得结束前一秒处的图片
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(
                    (Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) - 1000) * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            // Only the text ".mp4" is replaced. A path without it gets ".jpg" appended, so the
            // thumbnail never takes the video path.
            String thumbPath = videoPath.replace(".mp4", ".jpg");
            // For example, /a/b.mp4 becomes /a/b.jpg, while /a/b.mov becomes /a/b.mov.jpg.
            if (thumbPath.equals(videoPath)) {
                thumbPath = videoPath + ".jpg";
            }
            // 保存图片
            if (bitmap != null) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(new File(thumbPath));
                    // JPEG at quality 100; the stream is closed here and again in finally, where a
                    // failure of that second close is ignored.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // The bitmap is recycled whether or not the write succeeded, so it must not be
                    // used after this point.
                    bitmap.recycle();
                }
            }
            // The path is returned even when no frame was obtained or the write failed, so the
            // file may not exist.
            return thumbPath;
        } catch (Throwable t) {
            throw rethrow(t);
        } finally {
            try {
                // An exception from release propagates and replaces any exception already leaving
                // the try block.
                mediaMetadataRetriever.release();
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }
    }

    /**
     * 获取视频的时长(s)
     *
     * @param videoPath 视频的路径
     */
    public static int getVideoDuration(String videoPath) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            String date = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Empty or missing metadata yields 0; otherwise milliseconds are divided by 1000 with
            // truncation, so 5999 ms gives 5.
            int duration = TextUtils.isEmpty(date) ? 0 : (int) (Long.parseLong(date) / 1000);
            mediaMetadataRetriever.release();
            return duration;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the default time zone; a new
     * SimpleDateFormat per call means no instance of that non-thread-safe class is shared.
     */
    public static String getDateTime() {
        long timeStamp = System.currentTimeMillis();
        // 设置时间显示格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //用sdf对时间进行格式化
        return sdf.format(new Date(timeStamp));
    }

    // 字节转化kb,mb函数
    public static String btoKM(float byteNum) {
        // The pattern ".000" gives exactly three decimals: 1536 bytes becomes "1.500  KB" and
        // 3145728 bytes becomes "3.000  MB".
        DecimalFormat df = new DecimalFormat(".000");
        String Str = "";
        // Below 1024 the float is printed as is, so 512 gives "512.0  B"; a NaN input matches no
        // branch and yields an empty string.
        if (byteNum < 1024) {
            Str = String.valueOf(byteNum) + "  " + "B";
        } else if (byteNum >= 1024 && byteNum < 1024 * 1024) {
            Str = df.format(byteNum / 1024f) + "  " + "KB";
        } else if (byteNum >= 1024 * 1024) {
            Str = df.format(byteNum / 1024f / 1024f) + "  " + "MB";
        }
        return Str;
    }

    public static void threadSleep(long mis) {
        try {
            // An interrupt ends the sleep early; the stack trace is printed and the method returns
            // normally.
            Thread.sleep(mis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /***
     * 数字转汉字
     * @param money
     * @return
     */
    public static String toChinese(String money) {
        // Every character must be a digit, or Integer.parseInt throws NumberFormatException.
        String num[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"}; // 数字汉字
        // Units by place value from tens upward: digit i of an n-digit string uses index n-2-i,
        // and the last digit takes no unit.
        String chineseUnit[] = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String s = "";
        // 仅支持12位数字转换
        if (money.length() <= 12 && money.length() > 0) {
            int moneyBits = money.length();
            for (int i = 0; i < moneyBits; i++) {
                int tempNum = Integer.parseInt(money.charAt(i) + "");// 取出每一位数字
                if (tempNum == 0) {
                    // A zero is written only when it is the whole input "0" or the next digit is
                    // non-zero, so a run of zeros collapses: "105" gives 一百零五.
                    if (moneyBits == 1 || (i < moneyBits - 1 && money.charAt(i + 1) != '0')) {
                        s += num[tempNum];
                    }
                } else if (i == moneyBits - 1) {
                    s += num[tempNum];
                } else if (moneyBits == 2 && i == 0 && tempNum == 1) {
                    s += chineseUnit[0];
                } else {
                    s += num[tempNum] + chineseUnit[moneyBits - 2 - i];
                }

            }
            // The converted text is printed to standard output and then replaces the input as the
            // return value.
            System.out.println(s);
            money = s;
        }
        return money;
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call, so the compiler sees no checked
        // exception; the cast is erased at runtime and the original throwable is thrown unchanged.
        // The return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }

}
