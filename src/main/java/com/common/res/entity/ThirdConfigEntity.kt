/*
 * Holds nullable server URL settings, each null until assigned after construction.
 */
package com.common.res.entity

class ThirdConfigEntity {
    var discussServerUrl: String? = null
    var routerServerUrl: String? = null
    var fileServerUrl: String? = null
    var liveRoomServerUrl: String? = null
    var resourcesFileServerUrl: String? = null
}
