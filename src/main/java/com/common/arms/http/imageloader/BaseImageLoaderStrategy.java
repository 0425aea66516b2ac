package com.common.arms.http.imageloader;

import android.content.Context;

/**
 * An image loading library behind {@link ImageLoader}.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
