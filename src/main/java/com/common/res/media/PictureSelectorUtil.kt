/*
 * Wraps the PictureSelector library to open its gallery or camera for images and video, launch a
 * custom video camera, and show an external preview. Each launcher accepts an Activity or a
 * Fragment as host and substitutes a default entity when none is given. It copies the entity's
 * settings into the selector's builder chain, and results come back through the host's
 * onActivityResult under the caller's request code. A host of any other type, or null, leaves the
 * selector unset, so the call opens nothing. Glide is supplied as the image engine on every path.
 */
package com.common.res.media

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.common.res.R
import com.common.res.camera.PictureCustomCameraActivity
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.TakeVideoEntity
import com.common.res.entity.VideoSelectorEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

import kotlin.jvm.JvmStatic

/**
 * 图片选择器工具类
 */
object PictureSelectorUtil {
    /**
     * 选择图片，支持单选、多选
     *
     * @param object    Activity或者Fragment
     * @param requestCode 请求码
     */
    @JvmStatic
    fun selectImage(`object`: Any?, entity: PictureSelectorEntity?, requestCode: Int) {
        // A null entity falls back to PictureSelectorEntity's defaults, so callers may pass null
        // to get the stock gallery setup.
        val selectorEntity = entity ?: PictureSelectorEntity()
        var pictureSelector: PictureSelector? = null
        // The host's runtime type picks the create overload, and that choice fixes which
        // onActivityResult later receives the result.
        if (`object` != null) {
            if (`object` is Activity) {
                pictureSelector = PictureSelector.create((`object` as Activity?)!!)
            } else if (`object` is Fragment) {
                pictureSelector = PictureSelector.create((`object` as Fragment?)!!)
            }
        }
        // Every builder call is null-safe, so if openGallery returns null the rest of the chain,
        // including forResult, is skipped and nothing opens.
        if (pictureSelector != null) {
            // Image-only gallery. The count limits, grid span and selectionMode come from the
            // entity, while editing and free-style crop are turned on whatever the entity says.
            pictureSelector.openGallery(PictureMimeType.ofImage())              //全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                ?.imageEngine(GlideEngine.createGlideEngine())                  //外部传入图片加载引擎，必传项
                ?.isEditorImage(true)                                           //开启编辑
                ?.isWeChatStyle(selectorEntity.isWeChatStyle)                   //是否开启微信图片选择风格
                ?.maxSelectNum(selectorEntity.maxSelectNum)                     //设置最大选择图片的数量
                ?.minSelectNum(selectorEntity.minSelectNum)                     //最小选择数量
                ?.imageSpanCount(selectorEntity.imageSpanCount)                 //每行显示图片的数量
                ?.selectionMode(selectorEntity.selectionMode)                   //多选（1）||单选（2）模式
                ?.isPreviewImage(selectorEntity.isPreviewImage)                 //是否可预览图片（true or false）
                ?.isCamera(selectorEntity.isCamera)                             //是否显示在第一个显示相机（true or false）
                ?.isEnableCrop(selectorEntity.isEnableCrop)                     //是否开启裁剪功能（false or true）
                ?.isCompress(selectorEntity.isCompress)                         //是否开启压缩(裁剪中前提是裁剪状态下不开启的状态)
                ?.freeStyleCropEnabled(true)                                    //是否裁剪后编辑图片(裁剪框可移动调整大小)
                ?.isPageStrategy(true, true) //是否开启分页策略
                ?.hideBottomControls(selectorEntity.isHideBottomControls)       //底部控件隐藏
                ?.showCropFrame(selectorEntity.isShowCropFrame)                 //是否显示裁剪框(true or false)
                ?.showCropGrid(selectorEntity.isShowCropGrid)                   //是否显示裁剪框网格(true or false)
                ?.isOpenClickSound(selectorEntity.isOpenClickSound)             //是否开启点击声音
                ?.cutOutQuality(selectorEntity.cropCompressQuality)             //输出图片的质量[裁剪结果的质量50-100] *注意裁剪有用
                ?.minimumCompressSize(selectorEntity.minimumCompressSize)       //压缩图片，好于100kb的图片不压缩显示原图[容量大小，单位为kb]
                ?.rotateEnabled(selectorEntity.isRotateEnabled)                 //裁剪可旋转触摸(true or false)
                ?.scaleEnabled(selectorEntity.isScaleEnabled)                   //裁剪可缩放触摸(true or false)
                ?.circleDimmedLayer(selectorEntity.isCircleDimmedLayer)         //显示圆形裁剪框(true or false)
                ?.cropImageWideHigh(selectorEntity.cropW, selectorEntity.cropH) //裁剪框的宽高，单位为像素（圆形/方形）
                ?.withAspectRatio(selectorEntity.ratioX, selectorEntity.ratioY) //裁剪比(裁剪框的宽高比，圆形时x/y轴相同)
                ?.forResult(requestCode)                                        //结果回调Activity重写onActivityResult方法 requestCode可以自定义
        }
    }

