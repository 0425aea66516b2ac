/*
 * An immutable set of options for loading or clearing one image. A Builder collects the URL,
 * target view, transform flags, radius, cache code and three drawables, and build copies them into
 * the final fields here. GlideImageLoaderStrategy reads them through the getters. The URL and view
 * go into fields of the ImageConfig superclass.
 */
package com.common.arms.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.common.arms.http.imageloader.ImageConfig;

/**
 * How {@link GlideImageLoaderStrategy} loads one image, built with {@link #builder()}.
 */
public class ImageConfigImpl extends ImageConfig {
    /**
     * In GlideImageLoaderStrategy, the first three flags shape the load. isClearMemory and
     * isClearDiskCache are read only by clear, and isSkipMemoryCache by loadImage.
     */
    private final boolean isCircle;
    private final boolean isCrossFade;
    private final boolean isCenterCrop;
    private final boolean isClearMemory;
    private final boolean isClearDiskCache;
    private final boolean isSkipMemoryCache;
    private final int blurValue;
    private final int imageRadius;
    /**
     * Holds the code from the builder's cacheStrategy, 0 unless set.
     */
    private final int cacheStrategy;
    /**
     * These three are shown while loading, on failure, and when the URL is null, respectively;
     * null means that case gets no drawable.
     */
    private final Drawable placeholder;
    private final Drawable errorPic;
    private final Drawable fallback;

    /**
     * Takes every value from the builder at once, so later changes to the same builder do not
     * affect a built config.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.isCircle = builder.isCircle;
        this.isCrossFade = builder.isCrossFade;
        this.isCenterCrop = builder.isCenterCrop;
        this.isClearMemory = builder.isClearMemory;
        this.isClearDiskCache = builder.isClearDiskCache;
        this.isSkipMemoryCache = builder.isSkipMemoryCache;
        this.blurValue = builder.blurValue;
        this.imageRadius = builder.imageRadius;
        this.cacheStrategy = builder.cacheStrategy;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
    }

    /**
     * Every option starts at false, 0 or null; only imageView is needed for loadImage.
     */
    public static Builder builder() {
        return new Builder();
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    public boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getErrorPic() {
        return errorPic;
    }

    public Drawable getFallback() {
        return fallback;
    }

    /**
     * Setters assign and return this, so calls chain and a repeated call keeps the last value; one
     * builder can build several configs.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private boolean isCircle;
        private boolean isCrossFade;
        private boolean isCenterCrop;
        private boolean isClearMemory;
        private boolean isClearDiskCache;
        private boolean isSkipMemoryCache;
        private int blurValue;
        private int imageRadius;
        private int cacheStrategy;
        private Drawable placeholder;
        private Drawable errorPic;
        private Drawable fallback;

        private Builder() {
        }

        /**
         * A null URL makes Glide show the fallback drawable, or the error drawable when no
         * fallback is set.
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Required for loadImage, which throws without it; clear works without one.
         */
        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        /**
         * Makes clear drop Glide's whole memory cache, not just this image.
         */
        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        /**
         * Makes clear wipe Glide's whole disk cache on a new background thread.
         */
        public Builder isClearDiskCache(boolean isClearDiskCache) {
            this.isClearDiskCache = isClearDiskCache;
            return this;
        }

        /**
         * When true, loadImage neither reads nor writes Glide's memory cache for this request.
         */
        public Builder isSkipMemoryCache(boolean isSkipMemoryCache) {
            this.isSkipMemoryCache = isSkipMemoryCache;
            return this;
        }

        public Builder blurValue(int blurValue) {
            this.blurValue = blurValue;
            return this;
        }

        /**
         * In pixels; for example, 16 rounds each corner with a 16-pixel radius after any crops.
         */
        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        /** 0 all, 1 none, 2 resource, 3 data, 4 automatic (Glide's DiskCacheStrategy). */
        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(Drawable errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(Drawable fallback) {
            this.fallback = fallback;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
