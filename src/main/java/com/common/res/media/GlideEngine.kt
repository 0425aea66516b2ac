/*
 * Gives PictureSelector its image loading through Glide, with one shared instance handed out by
 * createGlideEngine. Each loader first asks ImageLoaderUtils.assertValidRequest about the context
 * and returns without loading when it says no. Grid and folder thumbnails are decoded small and
 * center-cropped over a placeholder. The preview form decodes a whole Bitmap so that it can choose
 * between the long-image view and the plain ImageView.
 */
package com.common.res.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.res.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector 的图片加载引擎 (Glide): pictures of the gallery grid, folders, previews.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    /** Large pictures go to the long-image view when one is given, else to the ImageView. */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        callback?.onShowLoading()
        // The bitmap goes to a CustomTarget rather than straight into a view, so its size can be
        // checked before a view is picked.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // A picture counts as long when its height is more than three times its width:
                // 1000x3001 goes to the long-image view, while 1000x3000 stays in the ImageView.
                // With no long-image view, every picture goes to the ImageView.
                if (longImageView != null && resource.height > resource.width * 3) {
                    longImageView.visibility = ImageView.VISIBLE
                    imageView.visibility = ImageView.GONE
                    longImageView.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            // A failed load still ends the loading indicator that was started before the request.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        // override makes Glide decode at 180x180 px, so folder icons never hold the full picture.
        Glide.with(context).load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.res_ic_image_default).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.res_ic_image_default).into(imageView)
    }

    companion object {
        /**
         * Built on first use, and the constructor is private, so every caller shares this one
         * engine.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
