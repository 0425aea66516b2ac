package org.nornevan.sheettea.entity

/**
 * 扫码登录电脑端: the teacher (userId, userName) confirms the PC's login code qrCodeId; state 2
 * is the confirmed state the scan sends.
 */
data class QrcodeLoginUpdateEntity(
    var userId: String? = null,
    var userName: String? = null,
    var state: Int = 0,
    var qrCodeId: String? = null
)
