package com.common.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What to load and where: the base of each strategy's configuration.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
