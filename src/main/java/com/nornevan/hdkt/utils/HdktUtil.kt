/*
 * Wraps the shared HdktService.client so callers can check it, read or change its channel, and log
 * out. Logout and channel change both close the client's connection, set the static reference to
 * null and stop HdktService, so later calls here see no client. Logout also stops the
 * screen-interaction service and disconnects from the teacher machine.
 */
package com.nornevan.hdkt.utils

import android.content.Context
import com.nornevan.hdkt.config.HdktConfig
import com.nornevan.hdkt.service.HdktService

object HdktUtil {

    /**
     * client 是否为空
     */
    fun clientIsNull(): Boolean {
        return HdktService.client == null
    }

    /**
     * 退出登录
     */
    fun hdktLogout(context: Context?) {
        if (HdktService.client != null) {
            if (HdktService.client.isJoinClass) {
                HdktService.client.Logout()
            }
            HdktService.client.closeConnect()
            HdktService.client = null
        }
        HdktService.stopService(context?.applicationContext)
        ScreenInteractionUtil.stopService(context?.applicationContext!!)
        ScreenInteractionUtil.disconnect()
    }

    /**
     * 获取频道
     */
    fun getChannel() : String{

        if (HdktService.client != null) {
            return HdktService.client.channel.toString()
        }
        return ""
    }

    /**
     * 修改频道
     */
    fun changeChannel(context: Context?, channel: String) {
        if (HdktService.client != null) {
            // toInt throws NumberFormatException on non-numeric text, before the client or
            // HdktConfig is changed.
            var intChannel = channel.toInt()
            HdktService.client.channel = intChannel
            HdktConfig.channel = intChannel
            HdktService.client.closeConnect()
            HdktService.client = null
            HdktService.stopService(context?.applicationContext)
        }
    }
}
