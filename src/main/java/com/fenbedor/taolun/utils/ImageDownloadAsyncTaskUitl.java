/*
 * Loads one image off the main thread and fits it into an ImageView. doInBackground stores the URL
 * in imagePath and asks GlideUtil for a 500 by 500 bitmap. onPostExecute then reads imagePath and
 * passes the bitmap to ImageUtil.showScaledBitmap. Because of that shared field, each instance
 * serves a single URL.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * 类描述: 图片下载响应类
 */
public class ImageDownloadAsyncTaskUitl extends AsyncTask<String, Integer, Bitmap> {

    private ImageView ivPicture;
    private Context mContext;
    private String imagePath;

    public ImageDownloadAsyncTaskUitl(ImageView ivPicture, Context context) {
        this.ivPicture = ivPicture;
        this.mContext = context;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        imagePath = strings[0];
        // URLs ending in ".gif" skip decoding and return null, so onPostExecute leaves the view as
        // it was.
        if (!strings[0].endsWith(ImageOptions.SUFFIX_GIF)) {
            bitmap = GlideUtil.getBitmap(mContext, strings[0], 500, 500);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            ImageUtil.showScaledBitmap(bitmap, ivPicture, imagePath, mContext);
        }
    }

}
