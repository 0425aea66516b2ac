package com.common.res.entity

import java.io.Serializable

/**
 * 图片选择/拍照参数 (PictureSelectorUtil). Serializable so it can be passed to MediaActivity in an
 * Intent. Compression is on by default, because the upload callers send each compressPath.
 */
class PictureSelectorEntity : Serializable {
    // 是否仿微信弹出图片列表效果
    var isWeChatStyle: Boolean = true

    var maxSelectNum: Int = 9

    var minSelectNum: Int = 1

    var imageSpanCount: Int = 4

    /** 1 单选, 2 多选 */
    var selectionMode: Int = 2

    var isPreviewImage: Boolean = true

    var isCamera: Boolean = true

    var isEnableCrop: Boolean = false

    var isCompress: Boolean = true

    var isHideBottomControls: Boolean = false

    var isShowCropFrame: Boolean = true

    var isShowCropGrid: Boolean = false

    var isOpenClickSound: Boolean = false

    /** 裁剪结果的质量 50-100 */
    var cropCompressQuality: Int = 90

    /** 小于此大小（kb）的图片不压缩 */
    var minimumCompressSize: Int = 100

    var isRotateEnabled: Boolean = true

    var isScaleEnabled: Boolean = true

    var isCircleDimmedLayer: Boolean = false

    /** 裁剪框宽高（像素），0 为不限 */
    var cropW: Int = 0

    var cropH: Int = 0

    /** 裁剪宽高比 */
    var ratioX: Int = 1

    var ratioY: Int = 1
}
