/*
 * Forwards each load or clear request, with its context and config, to the one strategy given at
 * construction, which does the actual loading; nothing here checks the config's type against what
 * that strategy expects.
 */
package com.common.arms.http.imageloader;

import android.content.Context;

/**
 * Loads images through the strategy that GlobalConfigModule was given.
 */
public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        strategy.clear(context, config);
    }
}
