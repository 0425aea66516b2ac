/*
 * Puts images from URLs into ImageViews. A bare file name is first expanded into a file-server URL
 * under "/nor/". List images load through GlideUtil with a list placeholder. Content images load
 * through Picasso when they are GIFs, and otherwise through ImageDownloadAsyncTaskUitl, which
 * resizes the view to the screen width.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.widget.ImageView;

import com.common.res.config.AppConfig;
import com.fenbedor.taolun.R;
import com.squareup.picasso.Picasso;

public class ImageOptions {

    private static final String IMAGE_LIMIT = "?maxw=";

    private static final String IMAGE_LIST_SIZE = "400";
    private static final String IMAGE_CONTENT_SIZE = "600";
    private static final String PREFIX_HTTP = "http";

    public static final String SUFFIX_GIF = ".gif";


    public static void fillListImg(Context context, ImageView view, String url) {
        String img_url = url;
        // A URL is treated as relative only when it has no "http" anywhere in it. For example,
        // "a.png" becomes the file server URL plus "/nor/a.png".
        if (!img_url.contains(PREFIX_HTTP)) {
            img_url = AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + url;
        }
        if (img_url.contains(SUFFIX_GIF)) {
            GlideUtil.show(context, R.drawable.bg_list_default, img_url, view);
        } else {
            GlideUtil.show(context, R.drawable.bg_list_default, img_url, view);
        }
    }

    public static void fillContentImg(Context context, ImageView view, String url) {
        String img_url = url;
        if (!img_url.contains(PREFIX_HTTP)) {
            img_url = AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + url;
        }
        // The GIF test uses contains, so ".gif" anywhere in the URL sends it to Picasso, which
        // shows default_bg if loading fails. All other URLs go to the async task, and its endsWith
        // check never sees a GIF from here.
        if (img_url.contains(SUFFIX_GIF)) {
            Picasso.get().load(img_url).error(R.drawable.default_bg).into(view);
        } else {
            new ImageDownloadAsyncTaskUitl(view, context).execute(img_url);
        }
    }

}
