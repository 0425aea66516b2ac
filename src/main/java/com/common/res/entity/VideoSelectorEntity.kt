/*
 * Bundles media picker options and implements Serializable, so instances can go through Java
 * serialization.
 */
package com.common.res.entity

import java.io.Serializable

class VideoSelectorEntity: Serializable {
    /**
     * 目标app
     */
    var platform: String? = null

    var isCamera: Boolean = false
    var isOpenClickSound: Boolean = false

    /**
     * Since minSelectNum is also 1, the defaults require exactly one item.
     */
    var maxSelectNum: Int = 1

    var minSelectNum: Int = 1

    var imageSpanCount: Int = 4

    var selectionMode: Int = 1

    var isPreviewImage: Boolean = true

    // 是否仿微信弹出图片列表效果
    var isWeChatStyle: Boolean = true
}