    /**
     * 拍照
     *
     * @param object    Activity或者Fragment
     * @param requestCode 请求码
     */
    @JvmStatic
    fun takePicture(`object`: Any?, entity: PictureSelectorEntity?, requestCode: Int) {
        // Same null fallback and host resolution as selectImage. The camera chain sets no count,
        // grid, selection-mode or crop-size options, only the crop ratio.
        val selectorEntity = entity ?: PictureSelectorEntity()
        var pictureSelector: PictureSelector? = null
        if (`object` != null) {
            if (`object` is Activity) {
                pictureSelector = PictureSelector.create((`object` as Activity?)!!)
            } else if (`object` is Fragment) {
                pictureSelector = PictureSelector.create((`object` as Fragment?)!!)
            }
        }
        if (pictureSelector != null) {
            pictureSelector.openCamera(PictureMimeType.ofImage())           //全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                ?.imageEngine(GlideEngine.createGlideEngine())            //外部传入图片加载引擎，必传项
                ?.isEditorImage(true)                                     //开启编辑
                ?.isWeChatStyle(selectorEntity.isWeChatStyle)             //是否开启微信图片选择风格
                ?.isEnableCrop(selectorEntity.isEnableCrop)               //是否开启裁剪功能
                ?.isCompress(selectorEntity.isCompress)                   //是否开启压缩
                ?.freeStyleCropEnabled(true)                              //是否裁剪后编辑图片(裁剪框可移动调整大小)
                ?.hideBottomControls(selectorEntity.isHideBottomControls) //底部控件隐藏
                ?.showCropFrame(selectorEntity.isShowCropFrame)           //是否显示裁剪框(true or false)
                ?.showCropGrid(selectorEntity.isShowCropGrid)             //是否显示裁剪框网格(true or false)
                ?.isOpenClickSound(selectorEntity.isOpenClickSound)       //是否开启点击声音
                ?.cutOutQuality(selectorEntity.cropCompressQuality)       //输出图片的质量[裁剪结果的质量50-100] *注意裁剪有用
                ?.minimumCompressSize(selectorEntity.minimumCompressSize) //压缩图片，好于100kb的图片不压缩显示原图[容量大小，单位为kb]
                ?.rotateEnabled(selectorEntity.isRotateEnabled)           //裁剪可旋转触摸(true or false)
                ?.scaleEnabled(selectorEntity.isScaleEnabled)             //裁剪可缩放触摸(true or false)
                ?.withAspectRatio(selectorEntity.ratioX, selectorEntity.ratioY) //裁剪比(裁剪框的宽高比)
                ?.forResult(requestCode)                                  //结果回调Activity重写onActivityResult方法 requestCode可以自定义
        }
    }

