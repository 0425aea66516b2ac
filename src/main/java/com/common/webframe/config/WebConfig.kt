/*
 * Keeps a persisted list of strings, urlList, through SmartKey; it reads as an empty list until
 * something is stored.
 */
package com.common.webframe.config

import cn.vove7.smartkey.AConfig
import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.key.SmartKey

import com.common.res.smartkey.MmkvSettingsImpl
import com.google.gson.reflect.TypeToken

/**
 * implCls makes MmkvSettingsImpl the backing store for this object's keys.
 */
@Config(
    implCls = MmkvSettingsImpl::class
)
object WebConfig : AConfig() {
    //域名列表
    var urlList: List<String> by SmartKey<List<String>>(
        ArrayList(),
        TypeToken.getParameterized(List::class.java, String::class.java).type,
        false,
        null
    )
}
