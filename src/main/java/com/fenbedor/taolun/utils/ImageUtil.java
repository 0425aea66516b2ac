/*
 * Bitmap helpers for three jobs: decoding a file at reduced size, fitting a bitmap to the screen
 * width by rewriting its ImageView's layout params, and reading one column from the content URI
 * returned in an Intent. showScaledBitmap runs after ImageDownloadAsyncTaskUitl finishes a
 * download. It takes the padding to subtract from the view's tag.
 */
package com.fenbedor.taolun.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageUtil {

    /**
     * 图片大小压缩
     *
     * @param path
     * @param maxWidth
     * @return
     */
    public static Bitmap getScaledBitmap(String path, int maxWidth) {
        try {
            BitmapFactory.Options tmpOpt = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight, without allocating pixels, so
            // the sample size can be chosen before the real decode.
            tmpOpt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, tmpOpt);

            int scale = 1;
            int originWidth = tmpOpt.outWidth;
            if (originWidth > maxWidth) {
                // Example: a width of 1000 with maxWidth 400 gives scale = 1 + 1000 / 400 = 3, so
                // the decoded bitmap is about a third as wide. A maxWidth of 0 with a wider image
                // throws ArithmeticException, which the catch turns into null.
                scale += originWidth / (maxWidth);
            }

            tmpOpt.inJustDecodeBounds = false;
            tmpOpt.inSampleSize = scale;
            return BitmapFactory.decodeFile(path, tmpOpt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据屏幕大小进行设置缩放图片
     *
     * @param bitmap
     * @param imageView
     */
    public static void showScaledBitmap(Bitmap bitmap, ImageView imageView, String path, Context context) {
        try {
            // The tag, if set, must be an integer string in pixels. A non-numeric tag throws
            // before any change, and the catch leaves the view untouched.
            int padding = Integer
                    .parseInt(imageView.getTag() == null ? "0" : imageView.getTag().toString());
            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();
            int maxWidth = UIUtils.getScreenWidth(context) - padding;
            // Height is scaled to keep the aspect ratio. An 800x600 bitmap on a 1080-pixel screen
            // with padding 0 gets 600 * 1080 / 800 = 810. Multiplying first limits
            // integer-division loss, and a zero-width bitmap throws into the catch.
            int newHeight = originHeight * maxWidth / originWidth;
            setImageViewParam(imageView, maxWidth, newHeight);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void setImageViewParam(ImageView imageView, int width,
                                          int height) {
        // The view must already have layout params. If they are null this throws, and
        // showScaledBitmap's catch swallows the error.
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.width = width;
        para.height = height;
        imageView.setLayoutParams(para);
    }

    /**
     * @param act   Activity
     * @param data  Intent data
     * @param field 要获取内容字段
     * @return 读取的内容
     */
    public static String getPathfromDataByType(Activity act, Intent data, String field) {
        // Returns null for a null field. Otherwise it queries the Intent's URI for that one column
        // and reads the first row. An empty cursor makes getString throw, and since there is no
        // catch, the exception reaches the caller.
        if (field == null)
            return null;
        String result = null;
        Cursor c = null;
        try {
            Uri photoUri = data.getData();
            String[] pojo = {field};
            // managedQuery ties the cursor to the Activity, which is why the code closes it by
            // hand only on API levels below 14.
            c = act.managedQuery(photoUri, pojo, null, null, null);
            if (c != null) {
                int columnIndex = c.getColumnIndexOrThrow(pojo[0]);
                c.moveToNext();
                result = c.getString(columnIndex);
            } else {// 没有cursor时直接取Uri路径
                result = data.getData().getPath();
            }
            // 仅在SDK版本低于14时手动关闭cursor
            if (Integer.parseInt(android.os.Build.VERSION.SDK) < 14) {
                if (c != null) {
                    c.close();
                    c = null;
                }
            }
        } finally {
            // The finally block repeats the version-gated close, so the cursor is also released
            // when an exception leaves the try early.
            if (c != null) {
                if (Integer.parseInt(android.os.Build.VERSION.SDK) < 14) {
                    c.close();
                    c = null;
                }
            }
        }
        return result;
    }

}
