/*
 * Mutable holder of one integer, cameraId, which is 0 until set.
 */
package com.common.webframe.entity

class ScanQrCodeEntity {
    var cameraId = 0
}
