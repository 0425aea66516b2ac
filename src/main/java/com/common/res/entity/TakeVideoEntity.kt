package com.common.res.entity

import java.io.Serializable

/**
 * 拍摄视频参数. Serializable so it can be passed to MediaActivity in an Intent.
 */
class TakeVideoEntity : Serializable {
    // 是否仿微信风格
    var isWeChatStyle: Boolean = true

    /** 录制视频秒数 */
    var duration: Int = 60
}
