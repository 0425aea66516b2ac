/*
 * Loads an image URL into this ImageView through the app component's image loader, turning the
 * named options into one ImageConfigImpl request. Every option has a default, so callers pass only
 * what differs. The three drawable resources are resolved to Drawables here, before the request is
 * built.
 */
package com.common.res.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.common.arms.glide.ImageConfigImpl
import com.common.arms.utils.ArmsUtil
import com.common.res.R

fun ImageView.load(
    imageUrl: String?,
    isCircle: Boolean = false,
    isCrossFade: Boolean = false,
    isCenterCrop: Boolean = false,
    isClearMemory: Boolean = false,
    isClearDiskCache: Boolean = false,
    isSkipMemoryCache: Boolean = false,
    blurValue: Int = 0,
    imageRadius: Int = 0,
    cacheStrategy: Int = 0,
    @DrawableRes placeholder: Int? = R.drawable.res_ic_image_default,
    @DrawableRes errorPic: Int? = R.drawable.res_ic_image_default,
    @DrawableRes fallback: Int? = R.drawable.res_ic_image_default
) {
    val imageLoader = ArmsUtil.obtainAppComponentFromContext(context).imageLoader()
    // A null resource id gives a null Drawable for that slot instead of the default image; numeric
    // options default to 0 and flags to false.
    imageLoader.loadImage(
        context, ImageConfigImpl.builder()
            .url(imageUrl)
            .isCircle(isCircle)
            .isCrossFade(isCrossFade)
            .isCenterCrop(isCenterCrop)
            .isClearMemory(isClearMemory)
            .isClearDiskCache(isClearDiskCache)
            .isSkipMemoryCache(isSkipMemoryCache)
            .blurValue(blurValue)
            .imageRadius(imageRadius)
            .cacheStrategy(cacheStrategy)
            .placeholder(placeholder?.let { ContextCompat.getDrawable(context, it) })
            .errorPic(errorPic?.let { ContextCompat.getDrawable(context, it) })
            .fallback(fallback?.let { ContextCompat.getDrawable(context, it) })
            .imageView(this)
            .build()
    )
}
