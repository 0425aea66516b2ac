/*
 * Persistent settings stored through MmkvSettingsImpl. channel defaults to 1 and classSessionId to
 * null until set.
 */
package com.nornevan.hdkt.config

import cn.vove7.smartkey.AConfig
import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.key.smartKey
import com.common.res.smartkey.MmkvSettingsImpl

@Config(implCls = MmkvSettingsImpl::class)
object HdktConfig : AConfig() {
    var channel: Int by smartKey(1)

    var classSessionId: String?  by smartKey(null)
}
