/*
 * Turns one ImageConfigImpl into a Glide request. loadImage maps the config's cache code, fade,
 * crop and rounding flags and fallback drawables onto a request for its URL, and targets its
 * ImageView. clear releases that view's request and, when asked, Glide's memory and disk caches.
 */
package com.common.arms.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.common.arms.http.imageloader.BaseImageLoaderStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads images with Glide as {@link ImageConfigImpl} says.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // A config without a view cannot be loaded, so this fails at once.
        if (config.getImageView() == null) {
            throw new NullPointerException("ImageView is required");
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(ctx).load(config.getUrl());
        // Any code outside 1 to 4, including the builder's default 0, selects ALL. For example, 3
        // keeps only the original data on disk.
        switch (config.getCacheStrategy()) {
            case 1:
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                request = request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                request = request.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        if (config.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        // The transforms are gathered into one MultiTransformation because a second transform call
        // would replace the first. They apply in list order: center crop, then circle, then corner
        // rounding.
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        if (config.isCenterCrop()) {
            transforms.add(new CenterCrop());
        }
        if (config.isCircle()) {
            transforms.add(new CircleCrop());
        }
        // A radius of zero or less adds no rounding.
        if (config.getImageRadius() > 0) {
            transforms.add(new RoundedCorners(config.getImageRadius()));
        }
        if (!transforms.isEmpty()) {
            request = request.transform(new MultiTransformation<>(transforms));
        }
        if (config.getPlaceholder() != null) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != null) {
            request = request.error(config.getErrorPic());
        }
        if (config.getFallback() != null) {
            request = request.fallback(config.getFallback());
        }
        // Glide requires into to be called on the main thread.
        request.skipMemoryCache(config.isSkipMemoryCache()).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        // A config with no view skips clearing a request and only touches the caches it asks for.
        if (config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
        if (config.isClearMemory()) {
            // clearMemory must run on the main thread, while clearDiskCache must not, hence the
            // separate thread below.
            Glide.get(ctx).clearMemory();
        }
        if (config.isClearDiskCache()) {
            new Thread(() -> Glide.get(ctx).clearDiskCache()).start();
        }
    }
}
