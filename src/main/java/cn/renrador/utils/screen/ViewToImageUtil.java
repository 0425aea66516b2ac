package cn.renrador.utils.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import cn.renrador.utils.FileUtils;

/**
 * Draws a view group into a bitmap of the given size and saves it as a dated JPEG in external
 * storage; the callback gets the path, or null when nothing could be drawn or written.
 */
public class ViewToImageUtil {

    public interface OnImageSavedCallback {
        void onFinishCallback(String path);
    }

    public static void generateImage(ViewGroup view, int width, int height, OnImageSavedCallback callback) {
        String path = null;
        if (view != null && width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            String target = FileUtils.getExternalSdCardPath() + "/" + FileUtils.getDateFormatName() + ".jpg";
            if (FileUtils.saveBitmap(bitmap, target)) {
                path = target;
            }
            bitmap.recycle();
        }
        if (callback != null) {
            callback.onFinishCallback(path);
        }
    }
}
