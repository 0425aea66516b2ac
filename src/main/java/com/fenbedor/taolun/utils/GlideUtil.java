package com.fenbedor.taolun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide: a placeholder while loading and on error.
 */
public class GlideUtil {
    public static void show(Context context, int placeholder, String url, ImageView view) {
        show(context, placeholder, placeholder, url, view);
    }

    public static void show(Context context, int placeholder, int error, String url, ImageView view) {
        if (view == null) {
            return;
        }
        if (TextUtil.isEmpty(url)) {
            view.setImageResource(error);
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    public static void show(Context context, int placeholder, int drawable, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(context).load(drawable).apply(new RequestOptions().placeholder(placeholder)).into(view);
    }

    /** Loads the picture at url as a bitmap of the given size (null if it fails); blocks: not on the main thread. */
    public static Bitmap getBitmap(Context context, String url, int width, int height) {
        try {
            return Glide.with(context).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }
}