    /**
     * 选择视频
     *
     * @param object    Activity或者Fragment
     * @param requestCode 请求码
     */
    @JvmStatic
    fun selectVideo(`object`: Any?, entity: VideoSelectorEntity?, requestCode: Int) {
        // Uses VideoSelectorEntity defaults when entity is null. Unlike the image gallery, this
        // chain sets no editing, crop or compression options.
        val selectorEntity = entity ?: VideoSelectorEntity()
        var pictureSelector: PictureSelector? = null
        if (`object` != null) {
            if (`object` is Activity) {
                pictureSelector = PictureSelector.create((`object` as Activity?)!!)
            } else if (`object` is Fragment) {
                pictureSelector = PictureSelector.create((`object` as Fragment?)!!)
            }
        }
        if (pictureSelector != null) {
            pictureSelector.openGallery(PictureMimeType.ofVideo())                          //全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                ?.imageEngine(GlideEngine.createGlideEngine())                      //外部传入图片加载引擎，必传项
                ?.isWeChatStyle(selectorEntity.isWeChatStyle)                       //是否开启微信选择视频风格
                ?.maxSelectNum(selectorEntity.maxSelectNum)                         //设置最大选择视频的数量
                ?.minSelectNum(selectorEntity.minSelectNum)                         //最小选择数量
                ?.imageSpanCount(selectorEntity.imageSpanCount)                     //每行显示视频的数量
                ?.selectionMode(selectorEntity.selectionMode)                       //多选（1）||单选（2）模式
                ?.isPreviewImage(selectorEntity.isPreviewImage)                     //是否可预览视频（true or false）
                ?.isCamera(selectorEntity.isCamera)                                 //是否显示在第一个显示相机（true or false）
                ?.isOpenClickSound(selectorEntity.isOpenClickSound)                 //是否开启点击声音
                ?.forResult(requestCode)                                            //结果回调Activity重写onActivityResult方法 requestCode可以自定义

        }

    }

    /**
     * 拍摄视频
     *
     * @param object    Activity或者Fragment
     * @param requestCode 请求码
     */
    @JvmStatic
    fun takeVideo(`object`: Any?, entity: TakeVideoEntity?, requestCode: Int) {
        // activity is tracked separately because a Fragment host still needs its Activity for the
        // intent and the transition below. isActivity records which kind of host was passed.
        val selectorEntity = entity ?: TakeVideoEntity()
        var pictureSelector: PictureSelector? = null
        var activity: Activity? = null
        var isActivity = false
        if (`object` != null) {
            if (`object` is Activity) {
                activity = `object` as Activity?
                isActivity = true
                pictureSelector = PictureSelector.create((`object` as Activity?)!!)
            } else if (`object` is Fragment) {
                // A Fragment that is not attached to an Activity yields null here, which makes the
                // method return before anything is launched.
                activity = (`object` as Fragment?)!!.activity
                pictureSelector = PictureSelector.create((`object` as Fragment?)!!)
            }
        }
        if (pictureSelector != null) {
            // This chain sets the camera options, with a 300-second video limit and the entity's
            // duration as the recording length. It ends without forResult, so the screen actually
            // shown is the PictureCustomCameraActivity started below.
            pictureSelector.openCamera(PictureMimeType.ofVideo())   //全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                ?.imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                ?.isUseCustomCamera(true)              //开启自定义相机
                ?.videoMaxSecond(300)                  //显示多少秒
                ?.isWeChatStyle(selectorEntity.isWeChatStyle)
                ?.recordVideoSecond(selectorEntity.duration) //录制视频秒数
        }

        // 跳转到自定义相机页面
        if (activity == null) return
        // Launching through the host's own startActivityForResult routes requestCode and the
        // result back to that Activity's or Fragment's onActivityResult.
        val intent = Intent(activity, PictureCustomCameraActivity::class.java)
        if (isActivity) {
            (`object` as Activity?)!!.startActivityForResult(intent, requestCode)
        } else if (`object` is Fragment) {
            `object`.startActivityForResult(intent, requestCode)
        }
        if (activity != null) {
            // The incoming screen uses the enter animation from the library's shared window
            // animation style, and the outgoing screen uses the fade-in resource.
            activity.overridePendingTransition(
                PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation,
                R.anim.picture_anim_fade_in
            )
        }
    }

    /**
     * Both MediaHelper preview methods end here. It opens the library's external preview of
     * selectList at position with the default picture style. position must not be null, because
     * the !! turns a null into a NullPointerException.
     */
    fun picturePreview(activity: Activity?, position: Int?, selectList: List<LocalMedia>?) {
        PictureSelector.create(activity)?.themeStyle(R.style.picture_default_style)
            ?.imageEngine(GlideEngine.createGlideEngine())
            ?.openExternalPreview(position!!, selectList)
    }

}
